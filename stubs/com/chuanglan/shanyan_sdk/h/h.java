package com.chuanglan.shanyan_sdk.h;

/**
 * Stand-in for Shanyan's login-token listener (see OneKeyLoginManager), under the name the app
 * uses: a(code, result), where 1000 means the result holds the token.
 */
public interface h {
    void a(int code, String result);
}
