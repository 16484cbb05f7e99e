package com.brarelix.readbook.model.eventbus.book;

/**
 * description：去到我们动态的页面
 */
public class GoCirclePageNotify {
}
