/*
 * A message dialog created with new, with a title, a description and one or two buttons.
 * showMessage and showConfirm are shortcuts to setupContent, which inflates the layout and fills
 * it in. setListener, called after that, shows or hides the cancel button depending on the
 * callback type. enableLinks makes links in the description clickable. Clicks and user cancels are
 * sent to the callback as described on onUserCancel.
 */
package com.brarelix.readbook.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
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

public class MessageDialog extends TouchCancelDialog {

    private Context context;

    private View centerLine;
    private TextView cancelView;
    private TextView sureView;
    private TextView titleView;
    private TextView descView;

    private DialogCallback listener;

    public MessageDialog(@NonNull Context context) {
        super(context, R.style.baseDialog);
        this.context = context;
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
    }

    /**
     * A CancelDialogCallback receives onCancelClick. Any other callback treats a cancel as a
     * confirm.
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

    /**
     * The title is passed as an empty string, so it is hidden but keeps its space. The two button
     * labels come from string resources.
     */
    public void showMessage(String desc) {
        setupContent("", desc, getContext().getString(R.string.cancel), getContext().getString(R.string.sure));
    }

    /**
     * desc is a CharSequence, so styled or linked text can be passed in. enableLinks makes those
     * links respond to taps.
     */
    public void setupContent(String title, CharSequence desc, String cancel, String sure) {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_xs_common, null);
        titleView = contentView.findViewById(R.id.tv_title);
        descView = contentView.findViewById(R.id.tv_desc);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        sureView = contentView.findViewById(R.id.tv_sure);
        centerLine = contentView.findViewById(R.id.center_line);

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
        if (!TextUtils.isEmpty(cancel)) {
            cancelView.setText(cancel);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
     * A null cancel label attaches no cancel handler. The cancel view is still hidden only if
     * setListener is given a plain DialogCallback.
     */
    public void showConfirm(String desc, String confirm) {
        setupContent("", desc, null, confirm);
    }

    /**
     * Must follow setupContent, because cancelView and centerLine are looked up there.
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

    /**
     * Must follow setupContent. The transparent highlight stops a colored flash when a link in the
     * description is tapped.
     */
    public void enableLinks() {
        descView.setMovementMethod(LinkMovementMethod.getInstance());
        descView.setHighlightColor(Color.TRANSPARENT);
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
