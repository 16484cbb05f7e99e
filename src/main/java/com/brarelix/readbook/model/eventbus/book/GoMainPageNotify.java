package com.brarelix.readbook.model.eventbus.book;

/**
 * description：去到首页
 */
public class GoMainPageNotify {
}
