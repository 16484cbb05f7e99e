package com.calnelor.baselib.model;

/**
 * Posted on the EventBus when the server answers that the user's token is no longer valid.
 */
public class LoginTokenExpiredNotify {
}
