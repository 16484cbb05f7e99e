/*
 * A Dialog base class that turns the back key and touches outside its window into one onUserCancel
 * hook for subclasses. Each of these is gated by its own flag. Both event overrides return false
 * without calling the Dialog versions, so subclasses decide what a cancel does.
 */
package com.calnelor.baselib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

/**
 * 点击返回键和window外部也可以取消弹窗
 */

public abstract class TouchCancelDialog extends Dialog {
    public View contentView;
    /**
     * These flags mirror what setCancelOptions was last given; the overrides below read them, and
     * both start true.
     */
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;

    public TouchCancelDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 设置是否能在显示状态下通过返回键或窗口外部键取消取消弹窗
     *
     * @param cancelable            返回键可取消
     * @param canceledOnTouchOutside 窗口外可取消
     */
    public void setCancelOptions(boolean cancelable, boolean canceledOnTouchOutside) {
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        // The Dialog's own setters get the same values as the flags.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }


    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Other keys, or back while cancelable is false, are ignored here.
        if (keyCode == KeyEvent.KEYCODE_BACK && cancelable) {
            onUserCancel();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        final int action = event.getAction();
        // Only ACTION_DOWN counts, so one tap outside gives one onUserCancel rather than one per
        // move or up event.
        if (action == MotionEvent.ACTION_DOWN
                && isTouchOutside(getContext(), event)
                && canceledOnTouchOutside) {
            onUserCancel();
        }
        return false;
    }

    private boolean isTouchOutside(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        // Coordinates are relative to the window, so a touch counts as outside only when it lies
        // beyond the decor view by more than the slop. For example, with a decor view 600 pixels
        // wide and a slop of 32, x = 620 is inside and x = 640 is outside.
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth()+slop))
                || (y > (decorView.getHeight()+slop));
    }

    /**
     * 返回键或者触摸外部时回调
     */
    public abstract void onUserCancel();

    /**
     * 关闭弹窗
     */
    public void dismissDialog() {
        // Subclasses close through this method rather than calling dismiss directly.
        dismiss();
    }

}
