/*
 * Carries one public, mutable authCode field and has no explicit constructor, so callers assign
 * the field directly.
 */
package com.brarelix.readbook.model.eventbus;

/**
 * description：微信第一步授权获得authCode
 */
public class WeiXinAuthLoginEvent {

    public String authCode;

}
