/*
 * Drives the user API end to end against the server inherited from ServerTest: it requests a code,
 * signs in with a wrong code and then the issued one, edits the profile, uploads an avatar and
 * signs out. Each step depends on the one before. The token from login is stored in
 * AppConfig.token before any profile call, and the later 401 answers check that signing out took
 * effect. blockingFirst makes every call synchronous, so the assertions run in call order.
 */
package com.brarelix.readbook.api;

import static org.junit.Assert.assertEquals;

import com.brarelix.readbook.module.circle.client.CircleApiClient;
import com.brarelix.readbook.module.user.client.UserApi;
import com.brarelix.readbook.module.user.client.UserClient;
import com.brarelix.readbook.module.user.model.LoginResModel;
import com.brarelix.readbook.module.user.model.UserModel;
import com.brarelix.readbook.presenter.ErrorCodes;
import com.calnelor.baselib.AppConfig;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Sign-in by phone and code, the profile, the avatar and medals. */
public class UserApiTest extends ServerTest {
    @Test
    public void onlyTheSentCodeSignsIn() {
        UserApi user = UserClient.getInstance().getUserApi();
        assertEquals(0, user.getMobileCode(map("mobile", "13900000091", "type", "1", "mobile_prefix", "+86")).blockingFirst().code);
        // The code is read back from the test server instead of an SMS, which is why getMobileCode
        // has to succeed first.
        String code = server.lastCode("13900000091");
        assertEquals(ErrorCodes.CODE_10017, user.login(map("mobile", "13900000091", "code", "wrong", "mobile_prefix", "+86")).blockingFirst().code);
        LoginResModel login = user.login(map("mobile", "13900000091", "code", code, "mobile_prefix", "+86")).blockingFirst();
        assertEquals("13900000091", login.data.mobile);
        // wxlogin with made-up credentials must be refused with CODE_10103.
        assertEquals(ErrorCodes.CODE_10103, user.wxlogin(map("openid", "x", "access_token", "y")).blockingFirst().code);

        AppConfig.token = login.data.token;
        // The first nickname is expected to be rejected with CODE_502 and the second accepted;
        // getPersonal below confirms the accepted one was kept.
        assertEquals(ErrorCodes.CODE_502, user.updateUserInfo(map("nickname", "墨白")).blockingFirst().code);
        assertEquals(0, user.updateUserInfo(map("nickname", "夜读人")).blockingFirst().code);
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0, 1, 1};
        // The part is named image with file name a.jpg; the response's relative_path is what
        // updateUserInfo then takes as pic_url.
        String avatar = user.uploadImage(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", "a.jpg", RequestBody.create(MediaType.parse("image/jpg"), jpeg))
                .build().parts()).blockingFirst().data.relative_path;
        assertEquals(0, user.updateUserInfo(map("pic_url", avatar)).blockingFirst().code);
        // Buying medal 1 must fail with code 4001, and the gold_amount of 0 asserted below shows
        // nothing was charged.
        assertEquals(4001, user.buyMedal(map("medal_id", 1)).blockingFirst().code);
        UserModel me = user.getPersonal().blockingFirst();
        assertEquals("夜读人", me.data.user_info.nickname);
        assertEquals(0, me.data.amount.gold_amount);

        // After loginOut the same token is refused with CODE_401 by both the user API and the
        // circle API, so signing out is checked across two clients.
        assertEquals(0, user.loginOut().blockingFirst().code);
        assertEquals(ErrorCodes.CODE_401, user.getPersonal().blockingFirst().code);
        assertEquals(ErrorCodes.CODE_401, CircleApiClient.getInstance().getApi().groupMessage().blockingFirst().code);
    }
}
