/*
 * Builds query maps for the circle, forum, comment, novel review, tag and message endpoints, and
 * hands each resulting call to the inherited request method. Every constructor passes the screen
 * to the superclass twice: once as the lifecycle owner and once cast to RefreshView. Each
 * constructor then takes the api from the CircleApiClient singleton. Every public method works the
 * same way: it builds a fresh map, puts in values (the page number goes under "p"), and passes the
 * api call on. None of the methods returns a result, and apart from the api field no state is kept
 * between calls.
 */
package com.brarelix.readbook.circle.presenter;

import com.brarelix.readbook.module.circle.client.CircleApi;
import com.brarelix.readbook.module.circle.client.CircleApiClient;
import com.ixlara.corelibrary.util.ClickUtil;
import com.trello.rxlifecycle3.components.RxActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.calnelor.baselib.network.RequestSubscriber;
import com.calnelor.baselib.util.HashUtil;
import com.calnelor.baselib.view.RefreshView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CirclePresenter extends RequestSubscriber {

    /**
     * Set in every constructor and used by every load method, and never reassigned afterwards.
     */
    private CircleApi api;

    /**
     * The activity must implement RefreshView; otherwise the cast throws ClassCastException and
     * the api is never set.
     */
    public CirclePresenter(RxActivity activity) {
        super(activity, (RefreshView) activity);
        api = CircleApiClient.getInstance().getApi();
    }

    /**
     * A support fragment has the same requirement: if it does not implement RefreshView,
     * construction fails on the cast.
     */
    public CirclePresenter(RxFragment fragment) {
        super(fragment, (RefreshView) fragment);
        api = CircleApiClient.getInstance().getApi();
    }

    public CirclePresenter(RxFragmentActivity activity) {
        super(activity, (RefreshView) activity);
        api = CircleApiClient.getInstance().getApi();
    }

    /**
     * The type value is always sent as "1", alongside the given position id.
     */
    public void loadCircleBanners(String position_id) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("position_id", position_id);
        queryMap.put("type", "1");
        request(api.getCircleBanners(queryMap));
    }

    public void loadForumTags(int limit) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("limit", String.valueOf(limit));
        request(api.getForumTags(queryMap));
    }

    /**
     * Uses the same tag endpoint as loadForumTags, with the extra level value "1".
     */
    public void loadLevelOneTags(int limit) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("limit", String.valueOf(limit));
        queryMap.put("level", "1");
        request(api.getForumTags(queryMap));
    }

    /**
     * Loads one page of posts for a tag. Sort and page go out as decimal strings; for example,
     * sort 2 and page 3 are sent as "2" and "3".
     */
    public void loadForumPosts(String sourcePage, String tagId, int sort, int page) {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("source_page", sourcePage);
        queryMap.put("tag_id", tagId);
        queryMap.put("sort", String.valueOf(sort));
        queryMap.put("p", String.valueOf(page));

        request(api.getForumPosts(queryMap));
    }

    /**
     * Uses the same post endpoint as loadForumPosts but sends no tag_id, and adds is_refresh "1".
     */
    public void refreshForumPosts(String sourcePage, int sort, int page) {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("source_page", sourcePage);
        queryMap.put("sort", String.valueOf(sort));
        queryMap.put("p", String.valueOf(page));
        queryMap.put("is_refresh", "1");

        request(api.getForumPosts(queryMap));
    }

    /**
     * Sends the same values as loadForumPosts plus is_refresh "1". The given throwable is passed
     * to requestWithError together with the call, instead of taking the plain request path.
     */
    public void loadForumPostsOnError(String sourcePage, String tagId, int sort, int page, Throwable throwable) {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("source_page", sourcePage);
        queryMap.put("tag_id", tagId);
        queryMap.put("sort", String.valueOf(sort));
        queryMap.put("p", String.valueOf(page));
        queryMap.put("is_refresh", "1");

        requestWithError(api.getForumPosts(queryMap), throwable);
    }

    public void loadTagDetail(String tagId) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("tag_id", tagId);

        request(api.getForumTagDetail(queryMap));
    }

    /**
     * The sort value is fixed at 2 and is stored as an Integer rather than a string, which the
     * Object-valued map permits.
     */
    public void loadTagPosts(String tagId, String sourcePage, int page) {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("tag_id", tagId);
        queryMap.put("source_page", sourcePage);
        queryMap.put("sort", 2);
        queryMap.put("p", String.valueOf(page));

        request(api.getForumPosts(queryMap));
    }

    public void loadTopicDetail(String forum_post_id) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("id", forum_post_id);

        request(api.getCircleTopicDetailData(queryMap));
    }

    /**
     * Comments are requested 80 per page.
     */
    public void loadTopicComments(String forum_post_id, int page) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("forum_post_id", forum_post_id);
        queryMap.put("p", String.valueOf(page));
        queryMap.put("limit", "80");

        request(api.getCircleTopicCommentData(queryMap));
    }

    public void loadCommentReplies(String forum_post_id, String comment_id, int page) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("forum_post_id", forum_post_id);
        queryMap.put("comment_id", comment_id);
        queryMap.put("p", String.valueOf(page));

        request(api.getForumPostCommentReplys(queryMap));
    }

    /**
     * parent_id goes out as the decimal string of the int; for example, 0 is sent as "0".
     */
    public void sendTopicComment(String forum_post_id, String content, int parent_id) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("forum_post_id", forum_post_id);
        queryMap.put("content", content);
        queryMap.put("parent_id", String.valueOf(parent_id));

        request(api.sendCommentForTopic(queryMap));
    }

    /**
     * Sends one file as a form part named image. The part's filename is HashUtil.hash of the file
     * name joined with the current millis, plus a dot and whatever ClickUtil.getFileExtension
     * returns. For example, cover.png at 1000 ms becomes hash("cover.png1000") + ".png" if the
     * helper returns png. The content type is image/jpg whatever the extension is.
     */
    public void uploadImage(String path) {
        File file = new File(path);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody image = RequestBody.create(MediaType.parse("image/jpg"), file);
        long startTime = System.currentTimeMillis();
        String substring = ClickUtil.getFileExtension(file.getName());
        builder.addFormDataPart("image", HashUtil
                .hash(file.getName() + startTime) + "." + substring, image);

        // Only the parts list of the built body is handed to uploadImage.
        List<MultipartBody.Part> parts = builder.build().parts();
        request(api.uploadImage(parts));
    }

    public void sendDynamic(String content, String tags, String pics, int novel_id) {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("content", content);
        queryMap.put("tags", tags);
        queryMap.put("pics", pics);
        // novel_id is left out when it is zero or negative, so a caller can pass 0 to send none.
        // When it is present, it goes in as an Integer, not a string.
        if (novel_id > 0) {
            queryMap.put("novel_id", novel_id);
        }

        request(api.dynamicSend(queryMap));
    }

    public void deleteForumPost(String forum_post_id) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("forum_post_id", forum_post_id);

        request(api.delForumPost(queryMap));
    }

    /**
     * Requests paged reviews at 80 per page. loadNovelEvaluates calls the same endpoint with a
     * limit chosen by the caller and no page.
     */
    public void loadNovelEvaluatesPage(String novel_id, int page) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("novel_id", novel_id);
        queryMap.put("p", String.valueOf(page));
        queryMap.put("limit", "80");
        request(api.novelEvaluates(queryMap));
    }

    public void loadNovelAlike(String novel_id) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("novel_id", novel_id);
        request(api.novelBeAlike(queryMap));
    }

    /**
     * Both values go into an Integer-valued map rather than being converted to strings.
     */
    public void loadMessageList(int message_type, int page) {
        Map<String, Integer> queryMap = new HashMap<>();
        queryMap.put("message_type", message_type);
        queryMap.put("p", page);

        request(api.messageTypeList(queryMap));
    }

    public void loadGroupMessages() {
        request(api.groupMessage());
    }

    /**
     * Always sends sort "1". loadUserPosts calls the same endpoint with the same sort but no
     * user_id.
     */
    public void loadUserPostsById(String user_id, int page) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("user_id", user_id);
        queryMap.put("sort", "1");
        queryMap.put("p", String.valueOf(page));
        request(api.getUserForumPosts(queryMap));
    }

    public void loadUserPosts( int page) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("sort", "1");
        queryMap.put("p", String.valueOf(page));
        request(api.getUserForumPosts(queryMap));
    }

    public void loadNovelEvaluates(int book_id, int limit) {
        Map<String,String> queryMap = new HashMap<>();
        queryMap.put("novel_id",String.valueOf(book_id));
        queryMap.put("limit",String.valueOf(limit));
        request(api.novelEvaluates(queryMap));
    }

    public void loadNovelEvaluatesNovelDetail(String book_id) {
        Map<String,String> queryMap = new HashMap<>();
        queryMap.put("novel_id",book_id);
        request(api.novelEvaluatesNovelDetail(queryMap));
    }

    /**
     * Always asks for the first page with a limit of 100; no later page is requested.
     */
    public void loadNovelTags() {
        Map<String,String> queryMap = new HashMap<>();
        queryMap.put("limit","100");
        queryMap.put("p","1");
        request(api.novelTags(queryMap));
    }

    /**
     * score is the rating converted to a decimal string, and tags is passed through exactly as the
     * caller built it.
     */
    public void publishNovelEvaluate(String bookId,int ratingBarValue,String strings,String content) {
        Map<String,String> queryMap = new HashMap<>();
        queryMap.put("novel_id",bookId);
        queryMap.put("score",String.valueOf(ratingBarValue));
        queryMap.put("tags",strings);
        queryMap.put("content",content);
        request(api.publishNovelEvaluate(queryMap));
    }
}
