/*
 * Application class that fills shared static state at start-up: the instance, the context and the
 * AppConfig fields (version, push client id, device id, channel). It also keeps the font scale
 * fixed at 1.0, matches the reader menu theme to dark mode, and installs a global RxJava error
 * handler that ignores every error.
 */
package com.brarelix.readbook;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.brarelix.readbook.analytics.UmengHelper;
import com.igexin.sdk.PushManager;
import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.darkmode.DarkModeType;
import com.ixlara.corelibrary.darkmode.DarkModeUtil;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.reader.theme.ReaderMenuStyles;
import com.calnelor.baselib.AppConfig;
import com.calnelor.baselib.util.AppVersionUtils;
import com.youkagames.gameplatform.support.log.LogUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public class YokaApplication extends BaseApplication {
    public static Context appContext;
    /**
     * Set only by applyThemeMode in onCreate, so it reads false until then.
     */
    public static boolean isDarkMode;

    /**
     * Assigned in onCreate, so getInstance returns null before that.
     */
    private static YokaApplication instance;
    public static YokaApplication getInstance() {
        return instance;
    }

    /**
     * In dark mode the theme is forced to 1. Otherwise theme 1 is switched to 22 and any other
     * theme is left as chosen.
     */
    private void applyThemeMode() {
        DarkModeType darkMode = DarkModeUtil.getDarkMode(this);
        if (darkMode == DarkModeType.Dark) {
            isDarkMode = true;
            if (ReaderMenuStyles.getTheme() != 1) {
                ReaderMenuStyles.setTheme(1);
            }
        } else {
            isDarkMode = false;
            if (ReaderMenuStyles.getTheme() == 1) {
                ReaderMenuStyles.setTheme(22);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so secondary dex classes can be loaded before onCreate.
        MultiDex.install(this);
    }
    @Override
    public  Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1.0f){//非默认值
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1.0f)//  非默认值
        {
            // Called for its side effect of resetting the scale before the superclass handles the
            // change.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();

        // Must be set before the client id lookup below, which receives it.
        AppConfig.context = getApplicationContext();

        AppConfig.versionCode = AppVersionUtils.getVersionCode();
        AppConfig.versionName = AppVersionUtils.getVersionName();
        AppConfig.clientId = PushManager.getInstance().getClientid(AppConfig.context);

        AppConfig.deviceId = ClickUtil.getDeviceId();
        AppConfig.channel = ClickUtil.getChannel();

        Log.d("ttt", "YokaApplication onCreate");
        LogUtil.setDebug(false);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            ClickUtil.initForApi28(this);
        }

        applyThemeMode();
        UmengHelper.preInit(this);

        // 忽略所有 RxJava 全局异常
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            // The handler drops every error routed to it, with no crash and no log.
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }


}
