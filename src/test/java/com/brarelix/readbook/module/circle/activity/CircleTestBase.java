package com.brarelix.readbook.module.circle.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.AppTestBase;
import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.MainActivity;
import com.brarelix.readbook.fragment.MainPageCircleListFragment;

import org.robolectric.Robolectric;

/** What the circle's tests share: the circle tab of the app's main screen and the pages of its pagers. */
public abstract class CircleTestBase extends AppTestBase {
    /** The app's main screen on its circle tab, once the first circle's topics are shown. */
    protected static MainActivity circleTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        tap(main.findViewById(R.id.rl_circle));
        waitFor("the circle's topics", () -> {
            View page = page(main, MainPageCircleListFragment.class);
            return page != null && ((RecyclerView) page.findViewById(R.id.recyclerview)).getChildCount() > 0;
        });
        return main;
    }

    /** The view of the first fragment of the type in the activity, pages of its pagers included. */
    protected static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static View find(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment fragment : manager.getFragments()) {
            View view = type.isInstance(fragment) ? fragment.getView() : find(fragment.getChildFragmentManager(), type);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
