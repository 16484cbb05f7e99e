package com.calnelor.baselib.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnelor.baselib.dialog.LoadingDialogManager;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.network.ResponseObserver;
import com.calnelor.baselib.view.LoadingView;
import com.calnelor.baselib.view.RefreshView;
import com.calnelor.baselib.view.ToastUtil;
import com.trello.rxlifecycle3.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * The base of the app's fragments: the subclass makes its view (createContentView), finds its
 * views in it (initViews) and starts loading once the view exists (initData). Like BaseActivity
 * it receives its EventBus events, shows the loading dialog and gets its presenters' answers.
 */
public abstract class BaseFragment extends RxFragment implements RefreshView, LoadingView {

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initViews(View view);

    protected abstract void initData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // initViews runs before the view is returned, so it always runs before onViewCreated and
        // initData.
        View view = createContentView(inflater, container);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration follows the view and is undone in onDestroyView. A fragment without its
        // view gets no events, and it registers again when the view is recreated.
        BaseActivity.register(this);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fragments with no @Subscribe methods were never registered, and this check skips them.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show(getActivity(), true);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onResult(BaseModel model) {
    }

    @Override
    public void onRequestError(Throwable throwable) {
        dismissLoading();
        ToastUtil.show(ResponseObserver.errorMessage(throwable));
    }

    /** Moves the view down by the status bar's height, for a screen drawn under the status bar. */
    public void setStatusBarMargin(LinearLayout view) {
        // The id is 0 when the system has no such dimension, and the margin is then 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The parent must give the view MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(params);
    }
}
