/*
 * The update dialog is built fully in the constructor. The caller then drives it in order:
 * showProgressView when a download starts, updateProgress while it runs, then onDownloadComplete
 * or onDownloadFailed. The buttons only call the listener and never dismiss the dialog. A
 * non-cancelable dialog has no way to close until the caller dismisses it.
 */
package com.brarelix.readbook.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.brarelix.readbook.R;
import com.brarelix.readbook.databinding.DialogUpdateBinding;

/**
 * 版本更新弹窗：标题、版本号、更新说明，更新和取消两个按钮；下载时按钮换成下载进度。
 * 强制更新时没有取消按钮，返回键和窗口外部也不能关闭它。
 */
public class UpdateDialog extends Dialog {

    public interface OnUpdateClickListener {
        /**
         * @param content 点击时更新按钮上的文字
         */
        void onPositive(String content);

        void onNegative();
    }

    private DialogUpdateBinding binding;
    private OnUpdateClickListener listener;

    public UpdateDialog(Activity activity, String title, String version, String content,
                        String positive, String negative, boolean cancelable) {
        super(activity, R.style.baseDialog);
        binding = DialogUpdateBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        // This one flag controls back-button cancelling and also whether the cancel button and its
        // bottom view are shown; outside touches are always ignored.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);

        binding.tvTitle.setText(title);
        binding.tvVersion.setText(version);
        binding.tvContent.setText(content);
        binding.tvPositive.setText(positive);
        binding.tvNegative.setText(negative);
        binding.tvNegative.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        binding.viewBottom.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        // The progress text starts hidden and appears only through showProgressView.
        binding.tvProgress.setVisibility(View.GONE);

        binding.tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The current button text is passed on, so after onDownloadComplete the
                    // listener receives the install text and can install instead of downloading
                    // again.
                    listener.onPositive(binding.tvPositive.getText().toString());
                }
            }
        });
        binding.tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNegative();
                }
            }
        });
    }

    public void setOnUpdateClickListener(OnUpdateClickListener listener) {
        this.listener = listener;
    }

    /**
     * 开始下载：按钮收起，显示进度
     */
    public void showProgressView() {
        binding.llButton.setVisibility(View.GONE);
        binding.tvProgress.setVisibility(View.VISIBLE);
    }

    public void updateProgress(int progress) {
        // The percentage is formatted into the string resource; the value is used as given,
        // without any range check.
        binding.tvProgress.setText(getContext().getString(R.string.update_downloading, progress));
    }

    /**
     * 下载完成：按钮回来，更新按钮变成安装
     */
    public void onDownloadComplete() {
        binding.tvProgress.setVisibility(View.GONE);
        binding.tvPositive.setText(R.string.click_install);
        binding.llButton.setVisibility(View.VISIBLE);
    }

    /**
     * 下载失败：按钮回来，可以再点更新重新下载
     */
    public void onDownloadFailed() {
        binding.tvProgress.setVisibility(View.GONE);
        // The update button keeps its original text, so the next tap passes the same content and
        // starts the download again.
        binding.llButton.setVisibility(View.VISIBLE);
    }
}
