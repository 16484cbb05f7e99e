package com.brarelix.readbook.model.eventbus.user;

/**
 * description：退出登录成功
 */
public class LogoutSuccessNotify {
}
