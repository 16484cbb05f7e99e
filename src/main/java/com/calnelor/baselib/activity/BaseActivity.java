package com.calnelor.baselib.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calnelor.baselib.common.AppManager;
import com.calnelor.baselib.dialog.LoadingDialogManager;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.network.ResponseObserver;
import com.calnelor.baselib.view.LoadingView;
import com.calnelor.baselib.view.RefreshView;
import com.calnelor.baselib.view.ToastUtil;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * The base of the app's screens: it is kept in AppManager while open, receives the EventBus
 * events that its @Subscribe methods take, shows the loading dialog, and gets its presenters'
 * answers (onResult) and failures (onRequestError).
 */
public class BaseActivity extends RxFragmentActivity implements RefreshView, LoadingView {
    /** Set before super.onCreate: the screen draws under a transparent status bar. */
    protected boolean transparentStatusBar;

    /**
     * The screen is added to AppManager and then registered on the EventBus. onDestroy undoes
     * both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        // The flag is read after super.onCreate, so a subclass has to set it before calling
        // super.onCreate.
        if (transparentStatusBar) {
            setStatusBarTransparent(true);
        }
        // A screen with no @Subscribe methods is left unregistered, and register swallows the
        // exception that EventBus throws for it.
        register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
        // The check skips screens that register left out because they have nothing to receive.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** Registers a screen that has @Subscribe methods; one without any is left out. */
    static void register(Object subscriber) {
        try {
            // EventBus throws EventBusException when the class and its superclasses have no
            // @Subscribe method.
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException noSubscriberMethods) {
            // nothing to receive
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show(this, true);
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    /**
     * This is empty by default, so subclasses override it for the answers they want.
     */
    @Override
    public void onResult(BaseModel model) {
    }

    /** Closes the loading dialog and tells the user what failed. */
    @Override
    public void onRequestError(Throwable throwable) {
        dismissLoading();
        ToastUtil.show(ResponseObserver.errorMessage(throwable));
    }

    public void setStatusBarColor(int colorRes) {
        // colorRes is a colour resource id, not a colour value.
        getWindow().setStatusBarColor(getResources().getColor(colorRes));
    }

    /** Lets the content reach under the status bar, which turns transparent, or takes that back. */
    protected void setStatusBarTransparent(boolean transparent) {
        View decor = getWindow().getDecorView();
        // LAYOUT_FULLSCREEN lets the content lay out under the status bar. LAYOUT_STABLE keeps the
        // insets the same while the bars change.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The two flags are ORed in or masked out, so the other system UI flags stay as they were.
        decor.setSystemUiVisibility(transparent ? decor.getSystemUiVisibility() | flags
                : decor.getSystemUiVisibility() & ~flags);
        // Turning this off leaves the bar transparent, so the caller sets a colour afterwards, as
        // setStatusBar does.
        if (transparent) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void hideSoftInput() {
        // Without a focused view there is no window token, and nothing is hidden.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
