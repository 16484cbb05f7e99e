/*
 * Soft keyboard helpers built on InputMethodManager. Two methods hide the keyboard through a
 * window token and one forces it to show for an EditText. isTouchOutsideEditText tests a touch
 * against the focused EditText's on-window bounds, so that a caller's dispatchTouchEvent can
 * decide whether to hide the keyboard.
 */
package com.brarelix.readbook.util;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.calnelor.baselib.AppConfig;

/**
 * 软键盘相关操作集合。
 */
public class KeyboardUtils {

    /** 隐藏软键盘。 */
    public static Boolean hideSoftInput(Context context, View editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Returns what hideSoftInputFromWindow reports, and false when the service is
            // unavailable.
            return imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * 是否触摸到 EditText 之外的区域(可用于 dispatchTouchEvent 中判断软键盘是否应该收起)。
     *
     * @param view 当前拥有焦点的 EditText view
     * @param ev   MotionEvent
     * @return true=点击在 EditText 范围外
     */
    public static boolean isTouchOutsideEditText(View view, MotionEvent ev) {
        if (view != null && (view instanceof EditText)) {
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            int left = l[1],
                top = l[1],
                bottom = top + view.getHeight(),
                right = AppConfig.screenWidth;
            // The horizontal bounds run from 0 to AppConfig.screenWidth rather than the view's own
            // width, and the strict comparisons make a point exactly on an edge count as outside.
            return !(ev.getX() > 0 && ev.getX() < right && ev.getY() > left && ev.getY() < bottom);
        }
        return false;
    }

    /** 隐藏 Activity 根视图上的软键盘。 */
    public static void hideKeyboardForActivity(Activity activity) {
        // peekDecorView returns null before the window has a decor view, and in that case nothing
        // is done.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 以强制方式显示软键盘(目标 view 必须是 EditText)。 */
    public static void showKeyboard(Context context, EditText view) {
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
}
