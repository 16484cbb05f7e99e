package com.brarelix.readbook.module.user.model;

/**
 * The signed-in user as the login answers give it. author_token and author_name are empty unless
 * the user is an author; mobile is empty when no phone is bound yet.
 */
public class LoginData {
    public String user_id;
    public String token;
    public String mobile;
    /**
     * The country calling code is kept apart from mobile.
     */
    public String mobile_prefix;
    public String author_token;
    public String author_name;
}
