package com.brarelix.readbook.model.eventbus.book;

/**
 * description：刷新作者端的章节详情页面
 */
public class RefreshAuthorChapterDetailNotify {
}
