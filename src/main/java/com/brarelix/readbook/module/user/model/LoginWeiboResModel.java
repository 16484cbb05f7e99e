package com.brarelix.readbook.module.user.model;

import com.calnelor.baselib.model.BaseModel;

/**
 * Answer to signing in with Weibo: the signed-in user's tokens.
 */
public class LoginWeiboResModel extends BaseModel {

    /**
     * This is the same LoginData shape as the phone, QQ and WeChat answers.
     */
    public LoginData data;
}
