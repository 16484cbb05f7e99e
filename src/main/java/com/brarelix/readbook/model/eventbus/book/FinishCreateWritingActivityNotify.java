package com.brarelix.readbook.model.eventbus.book;

/**
 * description：关闭写作页面
 */
public class FinishCreateWritingActivityNotify {
}
