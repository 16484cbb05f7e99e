/*
 * A permission tip dialog that is dismissed when the back key is pressed or the user touches
 * outside it. showTip inflates the tip layout, fills the title and content, and pins the window to
 * the top of the screen. It does not show the dialog, so callers call show() after it.
 */
package com.calnelor.baselib.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calnelor.baselib.R;

public class PermissionTipDialog extends TouchCancelDialog {
    private TextView titleText, contentText;
    private Context context;


    public PermissionTipDialog(@NonNull Context context) {
        super(context, R.style.baseDialog);
        this.context = context;
    }

    @Override
    public void onUserCancel() {
        //允许返回或点击外部关闭弹窗
        dismissDialog();
    }

    public void showTip(String title,String content) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_permission_top_tip,null);
        titleText = v.findViewById(R.id.tv_title);
        contentText = v.findViewById(R.id.tv_content);
        titleText.setText(title);
        contentText.setText(content);
        // Stored in the shared field TouchCancelDialog exposes, as CommonDialog also does.
        contentView = v;
        setContentView(v);
        // Gravity is set on the dialog window after the content, placing the tip at the top edge
        // of the screen.
        getWindow().setGravity(Gravity.TOP);

    }

    /** Closes the tip. */
    public void dismissTip() {
        dismissDialog();
    }
}
