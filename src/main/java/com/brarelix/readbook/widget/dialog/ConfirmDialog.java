/*
 * A confirm dialog created with new for each use, with a title, a description and one or two
 * buttons. setupContent inflates the layout and fills in the text. setListener then shows or hides
 * the cancel button and its divider depending on the callback type. setupContent must run before
 * setListener, because setListener changes views that setupContent looks up. Button clicks and
 * user cancels are sent to the callback, and the callback type decides which method is called.
 */
package com.brarelix.readbook.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarelix.readbook.R;
import com.calnelor.baselib.dialog.CancelDialogCallback;
import com.calnelor.baselib.dialog.DialogCallback;
import com.calnelor.baselib.dialog.TouchCancelDialog;

public class ConfirmDialog extends TouchCancelDialog {
    private Context context;

    private View centerLine;
    private TextView cancelView;
    private TextView sureView;
    private TextView titleView;
    private TextView descView;

    private DialogCallback listener;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.baseDialog);
        this.context = context;
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
    }

    /**
     * With a CancelDialogCallback, a cancel calls onCancelClick. With a plain DialogCallback, a
     * cancel is reported through onConfirmClick.
     */
    @Override
    public void onUserCancel() {
        if (listener != null) {
            if (listener instanceof CancelDialogCallback) {
                ((CancelDialogCallback) listener).onCancelClick();
            } else {
                listener.onConfirmClick();
            }
        }
    }

    public void setupContent(String title, String desc, String cancel, String sure, boolean isNeedCenterDesc) {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_ft_common, null);
        titleView = contentView.findViewById(R.id.tv_title);
        descView = contentView.findViewById(R.id.tv_desc);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        sureView = contentView.findViewById(R.id.tv_sure);
        centerLine = contentView.findViewById(R.id.center_line);

        // An empty title is made INVISIBLE, so it keeps its space. An empty description below is
        // made GONE and takes no space.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.INVISIBLE);
        } else {
            titleView.setText(title);
        }

        if (TextUtils.isEmpty(desc)) {
            descView.setVisibility(View.GONE);
        } else {
            descView.setText(desc);
        }
        if (isNeedCenterDesc) {
            descView.setGravity(Gravity.CENTER);
        } else {
            descView.setGravity(Gravity.START);
        }
        // Empty cancel text leaves the layout's own label in place and attaches no click handler.
        // The same applies to the sure text below.
        if (!TextUtils.isEmpty(cancel)) {
            cancelView.setText(cancel);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A plain DialogCallback gets no event from the cancel view. In that case
                    // setListener also hides the cancel view.
                    if (listener != null && listener instanceof CancelDialogCallback) {
                        ((CancelDialogCallback) listener).onCancelClick();
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(sure)) {
            sureView.setText(sure);
            sureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onConfirmClick();
                    }
                }
            });
        }
        setContentView(contentView);
    }

    /**
     * Must follow setupContent. For example, a plain DialogCallback hides both the cancel view and
     * the center line, which leaves a single confirm button.
     */
    public void setListener(DialogCallback listener) {
        this.listener = listener;
        if (listener instanceof CancelDialogCallback) {
            cancelView.setVisibility(View.VISIBLE);
            centerLine.setVisibility(View.VISIBLE);
        } else {
            cancelView.setVisibility(View.GONE);
            centerLine.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
