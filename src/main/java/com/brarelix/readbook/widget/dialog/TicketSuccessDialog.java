/*
 * A single shared dialog that confirms monthly tickets were cast, showing the count. showTickets
 * inflates the layout, sets the text and sizes the window. dismissDialog resets the shared
 * instance so the next getInstance builds a new one.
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
import com.brarelix.readbook.common.dialog.BaseDialog;
import com.ixlara.corelibrary.util.ClickUtil;

public class TicketSuccessDialog extends BaseDialog {
    private static TicketSuccessDialog instance;
    private Context context;

    private TextView descView;

    private TicketSuccessDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Double-checked lazy creation. Later calls ignore their context argument until the instance
     * is cleared.
     */
    public static TicketSuccessDialog getInstance(Context context) {
        if (instance == null) {
            synchronized (TicketSuccessDialog.class) {
                if (instance == null)
                    instance = new TicketSuccessDialog(context, R.style.baseDialog);
            }
        }
        return instance;
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        // Clears the shared reference so the next request builds a new dialog.
        instance = null;
    }


    @Override
    public void onUserCancel() {

    }

    @Override
    public void close() {
        dismissDialog();
    }

    /**
     * Builds a new view on each call. For example, count "5" gives "成功投出月票 5 张". The width is
     * fixed and the height follows the content.
     */
    public void showTickets(String count) {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_send_month_ticket_success, null);
        descView = contentView.findViewById(R.id.tv_desc);
        descView.setText("成功投出月票 " + count + " 张");

        setContentView(contentView);
        WindowManager.LayoutParams params;
        params = getWindow().getAttributes();
        params.width = ClickUtil.toPx(280.0f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    /**
     * Forgets the shared instance without dismissing it.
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
