/*
 * A single shared dialog that asks the user to confirm or decline adding to the shelf, and reports
 * the choice to an AddShelfListener. getInstance creates it lazily and keeps it in a static field.
 * create inflates the layout, attaches the two buttons to the listener and sizes the window. The
 * buttons do nothing until create has run. dismissDialog clears both the listener and the static
 * field, so the next getInstance builds a new dialog with the context it is given.
 */
package com.brarelix.readbook.widget.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.brarelix.readbook.R;
import com.brarelix.readbook.common.dialog.BaseDialog;
import com.ixlara.corelibrary.util.ClickUtil;

public class AddShelfDialog extends BaseDialog {
    /**
     * The one shared dialog. It stays set until dismissDialog or clearInstance resets it to null.
     */
    private static AddShelfDialog instance;
    private Context context;

    private Button positiveButton;
    private Button negativeButton;

    private AddShelfListener listener;

    private AddShelfDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * The context is used only when the dialog is first built. While an instance exists, any later
     * call returns it no matter which context is passed.
     */
    public static AddShelfDialog getInstance(Context context) {
        if (instance == null) {
            synchronized (AddShelfDialog.class) {
                if (instance == null)
                    instance = new AddShelfDialog(context, R.style.baseDialog);
            }
        }
        return instance;
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        this.listener = null;
        // Once this is cleared, the next getInstance builds a new dialog rather than reusing one
        // tied to the old context.
        instance = null;
    }


    @Override
    public void onUserCancel() {
         // A user cancel is reported as a negative choice, the same as pressing the negative
         // button.
         if(listener != null) {
             listener.onNegative();
         }
    }

    @Override
    public void create() {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_add_book_shelf, null);
        negativeButton = contentView.findViewById(R.id.btn_common_negative);
        positiveButton = contentView.findViewById(R.id.btn_common_positive);

        // The negative button is optional in the layout. The positive button below is used without
        // a null check, so the layout must provide it.
        if (negativeButton != null) {
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onNegative();
                    }
                }
            });
        }

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPositive();
                }
            }
        });
        setContentView(contentView);

        WindowManager.LayoutParams params;
        params = getWindow().getAttributes();
        // The window gets a fixed size from the values passed to ClickUtil.toPx, 280 wide and 150
        // high.
        params.width = ClickUtil.toPx(280.0f);
        params.height = ClickUtil.toPx(150.0f);
        getWindow().setAttributes(params);
    }


    @Override
    public void close() {
        dismissDialog();
    }

    public void setListener(AddShelfListener listener) {
        this.listener = listener;
    }

    public interface AddShelfListener {
        void onPositive();
        void onNegative();
    }

    /**
     * Drops the shared reference without dismissing and keeps the listener. The next getInstance
     * then builds a second dialog.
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
