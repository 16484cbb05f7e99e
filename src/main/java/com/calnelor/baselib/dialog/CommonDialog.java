/*
 * A confirm dialog built on TouchCancelDialog. showConfirm or showSureOnly fill its content
 * through setupDialog, and setCallback then decides whether the cancel button and its divider are
 * visible. Button clicks, the back key and outside touches all report to the one stored callback.
 * No code in this class dismisses or shows the dialog, so callers do both.
 */
package com.calnelor.baselib.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calnelor.baselib.R;

public class CommonDialog extends TouchCancelDialog {
    private View centerLine;
    private TextView cancelText;
    private TextView sureText, descText;
    private DialogCallback callback;
    private Context context;

    public CommonDialog(@NonNull Context context) {
        super(context, R.style.baseDialog);
        this.context = context;
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
    }

    @Override
    public void onUserCancel() {
        // A plain DialogCallback receives onConfirmClick on a back press or outside touch. With no
        // callback set, nothing happens here.
        if (callback != null) {
            if (callback instanceof CancelDialogCallback) {
                ((CancelDialogCallback) callback).onCancelClick();
            } else {
                callback.onConfirmClick();
            }
        }
    }

    public void showConfirm(String desc) {
        // Labels come from the cancel and sure string resources, so both buttons get click
        // listeners.
        setupDialog(desc, getContext().getString(R.string.cancel), getContext().getString(R.string.sure));
    }

    public void showSureOnly(String desc, String sure) {
        // A null cancel label leaves the cancel button with its layout text and no click listener.
        setupDialog(desc, null, sure);
    }

    public void setupDialog(String desc, String cancel, String sure) {
        // Each call inflates a fresh layout and replaces the view fields. Visibility set by an
        // earlier setCallback applied only to the old views.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common,null);
        descText = contentView.findViewById(R.id.tv_desc);
        cancelText = contentView.findViewById(R.id.tv_cancel);
        sureText = contentView.findViewById(R.id.tv_sure);
        centerLine = contentView.findViewById(R.id.center_line);
        if (TextUtils.isEmpty(desc)) {
            // INVISIBLE keeps the description's space in the layout, whereas GONE would collapse
            // it.
            descText.setVisibility(View.INVISIBLE);
        } else {
            descText.setText(desc);
        }
        if (!TextUtils.isEmpty(cancel)) {
            cancelText.setText(cancel);
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancel button only reports to a CancelDialogCallback; a plain callback
                    // does not get cancel clicks.
                    if (callback == null || !(callback instanceof CancelDialogCallback)) {
                        return;
                    }
                    ((CancelDialogCallback) callback).onCancelClick();
                }
            });
        }
        if (!TextUtils.isEmpty(sure)) {
            sureText.setText(sure);
            // The sure button reports to any callback type, and only when a callback has been set.
            sureText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback == null) {
                        return;
                    }
                    callback.onConfirmClick();
                }
            });
        }
        setContentView(contentView);
    }


    /**
     * Must run after setupDialog, because cancelText and centerLine are null until it does. A
     * CancelDialogCallback makes both visible; any other callback, or null, hides them.
     */
    public void setCallback(DialogCallback callback) {
        this.callback = callback;
        if (callback instanceof CancelDialogCallback) {
            cancelText.setVisibility(View.VISIBLE);
            centerLine.setVisibility(View.VISIBLE);
        } else {
            cancelText.setVisibility(View.GONE);
            centerLine.setVisibility(View.GONE);
        }
    }


    /**
     * Both overrides only delegate to TouchCancelDialog's back-key and outside-touch handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
