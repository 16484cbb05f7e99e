/*
 * Reports user actions to the AnalyticsEvent SDK, one static method per event, each sending the
 * code and the label that share a number in EventConstants. Every track method first calls
 * isReportingEnabled and returns at once when it is false. Otherwise it builds a new CustomInfo,
 * sets the user id from ClickUtil, puts its keys into the custom map and calls setCustomEvent with
 * a null last argument. The class has no fields, so no state is kept between calls and the methods
 * can be called in any order.
 */
package com.brarelix.readbook.util;

import android.content.Context;

import com.dobest.analyticssdk.AnalyticsEvent;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.AppConfig;

/**
 * Every event carries the user id and AppConfig.deviceId, plus the extra keys listed in its method.
 * The key "soure_page" is kept as spelled, and renaming it starts a different reporting field.
 */
public class AnalyticsTracker {

    public static void trackAddBookshelf(Context context, String novelId) {
        // Because this returns before anything else runs, ClickUtil.getUserId and
        // AppConfig.deviceId are not read when reporting is off.
        if (!isReportingEnabled()) return;
        // A fresh CustomInfo on each call keeps one event's keys out of the next event.
        AnalyticsEvent.CustomInfo customInfo = new AnalyticsEvent.CustomInfo();
        // The user id is read on each call and is not cached in this class.
        customInfo.user.userId = ClickUtil.getUserId();
        customInfo.custom.put("uuid", AppConfig.deviceId);
        // Event 11000 adds the novel id under "novel_id", the same key that events 11070 and 11080
        // use.
        customInfo.custom.put("novel_id", novelId);
        // The code and label passed here share one number in EventConstants, and the last argument
        // is null in every method.
        AnalyticsEvent.setCustomEvent(context, EventConstants.EVENT_CODE_11000, EventConstants.EVENT_LABEL_11000, customInfo, null);
    }

    /**
     * Event 10050 adds only the source page, which is stored unchanged under the misspelled key.
     */
    public static void trackEnterPublishPage(Context context, String sourcePage) {
        if (!isReportingEnabled()) return;
        AnalyticsEvent.CustomInfo customInfo = new AnalyticsEvent.CustomInfo();
        customInfo.user.userId = ClickUtil.getUserId();
        customInfo.custom.put("soure_page", sourcePage);
        customInfo.custom.put("uuid", AppConfig.deviceId);
        AnalyticsEvent.setCustomEvent(context, EventConstants.EVENT_CODE_10050, EventConstants.EVENT_LABEL_10050, customInfo, null);
    }

    /**
     * Event 10100 sends the same keys as trackEnterPublishPage, so only the code and label tell
     * these two events apart.
     */
    public static void trackFeedSlide(Context context, String sourcePage) {
        if (!isReportingEnabled()) return;
        AnalyticsEvent.CustomInfo customInfo = new AnalyticsEvent.CustomInfo();
        customInfo.user.userId = ClickUtil.getUserId();
        customInfo.custom.put("soure_page", sourcePage);
        customInfo.custom.put("uuid", AppConfig.deviceId);
        AnalyticsEvent.setCustomEvent(context, EventConstants.EVENT_CODE_10100, EventConstants.EVENT_LABEL_10100, customInfo, null);
    }

    /**
     * Event 10060 stores isEdit, isIntoTagPage and isSelectTag under is_edit, is_into_tag_page and
     * is_select_tag. Nothing here limits them, so any int a caller passes is reported as given.
     */
    public static void trackUnpublishedLeave(Context context, String sourcePage, int isEdit, int isIntoTagPage, int isSelectTag) {
        if (!isReportingEnabled()) return;
        AnalyticsEvent.CustomInfo customInfo = new AnalyticsEvent.CustomInfo();
        customInfo.user.userId = ClickUtil.getUserId();
        customInfo.custom.put("soure_page", sourcePage);
        customInfo.custom.put("is_edit", isEdit);
        customInfo.custom.put("is_into_tag_page", isIntoTagPage);
        customInfo.custom.put("is_select_tag", isSelectTag);
        customInfo.custom.put("uuid", AppConfig.deviceId);
        AnalyticsEvent.setCustomEvent(context, EventConstants.EVENT_CODE_10060, EventConstants.EVENT_LABEL_10060, customInfo, null);
    }

    /**
     * Both ids are Strings, so swapping readNovelId and targetNovelId at a call site would swap
     * "read_novel_id" and "target_novel_id" with no error.
     */
    public static void trackRecommendNovelClick(Context context, String readNovelId, String targetNovelId) {
        if (!isReportingEnabled()) return;
        AnalyticsEvent.CustomInfo customInfo = new AnalyticsEvent.CustomInfo();
        customInfo.user.userId = ClickUtil.getUserId();
        customInfo.custom.put("uuid", AppConfig.deviceId);
        customInfo.custom.put("read_novel_id", readNovelId);
        customInfo.custom.put("target_novel_id", targetNovelId);
        AnalyticsEvent.setCustomEvent(context, EventConstants.EVENT_CODE_11040, EventConstants.EVENT_LABEL_11040, customInfo, null);
    }

    /**
     * Event 10030 sends both the post id and the source page. trackPublishComment sends the post
     * id without a source page.
     */
    public static void trackPublishDynamic(Context context, String forumPostId, String sourcePage) {
        if (!isReportingEnabled()) return;
        AnalyticsEvent.CustomInfo customInfo = new AnalyticsEvent.CustomInfo();
        customInfo.user.userId = ClickUtil.getUserId();
        customInfo.custom.put("forum_post_id", forumPostId);
        customInfo.custom.put("soure_page", sourcePage);
        customInfo.custom.put("uuid", AppConfig.deviceId);
        AnalyticsEvent.setCustomEvent(context, EventConstants.EVENT_CODE_10030, EventConstants.EVENT_LABEL_10030, customInfo, null);
    }

    /**
     * Event 10040 keys the post by "forum_post_id", the same key used by events 10010, 10020 and
     * 10030.
     */
    public static void trackPublishComment(Context context, String forumPostId) {
        if (!isReportingEnabled()) return;
        AnalyticsEvent.CustomInfo customInfo = new AnalyticsEvent.CustomInfo();
        customInfo.user.userId = ClickUtil.getUserId();
        customInfo.custom.put("forum_post_id", forumPostId);
        customInfo.custom.put("uuid", AppConfig.deviceId);
        AnalyticsEvent.setCustomEvent(context, EventConstants.EVENT_CODE_10040, EventConstants.EVENT_LABEL_10040, customInfo, null);
    }

    /**
     * Event 10000 stores the int type under "type". trackCategoryInnerVisit uses the same key for
     * event 11110, so the code, not the key, tells them apart.
     */
    public static void trackTagAggregateVisit(Context context, int type) {
        if (!isReportingEnabled()) return;
        AnalyticsEvent.CustomInfo customInfo = new AnalyticsEvent.CustomInfo();
        customInfo.user.userId = ClickUtil.getUserId();
        customInfo.custom.put("type", type);
        customInfo.custom.put("uuid", AppConfig.deviceId);
        AnalyticsEvent.setCustomEvent(context, EventConstants.EVENT_CODE_10000, EventConstants.EVENT_LABEL_10000, customInfo, null);
    }

    /**
     * Event 10020 needs both ids: the comment id goes under "forum_post_comment_id" next to the
     * given forumPostId.
     */
    public static void trackCommentLike(Context context, String forumPostId, String forumPostCommentId) {
        if (!isReportingEnabled()) return;
        AnalyticsEvent.CustomInfo customInfo = new AnalyticsEvent.CustomInfo();
        customInfo.user.userId = ClickUtil.getUserId();
        customInfo.custom.put("forum_post_id", forumPostId);
        customInfo.custom.put("forum_post_comment_id", forumPostCommentId);
        customInfo.custom.put("uuid", AppConfig.deviceId);
        AnalyticsEvent.setCustomEvent(context, EventConstants.EVENT_CODE_10020, EventConstants.EVENT_LABEL_10020, customInfo, null);
    }

    /**
     * Event 10010 sends forumPostId alone. trackCommentLike sends event 10020 and adds the comment
     * id.
     */
    public static void trackDynamicLike(Context context, String forumPostId) {
        if (!isReportingEnabled()) return;
        AnalyticsEvent.CustomInfo customInfo = new AnalyticsEvent.CustomInfo();
        customInfo.user.userId = ClickUtil.getUserId();
        customInfo.custom.put("forum_post_id", forumPostId);
        customInfo.custom.put("uuid", AppConfig.deviceId);
        AnalyticsEvent.setCustomEvent(context, EventConstants.EVENT_CODE_10010, EventConstants.EVENT_LABEL_10010, customInfo, null);
    }

    /**
     * Event 10070 sends the tag id as a String under "tag_id".
     */
    public static void trackSweetTagClick(Context context, String tagId) {
        if (!isReportingEnabled()) return;
        AnalyticsEvent.CustomInfo customInfo = new AnalyticsEvent.CustomInfo();
        customInfo.user.userId = ClickUtil.getUserId();
        customInfo.custom.put("uuid", AppConfig.deviceId);
        customInfo.custom.put("tag_id", tagId);
        AnalyticsEvent.setCustomEvent(context, EventConstants.EVENT_CODE_10070, EventConstants.EVENT_LABEL_10070, customInfo, null);
    }

    /**
     * Event 10090 adds no keys of its own, so the event code alone carries the action.
     */
    public static void trackSweetCircleClick(Context context) {
        if (!isReportingEnabled()) return;
        AnalyticsEvent.CustomInfo customInfo = new AnalyticsEvent.CustomInfo();
        customInfo.user.userId = ClickUtil.getUserId();
        customInfo.custom.put("uuid", AppConfig.deviceId);
        AnalyticsEvent.setCustomEvent(context, EventConstants.EVENT_CODE_10090, EventConstants.EVENT_LABEL_10090, customInfo, null);
    }

    /**
     * Event 11090 takes only the Context, so each call reports one occurrence with no detail.
     */
    public static void trackHeartButtonClick(Context context) {
        if (!isReportingEnabled()) return;
        AnalyticsEvent.CustomInfo customInfo = new AnalyticsEvent.CustomInfo();
        customInfo.user.userId = ClickUtil.getUserId();
        customInfo.custom.put("uuid", AppConfig.deviceId);
        AnalyticsEvent.setCustomEvent(context, EventConstants.EVENT_CODE_11090, EventConstants.EVENT_LABEL_11090, customInfo, null);
    }

    /**
     * Event 10110 passes the int index through as given, so the caller decides whether positions
     * start at 0 or 1.
     */
    public static void trackBannerClick(Context context, int index) {
        if (!isReportingEnabled()) return;
        AnalyticsEvent.CustomInfo customInfo = new AnalyticsEvent.CustomInfo();
        customInfo.user.userId = ClickUtil.getUserId();
        customInfo.custom.put("uuid", AppConfig.deviceId);
        customInfo.custom.put("index", index);
        AnalyticsEvent.setCustomEvent(context, EventConstants.EVENT_CODE_10110, EventConstants.EVENT_LABEL_10110, customInfo, null);
    }

    /**
     * Event 11130 adds no keys of its own.
     */
    public static void trackSplashAdClick(Context context) {
        if (!isReportingEnabled()) return;
        AnalyticsEvent.CustomInfo customInfo = new AnalyticsEvent.CustomInfo();
        customInfo.user.userId = ClickUtil.getUserId();
        customInfo.custom.put("uuid", AppConfig.deviceId);
        AnalyticsEvent.setCustomEvent(context, EventConstants.EVENT_CODE_11130, EventConstants.EVENT_LABEL_11130, customInfo, null);
    }

    /**
     * Event 11150 sends both the numeric task id and the task name, so a task can be read from
     * either field.
     */
    public static void trackTaskComplete(Context context, int taskId, String taskName) {
        if (!isReportingEnabled()) return;
        AnalyticsEvent.CustomInfo customInfo = new AnalyticsEvent.CustomInfo();
        customInfo.user.userId = ClickUtil.getUserId();
        customInfo.custom.put("uuid", AppConfig.deviceId);
        customInfo.custom.put("task_id", taskId);
        customInfo.custom.put("task_name", taskName);
        AnalyticsEvent.setCustomEvent(context, EventConstants.EVENT_CODE_11150, EventConstants.EVENT_LABEL_11150, customInfo, null);
    }

    /**
     * Event 11120 stores onlineTime under "online_time" with no rounding or unit conversion, so
     * the caller's unit is what gets reported.
     */
    public static void trackOnlineTime(Context context, int onlineTime) {
        if (!isReportingEnabled()) return;
        AnalyticsEvent.CustomInfo customInfo = new AnalyticsEvent.CustomInfo();
        customInfo.user.userId = ClickUtil.getUserId();
        customInfo.custom.put("uuid", AppConfig.deviceId);
        customInfo.custom.put("online_time", onlineTime);
        AnalyticsEvent.setCustomEvent(context, EventConstants.EVENT_CODE_11120, EventConstants.EVENT_LABEL_11120, customInfo, null);
    }

    // 辅助方法：开发环境不上报
    public static boolean isReportingEnabled() {
        // This is a case-sensitive substring test run on every call. Any BASE_URL containing "dev"
        // anywhere, for example inside a host name, turns all reporting off, while "DEV" does not.
        return !com.calnelor.baselib.AppConfig.BASE_URL.contains("dev");
    }



    /**
     * Event 11070 sends the novel id under "novel_id", the same shape as trackPublishReview.
     */
    public static void trackOpenReviewList(Context context, String novelId) {
        if (!isReportingEnabled()) return;
        AnalyticsEvent.CustomInfo customInfo = new AnalyticsEvent.CustomInfo();
        customInfo.user.userId = ClickUtil.getUserId();
        customInfo.custom.put("uuid", AppConfig.deviceId);
        customInfo.custom.put("novel_id", novelId);
        AnalyticsEvent.setCustomEvent(context, EventConstants.EVENT_CODE_11070, EventConstants.EVENT_LABEL_11070, customInfo, null);
    }

    /**
     * Event 11140 has no guard against repeats, so every call is sent as a separate event.
     */
    public static void trackWelfarePageEnter(Context context) {
        if (!isReportingEnabled()) return;
        AnalyticsEvent.CustomInfo customInfo = new AnalyticsEvent.CustomInfo();
        customInfo.user.userId = ClickUtil.getUserId();
        customInfo.custom.put("uuid", AppConfig.deviceId);
        AnalyticsEvent.setCustomEvent(context, EventConstants.EVENT_CODE_11140, EventConstants.EVENT_LABEL_11140, customInfo, null);
    }

    /**
     * Event 11080 sends the same keys as trackOpenReviewList and differs only in code and label.
     */
    public static void trackPublishReview(Context context, String novelId) {
        if (!isReportingEnabled()) return;
        AnalyticsEvent.CustomInfo customInfo = new AnalyticsEvent.CustomInfo();
        customInfo.user.userId = ClickUtil.getUserId();
        customInfo.custom.put("uuid", AppConfig.deviceId);
        customInfo.custom.put("novel_id", novelId);
        AnalyticsEvent.setCustomEvent(context, EventConstants.EVENT_CODE_11080, EventConstants.EVENT_LABEL_11080, customInfo, null);
    }

    /**
     * Event 11160 sends the path String unchanged under "path".
     */
    public static void trackPersonalPush(Context context, String path) {
        if (!isReportingEnabled()) return;
        AnalyticsEvent.CustomInfo customInfo = new AnalyticsEvent.CustomInfo();
        customInfo.user.userId = ClickUtil.getUserId();
        customInfo.custom.put("uuid", AppConfig.deviceId);
        customInfo.custom.put("path", path);
        AnalyticsEvent.setCustomEvent(context, EventConstants.EVENT_CODE_11160, EventConstants.EVENT_LABEL_11160, customInfo, null);
    }

    /**
     * Event 10080 adds no keys of its own.
     */
    public static void trackSweetCabinetChange(Context context) {
        if (!isReportingEnabled()) return;
        AnalyticsEvent.CustomInfo customInfo = new AnalyticsEvent.CustomInfo();
        customInfo.user.userId = ClickUtil.getUserId();
        customInfo.custom.put("uuid", AppConfig.deviceId);
        AnalyticsEvent.setCustomEvent(context, EventConstants.EVENT_CODE_10080, EventConstants.EVENT_LABEL_10080, customInfo, null);
    }

    /**
     * Event 11100 adds no keys. trackCategoryInnerVisit is the variant that also sends a type.
     */
    public static void trackCategoryPageVisit(Context context) {
        if (!isReportingEnabled()) return;
        AnalyticsEvent.CustomInfo customInfo = new AnalyticsEvent.CustomInfo();
        customInfo.user.userId = ClickUtil.getUserId();
        customInfo.custom.put("uuid", AppConfig.deviceId);
        AnalyticsEvent.setCustomEvent(context, EventConstants.EVENT_CODE_11100, EventConstants.EVENT_LABEL_11100, customInfo, null);
    }

    /**
     * Event 11110 stores the int type under "type", the same key trackTagAggregateVisit uses.
     */
    public static void trackCategoryInnerVisit(Context context, int type) {
        if (!isReportingEnabled()) return;
        AnalyticsEvent.CustomInfo customInfo = new AnalyticsEvent.CustomInfo();
        customInfo.user.userId = ClickUtil.getUserId();
        customInfo.custom.put("uuid", AppConfig.deviceId);
        customInfo.custom.put("type", type);
        AnalyticsEvent.setCustomEvent(context, EventConstants.EVENT_CODE_11110, EventConstants.EVENT_LABEL_11110, customInfo, null);
    }
}
