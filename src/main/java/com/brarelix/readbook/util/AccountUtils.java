/*
 * Handles the account session: logout clears the user session, DraftPrefs data, ClickUtil state
 * and both WebView storage stores. The two start methods ask the one-key login SDK for phone info
 * and pick a login screen from the status code it reports. The screen is launched inside the SDK
 * callback, so the caller is finished only after that callback runs, not when the start method
 * returns. The OnlyFinish variant differs only by adding ParamKeys.LOGIN_SUCCESS_ONLY_FINISH =
 * true to the intent.
 */
package com.brarelix.readbook.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.WebStorage;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.brarelix.readbook.activity.FastLoginActivity;
import com.brarelix.readbook.activity.LoginActivity;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.corelibrary.preferences.DraftPrefs;
import com.calnelor.baselib.account.UserManager;

public class AccountUtils {
    /**
     * 退出登录相关操作
     */
    public static void logout(Activity activity) {
        UserManager.getInstance().logout(activity);
        DraftPrefs.getInstance().clear();
        ClickUtil.reset();
        // Two WebStorage clears are made because the platform WebView and the smtt SDK WebView
        // each keep their own web storage.
        WebStorage.getInstance().deleteAllData();
        com.tencent.smtt.sdk.WebStorage.getInstance().deleteAllData();
    }

    /**
     * 跳转到登陆界面
     *
     * @param isFinish 跳转后是否finish当前界面
     */
    public static void startLoginPage(final Activity activity, final boolean isFinish) {
        OneKeyLoginManager.getInstance()
                .getPhoneInfo(new GetPhoneInfoListener() {
                    @Override
                    public void getPhoneInfoStatus(int i, String s) {
                        Log.d("lei", "getPhoneInfoStatus code = " + i + " result = " + s);
                        // Status code 1022 selects FastLoginActivity, and any other code, failures
                        // included, falls back to LoginActivity, so each callback launches exactly
                        // one of the two screens.
                        if (i == 1022) {
                            activity.startActivity(new Intent(activity, FastLoginActivity.class));
                        } else {
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                        }
                        // The finish comes after startActivity inside the callback; if the SDK
                        // never calls back, nothing is launched and the activity stays open.
                        if (isFinish) {
                            activity.finish();
                        }
                    }
                });
    }


    /**
     * 跳转到登陆界面 且登陆成功后仅仅finish掉上一级界面（登陆页，闪验登陆页）
     */
    public static void startLoginPageOnlyFinish(final Activity activity, final boolean isFinish) {
        OneKeyLoginManager.getInstance()
                .getPhoneInfo(new GetPhoneInfoListener() {
                    @Override
                    public void getPhoneInfoStatus(int i, String s) {
                        Log.d("lei", "getPhoneInfoStatus code = " + i + " result = " + s);
                        if (i == 1022) {
                            Intent intent = new Intent(activity, FastLoginActivity.class);
                            // The branch logic is the same as in startLoginPage; the only change
                            // is this boolean extra, set on both intents.
                            intent.putExtra(ParamKeys.LOGIN_SUCCESS_ONLY_FINISH, true);
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.putExtra(ParamKeys.LOGIN_SUCCESS_ONLY_FINISH, true);
                            activity.startActivity(intent);
                        }
                        if (isFinish) {
                            activity.finish();
                        }
                    }
                });
    }
}
