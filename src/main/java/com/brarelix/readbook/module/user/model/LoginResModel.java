package com.brarelix.readbook.module.user.model;

import com.calnelor.baselib.model.BaseModel;

/**
 * Answer to signing in by phone and verification code (or by one-key login): the signed-in user's tokens.
 */
public class LoginResModel extends BaseModel {

    /**
     * This is the same LoginData shape as the QQ, WeChat and Weibo answers.
     */
    public LoginData data;
}
