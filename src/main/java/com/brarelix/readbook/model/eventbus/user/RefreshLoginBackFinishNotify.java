package com.brarelix.readbook.model.eventbus.user;

/**
 * description：刷新登录回退的页面
 */
public class RefreshLoginBackFinishNotify {
}
