/*
 * Declares the HTTP endpoints of the circle feature, plus novel tag, similar-novel and novel
 * review calls, as a Retrofit interface whose implementation CircleApiClient.getApi generates. GET
 * methods send their map as query parameters, FormUrlEncoded POST methods send it as form fields,
 * and the two Multipart methods send prebuilt MultipartBody parts. Each method returns an RxJava
 * Observable of the parsed response model, and callers pick the threads and subscribe, as
 * TopicDetailAdapter does for comment likes.
 */
package com.brarelix.readbook.module.circle.client;

import com.brarelix.readbook.module.bookcontent.model.BeAlikeNovelModel;
import com.brarelix.readbook.module.bookcontent.model.NovelEvaluatesModel;
import com.brarelix.readbook.module.bookcontent.model.NovelEvaluatesNovelDetailModel;
import com.brarelix.readbook.module.bookcontent.model.NovelTagsModel;
import com.brarelix.readbook.module.bookcontent.model.PublishNovelEvaluateModel;
import com.brarelix.readbook.module.circle.model.BannerModel;
import com.brarelix.readbook.module.circle.model.DeleteTopicModel;
import com.brarelix.readbook.module.circle.model.DynamicListModel;
import com.brarelix.readbook.module.circle.model.DynamicSendModel;
import com.brarelix.readbook.module.circle.model.ForumTagDetailModel;
import com.brarelix.readbook.module.circle.model.ForumTagsModel;
import com.brarelix.readbook.module.circle.model.MessageTypeDataModel;
import com.brarelix.readbook.module.circle.model.MessageTypeListModel;
import com.brarelix.readbook.module.circle.model.SendCommentForTopicModel;
import com.brarelix.readbook.module.circle.model.SubUpdateCommentModel;
import com.brarelix.readbook.module.circle.model.TopicDetailCommentModel;
import com.brarelix.readbook.module.circle.model.TopicDetailModel;
import com.brarelix.readbook.module.circle.model.TopicLikeModel;
import com.brarelix.readbook.module.user.model.UploadImageSucessModel;
import com.calnelor.baselib.model.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL has. Map values of type Object or Integer are sent as their
 * string form. circleTopicCommentLike expects forum_post_id and forum_post_comment_id, and its
 * TopicLikeModel carries data.status, which the adapter reads as 1 for liked and 2 for unliked.
 * uploadPic and uploadImage take the same part list but post to different paths, and groupMessage
 * sends no parameters.
 */
public interface CircleApi {

    /**
     * 获取标签列表
     */
    @GET("/api/v1/forumTags")
    Observable<ForumTagsModel> getForumTags(@QueryMap Map<String, String> params);

    /**
     * 标签详情
     */
    @GET("/api/v1/forumTag/detail")
    Observable<ForumTagDetailModel> getForumTagDetail(@QueryMap Map<String, String> params);

    /**
     * 圈子的动态列表
     */
    @GET("/api/v1/forumPosts")
    Observable<DynamicListModel> getForumPosts(@QueryMap Map<String, Object> params);

    /**
     * 用户发布帖子列表
     */
    @GET("/api/v1/userForumPosts")
    Observable<DynamicListModel> getUserForumPosts(@QueryMap Map<String, String> params);

    /**
     * 删除帖子
     */
    @FormUrlEncoded
    @POST("/api/v1/forumPost/del")
    Observable<DeleteTopicModel> delForumPost(@FieldMap Map<String, String> params);

    /**
     * 圈子banner
     */
    @GET("/api/v1/banners")
    Observable<BannerModel> getCircleBanners(@QueryMap Map<String, String> params);

    /**
     * 图片上传
     */
    @Multipart
    @POST("/api/v1/upload/image")
    Observable<UploadImageSucessModel> uploadPic(@Part List<MultipartBody.Part> requestBodyMap);

    /**
     * 图片上传
     */
    @Multipart
    @POST("/api/v1/forumPost/image")
    Observable<UploadImageSucessModel> uploadImage(@Part List<MultipartBody.Part> requestBodyMap);

    /**
     * 发帖子
     */
    @FormUrlEncoded
    @POST("/api/v1/forumPost/publish")
    Observable<DynamicSendModel> dynamicSend(@FieldMap Map<String, Object> params);

    /**
     * 圈子帖子的评论
     */
    @GET("/api/v1/forumPostComments")
    Observable<TopicDetailCommentModel> getCircleTopicCommentData(@QueryMap Map<String, String> params);

    /**
     * 圈子帖子详情
     */
    @GET("/api/v1/forumPost/detail")
    Observable<TopicDetailModel> getCircleTopicDetailData(@QueryMap Map<String, String> params);

    /**
     * 圈子帖子点赞
     */
    @FormUrlEncoded
    @POST("/api/v1/forumPost/like")
    Observable<TopicLikeModel> circleTopicLike(@FieldMap Map<String, String> params);

    /**
     * 圈子帖子评论点赞
     */
    @FormUrlEncoded
    @POST("/api/v1/forumPostComment/like")
    Observable<TopicLikeModel> circleTopicCommentLike(@FieldMap Map<String, String> params);

    /**
     * 圈子帖子评论
     */
    @FormUrlEncoded
    @POST("/api/v1/forumPostComment/publish")
    Observable<SendCommentForTopicModel> sendCommentForTopic(@FieldMap Map<String, String> params);

    /**
     * 计数(看图统计接口)
     */
    @GET("/api/v1/event/seePic")
    Observable<BaseModel> seePicEvent(@QueryMap Map<String, String> params);

    /**
     * 获取二级评论列表
     */
    @GET("/api/v1/forumPostCommentReplys")
    Observable<SubUpdateCommentModel> getForumPostCommentReplys(@QueryMap Map<String, String> params);

    /**
     * 分类消息列表拉取
     */
    @GET("/api/v1/user/messages?message_type")
    Observable<MessageTypeListModel> messageTypeList(@QueryMap Map<String, Integer> params);

    /**
     * 分组消息
     */
    @GET("/api/v1/user/groupMessage")
    Observable<MessageTypeDataModel> groupMessage();

    /**
     * 小说标签
     */
    @GET("/api/v1/novelTags")
    Observable<NovelTagsModel> novelTags(@QueryMap Map<String, String> params);

    /**
     * 相似小说
     */
    @GET("/api/v1/novel/beAlike")
    Observable<BeAlikeNovelModel> novelBeAlike(@QueryMap Map<String, String> params);

    /**
     * 发布小说评价
     */
    @FormUrlEncoded
    @POST("/api/v1/novelEvaluate/publish")
    Observable<PublishNovelEvaluateModel> publishNovelEvaluate(@FieldMap Map<String, String> params);

    /**
     * 获取小说评价列表
     */

    @GET("/api/v1/novelEvaluates")
    Observable<NovelEvaluatesModel> novelEvaluates(@QueryMap Map<String, String> params);

    /**
     * 获取小说评价详情
     */
    @GET("/api/v1/novelEvaluate/novel")
    Observable<NovelEvaluatesNovelDetailModel> novelEvaluatesNovelDetail(@QueryMap Map<String, String> params);
}
