/*
 * A single shared, undimmed tip dialog whose text is updated through setTip. getInstance creates
 * it lazily. create inflates the layout, keeps the tip view and sets a fixed window size.
 * dismissDialog resets the shared instance so the next request builds a new one.
 */
package com.brarelix.readbook.widget.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarelix.readbook.R;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.dialog.TouchCancelDialog;

public class ChapterTipDialog extends TouchCancelDialog {

    private Context context;

    private TextView tipView;

    private static ChapterTipDialog instance;

    private ChapterTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Double-checked lazy creation using the no-dim style. Later calls ignore their context
     * argument until the instance is cleared.
     */
    public static ChapterTipDialog getInstance(Context context) {
        if (instance == null) {
            synchronized (ChapterTipDialog.class) {
                if (instance == null)
                    instance = new ChapterTipDialog(context, R.style.baseDialogNoDim);
            }
        }
        return instance;
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        // Without this reset, getInstance would keep handing out the dismissed dialog.
        instance = null;
    }

    @Override
    public void create() {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_seekbar_chapter_tip, null);
        tipView = contentView.findViewById(R.id.tv_tip);

        setContentView(contentView);
        WindowManager.LayoutParams params;
        params = getWindow().getAttributes();
        params.width = ClickUtil.toPx(275.0f);
        params.height = ClickUtil.toPx(100.0f);
        getWindow().setAttributes(params);
    }

    public void clearInstance() {
        instance = null;
    }

    /**
     * Cancelling needs no reaction here because the dialog only shows a tip.
     */
    @Override
    public void onUserCancel() {

    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Does nothing until create has assigned tipView, so calls made before create are lost.
     */
    public void setTip(String num) {
        if (tipView != null) {
            tipView.setText(num);
        }
    }
}
