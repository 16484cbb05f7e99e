package com.brarelix.readbook.module.user.model;

import com.calnelor.baselib.model.BaseModel;

/**
 * Answer to signing in with QQ: the signed-in user's tokens.
 */
public class LoginQQResModel extends BaseModel {

    /**
     * This is the same LoginData shape as the phone, WeChat and Weibo answers.
     */
    public LoginData data;
}
