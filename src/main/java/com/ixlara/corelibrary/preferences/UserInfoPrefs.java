package com.ixlara.corelibrary.preferences;

/**
 * The signed-in user: token, uid, phone, authorization (author token), author_name, nickname, gold_amount ...
 */
public class UserInfoPrefs extends BasePrefs {
    private static final UserInfoPrefs INSTANCE = new UserInfoPrefs();

    private UserInfoPrefs() {
        // File "user_info", from which ClickUtil reads the signed-in user's values.
        super("user_info");
    }

    public static UserInfoPrefs getInstance() {
        return INSTANCE;
    }
}
