package com.brarelix.readbook.model.eventbus.book;

/**
 * description：去到书架页面
 */
public class GoBookShelfPageNotify {
}
