package com.calnelor.baselib.login;

import com.tencent.tauth.IUiListener;

/**
 * Told how a QQ sign-in ended: its answer (JSON with access_token and openid), an error, or a
 * cancel.
 */
public interface QqLoginListener extends IUiListener {
}
