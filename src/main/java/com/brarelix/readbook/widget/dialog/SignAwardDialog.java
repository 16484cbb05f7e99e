/*
 * A plain Dialog that shows the sign-in streak day, a custom text and a coin picture. The
 * constructor stores the values and calls create, which fills in the layout. The close icon only
 * notifies a CloseListener, and the caller dismisses the dialog with close.
 */
package com.brarelix.readbook.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarelix.readbook.R;

public class SignAwardDialog extends Dialog {

    public interface CloseListener {
        void onClose();
    }

    // 上下文
    private Context context;

    // 附加xml控件
    private View rootView;
    private TextView dayView;
    private TextView descView;
    private ImageView closeButton;
    private TextView coinView;
    private ImageView iconView;
    // 第几天
    private int day;
    // 自定义文本
    private String desc;
    private boolean reserved;

    private CloseListener listener;

    /**
     * create runs here, so the views are filled as soon as the dialog is constructed, using the
     * day and desc given.
     */
    public SignAwardDialog(@NonNull Context context, int day, String desc) {
        super(context, R.style.baseDialog);
        this.context = context;
        this.day = day;
        this.desc = desc;

        this.reserved = reserved;
        create();
    }


    public void close() {
        dismiss();
    }

    public void setListener(CloseListener listener) {
        this.listener = listener;
    }

    @Override
    public void create() {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_sign_award, null);
        dayView = rootView.findViewById(R.id.tv_sign_day);
        descView = rootView.findViewById(R.id.tv_middle_desc);
        closeButton = rootView.findViewById(R.id.iv_cancel_dialog);
        coinView = rootView.findViewById(R.id.tv_coin_desc);
        iconView = rootView.findViewById(R.id.iv_img);

        // Back and an outside touch dismiss the dialog without calling the listener.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(rootView);

        // For example, day 3 gives "连续签到3天".
        dayView.setText("连续签到" + day + "天");
        descView.setText(desc);

        // The coin text is always shown and the picture is always the coin card, whatever the day.
        coinView.setVisibility(View.VISIBLE);
        iconView.setImageResource(R.drawable.ic_coin_card);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only notifies the listener. The dialog stays open until close is called.
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
    }
}
