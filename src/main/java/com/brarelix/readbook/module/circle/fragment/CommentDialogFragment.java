/*
 * Shows a bottom-anchored, full-width comment box whose hint, target post and target comment come
 * from the fragment arguments. A submitted comment goes to the host activity through
 * ContentCallback.saveRecord. The host also keeps the draft: restoreInput pulls any saved draft
 * when the dialog is built and onDismiss pushes the current text back, so unsent text survives
 * closing and reopening. onCreateDialog fixes the setup order: look up views, read arguments,
 * restore the draft, request the keyboard, then attach the text watcher and send listener.
 */
package com.brarelix.readbook.module.circle.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.util.ContentCallback;
import com.trello.rxlifecycle3.components.RxDialogFragment;
import com.calnelor.baselib.network.NetworkManager;
import com.calnelor.baselib.view.ToastUtil;

public class CommentDialogFragment extends RxDialogFragment implements View.OnClickListener {
    ///评论类型
    public static final String REPLY_TYPE_KEY = "reply_type";
    ///评论区Id
    public static final String COMMENT_ID_KEY = "comment_id";
    ///回复前缀
    public static final String REPLY_PREFIX_KEY = "reply_prefix";

    //帖子Id
    public static final String CONTENT_ID_KEY = "content_id";
    private EditText inputEditText;
    private TextView sendText;
    private InputMethodManager inputMethodManager;

    /**
     * Set from the host activity in restoreInput, which onCreateDialog calls; saveInput and
     * onClick both depend on it, so neither may run before the dialog has been created.
     */
    private ContentCallback callback;

    private int replyType;
    /**
     * Read from the arguments in onCreateDialog; commentId and contentId are handed unchanged to
     * saveRecord when a comment is sent.
     */
    private int commentId;
    private String contentId;


    /**
     * Recolours the send button after every edit: white text on the active background when the
     * checked text is non-empty, grey text on the grey background otherwise.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private CharSequence lastText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The sequence captured here is what afterTextChanged measures.
            lastText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (lastText.length() > 0) {
                sendText.setTextColor(getResources().getColor(R.color.white));
                sendText.setBackgroundResource(R.drawable.bg_comment_send_button);
            } else {
                sendText.setTextColor(getResources().getColor(R.color.main_text_gray_color));
                sendText.setBackgroundResource(R.drawable.bg_comment_send_button_grey);
            }
        }
    };

    // 关闭面板时保存内容，下次进来继续
    private void saveInput() {
        // Always writes back to the host, either the typed text or an empty string, so a sent or
        // cleared comment also wipes the stored draft.
        String content = inputEditText.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            callback.setText(content);
        } else {
            callback.setText("");
        }
    }
    //还原内容
    private void restoreInput() {
        // The cast holds because onAttach already refused any activity that does not implement
        // ContentCallback.
        callback = (ContentCallback) getActivity();
        // 设置内容
        if (!TextUtils.isEmpty(callback.getText())) {
            inputEditText.setText(callback.getText());
            // Puts the cursor after the restored draft, e.g. at position 12 for a 12-character
            // draft.
            inputEditText.setSelection(callback.getText().length());
            if (callback.getText().length() != 0) {
                // The watcher is attached only after this method runs, so the active button style
                // and enabled state for restored text are applied here directly.
                sendText.setTextColor(getResources().getColor(R.color.white));
                sendText.setBackgroundResource(R.drawable.bg_comment_send_button);
                sendText.setEnabled(true);
            }

        } else {
            inputEditText.setText("");
            inputEditText.setSelection(0);
        }
    }

    private void setupInputView() {
        inputEditText.setFocusable(true);
        inputEditText.setFocusableInTouchMode(true);
        inputEditText.requestFocus();
        ViewTreeObserver vto = inputEditText.getViewTreeObserver();
        //监听键盘弹起
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    //弹起软键盘，显示键盘
                    boolean showSoftInput = inputMethodManager.showSoftInput(inputEditText, 0);
                    if (showSoftInput) {
                        inputEditText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true, consuming the action, only when a non-null ENTER key event
                // arrives; other actions, including ones with a null event, return false and keep
                // their default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    return true;
                return false;
            }
        });
    }

    /**
     * Fails fast with IllegalStateException when the host activity does not implement
     * ContentCallback.
     */
    @Override
    public void onAttach(Context context) {
        if (!(getActivity() instanceof ContentCallback)) {
            throw new IllegalStateException("DialogFragment 所在的 activity 必须实现 DialogFragmentDataCallback 接口");
        }
        super.onAttach(context);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_send_comment) {
            // Without a network only a toast is shown and the text stays in the box for a retry.
            if (!NetworkManager.isNetworkAvailable(getActivity())) {
                ToastUtil.showToast(getString(R.string.expert_retry_network_connection));
                return;
            }
            // Whitespace-only input such as "   " is ignored silently, but non-blank content is
            // sent untrimmed.
            if (TextUtils.isEmpty(inputEditText.getText().toString().trim())) {
                return;
            }
            String content = inputEditText.getText().toString();
            // Clearing before dismiss matters: onDismiss saves what remains, so after sending it
            // stores "" and the next dialog opens empty.
            inputEditText.setText("");
            inputEditText.setHint(getString(R.string.hint_comment_edit));
            callback.saveRecord(contentId,content,commentId);
            //发表评论后清空原来的数据
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_fragment_comment_layout);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.gravity = Gravity.BOTTOM;
            attr.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attr);
        }
        inputEditText = dialog.findViewById(R.id.et_comment);
        sendText = dialog.findViewById(R.id.tv_send_comment);

        // The bundle is used without a null check, so arguments must be set before the dialog is
        // created; absent ints read as 0 and absent strings as null.
        Bundle bundle = getArguments();
        replyType = bundle.getInt(REPLY_TYPE_KEY);
        commentId = bundle.getInt(COMMENT_ID_KEY);
        contentId = bundle.getString(CONTENT_ID_KEY);
        String replyPrefix = bundle.getString(REPLY_PREFIX_KEY);

        // A missing or empty prefix gives the default hint; otherwise the hint names the person
        // being replied to.
        if (TextUtils.isEmpty(replyPrefix)) {
            inputEditText.setHint(getString(R.string.hint_comment_edit));
        } else {
            inputEditText.setHint("回复:" + replyPrefix);
        }
        // Restoring before the watcher is added keeps afterTextChanged from firing for the
        // restored draft.
        restoreInput();
        setupInputView();
        inputEditText.addTextChangedListener(textWatcher);
        sendText.setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Saving here keeps the draft however the dialog closes, whether by an outside tap, back,
        // or dismiss after sending.
        saveInput();
        super.onDismiss(dialog);
    }
}
