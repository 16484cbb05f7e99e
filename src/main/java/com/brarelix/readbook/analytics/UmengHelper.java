/*
 * Starts the Umeng analytics SDK in two stages, preInit and then init, both with automatic page
 * tracking. Each picks the dev or release app key from whether AppConfig.BASE_URL contains "dev".
 * Each also reads the channel from the UMENG_CHANNEL metadata entry.
 */
package com.brarelix.readbook.analytics;

import android.content.Context;

import com.brarelix.readbook.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.calnelor.baselib.AppConfig;
import com.calnelor.baselib.util.MetaDataUtil;

public class UmengHelper {
    /**
     * 友盟统计
     */
    public static void init(Context context) {
        // A base URL such as one containing "dev" selects uMeng_app_dev_key; any other URL uses
        // uMeng_app_key. Logging is disabled in both branches.
        if (AppConfig.BASE_URL.contains("dev")) {
            UMConfigure.setLogEnabled(false);
            UMConfigure.init(context, context.getString(R.string.uMeng_app_dev_key), MetaDataUtil.get("UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, null);
        } else {
            UMConfigure.setLogEnabled(false);
            UMConfigure.init(context, context.getString(R.string.uMeng_app_key), MetaDataUtil.get("UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, null);
        }
        // Automatic page collection is set after init, so page views are recorded without manual
        // page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 友盟统计预初始化
     */
    public static void preInit(Context context) {
        // Uses the same key and channel choice as init, so the preInit and init calls refer to one
        // app key.
        if (AppConfig.BASE_URL.contains("dev")) {
            UMConfigure.setLogEnabled(false);
            UMConfigure.preInit(context, context.getString(R.string.uMeng_app_dev_key), MetaDataUtil.get("UMENG_CHANNEL"));
        } else {
            UMConfigure.setLogEnabled(false);
            UMConfigure.preInit(context, context.getString(R.string.uMeng_app_key), MetaDataUtil.get("UMENG_CHANNEL"));
        }
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
