/*
 * A single shared dialog where the user types author's words and submits them to an
 * OnSubmitListener. showWithText builds the whole view each time it is called: it prefills the
 * input, applies input filters and wires the confirm button. A text watcher switches the button
 * label between confirm and skip depending on whether the input is empty. dismissDialog clears the
 * listener and the shared instance.
 */
package com.brarelix.readbook.widget.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.brarelix.readbook.R;
import com.brarelix.readbook.common.dialog.BaseDialog;
import com.brarelix.readbook.widget.SimpleTextWatcher;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.corelibrary.util.CharacterFilter;

public class AuthorWordsDialog extends BaseDialog {
    private static AuthorWordsDialog instance;
    private Context context;

    private Button confirmButton;
    private EditText contentInput;
    private boolean submitting = false;

    private OnSubmitListener listener;

    private AuthorWordsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Double-checked lazy creation. The context argument matters only on the first call after the
     * instance has been cleared.
     */
    public static AuthorWordsDialog getInstance(Context context) {
        if (instance == null) {
            synchronized (AuthorWordsDialog.class) {
                if (instance == null)
                    instance = new AuthorWordsDialog(context, R.style.baseDialog);
            }
        }
        return instance;
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        this.listener = null;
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
     * The text watcher is attached before setText, so a non-empty prefill fires it and the label
     * starts as confirm. For example, prefilling "abc" puts the cursor at position 3 and requests
     * focus. A null or empty prefill leaves the field blank, and the label stays at whatever the
     * layout defines until the first edit.
     */
    public void showWithText(String preContent) {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_author_words, null);
        confirmButton = contentView.findViewById(R.id.btn_common_positive);
        contentInput = contentView.findViewById(R.id.et_content);
        contentInput.addTextChangedListener(textWatcher);
        // Input is limited to 200 characters after CharacterFilter has run.
        contentInput.setFilters(new InputFilter[]{new CharacterFilter(), new InputFilter.LengthFilter(200)});
        if (!TextUtils.isEmpty(preContent)) {
            contentInput.setText(preContent);
            contentInput.setSelection(preContent.length());
            contentInput.requestFocus();
        }
        WindowManager.LayoutParams params;
        // Submits whatever the field holds, including an empty string when the button reads skip.
        // It does not dismiss the dialog.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSubmit(contentInput.getText().toString());
                }
            }
        });
        setContentView(contentView);
        // The window gets a fixed size from the values passed to ClickUtil.toPx, 275 wide and 200
        // high.
        params = getWindow().getAttributes();
        params.width = ClickUtil.toPx(275.0f);
        params.height = ClickUtil.toPx(200.0f);
        getWindow().setAttributes(params);
    }

    /**
     * Relies on confirmButton, which showWithText assigns before it attaches this watcher. The
     * label is "确定" (confirm) for any non-empty text and "跳过" (skip) once the text is cleared.
     */
    private TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                confirmButton.setText("确定");
            } else {
                confirmButton.setText("跳过");
            }
        }
    };

    public void setSubmitListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    public interface OnSubmitListener {
        void onSubmit(String content);
    }

    /**
     * Forgets the shared instance without dismissing it or clearing its listener.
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
