package com.brarelix.readbook.common.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calnelor.baselib.dialog.TouchCancelDialog;

/**
 * The app's dialogs: cancelled by back or a touch outside (onUserCancel), closed by close().
 */
public abstract class BaseDialog extends TouchCancelDialog {

    /**
     * The theme is passed on to TouchCancelDialog unchanged.
     */
    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 关闭弹窗
     */
    public abstract void close();
}
