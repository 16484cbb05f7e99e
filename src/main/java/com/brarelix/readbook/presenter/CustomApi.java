/*
 * Declares the Retrofit endpoints the reading app calls. They cover version checks, banners,
 * bookshelf changes, novel, chapter and tag lookups, rankings, login, tasks, feedback, reports,
 * comments, gifts, red packets, balances, purchases and author sign-up. Each method returns an
 * Observable that performs its request when subscribed and parses the response body into the named
 * model, or into BaseModel. Parameters arrive either as single @Query, @Path or @Field values or
 * as maps the caller fills. For the map-based calls, the caller therefore owns every key name and
 * must keep keys and values non-null.
 */
package com.brarelix.readbook.presenter;

import com.brarelix.readbook.model.AddReportModel;
import com.brarelix.readbook.model.AuthorInfoModel;
import com.brarelix.readbook.model.ChapterDetailModel;
import com.brarelix.readbook.model.ChapterListModel;
import com.brarelix.readbook.model.FeedbackDetailModel;
import com.brarelix.readbook.model.PayRecordListModel;
import com.brarelix.readbook.model.UserAmountModel;
import com.brarelix.readbook.model.VersionModel;
import com.brarelix.readbook.module.bookcontent.model.AuthorMoneyModel;
import com.brarelix.readbook.module.bookcontent.model.AuthorWithNovelAndContentModel;
import com.brarelix.readbook.module.bookcontent.model.BillingDetailsModel;
import com.brarelix.readbook.module.bookcontent.model.BookDetailModel;
import com.brarelix.readbook.module.bookcontent.model.BookShelfStarModel;
import com.brarelix.readbook.module.bookcontent.model.BookSubUpdateCommentModel;
import com.brarelix.readbook.module.bookcontent.model.CategoryTagsModel;
import com.brarelix.readbook.module.bookcontent.model.ChooseNovelChapterOptionModel;
import com.brarelix.readbook.module.bookcontent.model.DailyNovelModel;
import com.brarelix.readbook.module.bookcontent.model.DelBookShelf;
import com.brarelix.readbook.module.bookcontent.model.FansRankModel;
import com.brarelix.readbook.module.bookcontent.model.GiftUserListModel;
import com.brarelix.readbook.module.bookcontent.model.IndexModel;
import com.brarelix.readbook.module.bookcontent.model.KeywordLinkageModel;
import com.brarelix.readbook.module.bookcontent.model.NovelAuthorsModel;
import com.brarelix.readbook.module.bookcontent.model.NovelHotsModel;
import com.brarelix.readbook.module.bookcontent.model.NovelsListModel;
import com.brarelix.readbook.module.bookcontent.model.ParentCategorysModel;
import com.brarelix.readbook.module.bookcontent.model.RankCategoriesModel;
import com.brarelix.readbook.module.bookcontent.model.RankListModel;
import com.brarelix.readbook.module.bookcontent.model.RankTypeListModel;
import com.brarelix.readbook.module.bookcontent.model.ReceiveRedEnvelopeRecordModel;
import com.brarelix.readbook.module.bookcontent.model.RecentReadNovelsListModel;
import com.brarelix.readbook.module.bookcontent.model.RecmdNovelModel;
import com.brarelix.readbook.module.bookcontent.model.RedPacketListModel;
import com.brarelix.readbook.module.bookcontent.model.RedPacketReceivesModel;
import com.brarelix.readbook.module.bookcontent.model.ReportReadNovelTime;
import com.brarelix.readbook.module.bookcontent.model.RewardListModel;
import com.brarelix.readbook.module.bookcontent.model.SendRedEnvelopeRecordModel;
import com.brarelix.readbook.module.bookcontent.model.TagsModel;
import com.brarelix.readbook.module.bookcontent.model.TaskModel;
import com.brarelix.readbook.module.bookcontent.model.UserIsPayModel;
import com.brarelix.readbook.module.circle.model.BannerModel;
import com.brarelix.readbook.module.circle.model.MessageRedDotModel;
import com.brarelix.readbook.module.user.model.BookShelfsModel;
import com.brarelix.readbook.module.user.model.EventClickModel;
import com.brarelix.readbook.module.user.model.FeedbackModel;
import com.brarelix.readbook.module.user.model.LoginResModel;
import com.brarelix.readbook.module.user.model.MobilePrefixListModel;
import com.brarelix.readbook.module.user.model.TaskFinishModel;
import com.brarelix.readbook.module.user.model.TaskStatusModel;
import com.calnelor.baselib.model.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CustomApi {
    /*****************readbook*****************/

    /**
     * 获取版本号相关数据
     */
    @GET("/api/v2/versionCheck/{type}/{version}/{channel}")
    Observable<VersionModel> getVersonData(@Path("type") String type,
                                           @Path("version") String version,
                                           @Path("channel") String channel,
                                           @QueryMap HashMap<String, String> map);

    /**
     * 获取书架数据
     */
    @GET("/api/v1/bookShelfs")
    Observable<BookShelfsModel> getBookShelfs(@QueryMap HashMap<String, String> field);

    /**
     * 获取Banner图
     */
    @GET("/api/v1/banners")
    Observable<BannerModel> getBanners(@QueryMap HashMap<String, String> field);

    /**
     * 获取书籍列表
     */
    @GET("/api/v1/novels")
    Observable<NovelsListModel> getNovelsList(@QueryMap HashMap<String, Object> field);

    /**
     * 获取每日推荐
     */
    @GET("/api/v1/dailyNovel")
    Observable<DailyNovelModel> getDialyNovel();

    /**
     * 书籍详情页面
     */
    @GET("/api/v1/novel/detail")
    Observable<BookDetailModel> getNovelDetail(@QueryMap HashMap<String, String> field);

    /**
     * 获取书籍章节列表信息
     */
    @GET("/api/v1/novel/chapters")
    Observable<ChapterListModel> novelChapterList(@QueryMap HashMap<String, String> field);

    /**
     * 获取章节的详情页内容
     */
    @GET("/api/v1/novel/chapterDetail")
    Observable<ChapterDetailModel> chapterDetail(@QueryMap Map<String, String> field);

    /**
     * 获取书籍的TAG
     */
    @GET("/api/v1/novel/getTags")
    Observable<TagsModel> getTagList();

    /**
     * 获取推荐书籍
     */
    @GET("/api/v1/recmd")
    Observable<RecmdNovelModel> getRecmdNovel(@QueryMap HashMap<String, String> field);

    /**
     * 手机号闪验登录
     */
    @POST("api/v1/center/mobileFlashLogin")
    @FormUrlEncoded
    Observable<LoginResModel> mobileFlashLogin(@FieldMap HashMap<String, Object> field);

    /**
     * 阅读记录
     */
    @POST("/api/v2/event/reportReadNovelTime")
    @FormUrlEncoded
    Observable<ReportReadNovelTime> reportReadNovelTime(@FieldMap HashMap<String, String> field);

    //手机号前缀
    @GET("api/v1/center/getMobilePrefixList")
    Observable<MobilePrefixListModel> getMobilePrefixList();

    /**
     * 获取事件点击统计
     */
    @GET("/api/v1/event/click")
    Observable<EventClickModel> eventClick(@QueryMap HashMap<String, String> field);

    /**
     * 移出书架
     */
    @POST("/api/v1/bookShelf/del")
    @FormUrlEncoded
    Observable<DelBookShelf> delBookShelf(@FieldMap HashMap<String, String> field);

    /**
     * 加入书架
     */
    @POST("/api/v1/bookShelf/star")
    @FormUrlEncoded
    Observable<BookShelfStarModel> bookShelfStar(@FieldMap HashMap<String, String> field);

    /**
     * 任务数据
     */
    @GET("api/v2/app/tasks")
    Observable<TaskModel> getTasks();

    //完成任务
    @POST("/api/v1/app/task/finish")
    @FormUrlEncoded
    Observable<TaskFinishModel> taskFinish(@FieldMap HashMap<String, String> field);

    //任务状态
    @GET("/api/v1/app/task/status")
    Observable<TaskStatusModel> getTaskStatus(@QueryMap HashMap<String, String> field);

    /**
     * 排行榜
     */
    @GET("api/v2/app/rank")
    Observable<RankListModel> rankList(@QueryMap HashMap<String, Object> field);

    /**
     * 获取分类列表
     */
    @GET("/api/v1/rank/categories")
    Observable<RankCategoriesModel> getRankCategories(@QueryMap HashMap<String, Integer> field);

    /**
     * 排行榜列表
     */
    @GET("/api/v1/rank/categoriesRank")
    Observable<RankTypeListModel> getRankTypeList(@QueryMap HashMap<String, Integer> field);

    /**
     * 根据分类id获取标签
     */
    @GET("api/v1/novel/getCategoryTags")
    Observable<CategoryTagsModel> getCategoryTags(@Query("category_id") String category_id);

    /**
     * 添加反馈意见
     */
    @POST("/api/v1/app/addFeedback")
    @FormUrlEncoded
    Observable<FeedbackModel> addFeedback(@FieldMap HashMap<String, String> field);

    //粉丝榜
    @GET("api/v1/novel/fansRank")
    Observable<FansRankModel> getFansRank(@QueryMap HashMap<String, String> map);
    //热门搜索
    @GET("api/v1/novel/hots")
    Observable<NovelHotsModel> novelHots();
    //常用、全部分类
    @GET("api/v1/novel/parentCategorys")
    Observable<ParentCategorysModel> parentCategorys();
    //常用、全部分类
    @GET("api/v1/novel/indexCategorys")
    Observable<ParentCategorysModel> indexCategorys();
    //主编推荐
    @GET("api/v3/index")
    Observable<IndexModel> indexData(@Query("pcid") int pcid, @Query("tag_id") int tagId);
    //作品作家
    @GET("api/v1/novel/authors")
    Observable<NovelAuthorsModel> searchNovelAuthors(@QueryMap HashMap<String,Object> map);
    //作者信息
    @GET("api/v1/user/authorInfo")
    Observable<AuthorInfoModel> authorInfo(@Query("author_id") String author_id);
    //书籍评论
    @GET("api/v1/novelEvaluateComments")
    Observable<BookSubUpdateCommentModel> novelEvaluateComments(@QueryMap HashMap<String,Object> map);
    /**
     * The page goes into the query as p, whereas most list calls below take caller-built maps.
     * Further down, receiveRecordList and sendRecordList both GET api/v1/user/receiveList and
     * differ only in the model the response is parsed into, so any difference in what is requested
     * comes from the map alone. receiveRedPacket sends its id as a single form field. bindAuthor
     * at the end is a POST with no parameters, for which Retrofit sends an empty body.
     */
    @GET("api/v1/user/goldRecord")
    Observable<BillingDetailsModel> goldRecord(@Query("p") int page);
    //发表评论
    @FormUrlEncoded
    @POST("api/v1/novelEvaluate/publishComment")
    Observable<BaseModel> publishComment(@FieldMap HashMap<String, Object> map);
    //赠送月票
    @FormUrlEncoded
    @POST("api/v1/gift/reward")
    Observable<BaseModel> giftReward(@FieldMap HashMap<String, Object> map);
    //月票榜单列表
    @GET("api/v1/gift/userList")
    Observable<GiftUserListModel> giftUserList(@Query("novel_id") String novel_id);
    //月票数量
    @GET("api/v1/gift/list")
    Observable<RewardListModel> giftList();
    //饭团红包领取记录
    @GET("api/v1/user/receiveList")
    Observable<ReceiveRedEnvelopeRecordModel> receiveRecordList(@QueryMap HashMap<String,Object> map);
    //饭团赠送领取记录
    @GET("api/v1/user/receiveList")
    Observable<SendRedEnvelopeRecordModel> sendRecordList(@QueryMap HashMap<String,Object> map);
    //余额
    @GET("/api/v1/user/amount")
    Observable<UserAmountModel> userAmount();
    //饭团领取红包
    @POST("api/v1/redPacket/receive")
    @FormUrlEncoded
    Observable<BaseModel> receiveRedPacket(@Field("id") int id);
    //饭团发红包
    @POST("api/v1/redPacket")
    @FormUrlEncoded
    Observable<BaseModel> redPacket(@FieldMap HashMap<String,Object> map);
    //饭团红包列表
    @GET("api/v1/redPacket/list")
    Observable<RedPacketListModel> redPacketList(@QueryMap HashMap<String,Object> map);
    //饭团红包领取记录
    @GET("api/v1/redPacket/receives")
    Observable<RedPacketReceivesModel> redPacketReceives(@Query("id") int id);

    //根据关键词搜索联动
    @GET("api/v1/novel/keywordLinkage")
    Observable<KeywordLinkageModel> keywordLinkage(@Query("name") String name,@Query("type") int type);

    //添加举报
    @POST("api/v2/app/addReport")
    @FormUrlEncoded
    Observable<AddReportModel> addReport(@FieldMap HashMap<String,Object> map);

    //最近阅读的书籍列表
    @GET("api/v1/app/user/novelReadRecord")
    Observable<RecentReadNovelsListModel> getNovelReadRecord(@QueryMap HashMap<String,Object> map);

    //消息小红点
    @GET("/api/v1/user/redDot")
    Observable<MessageRedDotModel> messageRedDot(@QueryMap HashMap<String, Long> field);

    //获取意见反馈详情
    @GET("api/v1/app/getFeedback")
    Observable<FeedbackDetailModel> getFeedback(@QueryMap HashMap<String,Object> map);

    //游戏章节 是否解锁
    @GET("/api/v1/game/userIsPay")
    Observable<UserIsPayModel> userIsPayGameChapter(@QueryMap HashMap<String, Integer> field);

    //获取支付记录
    @GET("api/v1/pay/records")
    Observable<PayRecordListModel> getPayRecord(@QueryMap HashMap<String,Object> map);

    //购买
    @FormUrlEncoded
    @POST("/api/v1/novel/buy")
    Observable<BaseModel> novelBuy(@FieldMap HashMap<String, String> field);
    //自动购买开关
    @POST("api/v1/novel/autoBuyFlag")
    @FormUrlEncoded
    Observable<BaseModel> autoBuyFlag(@FieldMap HashMap<String,Object> map);

    //章节选择购买
    @POST("api/v1/novel/chooseNovelChapterOption")
    @FormUrlEncoded
    Observable<ChooseNovelChapterOptionModel> chooseNovelChapterOption(@FieldMap HashMap<String,Object> map);

    //创建作家身份并创建作品和章节内容
    @FormUrlEncoded
    @POST("api/v1/app/author/createAuthorWithNovelAndContent")
    Observable<AuthorWithNovelAndContentModel> createAuthorWithNovelAndContent(@FieldMap LinkedHashMap<String, Object> map);
    //绑定作家账号
    @POST("api/v1/app/author/bindAuthor")
    Observable<AuthorWithNovelAndContentModel> bindAuthor();
    //作家收益
    //获取用户当前收益(/api/v1/app/author/moneyNew)
    @GET("api/v1/app/author/moneyNew")
    Observable<AuthorMoneyModel> authorMoney(@Query("date") String date);
}
