package com.calnelor.baselib.model;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's answer to the exchange of an authorization code: the user's access token and openid.
 */
public class WeiXinAuthModel {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("openid")
    public String openID;
}
