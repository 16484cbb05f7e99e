/*
 * Builds a title-less dialog anchored to the bottom and filling the screen, with a tab strip over
 * a two-page pager. The novel id from the one-argument constructor goes into the arguments bundle,
 * and that same bundle is set on each page, so both pages get the id. The framework recreates
 * fragments through the public no-argument constructor, and because the id lives in the arguments
 * it survives that.
 */
package com.brarelix.readbook.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brarelix.readbook.R;
import com.brarelix.readbook.databinding.DialogRewardBinding;
import com.brarelix.readbook.module.bookcontent.fragment.MonthTicketFragment;
import com.brarelix.readbook.module.bookcontent.fragment.RewardFragment;
import com.calnelor.baselib.activity.BaseDialogFragment;

/**
 * Bottom panel of the reading screen with two tabs for one novel: rewarding a gift
 * (RewardFragment) and voting month tickets (MonthTicketFragment). A touch above the panel closes
 * it; the fragments close it through HideRewardPopupWindowEvent after a success.
 */
public class RewardPopupWindow extends BaseDialogFragment {
    /**
     * Order sets the pages, with index 0 the reward page and 1 the month-ticket page, and the
     * array length is the page count.
     */
    private static final String[] TITLES = {"打赏", "月票"};

    public RewardPopupWindow() {
    }

    /**
     * Stores the id under "novel_id" in the bundle that both pages also receive.
     */
    public RewardPopupWindow(String novelId) {
        Bundle args = new Bundle();
        args.putString("novel_id", novelId);
        setArguments(args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized here because the dialog's window exists by onStart; full height lets the root view
        // cover the screen, so touches above the panel reach its dismiss listener.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogRewardBinding binding = DialogRewardBinding.inflate(inflater, container, false);
        final Bundle args = getArguments();
        // Only the visible page is resumed, and getItem runs only when the fragment manager has no
        // page for that position yet.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the month-ticket page.
                Fragment fragment = position == 0 ? new RewardFragment() : new MonthTicketFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // Labels come from getPageTitle, and tabs and pages stay in step as either one changes.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Touches on the panel itself stay there.
        binding.popLayout.setClickable(true);
        return binding.getRoot();
    }
}
