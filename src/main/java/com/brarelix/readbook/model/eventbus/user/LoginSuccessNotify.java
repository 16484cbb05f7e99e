/*
 * Wraps the token from a successful login; it is set once and only read afterwards.
 */
package com.brarelix.readbook.model.eventbus.user;

/**
 * description：登录成功，带上新的token
 */
public class LoginSuccessNotify {
    private String token;

    public LoginSuccessNotify(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
