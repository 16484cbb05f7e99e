package com.brarelix.readbook.model.eventbus;

/**
 * description：微信授权失败
 */
public class WeiXinAuthFailEvent {

}
