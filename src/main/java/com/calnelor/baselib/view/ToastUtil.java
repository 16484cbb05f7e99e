/*
 * Builds each message's toast from the custom_toast layout. Only the most recent toast is kept, in
 * a static field, so a new message cancels the one still showing instead of queuing behind it.
 * Every other method ends in show(String).
 */
package com.calnelor.baselib.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calnelor.baselib.AppConfig;
import com.calnelor.baselib.R;

/**
 * Shows a short message in the app's own toast (custom_toast). The several names are the ones the
 * screens use; all show the same toast. Empty messages show nothing.
 */
public class ToastUtil {
    /**
     * The last toast shown, read and replaced on every call to show.
     */
    private static Toast toast;

    public static void show(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Cancelling first stops messages from stacking up when several are shown in quick
        // succession.
        if (toast != null) {
            toast.cancel();
        }
        // Inflated with no parent because the toast, not a layout, holds the view.
        View view = LayoutInflater.from(AppConfig.context).inflate(R.layout.custom_toast, null);
        ((TextView) view.findViewById(R.id.message)).setText(text);
        toast = new Toast(AppConfig.context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    public static void show(int resId) {
        // The resource is turned into text first, so an empty string resource is ignored too.
        show(AppConfig.context.getString(resId));
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showText(String text) {
        show(text);
    }

    public static void showMessage(String text) {
        show(text);
    }

    public static void showMessage(int resId) {
        show(resId);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showTextRes(int resId) {
        show(resId);
    }
}
