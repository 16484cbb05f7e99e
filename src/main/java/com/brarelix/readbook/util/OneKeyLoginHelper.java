/*
 * Starts the one-key login SDK with the app id read from the shanyan_app_id string resource. The
 * init result goes only to the debug log, so callers get no success or failure signal.
 */
package com.brarelix.readbook.util;

import android.content.Context;
import android.util.Log;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.brarelix.readbook.R;

/**
 * 闪验一键登陆相关初始化 helper。
 */
public class OneKeyLoginHelper {

    /**
     * 初始化闪验鉴权 SDK。
     *
     * @param context 当前上下文(用于读取 appId 字符串)
     */
    public static void initOneKeyLogin(Context context) {
        OneKeyLoginManager.getInstance().b(context);
        OneKeyLoginManager.getInstance()
                .init(context, context.getString(R.string.shanyan_app_id), new InitListener() {
                    @Override
                    public void getInitStatus(int i, String s) {
                        Log.d("lei", "getInitStatus code = " + i + " result = " + s);
                    }
                });
    }
}
