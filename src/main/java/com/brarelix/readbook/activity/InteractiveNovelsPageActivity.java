/*
 * Hosts the interactive-novel web page in an X5WebView. It builds a page URL carrying device,
 * channel, version and user parameters and loads it with a Referer header. It also registers
 * itself as the page's "native" script object, offering device-info getters plus pay and
 * navigation actions. A pay request from the page is checked through NovelPresenter and answered
 * in onResult: either the page is told the chapter is paid, or a Pay page opens outside this
 * WebView. Pay and login results arriving as EventBus events are forwarded to the page's
 * onPayCallback function. On the main novel page, Back needs a double press to exit; elsewhere it
 * steps back in web history.
 */
package com.brarelix.readbook.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.brarelix.readbook.R;
import com.brarelix.readbook.YokaApplication;
import com.brarelix.readbook.model.eventbus.PayCallbackNotify;
import com.brarelix.readbook.model.eventbus.user.RefreshLoginBackFinishNotify;
import com.brarelix.readbook.module.bookcontent.model.UserIsPayModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.util.AccountUtils;
import com.brarelix.readbook.util.AnalyticsTracker;
import com.brarelix.readbook.util.BrowserUtils;
import com.brarelix.readbook.widget.X5WebView;
import com.igexin.sdk.PushManager;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.corelibrary.preferences.AppConfigPrefs;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.AnalyticsConfig;
import com.calnelor.baselib.AppConfig;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.util.AppVersionUtils;
import com.calnelor.baselib.network.NetworkManager;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.log.LogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InteractiveNovelsPageActivity extends BaseActivity {

    private X5WebView webView;

    private RelativeLayout noContainerLayout;

    private Button getAgainButton;
    private NovelPresenter presenter;
    /**
     * Filled by payAcition and read later in onResult to build the Pay URL, so they hold the
     * arguments of the most recent pay request only.
     */
    private int payType;
    private int gameId;
    private int internalId;
    private float price;
    private String content;
    /**
     * True during the 2-second window after the first Back press on the main page; a second press
     * inside that window exits.
     */
    private Boolean quitPending = false;

    //加载地址信息
    private String currentUrl;//当前webview加载的URL
    /**
     * Built once in initWebView; the timestamp parameter makes each build distinct.
     */
    private String pageUrl = "";

    /**
     * 防盗链地址
     */
    private String refererUrl;

    @SuppressLint("CheckResult")
    private void initWebView() {
        presenter = new NovelPresenter(this);

        // Sent as the Referer header on every in-app load and used as the base URL in the
        // script-redirect path of loadUrl.
        refererUrl = AppConfig.ALPHA_BASE_URL + "/home/Personal";

        // The common-params string is inserted between app_version and &userId, and no separator
        // is added here.
        pageUrl = AppConfig.BASE_URL + "/virtual_lover_v2?" +
                "deviceId=" + AppConfig.deviceId +
                "&nickName=" + ClickUtil.getNickName() +
                "&timestamp=" + System.currentTimeMillis() +
                "&uuid=" + AppConfig.deviceId +
                "&channel=" + AnalyticsConfig.getChannel(this) +
                "&app_version=" + AppVersionUtils.getVersionName() +
                "" + ClickUtil.getCommonParams(this) +
                "&userId=" + ClickUtil.getUserId();

        getAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadPage();
            }
        });

        loadUrl(pageUrl);
        // Exposes this activity to page script as "native"; only the methods marked
        // @JavascriptInterface can be called from the page.
        webView.addJavascriptInterface(this, "native");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView webView, String url) {
                super.onLoadResource(webView, url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                dismissLoading();
                LogUtil.debug("", "onPageFinished ");
                // handleBackPress reads this; until the first page finishes it stays null, and
                // Back presses do nothing.
                currentUrl = url;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                showLoading();
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // WeChat pay links are handed to the system as an ACTION_VIEW intent instead of
                // being loaded in the page.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                // Links outside the app's hosts are opened through BrowserUtils rather than in
                // this WebView.
                if (!BrowserUtils.isAppHost(url)) {
                    BrowserUtils.openUrl(InteractiveNovelsPageActivity.this, url);
                    return true;
                }

                // App-host links are loaded by hand so they carry the Referer header; returning
                // true stops the WebView from also loading them without it.
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", refererUrl);
                webView.loadUrl(url, extraHeaders);

                return true;
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                // Only this error overload swaps to the error view; the request-based overload
                // above just calls super.
                showErrorView();
            }
        });
    }

    private void loadUrl(String url) {
        String systemReleaseVision = Build.VERSION.RELEASE;
        // Exact match on the release string, so only these two releases take the redirect path.
        if ("4.4.3".equals(systemReleaseVision) || "4.4.4".equals(systemReleaseVision)) {
            // A tiny page whose script sets window.location to url, loaded with refererUrl as its
            // base URL.
            String html = "<script>window.location.href=\"" + url + "\";</script>";
            webView.loadDataWithBaseURL(refererUrl, html, "text/html", "utf-8", null);
        } else {
            Map<String, String> extraHeaders1 = new HashMap<>();
            extraHeaders1.put("Referer", refererUrl);
            webView.loadUrl(url, extraHeaders1);
        }
    }

    //通知h5支付回调
    private void notifyPayCallback(boolean isSuccess) {
        // From API 19 the call goes through evaluateJavascript, and its return value is only
        // logged; older versions use a javascript: URL. The boolean turns into the literal true or
        // false, as in onPayCallback(true).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("javascript:onPayCallback(" + isSuccess + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtil.debug("ttt", "value = " + value);
                }
            });
        } else {
            webView.loadUrl("javascript:onPayCallback(" + isSuccess + ")");
        }
    }

    /**
     * 重新加载当前页面
     */
    private void reloadPage() {
        // The error view is swapped out at once, before the reload finishes. onPageFinished later
        // clears the loading indicator, and a new error shows the error view again.
        showLoading();
        webView.reload();
        showWebView();
    }

    private void showErrorView() {
        dismissLoading();
        // INVISIBLE keeps the WebView's layout space while the retry layout is shown.
        webView.setVisibility(View.INVISIBLE);
        noContainerLayout.setVisibility(View.VISIBLE);
    }

    private void showWebView() {
        showLoading();
        webView.setVisibility(View.VISIBLE);
        noContainerLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * 跳转登录页面
     */
    private void goToLogin() {
        AccountUtils.startLoginPage(this,false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        handleBackPress();
    }

    @TargetApi(19)
    private void handleBackPress() {
        if (TextUtils.isEmpty(currentUrl)) {
            return;
        }
        // The main page is recognised by a substring, so any URL containing it, query included,
        // counts as the main page.
        if (currentUrl.contains("virtual_lover_v2")) {
            this.exitOnDoubleBack();
        } else {
            webView.goBack();
        }
    }

    private void bindViews() {
        // Must run before initWebView, which uses webView and getAgainButton.
        webView = (X5WebView) findViewById(R.id.webview_x5);
        noContainerLayout = (RelativeLayout) findViewById(R.id.rl_no_container);
        getAgainButton = (Button) findViewById(R.id.btn_get_again);

        webView.setVisibility(View.VISIBLE);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.lib_system_bar_color);

        setContentView(R.layout.activity_interactive_novels_page);
        // Loading is shown before the first page starts; onPageFinished or showErrorView clears
        // it.
        showLoading();
        bindViews();
        initWebView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before being destroyed; any exception is only
        // printed, so super.onDestroy still runs.
        try {
            if (webView != null) {
                if (webView.getParent() != null) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.removeAllViews();
                webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The Back key is always consumed here, so the default key handling never sees it.
                handleBackPress();
                return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @JavascriptInterface
    public String getUmengChannel() {
        return AnalyticsConfig.getChannel(this);
    }

    /**
     * 获取应用版本名
     */
    @JavascriptInterface
    public String getAppVersionName() {
        return AppVersionUtils.getVersionName();
    }

    @JavascriptInterface
    public String getDeviceId_2() {
        return AppConfig.deviceId;
    }

    /**
     * 获取推送ClientId
     */
    @JavascriptInterface
    public String getClientId() {
        // Push client id looked up with the application context.
        return PushManager.getInstance().getClientid(YokaApplication.appContext);
    }

    /**
     * 获取用户手机的型号
     */
    @JavascriptInterface
    public String getPhoneModel() {
        // Manufacturer and model joined by one space.
        String phoneName = Build.MANUFACTURER + " " + Build.MODEL;
        return phoneName;
    }

    @JavascriptInterface
    public String getNetWorkType() {
        return NetworkManager.getInstance().getNetworkType();
    }

    @JavascriptInterface
    public String getUUId() {
        return AppConfig.deviceId;
    }

    @JavascriptInterface
    public void payAcition(int gid, int internal_id, int is_new, float p, String c) {
        if (ClickUtil.isLogin()) {
            payType = gid;
            this.gameId = internal_id;
            this.internalId = is_new;
            this.price = p;
            this.content = c;
            presenter.checkUserPayGameChapter(internal_id, gid, is_new);
        } else {
            goToLogin();
        }
    }

    @JavascriptInterface
    public void backMainPage(){
        finish();
    }

    @JavascriptInterface
    public void webViewGoback(){
        // Posted to the UI thread because WebView methods must be called there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.goBack();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayCallbackNotify notify) {
        // Passes an external pay result straight on to the page.
        notifyPayCallback(notify.isSuccess());
    }

    @Override
    public void onResult(BaseModel body) {
        // Code 0 means success. Only UserIsPayModel results are acted on; other successful models
        // are ignored.
        if (body.code == 0) {
            if (body instanceof UserIsPayModel) {
                UserIsPayModel userIsPayModel = (UserIsPayModel) body;
                // is_pay 1 means the chapter is already paid, so the page is told success without
                // paying again.
                if (userIsPayModel.data.is_pay == 1) {
                    ToastUtil.show("");
                    notifyPayCallback(true);
                } else {
                    // Built from the stored pay fields. For example, payType 3, gameId 12,
                    // internalId 0, price 6 and content "x" give
                    // "/Pay?pay_type=3&game_id=12&internal_id=0&price=6.0&content=x"; the float
                    // prints as 6.0.
                    BrowserUtils.openUrl(this,
                            AppConfig.ALPHA_BASE_URL + "/Pay?pay_type=" + payType +
                                    "&game_id=" + gameId +
                                    "&internal_id=" + internalId +
                                    "&price=" + price +
                                    "&content=" + content);
                }
            }

        } else {
            // Any non-zero code shows the server message.
            ToastUtil.show(body.msg);
        }
    }

    protected void exitOnDoubleBack() {
        // The first press arms quitPending and shows a hint, and a Timer clears it after 2000 ms.
        // A press while it is still armed records online time and finishes.
        if (!quitPending) {
            quitPending = true;
            ToastUtil.showRes(R.string.press_again_quit_interactive_novels);
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    quitPending = false;
                }
            }, 2000);
        } else {
            // Defaults to 0 when the key is unset, in which case the elapsed time is measured from
            // the epoch.
            long startTime = AppConfigPrefs.getInstance().getLong("open_interactive_novel_time", 0L);
            long currentTime = System.currentTimeMillis();
            // The cast applies to the millisecond difference, then integer division gives whole
            // seconds, so 125400 ms becomes 125.
            int time =(int) (currentTime - startTime)/1000;
            AnalyticsTracker.trackOnlineTime(this,time);
            finish();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshLoginBackFinishNotify notify) {
        // On return from login the page receives onPayCallback(false).
        notifyPayCallback(false);
    }
}
