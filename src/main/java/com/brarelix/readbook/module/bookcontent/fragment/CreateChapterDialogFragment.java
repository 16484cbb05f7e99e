/*
 * Shows a full-width dialog pinned to the bottom of the screen and forwards taps on its lower
 * button to the host activity. onAttach insists that the activity implements the nested callback
 * interface. onCreateDialog builds and styles the window, takes the activity as the callback, and
 * looks up both buttons. Only the lower button gets this fragment as its click listener, and
 * onClick passes its taps on to the callback.
 */
package com.brarelix.readbook.module.bookcontent.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.brarelix.readbook.R;
import com.trello.rxlifecycle3.components.RxDialogFragment;

public class CreateChapterDialogFragment extends RxDialogFragment implements View.OnClickListener {
    private ChapterDialogCallback callback;
    private Button lowerButton;
    private Button increaseButton;

    public CreateChapterDialogFragment() {
    }

    @Override
    public void onAttach(Context context) {
        // This check runs before super.onAttach. A host without the interface therefore fails at
        // attach time with IllegalStateException, instead of with a ClassCastException at the cast
        // in onCreateDialog.
        if (!(getActivity() instanceof ChapterDialogCallback)) {
            throw new IllegalStateException("DialogFragment 所在的 activity 必须实现 DialogFragmentCallback 接口");
        }
        super.onAttach(context);

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onClick(View view) {

        // Only the lower button is registered with this listener, so any other id falls through to
        // default and does nothing.
        switch (view.getId()) {
            case R.id.btn_lower:
                if (callback != null) {
                    callback.onLowerClick();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style, together with the gravity and width set below, gives a full-width sheet at
        // the bottom. getWindow() can return null, which is why the window changes are guarded.
        Dialog dialog = new Dialog(getActivity(), R.style.ChatBottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_fragment_create_new_chapter);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(wlp);
        }

        // The cast cannot fail here, because onAttach has already thrown for any host that lacks
        // the interface.
        callback = (ChapterDialogCallback) getActivity();

        lowerButton = dialog.findViewById(R.id.btn_lower);
        increaseButton = dialog.findViewById(R.id.btn_increase);

        lowerButton.setOnClickListener(this);

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        cleanup();
        super.onDismiss(dialog);
    }

    private void cleanup() {

    }

    /**
     * The host activity implements this, and onLowerClick runs on each tap of the lower button.
     */
    public interface ChapterDialogCallback {

        void onLowerClick();
    }
}
