package com.brarelix.readbook.module.user.client;

import com.brarelix.readbook.model.OpenInteractNovelModel;
import com.brarelix.readbook.module.circle.model.DynamicListModel;
import com.brarelix.readbook.module.user.model.BindResultModel;
import com.brarelix.readbook.module.user.model.LoginQQResModel;
import com.brarelix.readbook.module.user.model.LoginResModel;
import com.brarelix.readbook.module.user.model.LoginWXResModel;
import com.brarelix.readbook.module.user.model.LoginWeiboResModel;
import com.brarelix.readbook.module.user.model.LogoutModel;
import com.brarelix.readbook.module.user.model.MobileCodeModel;
import com.brarelix.readbook.module.user.model.UpdateUserModel;
import com.brarelix.readbook.module.user.model.UploadImageSucessModel;
import com.brarelix.readbook.module.user.model.UseMedalModel;
import com.brarelix.readbook.module.user.model.UserModel;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.model.QQUnionIdModel;
import com.calnelor.baselib.model.WeiXinAuthModel;

import io.reactivex.Observable;

import java.util.HashMap;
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
 * The account endpoints: sign-in and sign-out, the profile, medals and the user's own lists.
 * getQQuuid and getWeiXinAuthToken are the QQ and WeChat token look-ups of the third-party
 * sign-ins; they go to the same base URL as the rest.
 */
public interface UserApi {

    /**
     * 手机号验证码登录
     */
    @POST("/api/v1/center/mobileLogin")
    @FormUrlEncoded
    Observable<LoginResModel> login(@FieldMap HashMap<String, String> field);

    //退出登录
    @POST("/api/v1/center/logout")
    Observable<LogoutModel> loginOut();

    //个人信息
    @GET("/api/v1/user/personal")
    Observable<UserModel> getPersonal();

    /**
     * 获取短信验证码; type 1 signs in, 2 binds the phone
     */
    @POST("/api/v1/center/mobileCode")
    @FormUrlEncoded
    Observable<MobileCodeModel> getMobileCode(@FieldMap HashMap<String, String> field);

    //修改昵称、头像
    @POST("/api/v1/user/update")
    @FormUrlEncoded
    Observable<UpdateUserModel> updateUserInfo(@FieldMap HashMap<String, String> field);

    //QQ登录
    @POST("/api/v1/center/qqLogin")
    @FormUrlEncoded
    Observable<LoginQQResModel> qqlogin(@FieldMap HashMap<String, String> field);

    //微信登录
    @POST("/api/v1/center/wxLogin")
    @FormUrlEncoded
    Observable<LoginWXResModel> wxlogin(@FieldMap HashMap<String, String> field);

    //微博登录
    @POST("/api/v1/center/weiboLogin")
    @FormUrlEncoded
    Observable<LoginWeiboResModel> weiboLogin(@FieldMap HashMap<String, String> field);

    //QQ unionid
    @GET("/oauth2.0/me")
    Observable<QQUnionIdModel> getQQuuid(@QueryMap HashMap<String, String> field);

    //微信 access_token
    @GET("/sns/oauth2/access_token")
    Observable<WeiXinAuthModel> getWeiXinAuthToken(@QueryMap Map<String, String> field);

    //勋章列表
    @GET("/api/v1/user/medals")
    Observable<BaseModel> getMedalList();

    //购买勋章
    @POST("/api/v1/user/medal/buy")
    @FormUrlEncoded
    Observable<BaseModel> buyMedal(@FieldMap HashMap<String, Integer> field);

    //佩戴勋章
    @POST("/api/v1/user/medal/use")
    @FormUrlEncoded
    Observable<UseMedalModel> useMedal(@FieldMap HashMap<String, Integer> field);

    //取消佩戴
    @POST("/api/v1/user/medal/cancel")
    @FormUrlEncoded
    Observable<BaseModel> cancelMedal(@FieldMap HashMap<String, Integer> field);

    //上传头像
    @Multipart
    @POST("/api/v1/upload/image")
    Observable<UploadImageSucessModel> uploadImage(@Part List<MultipartBody.Part> parts);

    //我赞过的帖子
    @GET("/api/v1/user/forumLikes")
    Observable<DynamicListModel> getForumLikes(@QueryMap HashMap<String, Integer> field);

    //绑定手机号
    @POST("/api/v1/center/bindMobile")
    @FormUrlEncoded
    Observable<BindResultModel> bindMobile(@FieldMap HashMap<String, String> field);

    //开启互动小说
    @POST("/api/v1/user/openInteractNovel")
    Observable<OpenInteractNovelModel> openInteractNovel();
}
