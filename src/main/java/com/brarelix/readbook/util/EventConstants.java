/*
 * Pairs each analytics event code with its label as String constants. AnalyticsTracker passes both
 * members of a pair, matched by the number in their names, to AnalyticsEvent.setCustomEvent, and
 * each of the 24 pairs is used by exactly one of its methods. Each code value is its own number
 * written as a String, and each label repeats the Javadoc text above its code.
 */
package com.brarelix.readbook.util;

/**
 * The class declares only static final Strings, so it is used through its constants and needs no
 * instance.
 */
public class EventConstants {
    /**
     * 访问标签聚合页
     */
    public static final String EVENT_CODE_10000="10000";
    /**
     * Sent by trackTagAggregateVisit together with an int "type" key.
     */
    public static final String EVENT_LABEL_10000="访问标签聚合页";
    /**
     * 动态点赞
     */
    public static final String EVENT_CODE_10010="10010";
    public static final String EVENT_LABEL_10010="动态点赞";
    /**
     * 评论点赞
     */
    public static final String EVENT_CODE_10020="10020";
    public static final String EVENT_LABEL_10020="评论点赞";
    /**
     * 发布动态
     */
    public static final String EVENT_CODE_10030="10030";
    public static final String EVENT_LABEL_10030="发布动态";
    /**
     * 发布评论
     */
    public static final String EVENT_CODE_10040="10040";
    public static final String EVENT_LABEL_10040="发布评论";
    /**
     * 进入发布动态页面
     */
    public static final String EVENT_CODE_10050="10050";
    public static final String EVENT_LABEL_10050="进入发布动态页面";
    /**
     * 未发布内容离开发布页
     */
    public static final String EVENT_CODE_10060="10060";
    /**
     * Sent by trackUnpublishedLeave, the only event that carries the three is_ keys.
     */
    public static final String EVENT_LABEL_10060="未发布内容离开发布页";
    /**
     * 甜品柜的标签点击
     */
    public static final String EVENT_CODE_10070="10070";
    public static final String EVENT_LABEL_10070="甜品柜的标签点击";
    /**
     * 甜品柜换一换点击
     */
    public static final String EVENT_CODE_10080="10080";
    public static final String EVENT_LABEL_10080="甜品柜换一换点击";
    /**
     * 甜甜圈点击
     */
    public static final String EVENT_CODE_10090="10090";
    public static final String EVENT_LABEL_10090="甜甜圈点击";

    /**
     * 动态滑动翻页
     */
    public static final String EVENT_CODE_10100="10100";
    /**
     * Sent by trackFeedSlide, whose keys match those of event 10050.
     */
    public static final String EVENT_LABEL_10100="动态滑动翻页";
    /**
     * 社区首页banner点击
     */
    public static final String EVENT_CODE_10110="10110";
    public static final String EVENT_LABEL_10110="社区首页banner点击";



    /**
     * 阅读页面加入书架点击
     */
    public static final String EVENT_CODE_11000="11000";
    public static final String EVENT_LABEL_11000="阅读页面加入书架点击";

    /**
     * 小说最后一页推荐小说点击
     */
    public static final String EVENT_CODE_11040="11040";
    public static final String EVENT_LABEL_11040="小说最后一页推荐小说点击";
    /**
     * 进入书评列表页
     */
    public static final String EVENT_CODE_11070="11070";
    public static final String EVENT_LABEL_11070="进入书评列表页";
    /**
     * 发布书评
     */
    public static final String EVENT_CODE_11080="11080";
    public static final String EVENT_LABEL_11080="发布书评";
    /**
     * 心动小说按钮点击
     */
    public static final String EVENT_CODE_11090="11090";
    public static final String EVENT_LABEL_11090="心动小说按钮点击";

    /**
     * 互动小说在线停留时长
     */
    public static final String EVENT_CODE_11120="11120";
    /**
     * Sent by trackOnlineTime, whose "online_time" value is reported without conversion.
     */
    public static final String EVENT_LABEL_11120="互动小说在线停留时长";
    /**
     * 开屏广告点击
     */
    public static final String EVENT_CODE_11130="11130";
    public static final String EVENT_LABEL_11130="开屏广告点击";

    /**
     * 进入福利社页面
     */
    public static final String EVENT_CODE_11140="11140";
    public static final String EVENT_LABEL_11140="进入福利社页面";
    /**
     * 完成任务
     */
    public static final String EVENT_CODE_11150="11150";
    public static final String EVENT_LABEL_11150="完成任务";
    /**
     * 个推推送点击
     */
    public static final String EVENT_CODE_11160="11160";
    /**
     * Sent by trackPersonalPush with the "path" key.
     */
    public static final String EVENT_LABEL_11160="个推推送点击";
    /**
     * 访问书籍分类页
     */
    public static final String EVENT_CODE_11100="11100";
    /**
     * This pair is declared after 11160 but falls between 11090 and 11120 by value. Its position
     * in the file has no effect on the value sent.
     */
    public static final String EVENT_LABEL_11100="访问书籍分类页";
    /**
     * 访问书籍分类内页
     */
    public static final String EVENT_CODE_11110="11110";
    /**
     * Sent by trackCategoryInnerVisit, which, like event 10000, carries a "type" key.
     */
    public static final String EVENT_LABEL_11110="访问书籍分类内页";

}
