/*
 * Stand-in for the QQ SDK's IUiListener (com.tencent.tauth is not served): the answer of a QQ
 * sign-in.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
