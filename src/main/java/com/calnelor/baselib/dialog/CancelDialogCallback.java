/*
 * A DialogCallback subtype; CommonDialog checks for it to show the cancel button and route cancels
 * to it.
 */
package com.calnelor.baselib.dialog;

public abstract class CancelDialogCallback implements DialogCallback {
    public abstract void onCancelClick();
}
