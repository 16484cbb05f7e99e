/*
 * A modal consent dialog that cannot be dismissed by back or by an outside touch. Each of its four
 * taps only calls the listener; no tap closes the dialog itself. The caller must set the listener
 * and call dismissDialog, otherwise the buttons do nothing and the dialog stays open.
 */
package com.brarelix.readbook.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.brarelix.readbook.R;
import com.brarelix.readbook.databinding.DialogSecretProtocolTipBinding;

/**
 * 用户协议和隐私政策弹窗：同意、不同意，以及打开两份协议。返回键和窗口外部都不能关闭它。
 */
public class PrivacyDialog extends Dialog {

    public interface PrivacyPolicyListener {
        void onAgree();

        void onDisagree();

        void onAgreementClick();

        void onPrivacyPolicyClick();
    }

    /**
     * May be null or set later; every click checks it when tapped, so setting it after show still
     * works.
     */
    private PrivacyPolicyListener listener;

    public static PrivacyDialog newInstance(Activity activity) {
        return new PrivacyDialog(activity);
    }

    private PrivacyDialog(Activity activity) {
        super(activity, R.style.baseDialog);
        // Set in the constructor so the lock is in place before the first show.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setListener(PrivacyPolicyListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is inflated in onCreate, which runs when the dialog is first shown, not when
        // it is built.
        DialogSecretProtocolTipBinding binding = DialogSecretProtocolTipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvSecretTip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAgreementClick();
                }
            }
        });
        binding.tvSecretTip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPrivacyPolicyClick();
                }
            }
        });
        binding.btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAgree();
                }
            }
        });
        binding.btnDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDisagree();
                }
            }
        });
    }

    /**
     * The only way the dialog closes, because cancelling is turned off.
     */
    public void dismissDialog() {
        dismiss();
    }
}
