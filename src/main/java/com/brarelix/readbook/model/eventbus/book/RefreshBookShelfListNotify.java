package com.brarelix.readbook.model.eventbus.book;

/**
 * description：刷新书架列表
 */
public class RefreshBookShelfListNotify {
}
