package com.brarelix.readbook.module.user.model;

import com.calnelor.baselib.model.BaseModel;

/**
 * Answer to signing in with WeChat: the signed-in user's tokens.
 */
public class LoginWXResModel extends BaseModel {

    /**
     * This is the same LoginData shape as the phone, QQ and Weibo answers.
     */
    public LoginData data;
}
