/*
 * Names the integer codes that server responses carry as compile-time constants, so callers
 * compare a response code against a name instead of a bare number. Their values are inlined into
 * every class that uses them. Several names share one value.
 */
package com.brarelix.readbook.presenter;

/**
 * API返回错误码
 */

public class ErrorCodes {
    public static final int CODE_2011 = 2011;        // 昵称格式不对
    public static final int CODE_1024 = 1024;       // 图像验证码错误
    public static final int CODE_10017 = 10017;     // 短信验证码错误
    public static final int CODE_10014 = 10014;     // 用户不存在或未绑定手机号
    public static final int CODE_10015 = 10015;     // 密码错误
    public static final int CODE_10016 = 10016;     // 验证码已过期
    /**
     * Same value as CODE_10017, so a check against either name matches the same responses. The two
     * cannot both label cases in one switch statement.
     */
    public static final int CODE_10017_ALT = 10017; // 验证码错误
    public static final int CODE_1006 = 1006;       // 暂无数据
    public static final int CODE_2012 = 2012;       // 手机号码格式不对
    public static final int CODE_10103 = 10103;     // access_token错误
    public static final int CODE_9999 = 9999;       // 系统错误
    public static final int CODE_1002 = 1002;       // 错误的参数
    public static final int CODE_1233 = 1233;       // 手机号写错
    public static final int CODE_2010 = 2010;       // 验证码输错了
    public static final int CODE_1234 = 1234;       // 图验证错误


    public static final int CODE_401 = 401;             // token失效
    public static final int CODE_1100 = 1100;           // 验证码不正确
    public static final int CODE_414 = 414;             // 禁止留评论
    public static final int CODE_1101 = 1101;           // 用户名已存在
    public static final int CODE_415 = 415;             // 禁止写点评
    public static final int CODE_422 = 422;             // 兑换码错误
    public static final int CODE_423 = 423;             // 兑换码被使用
    public static final int CODE_333 = 333;             // 书籍内容未保存
    public static final int CODE_424 = 424;             // 礼券不足
    /**
     * These codes have no description here, so their meaning has to come from the code that
     * compares against them.
     */
    public static final int CODE_432 = 432;
    public static final int CODE_433 = 433;
    public static final int CODE_425 = 425;
    public static final int CODE_426 = 426;
    public static final int CODE_427 = 427;
    public static final int CODE_428 = 428;
    public static final int CODE_434 = 434;
    public static final int CODE_435 = 435;
    /**
     * Equal to CODE_435, and CODE_436_ALT likewise equals CODE_436, so each pair names one code
     * and the pair cannot share a switch.
     */
    public static final int CODE_435_ALT = 435;         //作者已存在
    public static final int CODE_436 = 436;
    public static final int CODE_436_ALT =436;
    public static final int CODE_437 =437;
    public static final int CODE_438 =438;
    public static final int CODE_439 =439;
    public static final int CODE_440 =440;
    public static final int CODE_441 =441;
    public static final int CODE_442 =442;
    public static final int CODE_443 =443;
    /**
     * Equal to CODE_437, giving that value a described alias.
     */
    public static final int CODE_437_ALT =437;          // 当前章节已经创建
    public static final int CODE_431 =431;              // 金币不足
    public static final int CODE_9 =9;                  // 包含系统敏感词语
    public static final int CODE_502 =502;              // 该昵称已被使用
    public static final int CODE_1007 = 1007;           // 用户未登录
    public static final int CODE_1008 = 1008;           // 跟新失败
    public static final int CODE_1009 = 1009;           // 评论不存在
    public static final int CODE_1010 = 1010;           // 请勿重复提交
    public static final int CODE_1011 = 1011;           // 点评获得礼券不足
    public static final int CODE_1012 = 1012;           // 不能给自己点赞
    public static final int CODE_1020 = 1020;           // 点评不存在
    public static final int CODE_2000 = 2000;           // 签到失败
    public static final int CODE_2001 = 2001;           // 该图书已在书架中
    public static final int CODE_2005 = 2005;           // 今日已签到


}
