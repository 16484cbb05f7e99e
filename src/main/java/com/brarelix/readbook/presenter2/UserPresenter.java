/*
 * Builds request bodies for user-account endpoints and hands each call from UserApi to the
 * RequestSubscriber base. Covers phone, QQ, WeChat and Weibo login, profile edits, medals, image
 * upload and forum likes. Most calls go through request, login calls through requestWithLoading
 * with a LoadingView, and third-party token lookups through subscribeRaw to a caller-supplied
 * observer. The host passed to each constructor must also implement RefreshView.
 */
package com.brarelix.readbook.presenter2;

import android.text.TextUtils;

import com.brarelix.readbook.module.user.client.UserApi;
import com.brarelix.readbook.module.user.client.UserClient;
import com.ixlara.corelibrary.util.ClickUtil;
import com.trello.rxlifecycle3.components.RxActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.calnelor.baselib.network.RequestSubscriber;
import com.calnelor.baselib.network.ResponseObserver;
import com.calnelor.baselib.util.HashUtil;
import com.calnelor.baselib.view.LoadingView;
import com.calnelor.baselib.view.RefreshView;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Each constructor takes the api from the UserClient singleton, so every presenter instance shares
 * that client.
 */
public class UserPresenter extends RequestSubscriber {

    private UserApi api;

    public UserPresenter(RxActivity fragment) {
        // The host is cast to RefreshView; a host that does not implement it throws
        // ClassCastException.
        super(fragment, (RefreshView) fragment);
        api = UserClient.getInstance().getUserApi();
    }

    public UserPresenter(RxFragment fragment) {
        super(fragment, (RefreshView) fragment);
        api = UserClient.getInstance().getUserApi();
    }

    public UserPresenter(RxFragmentActivity activity) {
        super(activity, (RefreshView) activity);
        api = UserClient.getInstance().getUserApi();
    }

    /**
     * Sends mobile, code and mobile_prefix; bindMobile sends the same three fields to a different
     * endpoint.
     */
    public void login(String mobile, String code, String prefixNum, LoadingView loadingView) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("mobile_prefix", prefixNum);
        requestWithLoading(api.login(map), loadingView);
    }

    public void logout() {
        request(api.loginOut());
    }

    public void loadPersonalInfo() {
        request(api.getPersonal());
    }

    /**
     * flag is sent under the key "type".
     */
    public void loadMobileCode(String mobile, String flag, String prefixNum) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", flag);
        map.put("mobile_prefix", prefixNum);
        request(api.getMobileCode(map));

    }

    public void updateAvatar(String url_avatar) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pic_url", url_avatar);
        request(api.updateUserInfo(map));
    }

    public void updateNickname(String nickname) {
        HashMap<String, String> map = new HashMap<>();
        // An empty nickname leaves the map empty, so the update request is still sent, with no
        // fields.
        if (!TextUtils.isEmpty(nickname)) {
            map.put("nickname", nickname);
        }
        request(api.updateUserInfo(map));
    }

    public void qqLogin(String uuid, String accessToken, String openId,
                        LoadingView loadingView) {
        HashMap<String, String> map = new HashMap<>();
        // unionid is added only when uuid is non-empty, while access_token and openid are always
        // sent, even when null.
        if (!TextUtils.isEmpty(uuid)) {
            map.put("unionid", uuid);
        }
        map.put("access_token", accessToken);
        map.put("openid", openId);
        requestWithLoading(api.qqlogin(map), loadingView);

    }

    public void wxLogin(String unionId, String accessToken, LoadingView view) {
        HashMap<String, String> body = new HashMap<>();
        // The unionId argument is sent under the "openid" key.
        body.put("openid", unionId);
        body.put("access_token", accessToken);
        requestWithLoading(api.wxlogin(body), view);
    }

    public void weiboLogin(String accessToken, LoadingView loadingView) {
        HashMap<String, String> body = new HashMap<>();
        body.put("access_token", accessToken);
        requestWithLoading(api.weiboLogin(body), loadingView);
    }

    /**
     * Fixed unionid and fmt values are sent with the token. The call is cast to a raw Observable
     * so its result goes straight to the caller's observer.
     */
    public void loadQqUuid(String accessToken, Observer observer) {
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("unionid", "1");
        map.put("fmt", "json");
        subscribeRaw((Observable) api.getQQuuid(map), observer);

    }

    /**
     * Sends appid, secret, code and grant_type "authorization_code", and passes the result
     * unchanged to the caller's observer.
     */
    public void loadWeixinAuthToken(String appId, String appSecert, String code, Observer observer) {
        Map<String, String> body = new HashMap<>(8);
        body.put("appid", appId);
        body.put("secret", appSecert);
        body.put("code", code);
        body.put("grant_type", "authorization_code");
        subscribeRaw(api.getWeiXinAuthToken(body), observer);
    }

    public void loadMedalList() {
        request(api.getMedalList());
    }

    public void buyMedal(int medalId) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("medal_id", medalId);
        request(api.buyMedal(map));
    }

    public void useMedal(int medalId) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("medal_id", medalId);
        request(api.useMedal(map));
    }

    /**
     * Sends an empty map; no medal id is needed to cancel.
     */
    public void cancelMedal() {
        HashMap<String, Integer> map = new HashMap<>();
        request(api.cancelMedal(map));
    }

    /**
     * Wraps the file at mPhotoPath as one multipart "image" part, always typed image/jpg whatever
     * its extension.
     */
    public void uploadImage(String mPhotoPath) {
        File file = new File(mPhotoPath);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        RequestBody imageBody = RequestBody
                .create(MediaType.parse("image/jpg"), file);
        long time = System.currentTimeMillis();
        String suffix = "." + ClickUtil.getExtension(file.getName());
        // The upload name is the hash of the original name plus the current time in milliseconds,
        // with the original extension. For "a.png" at time 1000 it is hash("a.png1000") + ".png",
        // so repeated uploads of one file get different names.
        String fileName = HashUtil.hash(file.getName() + time) + suffix;
        builder.addFormDataPart("image", fileName,
                imageBody);
        MultipartBody multipartBody = builder.build();
        // Only the built parts are passed on, because UserApi.uploadImage takes a part list rather
        // than a whole body.
        List<MultipartBody.Part> parts = multipartBody.parts();
        request(api.uploadImage(parts));
    }

    public void loadForumLikes(int page) {
        HashMap<String, Integer> map = new HashMap<>();
        // The page number is sent under the key "p".
        map.put("p", page);
        request(api.getForumLikes(map));
    }

    public void bindMobile(String mobile, String code, String prefixNum) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("mobile_prefix", prefixNum);
        request(api.bindMobile(map));

    }

    public void openInteractNovel(ResponseObserver observer){
        subscribeRaw(api.openInteractNovel(),observer);
    }
}
