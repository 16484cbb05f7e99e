package com.calnelor.baselib.model;

/**
 * QQ's answer to the unionid query of an access token.
 */
public class QQUnionIdModel {
    public String unionid;
}
