package com.brarelix.readbook.model.eventbus.book;

/**
 * description：刷新作者端的章节列表页面
 */
public class RefreshAuthorChapterListNotify {
}
