package com.calnelor.baselib.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.trello.rxlifecycle3.components.support.RxDialogFragment;

/**
 * The base of the app's dialog fragments.
 */
public class BaseDialogFragment extends RxDialogFragment {
    /** Focuses the field and opens the keyboard on it. */
    public void showKeyboard(EditText editText) {
        // Focus comes first, because the input method only shows for the view that has focus.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request that the system may decline.
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
