/*
 * Shows a bottom-anchored comment dialog whose text is kept as a draft on the hosting activity,
 * which must implement CommentHost. onCreateDialog builds the window, reads the reply prefix and
 * ids from the arguments, restores the draft, focuses the input and installs the text and layout
 * listeners. Sending hands the text and ids to the host, which is held in the host field. dismiss
 * saves the draft and detaches the listeners before closing.
 */
package com.brarelix.readbook.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.callback.CommentHost;
import com.brarelix.readbook.widget.SimpleTextWatcher;
import com.calnelor.baselib.activity.BaseDialogFragment;
import com.calnelor.baselib.view.ToastUtil;

public class BookCommentDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public static final String REPLY_PREFIX = "reply_prefix";
    public static final String COMMENT_ID = "comment_id";
    public static final String CONTENT_ID = "content_id";

    private TextView sendButton;
    private EditText commentInput;
    private String commentText;
    /**
     * Toggles the send button from the length of the text captured in beforeTextChanged. Only the
     * non-empty branch also marks the button clickable.
     */
    private TextWatcher textWatcher = new SimpleTextWatcher() {
        private CharSequence lastText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastText = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (lastText.length() > 0) {
                sendButton.setEnabled(true);
                sendButton.setClickable(true);
            } else {
                sendButton.setEnabled(false);
            }
        }
    };
    /**
     * Layout listener kept in a field so saveDraft can unregister the same instance that
     * setupInput added.
     */
    private KeyboardLayoutListener layoutListener;
    /**
     * Ids read from the arguments; Bundle.getInt yields 0 when a key is absent. Both are passed
     * unchanged to host.sendComment.
     */
    private int commentId;
    private int contentId;
    private CommentHost host;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_fragment_comment_layout);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
            windowLayoutParams.gravity = Gravity.BOTTOM;
            windowLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(windowLayoutParams);
        }

        commentInput = dialog.findViewById(R.id.et_comment);
        sendButton = dialog.findViewById(R.id.tv_send_comment);

        // Input is capped at 200 characters; LengthFilter truncates longer pasted text.
        InputFilter[] filters = {new InputFilter.LengthFilter(200)};
        commentInput.setFilters(filters);

        // The arguments bundle is required here; a null bundle would throw when the prefix is
        // read.
        Bundle parameters = getArguments();
        String replyPrefix = parameters.getString(REPLY_PREFIX);

        commentId = parameters.getInt(COMMENT_ID);
        contentId = parameters.getInt(CONTENT_ID);

        // With no reply prefix the generic hint is shown; prefix "Tom" gives the hint "回复:Tom".
        if (TextUtils.isEmpty(replyPrefix)) {
            commentInput.setHint(getString(R.string.hint_comment_edit));
        } else {
            commentInput.setHint("回复:" + replyPrefix);
        }

        // restoreDraft runs before the text watcher is attached, so restoring the draft does not
        // go through the watcher; it sets the button state itself.
        restoreDraft();
        setupInput();

        commentInput.addTextChangedListener(textWatcher);
        sendButton.setOnClickListener(this);

        return dialog;
    }

    @Override
    public void dismiss() {
        // saveDraft must run before host is cleared, because it writes the draft through host.
        saveDraft();
        host = null;
        dismissAllowingStateLoss();
    }

    /**
     * Reads the text and unregisters both listeners. It then stores the text as the host's draft,
     * or "" when the input is empty, so the next dialog opens blank.
     */
    private void saveDraft() {
        String comment = "";
        if (commentInput.getText() != null) {
            comment = commentInput.getText().toString();
        }
        commentInput.removeTextChangedListener(textWatcher);
        commentInput.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        // Clearing the input and watcher references means the dialog's views cannot be reused
        // after this.
        commentInput = null;
        textWatcher = null;
        if (host == null) {
            return;
        }
        if (!TextUtils.isEmpty(comment)) {
            host.setDraft(comment);
        } else {
            host.setDraft("");
        }
    }

    private void restoreDraft() {
        // The activity is cast to CommentHost; an activity that does not implement it throws
        // ClassCastException.
        host = (CommentHost) getActivity();
        if (host == null) {
            return;
        }
        if (!TextUtils.isEmpty(host.getDraft())) {
            commentInput.setText(host.getDraft());
            // Places the cursor at the end; a draft "abc" gives selection 3 and an enabled send
            // button.
            commentInput.setSelection(host.getDraft().length());
            if (host.getDraft().length() == 0) {
                sendButton.setEnabled(false);
            } else {
                sendButton.setEnabled(true);
            }
        } else {
            commentInput.setText("");
            commentInput.setSelection(0);
            if (host.getDraft().length() == 0) {
                sendButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_send_comment) {
            sendComment();
        }
    }

    private void sendComment() {
        if (host == null) {
            return;
        }

        // Empty input shows a toast and sends nothing.
        if (TextUtils.isEmpty(commentInput.getText())) {
            ToastUtil.show(R.string.tip_comment_is_null);
            return;
        }

        commentText = commentInput.getText().toString();
        // The hint is reset to the generic one, dropping any reply prefix. The dialog is neither
        // closed nor cleared here.
        commentInput.setHint(getString(R.string.hint_comment_edit));
        host.sendComment(commentId, commentText, contentId);
    }

    private void setupInput() {
        commentInput.setFocusable(true);
        commentInput.setFocusableInTouchMode(true);
        commentInput.requestFocus();
        layoutListener = new KeyboardLayoutListener();
        commentInput.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

    }

    /**
     * Fires on every global layout pass of the input's tree and calls showKeyboard each time,
     * until saveDraft removes it.
     */
    public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            showKeyboard(commentInput);
        }
    }
}
