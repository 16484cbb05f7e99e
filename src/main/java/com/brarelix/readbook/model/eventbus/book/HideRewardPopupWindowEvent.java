package com.brarelix.readbook.model.eventbus.book;

/**
 * description：隐藏打赏弹出框
 */
public class HideRewardPopupWindowEvent {
}
