/*
 * Provides one shared progress dialog whose spinner drawable follows the reader's day or night
 * theme. getInstance creates the dialog lazily with the first caller's context. Dismissing it,
 * directly or through a user cancel, clears the shared instance, so the next getInstance call
 * builds a new dialog for the current context.
 */
package com.brarelix.readbook.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.brarelix.readbook.R;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.reader.theme.ReaderMenuStyles;
import com.calnelor.baselib.dialog.TouchCancelDialog;

public class LoadingDialog extends TouchCancelDialog {

    private Context context;
    private static LoadingDialog sInstance = null;
    private ProgressBar progressBar;

    private LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Uses double-checked creation. Any context passed on later calls is ignored until
     * dismissDialog has cleared the instance.
     */
    public static LoadingDialog getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LoadingDialog.class) {
                if (sInstance == null) {
                    sInstance = new LoadingDialog(context, R.style.CommonProgressDialog);
                }
            }
        }
        return sInstance;
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        sInstance = null;
    }

    @Override
    public void onUserCancel() {
        // User cancellation goes through dismissDialog, so the shared instance is reset as well.
        this.dismissDialog();
    }

    @Override
    public void create() {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common_progress, null);
        setContentView(contentView);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is a fixed 120 x 120 dp, whatever the screen size.
        lp.width = ClickUtil.dp2px(120.0F);
        lp.height = ClickUtil.dp2px(120.0F);
        getWindow().setAttributes(lp);
        setCancelOptions(true, true);

        // The spinner drawable is chosen from the theme each time create runs. It does not change
        // while the dialog is already showing.
        int theme = ReaderMenuStyles.getTheme();
        progressBar = contentView.findViewById(R.id.progress_bar);
        // theme 1 is the night theme
        if (theme == 1) {
            progressBar.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.loading_anim_night));
        } else {
            progressBar.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.loading_anim));
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
