package com.brarelix.readbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarelix.readbook.R;

/**
 * The "获取验证码" button of the phone forms. Its text view (R.id.tv_send_verifi_code) takes the
 * click; while the screen's countdown runs it shows the seconds left and takes no clicks, then it
 * offers "重新获取"; stopCountdown puts it back as it started.
 */
public class SendVerificationCodeButton extends FrameLayout {
    private static final int ENABLED_COLOR = 0xFFFD7896;
    private static final int DISABLED_COLOR = 0xFF999999;

    private final TextView textView;

    public SendVerificationCodeButton(Context context) {
        this(context, null);
    }

    public SendVerificationCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_send_verification_code, this, true);
        // The layout must hold this id, or every later call fails on a null view.
        textView = findViewById(R.id.tv_send_verifi_code);
    }

    /**
     * The listener goes on the inner text view. While that view is disabled, the listener is not
     * called.
     */
    public void setSendVerifiCodeOnClickListener(OnClickListener listener) {
        textView.setOnClickListener(listener);
    }

    public void showCountdown(int seconds) {
        // This shows only the number it is given; the caller does the ticking. The string takes
        // the seconds as its one argument.
        show(getResources().getString(R.string.verify_code_countdown, seconds), false);
    }

    public void showResend() {
        show(getResources().getString(R.string.verify_code_resend), true);
    }

    public void stopCountdown() {
        show(getResources().getString(R.string.verify_code_send), true);
    }

    private void show(String text, boolean enabled) {
        textView.setText(text);
        textView.setEnabled(enabled);
        // Setting the colour directly replaces any colour state list from the layout.
        textView.setTextColor(enabled ? ENABLED_COLOR : DISABLED_COLOR);
    }
}
