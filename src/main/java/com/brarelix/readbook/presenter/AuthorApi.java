/*
 * Declares the Retrofit endpoints for an author's back office under contentAdmin/api/admin. They
 * cover reading and listing the author's novels, chapters, drafts, notices and orders, and
 * checking names, titles and text. They also cover creating, updating or deleting novels, chapters
 * and drafts, uploading cover images, and applying for signing or welfare. AuthorApiClient builds
 * and caches the proxy that Retrofit makes from this interface. Each call returns an Observable
 * that sends its request when subscribed. Every path lacks a leading slash, so Retrofit appends it
 * to the base URL's path rather than to the host root.
 */
package com.brarelix.readbook.presenter;

import com.brarelix.readbook.module.bookcontent.model.AuthorChapterListModel;
import com.brarelix.readbook.module.bookcontent.model.AuthorNoticeModel;
import com.brarelix.readbook.module.bookcontent.model.AuthorNoticesModel;
import com.brarelix.readbook.module.bookcontent.model.AuthorNovelDetailModel;
import com.brarelix.readbook.module.bookcontent.model.AuthorNovelListModel;
import com.brarelix.readbook.module.bookcontent.model.ChapterDraftListModel;
import com.brarelix.readbook.module.bookcontent.model.CheckAuthorNameModel;
import com.brarelix.readbook.module.bookcontent.model.CheckNovelTitleModel;
import com.brarelix.readbook.module.bookcontent.model.CheckShieldingWordModel;
import com.brarelix.readbook.module.bookcontent.model.CheckSignModel;
import com.brarelix.readbook.module.bookcontent.model.CreateChapterModel;
import com.brarelix.readbook.module.bookcontent.model.CreateNovelWithContentModel;
import com.brarelix.readbook.module.bookcontent.model.ModifyChapterDraftModel;
import com.brarelix.readbook.module.bookcontent.model.ModifyChapterModel;
import com.brarelix.readbook.module.bookcontent.model.OrderIndexModel;
import com.brarelix.readbook.module.bookcontent.model.UpdateNovelModel;
import com.brarelix.readbook.module.bookcontent.model.UploadCoverImageModel;
import com.calnelor.baselib.model.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AuthorApi {

    /**
     * 作者后台相关
     */
    @GET("contentAdmin/api/admin/author/novel")
    Observable<AuthorNovelDetailModel> authorNovel(@Query("id") int id);
    /**
     * Each map entry becomes one query parameter whose value is the entry's toString(). A null key
     * or value makes Retrofit throw instead of sending, and a HashMap gives the parameters no
     * fixed order.
     */
    @GET("contentAdmin/api/admin/author/novels")
    Observable<AuthorNovelListModel> authorNovels(@QueryMap HashMap<String,Object> map);
    @GET("contentAdmin/api/admin/author/checkAuthorName")
    Observable<CheckAuthorNameModel> checkAuthorName(@Query("author_name") String authorName);
    @GET("contentAdmin/api/admin/author/checkNovelTitle")
    Observable<CheckNovelTitleModel> checkNovelTitle(@Query("title") String title);
    /**
     * The text being checked goes into the URL query, which Retrofit URL-encodes, so long content
     * produces a long URL.
     */
    @GET("contentAdmin/api/admin/author/checkShieldingWord")
    Observable<CheckShieldingWordModel> checkShieldingWord(@Query("content") String content);
    /**
     * The notice id is a String here, unlike the int ids used for novels, chapters and sign
     * checks.
     */
    @GET("contentAdmin/api/admin/author/notice")
    Observable<AuthorNoticeModel> authorNoticeDetail(@Query("id") String id);
    @GET("contentAdmin/api/admin/author/notices")
    Observable<AuthorNoticesModel> authorNotices(@Query("page") int page);
    /**
     * The caller chooses every filter key; an empty map requests the bare path with no query
     * string.
     */
    @GET("contentAdmin/api/admin/author/order/index")
    Observable<OrderIndexModel> orderIndex(@QueryMap HashMap<String,Object> hashMap);

    //contentAdmin/api/admin/author/novel/chapters
    @GET("contentAdmin/api/admin/author/novel/chapters")
    Observable<AuthorChapterListModel> authorChapterList(@QueryMap HashMap<String,Object> map);
    //删除作品
    @DELETE("contentAdmin/api/admin/author/novel")
    Observable<BaseModel> deleteNovel(@Query("id") int id);
    //更新作品
    @FormUrlEncoded
    @PUT("contentAdmin/api/admin/author/novel")
    Observable<UpdateNovelModel> updateNovel(@FieldMap HashMap<String,Object> map);
    // 上传封面
    @Multipart
    @POST("contentAdmin/api/admin/images")
    Observable<UploadCoverImageModel> uploadCoverImage(@Part List<MultipartBody.Part> file);

    //创建章节
    @FormUrlEncoded
    @POST("contentAdmin/api/admin/author/novel/chapter")
    Observable<CreateChapterModel> createChapter(@FieldMap LinkedHashMap<String, Object> map);

    //修改章节
    @FormUrlEncoded
    @PUT("contentAdmin/api/admin/author/novel/chapter")
    Observable<ModifyChapterModel> modifyChapter(@FieldMap HashMap<String, Object> map);

    //删除章节
    @DELETE("contentAdmin/api/admin/author/novel/chapter")
    Observable<BaseModel> deleteChapter(@Query("id") int id);

    //申请签约
    @FormUrlEncoded
    @POST("contentAdmin/api/admin/author/novel/applySign")
    Observable<BaseModel> applySign(@FieldMap HashMap<String, Object> param);

    //申请福利
    @FormUrlEncoded
    @POST("contentAdmin/api/admin/author/novel/applyWelfare")
    Observable<BaseModel> applyWelfare(@FieldMap HashMap<String, Object> param);

    //检查签约申请
    @GET("contentAdmin/api/admin/author/novel/checkSign")
    Observable<CheckSignModel> checkSign(@Query("id") int id);

    /**
     * A LinkedHashMap keeps insertion order, so the form fields are encoded in the order the
     * caller put them, as in createChapter and unlike the HashMap-based calls.
     */
    @POST("contentAdmin/api/admin/author/createNovelWithContent")
    @FormUrlEncoded
    Observable<CreateNovelWithContentModel> createNovelWithContent(@FieldMap LinkedHashMap<String, Object> map);

    @GET("contentAdmin/api/admin/author/novel/chapterDrafts")
    Observable<ChapterDraftListModel> chapterDraftList(@QueryMap HashMap<String,Object> map);

    /**
     * Each map entry becomes one field of the PUT body, and Retrofit rejects a null value in the
     * map.
     */
    @PUT("contentAdmin/api/admin/author/novel/chapterDraft")
    @FormUrlEncoded
    Observable<ModifyChapterDraftModel> modifyChapterDraft(@FieldMap HashMap<String, Object> map);

    /**
     * Unlike deleteChapter, which sends only an int id, this DELETE sends whatever keys the map
     * holds as query parameters.
     */
    @DELETE("contentAdmin/api/admin/author/novel/chapterDraft")
    Observable<BaseModel> deleteChapterDraft(@QueryMap HashMap<String, Object> map);
}
