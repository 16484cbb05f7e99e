/*
 * Builds the reader-side requests. Each method turns its arguments into a parameter map or direct
 * arguments, calls the matching CustomApi method, and hands the resulting call to the inherited
 * request(), or to requestWithError() for the two name searches. The service comes from the
 * ApiClient singleton, so every presenter uses the same cached instance. Numbers go out as strings
 * or as boxed values depending on the map's value type. Several methods fix position, limit, type
 * or recommendation ids inside the map.
 */
package com.brarelix.readbook.presenter;

import android.text.TextUtils;

import com.brarelix.readbook.YokaApplication;
import com.brarelix.readbook.module.bookcontent.model.CategoryTagBean;
import com.trello.rxlifecycle3.components.RxActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.umeng.analytics.AnalyticsConfig;
import com.calnelor.baselib.network.RequestSubscriber;
import com.calnelor.baselib.view.RefreshView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class NovelPresenter extends RequestSubscriber {
    /**
     * Shared service taken from ApiClient in every constructor and used by every request method.
     */
    private CustomApi customApi;

    /**
     * The host is cast to RefreshView, so it must implement that interface. The four constructors
     * differ only in host type.
     */
    public NovelPresenter(RxFragment fragment) {
        super(fragment, (RefreshView) fragment);
        customApi = ApiClient.getInstance().getCustomApi();
    }

    public NovelPresenter(RxActivity activity) {
        super(activity, (RefreshView) activity);
        customApi = ApiClient.getInstance().getCustomApi();
    }

    public NovelPresenter(RxAppCompatActivity activity) {
        super(activity, (RefreshView) activity);
        customApi = ApiClient.getInstance().getCustomApi();
    }

    public NovelPresenter(RxFragmentActivity activity) {
        super(activity, (RefreshView) activity);
        customApi = ApiClient.getInstance().getCustomApi();
    }

    /**
     * 书籍详情
     */
    public void getNovelDetail(int novelId, String source) {
        // click_source is added only for a non-empty source, so both null and "" leave it out. The
        // novel id is always sent as a string.
        HashMap<String, String> params = new HashMap<>();
        params.put("novel_id", String.valueOf(novelId));
        if (!TextUtils.isEmpty(source)) {
            params.put("click_source", source);
        }
        request(customApi.getNovelDetail(params));
    }

    /**
     * 分类标签
     */
    public void getCategoryTags(String categoryId) {
        request(customApi.getCategoryTags(categoryId));
    }

    /**
     * 获取推广内容
     *
     * @param positionId
     */
    public void getRecommendNovelsByPosition(int novelId, int positionId) {
        HashMap<String, String> params = new HashMap<>();
        // A novelId of 0 leaves the novel_id key out entirely, while position_id is always sent.
        if (novelId != 0) {
            params.put("novel_id", String.valueOf(novelId));
        }
        params.put("position_id", String.valueOf(positionId));
        request(customApi.getRecmdNovel(params));
    }

    /**
     * 小说搜索
     */
    public void searchNovels(String clickSource, int categoryId, String tagIds, int isEnd,
                             long lengthMin, long lengthMax, String sortBy, int page) {
        // categoryId is included only when positive and is sent as an Integer, while the other
        // numbers go out as strings. sort_by is dropped when empty, but click_source and tag_ids
        // are put in even when null. Example: categoryId 0, isEnd 1 and page 2 give is_end "1" and
        // page "2" with no category_id key.
        HashMap<String, Object> params = new HashMap<>();
        params.put("click_source", clickSource);
        if (categoryId > 0) {
            params.put("category_id", categoryId);
        }
        params.put("tag_ids", tagIds);
        params.put("is_end", String.valueOf(isEnd));
        params.put("length_min", String.valueOf(lengthMin));
        params.put("length_max", String.valueOf(lengthMax));
        if (!TextUtils.isEmpty(sortBy)) {
            params.put("sort_by", sortBy);
        }
        params.put("page", String.valueOf(page));
        request(customApi.getNovelsList(params));
    }

    /**
     * 搜索作者
     */
    public void searchNovelAuthors(String name, int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("page", page);
        request(customApi.searchNovelAuthors(params));
    }

    /**
     * Uses the same list endpoint as searchNovels, with a fixed limit of 8 per page and every
     * value put in as given, including sort_by.
     */
    public void getCategoryNovels(int categoryId, String tagIds, String order, int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("category_id", categoryId);
        params.put("page", page);
        params.put("limit", 8);
        params.put("sort_by", order);
        params.put("tag_ids", tagIds);
        request(customApi.getNovelsList(params));
    }

    /**
     * Routes through requestWithError, carrying the caller's Throwable, instead of request. The
     * page is sent as a string alongside main_character.
     */
    public void searchNovelsByCharacter(String username, int page, Throwable error) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("main_character", username);
        params.put("page", String.valueOf(page));
        requestWithError(customApi.getNovelsList(params), error);

    }

    /**
     * Follows the same path as searchNovelsByCharacter but filters on the name key.
     */
    public void searchNovelsByName(String novelName, int page, Throwable error) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", novelName);
        params.put("page", String.valueOf(page));
        requestWithError(customApi.getNovelsList(params), error);
    }

    /**
     * 排行
     */
    public void getRankCategories(int sex) {
        // sex is the only parameter, held as an Integer.
        HashMap<String, Integer> params = new HashMap<>();
        params.put("sex", sex);
        request(customApi.getRankCategories(params));
    }

    /**
     * The parameters go under keys other than their names: sex is sent as cid, scid as type and
     * page as p.
     */
    public void getRankTypes(int sex, int scid, int page) {
        HashMap<String, Integer> params = new HashMap<>();
        params.put("cid", sex);
        params.put("type", scid);
        params.put("p", page);
        request(customApi.getRankTypeList(params));
    }



    /**
     * 任务
     */
    public void getTasks() {
        request(customApi.getTasks());
    }

    /**
     * finishTask and getTaskStatus send the same single task_id key to different endpoints.
     */
    public void finishTask(String taskId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("task_id", taskId);
        request(customApi.taskFinish(params));
    }

    public void getTaskStatus(String taskId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("task_id", taskId);
        request(customApi.getTaskStatus(params));
    }

    /**
     * The click time is sent as a Long under task_center_click_time.
     */
    public void updateMessageRedDot(long clickTime) {
        HashMap<String, Long> params = new HashMap<>();
        params.put("task_center_click_time", clickTime);
        request(customApi.messageRedDot(params));
    }

    /**
     * 小说阅读记录
     */
    public void getNovelReadRecords(int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);

        request(customApi.getNovelReadRecord(params));
    }

    /**
     * 礼物钱包
     */
    public void getGifts() {
        request(customApi.giftList());
    }

    public void getGiftUsers(String userIds) {
        request(customApi.giftUserList(userIds));
    }

    public void getGoldRecords(int page) {
        request(customApi.goldRecord(page));
    }

    /**
     * Receive and send records differ only in type, 1 here and 2 in getSendRecords, and each uses
     * its own endpoint.
     */
    public void getReceiveRecords(int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("p", page);
        params.put("type", 1);
        request(customApi.receiveRecordList(params));
    }

    public void getSendRecords(int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("p", page);
        params.put("type", 2);
        request(customApi.sendRecordList(params));
    }

    /**
     * Pay records are paged by p with no type field.
     */
    public void getPayRecords(int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("p", page);
        request(customApi.getPayRecord(params));
    }

    /**
     * 排行
     */
    public void getRankList(String type, int categoryId, int page) {
        // categoryId is sent as pcid and page as p, and all three values stay typed as Objects.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("pcid", categoryId);
        params.put("p", page);
        request(customApi.rankList(params));
    }

    /**
     * Fixed request: position 14 with at most 6 results and no paging.
     */
    public void getRecommendNovels() {
        HashMap<String, String> params = new HashMap<>();
        params.put("position_id", "14");
        params.put("limit", "6");
        request(customApi.getRecmdNovel(params));
    }

    /**
     * Each getBannersPosN fills only position_id with its own fixed number and calls the same
     * banner endpoint.
     */
    public void getBannersPos13() {
        HashMap<String, String> params = new HashMap<>();
        params.put("position_id", "13");
        request(customApi.getBanners(params));
    }

    public void getBannersPos12() {
        HashMap<String, String> params = new HashMap<>();
        params.put("position_id", "12");
        request(customApi.getBanners(params));
    }

    public void getBannersPos10() {
        HashMap<String, String> params = new HashMap<>();
        params.put("position_id", "10");
        request(customApi.getBanners(params));
    }

    public void getBannersPos9() {
        HashMap<String, String> params = new HashMap<>();
        params.put("position_id", "9");
        request(customApi.getBanners(params));
    }

    public void getBannersPos8() {
        HashMap<String, String> params = new HashMap<>();
        params.put("position_id", "8");
        request(customApi.getBanners(params));
    }



    /**
     * prefetch is sent as is_preloading in decimal string form, so 1 gives "1". click_source
     * follows the same non-empty rule as getNovelDetail.
     */
    public void getChapterDetail(String novelId, int order, int prefetch, String source) {
        HashMap<String, String> params = new HashMap<>();
        params.put("novel_id", novelId);
        params.put("order", String.valueOf(order));
        params.put("is_preloading", String.valueOf(prefetch));
        if (!TextUtils.isEmpty(source)) {
            params.put("click_source", source);
        }
        request(customApi.chapterDetail(params));
    }

    /**
     * 版本更新
     */
    public void getVersionData(long prevOpenTime) {
        // Only the previous open time goes in the map. sex, a fixed version string and the channel
        // are passed as separate arguments.
        HashMap<String, String> params = new HashMap<>();
        params.put("prev_open_time", String.valueOf(prevOpenTime));

        String sex="1";
        // The channel comes from AnalyticsConfig for the application context. When it is null or
        // empty, the fixed fallback youka is sent instead.
        request(customApi.getVersonData(sex, "1.3.5", TextUtils.isEmpty(AnalyticsConfig.getChannel(YokaApplication.appContext)) ? "youka" : AnalyticsConfig.getChannel(YokaApplication.appContext), params));
    }

    public void getTagList() {
        request(customApi.getTagList());
    }

    /**
     * Every argument is converted to a string, and recmdFlag goes under recmd_id. limit is fixed
     * at 10.
     */
    public void getRecommendNovelsByTag(int categoryId, int tagId, int recmdFlag, int positionId, int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pcid", String.valueOf(categoryId));
        params.put("tag_id", String.valueOf(tagId));
        params.put("recmd_id", String.valueOf(recmdFlag));
        params.put("position_id", String.valueOf(positionId));
        params.put("p", String.valueOf(page));
        params.put("limit", "10");
        request(customApi.getRecmdNovel(params));
    }

    /**
     * Sends only pcid and a fixed recmd_id of 19, with no position_id.
     */
    public void getRecommendNovelsByCategory(int categoryId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pcid", String.valueOf(categoryId));
        params.put("recmd_id", "19");
        request(customApi.getRecmdNovel(params));
    }

    /**
     * Fixed position 4 with recmd_id 17 and no paging.
     */
    public void getRecommendNovelsPos4() {
        HashMap<String, String> params = new HashMap<>();
        params.put("position_id", "4");
        params.put("recmd_id", "17");
        request(customApi.getRecmdNovel(params));
    }



    /**
     * 首页
     */
    public void getIndexCategories() {
        request(customApi.indexCategorys());
    }

    public void getParentCategories() {
        request(customApi.parentCategorys());
    }

    public void getIndexData(int page, int pcid) {
        request(customApi.indexData(page, pcid));
    }

    /**
     * 获取关键词联想
     */
    public void getKeywordLinkage(String key, int pcid) {
        request(customApi.keywordLinkage(key, pcid));
    }

    public void getMobilePrefixes() {
        request(customApi.getMobilePrefixList());
    }

    /**
     * The token is sent under access_token as the only parameter.
     */
    public void loginByMobileFlash(String token) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", token);
        request(customApi.mobileFlashLogin(params));
    }

    /**
     * page is sent as p and sort as its decimal string.
     */
    public void getBookShelves(int page, int sort) {
        HashMap<String, String> params = new HashMap<>();
        params.put("p", String.valueOf(page));
        params.put("sort", String.valueOf(sort));

        request(customApi.getBookShelfs(params));
    }

    public void deleteBookShelf(String novelId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("novel_id", novelId);

        request(customApi.delBookShelf(params));
    }



    public void getDailyNovel() {
        request(customApi.getDialyNovel());
    }



    public void getNovelHots() {
        request(customApi.novelHots());
    }

    public void starBookShelf(String novelId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("novel_id", novelId);

        request(customApi.bookShelfStar(params));
    }

    public void getFeedback(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);

        request(customApi.getFeedback(params));
    }

    public void addFeedback(String content, String title, String contact, String dir) {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("title", title);
        params.put("contact_information", contact);
        params.put("images", dir);
        request(customApi.addFeedback(params));
    }

    public void getAuthorMoney(String authorId) {
        request(customApi.authorMoney(authorId));
    }

    public void getRedPacketReceives(int page) {
        request(customApi.redPacketReceives(page));
    }

    public void buyNovel(String novelId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("novel_id", novelId);

        request(customApi.novelBuy(params));
    }

    public void bindAuthor() {
        request(customApi.bindAuthor());
    }

    /**
     * Both ids go out as strings, and the page size is fixed at 20.
     */
    public void getFansRank(int novelId, int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("novel_id", String.valueOf(novelId));
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(20));

        request(customApi.getFansRank(params));
    }

    /**
     * 红包列表
     */
    public void getRedPackets(int page, int novelId) {
        // novel_id is added only for a positive novelId, so 0 or below lists red packets without a
        // novel filter.
        HashMap<String, Object> params = new HashMap<>();
        params.put("p", page);
        if (novelId > 0) {
            params.put("novel_id", novelId);
        }
        request(customApi.redPacketList(params));
    }

    /**
     * Uses the shared list endpoint with author_id and a fixed updated_at sort, with page as a
     * string.
     */
    public void getAuthorNovels(String authorId, int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("author_id", authorId);
        params.put("page", String.valueOf(page));
        params.put("sort_by", "updated_at");
        request(customApi.getNovelsList(params));
    }

    /**
     * type is sent as an Integer under target_type. The two ids and the remark are passed as
     * given, null included.
     */
    public void addReport(int type, String elementId, String otherElementId, String remark) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("target_type", type);
        params.put("target_id", elementId);
        params.put("target_ext_id", otherElementId);
        params.put("reason", remark);
        request(customApi.addReport(params));
    }

    /**
     * 登录 注册
     */
    public void createAuthorWithNovel(String mobile, String truthName, String password, String title,
                                      String authorName, String introduction, String categoryId,
                                      List<CategoryTagBean.ChildrenBean> selectTopics,
                                      String digression, int sType, int type, int flag) {
        // selectTopics is iterated without a null check, so it must be non-null; an empty list
        // simply adds no tag_ids keys. Insertion order keeps solicit_flag first and content last.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("solicit_flag", flag);
        params.put("phone", mobile);
        params.put("author_name", truthName);
        params.put("password", password);
        params.put("title", title);
        params.put("name", authorName);
        params.put("category_id_arr[]", categoryId);
        for (int i = 0; i < selectTopics.size(); i++) {
            params.put("tag_ids[" + i + "]", selectTopics.get(i).id);
        }
        params.put("digression", digression);
        params.put("is_draft", sType);
        params.put("type", type);
        params.put("chapter_type", 1);
        params.put("content", introduction);
        request(customApi.createAuthorWithNovelAndContent(params));
    }

    /**
     * Question variant of createAuthorWithNovel: type and chapter_type are fixed at 2, and
     * question and options[i] are added. topics may be null or empty, but selectTopics must not be
     * null.
     */
    public void createAuthorWithQuestionNovel(String mobile, String truthName, String password, String title,
                                      String authorName, String introduction, String categoryId,
                                      List<CategoryTagBean.ChildrenBean> selectTopics,
                                      String digression, int sType, String question, List<String> topics, int flag) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("solicit_flag", flag);
        params.put("phone", mobile);
        params.put("author_name", truthName);
        params.put("password", password);
        params.put("title", title);
        params.put("name", authorName);
        params.put("category_id_arr[]", categoryId);
        for (int i = 0; i < selectTopics.size(); i++) {
            params.put("tag_ids[" + i + "]", selectTopics.get(i).id);
        }
        params.put("digression", digression);
        params.put("is_draft", sType);
        params.put("type", 2);
        params.put("chapter_type", 2);
        params.put("question", question);

        if (topics!=null&&topics.size()>0){
            for (int i = 0; i < topics.size(); i++) {
                params.put("options["+i+"]",topics.get(i));
            }
        }
        params.put("content", introduction);
        request(customApi.createAuthorWithNovelAndContent(params));
    }
    //检查用户游戏章节付费
    public void checkUserPayGameChapter(int game_id, int pay_type, int internal_id) {
        // All three ids go as Integer values in one map.
        HashMap<String, Integer> params = new HashMap<>();
        params.put("game_id", game_id);
        params.put("pay_type", pay_type);
        params.put("internal_id", internal_id);
        request(customApi.userIsPayGameChapter(params));
    }

    /**
     * 事件统计
     */
    public void clickEvent(String eventId, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("event_id", eventId);
        params.put("position", String.valueOf(position));
        request(customApi.eventClick(params));
    }

    /**
     * Same as clickEvent, with an extra sex field sent as a string.
     */
    public void clickEventWithSex(String eventId, int position, int sex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("event_id", eventId);
        params.put("position", String.valueOf(position));
        params.put("sex", String.valueOf(sex));
        request(customApi.eventClick(params));
    }
}
