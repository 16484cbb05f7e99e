/*
 * Keeps one loading dialog per manager, reached through a lazily created shared instance. On first
 * use for a context, show inflates the spinner layout, starts its animation and builds the dialog.
 * On later calls with the same context it only restarts the animation and shows the dialog again.
 * dismiss clears context, loadingDialog, loadingImage and animation, so the next show starts from
 * nothing.
 */
package com.calnelor.baselib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calnelor.baselib.R;

public class LoadingDialogManager {

    private Context context;
    private static LoadingDialogManager instance;
    private Dialog loadingDialog;
    private ImageView loadingImage;
    private Animation animation;

    public LoadingDialogManager() {

    }

    public static LoadingDialogManager getInstance() {
        if (instance == null) {
            instance = new LoadingDialogManager();
        }
        return instance;
    }

    /**
     * Returns null only when no dialog exists yet and context is null. Later calls with the same
     * context reuse the dialog, ignore isCancelable and only restart the spinner animation; a
     * dialog left from another screen is dropped and built again for this one.
     */
    public Dialog show(Context context, boolean isCancelable) {
        if (null != loadingDialog && context != this.context) {
            dismiss();
        }
        if (null == loadingDialog) {
            if (context == null) {
                return null;
            }
            this.context = context;
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout.dialog_loading, null);
            loadingImage = layout.findViewById(R.id.img);
            // Drops any earlier animation reference before a new one is loaded for this dialog.
            cancelAnimation();
            animation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
            loadingImage.startAnimation(animation);
            loadingDialog = new Dialog(context, R.style.loading_dialog);
            loadingDialog.setCancelable(isCancelable);
            // Wrap-content params keep the dialog sized to the spinner layout.
            loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            cancelAnimation();
            // Using the passed context is fine here: after the check above, reaching this branch
            // means it is the same context that built the dialog.
            animation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
            loadingImage.startAnimation(animation);
        }
        // show runs on every call, whether the dialog was just built or reused.
        loadingDialog.show();
        return loadingDialog;
    }

    public void dismiss() {
        try {
            // Stops the animation before the dialog goes, so nothing keeps running once teardown
            // starts.
            cancelAnimation();
            if (null != loadingDialog) {
                // Cleared first: dismissing throws when the dialog's screen is already gone.
                Dialog dialog = loadingDialog;
                loadingDialog = null;
                dialog.dismiss();
            }
            if (null != loadingImage) {
                loadingImage.clearAnimation();
                loadingImage = null;
            }
            // With context cleared, the next show sees no dialog and builds a fresh one for
            // whatever context it gets.
            context = null;
        } catch (Exception e) {

        }
    }

    /**
     * Cancels the animation and also nulls the reference, so a later load starts from a clean
     * field.
     */
    private void cancelAnimation() {
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
    }
}
