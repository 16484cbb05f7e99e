/*
 * A single shared dialog that confirms a reward was sent, showing an icon and a short message.
 * showReward inflates the layout, loads the icon, sets the text and sizes the window.
 * dismissDialog resets the shared instance so the next getInstance builds a new one.
 */
package com.brarelix.readbook.widget.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarelix.readbook.R;
import com.brarelix.readbook.common.dialog.BaseDialog;
import com.ixlara.corelibrary.util.ClickUtil;
import com.youkagames.gameplatform.support.image.ImageLoader;

public class RewardSuccessDialog extends BaseDialog {
    private static RewardSuccessDialog instance;
    private Context context;

    private TextView descView;
    private ImageView iconView;

    private RewardSuccessDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Double-checked lazy creation. The context argument matters only when no instance exists.
     */
    public static RewardSuccessDialog getInstance(Context context) {
        if (instance == null) {
            synchronized (RewardSuccessDialog.class) {
                if (instance == null)
                    instance = new RewardSuccessDialog(context, R.style.baseDialog);
            }
        }
        return instance;
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        // Clears the shared reference, so a dismissed dialog is not reused.
        instance = null;
    }


    /**
     * Nothing has to happen on cancel, because this dialog only shows a result.
     */
    @Override
    public void onUserCancel() {

    }

    @Override
    public void close() {
        dismissDialog();
    }

    /**
     * Builds a new view on each call. For example, a reward of "X" is shown as "成功送出X~". The width
     * is fixed and the height follows the content.
     */
    public void showReward(String icon, String reward) {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_send_reward_success, null);
        descView = contentView.findViewById(R.id.tv_desc);
        iconView = contentView.findViewById(R.id.iv_success);
        ImageLoader.load(context, icon, iconView);

        descView.setText("成功送出" + reward + "~");

        setContentView(contentView);
        WindowManager.LayoutParams params;
        params = getWindow().getAttributes();
        params.width = ClickUtil.toPx(280.0f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    /**
     * Drops the shared reference without dismissing the dialog.
     */
    public void clearInstance() {
        instance = null;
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
