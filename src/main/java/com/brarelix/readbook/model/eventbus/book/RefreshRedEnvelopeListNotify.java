package com.brarelix.readbook.model.eventbus.book;

/**
 * description：刷新红包列表
 */
public class RefreshRedEnvelopeListNotify {
}
