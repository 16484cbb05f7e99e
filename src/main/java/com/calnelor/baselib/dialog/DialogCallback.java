/*
 * The confirm hook that CommonDialog calls for its sure button. Subtypes can add a cancel hook.
 */
package com.calnelor.baselib.dialog;

public interface DialogCallback {
    void onConfirmClick();
}
