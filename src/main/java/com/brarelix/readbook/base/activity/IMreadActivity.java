package com.brarelix.readbook.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.LoadingDialog;
import com.calnelor.baselib.common.AppManager;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the reading screen: the screen gives its layout (getLayoutId) and sets its views up in
 * initView; it is kept in AppManager while open and is registered on EventBus when useEventBus
 * says so. It offers the reader's loading dialog, the progress bar of the layout
 * (R.id.progressbar) and the colours of the reader theme for the window.
 */
public abstract class IMreadActivity extends RxFragmentActivity {
    private ProgressBar progressBar;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is added first and removed in onDestroy, so AppManager holds it for its
        // whole life.
        AppManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        // The layout need not have a progressbar view; without one, the progress methods do
        // nothing.
        progressBar = findViewById(R.id.progressbar);
        // The bar starts hidden whatever the layout says.
        hideProgress();
        initView();
        // Registration comes after initView so the views exist before any event arrives. The
        // isRegistered check prevents a second registration.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // This is checked rather than assumed, because registration happened only when useEventBus
        // returned true.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        dismissLoadingDialog();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /** The presenters' loading state is the reader's loading dialog. */
    public void showLoading() {
        showLoadingDialog();
    }

    public void showLoadingDialog() {
        LoadingDialog dialog = LoadingDialog.getInstance(this);
        // A second dialog is never shown over one already showing, and none is shown on a
        // finishing activity.
        if (!dialog.isShowing() && !isFinishing()) {
            dialog.create();
            dialog.show();
        }
    }

    public void dismissLoadingDialog() {
        LoadingDialog.getInstance(this).dismissDialog();
    }

    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public boolean isProgressShowing() {
        return progressBar != null && progressBar.getVisibility() == View.VISIBLE;
    }

    /** The window behind the reader takes the theme's page colour. */
    public void setReaderBackground(int colorRes) {
        getWindow().setBackgroundDrawableResource(colorRes);
    }

    /** The page colour for the window and for the system bars around it. */
    public void setThemeColor(int colorRes) {
        setReaderBackground(colorRes);
        int color = getResources().getColor(colorRes);
        getWindow().setStatusBarColor(color);
        getWindow().setNavigationBarColor(color);
    }
}
