/*
 * Hosts a web page in one of two web views and lets that page call back into the app through the
 * JavaScript object "native". initViews picks X5WebView for a fixed list of manufacturer and model
 * strings and BaseWebView otherwise, and records the choice in useX5, which every later method
 * reads. initWebView loads JUMP_URL, or ALPHA_BASE_URL when JUMP_URL is empty, with a Referer
 * header. Its client reroutes each navigation and attaches "native" only to pages whose scheme and
 * host match ALPHA_BASE_URL. Main-thread EventBus subscribers push data into the page by calling
 * its JavaScript functions.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceResponse;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.brarelix.readbook.R;
import com.brarelix.readbook.YokaApplication;
import com.brarelix.readbook.base.view.BaseWebView;
import com.brarelix.readbook.model.eventbus.book.GoBookShelfPageNotify;
import com.brarelix.readbook.model.eventbus.book.GoCirclePageNotify;
import com.brarelix.readbook.model.eventbus.book.RefreshBookCommentNotify;
import com.brarelix.readbook.model.eventbus.circle.CircleUnReadMessageDotNotify;
import com.brarelix.readbook.model.eventbus.user.LoginSuccessNotify;
import com.brarelix.readbook.model.eventbus.user.UserInfoUpdateNotify;
import com.brarelix.readbook.util.AccountUtils;
import com.brarelix.readbook.util.AnalyticsTracker;
import com.brarelix.readbook.widget.X5WebView;
import com.igexin.sdk.PushManager;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.corelibrary.preferences.AppConfigPrefs;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.AnalyticsConfig;
import com.calnelor.baselib.AppConfig;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.util.AppVersionUtils;
import com.calnelor.baselib.network.NetworkManager;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherWebActivity extends BaseActivity {
    /**
     * This layout replaces the web view when a load error arrives, and it contains the retry
     * button.
     */
    private RelativeLayout errorLayout;
    private BaseWebView webView;
    private X5WebView x5WebView;
    private Button retryButton;

    /**
     * Holds the address of the first page only. It is set once in initWebView, navigations inside
     * the page leave it unchanged, and backMainPage reads it.
     */
    private String targetUrl = "";

    /**
     * Sent as the Referer header on every load the activity starts. It is also the base URL of the
     * script-redirect path. initWebView derives it from ALPHA_BASE_URL.
     */
    private String refererUrl;

    /**
     * Set once in initViews, before initWebView runs. When true, x5WebView is the active view and
     * webView stays hidden; when false, the reverse holds.
     */
    private boolean useX5 = false;

    /**
     * 展示webView
     */
    private void showWebView() {
        // Starts the loading indicator again as the view is revealed. The client's onPageFinished
        // is what dismisses it.
        showLoading();
        if (useX5) {
            x5WebView.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.VISIBLE);
        }
        errorLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * 打开互动小说
     */
    private void openInteractiveNovelsPage() {
        // Stores the current time under "open_interactive_novel_time" in AppConfigPrefs, then
        // records the click and starts InteractiveNovelsPageActivity.
        AppConfigPrefs.getInstance().putLong("open_interactive_novel_time", System.currentTimeMillis());
        AnalyticsTracker.trackHeartButtonClick(this);
        Intent intent = new Intent(this, InteractiveNovelsPageActivity.class);
        startActivity(intent);
    }

    /**
     * 打开登录页面
     */
    private void openWebLoginPage() {
        AccountUtils.startLoginPage(this, false);
    }

    /**
     * 关闭相应的界面
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void closePage() {
        finish();
    }

    private void initViews() {
        webView = (BaseWebView) findViewById(R.id.webview);
        x5WebView = (X5WebView) findViewById(R.id.webview_x5);
        errorLayout = (RelativeLayout) findViewById(R.id.rl_no_container);
        retryButton = (Button) findViewById(R.id.btn_get_again);

        // Both strings are compared case-insensitively. A manufacturer match, or a match with any
        // listed model, selects the X5WebView.
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String deviceInfo = manufacturer + " " + model;
        // 魅族及以下机型改用 X5 内核
        if (manufacturer.equalsIgnoreCase("meizu") || model.equalsIgnoreCase("MI 4LTE") ||
                model.equalsIgnoreCase("Nexus 7") || model.equalsIgnoreCase("Coolpad B770") ||
                model.equalsIgnoreCase("SM-G900H") || model.equalsIgnoreCase("MI PAD") ||
                model.equalsIgnoreCase("ZTE G719C")) {
            LogUtil.info("Orin", deviceInfo);
            // Only the chosen view is visible. The other one is GONE, so it takes no layout space.
            x5WebView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            useX5 = true;
        } else {
            x5WebView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // Hardware layering is applied only to the platform view, never to x5WebView.
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    @SuppressLint("CheckResult")
    private void initWebView() {
        // If JUMP_URL is null or empty, targetUrl keeps ALPHA_BASE_URL.
        String url = getIntent().getStringExtra("JUMP_URL");

        targetUrl = AppConfig.ALPHA_BASE_URL;
        // refererUrl must be set before loadTargetUrl, which reads it for the header and for the
        // base URL.
        refererUrl = AppConfig.ALPHA_BASE_URL + "/home/Personal";

        if (!TextUtils.isEmpty(url)) {
            targetUrl = url;
        }
        Log.d("Kestrel", "targetUrl = " + targetUrl);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadPage();
            }
        });

        // The first load starts before the JavaScript interface and the client below are attached
        // to the view.
        loadTargetUrl(targetUrl);

        if (useX5) {
            // The first page gets the "native" object only if its scheme and host match
            // ALPHA_BASE_URL. Each later page is decided again in shouldOverrideUrlLoading.
            if (isTrustedUrl(targetUrl)) {
                x5WebView.addJavascriptInterface(this, "native");
            }
            x5WebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onLoadResource(WebView webView, String s) {
                    super.onLoadResource(webView, s);
                }

                @Override
                public void onPageFinished(WebView webView, String s) {
                    super.onPageFinished(webView, s);
                    dismissLoading();
                    LogUtil.debug("Kestrel", "onPageFinished ");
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
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Links with this payment prefix are handed to the system as an ACTION_VIEW
                    // intent and are not loaded in the view.
                    if (url.startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else {
                        // "native" is added or removed before each load, so it follows the page
                        // being opened. For example, moving from a matching page to another host
                        // removes it.
                        if (isTrustedUrl(url)) {
                            view.addJavascriptInterface(OtherWebActivity.this, "native");
                        } else {
                            view.removeJavascriptInterface("native");
                        }
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", refererUrl);
                        // The URL is loaded here with the Referer header, and returning true tells
                        // the view this navigation is already handled.
                        view.loadUrl(url, extraHeaders);
                    }
                    return true;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // Only this error overload switches to errorLayout. The request-based overload
                    // above just calls super.
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    showErrorView();
                }
            });
        } else {
            if (isTrustedUrl(targetUrl)) {
                webView.addJavascriptInterface(this, "native");
            }
            // Has the same navigation, interface and error rules as the X5 client above, so a
            // change to one branch needs the same change in the other.
            webView.setWebViewClient(new android.webkit.WebViewClient() {
                @Override
                public void onLoadResource(android.webkit.WebView view, String url) {
                    super.onLoadResource(view, url);
                }

                @Override
                public void onPageFinished(android.webkit.WebView webView, String s) {
                    super.onPageFinished(webView, s);
                    dismissLoading();
                    LogUtil.debug("Kestrel", "onPageFinished ");
                }

                @Override
                public void onPageStarted(android.webkit.WebView webView, String s, Bitmap bitmap) {
                    super.onPageStarted(webView, s, bitmap);
                    showLoading();
                }

                @Override
                public void onReceivedError(android.webkit.WebView webView, android.webkit.WebResourceRequest webResourceRequest, android.webkit.WebResourceError webResourceError) {
                    super.onReceivedError(webView, webResourceRequest, webResourceError);

                    // Request-based errors and HTTP errors are only logged here. They leave the
                    // page visible and do not show errorLayout.
                    LogUtil.debug("Orin", "onReceivedError");
                }

                @Override
                public void onReceivedHttpError(android.webkit.WebView webView, android.webkit.WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                    super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                    LogUtil.debug("Orin", "onReceivedHttpError");
                }

                @Override
                public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                    if (url.startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else {
                        if (isTrustedUrl(url)) {
                            view.addJavascriptInterface(OtherWebActivity.this, "native");
                        } else {
                            view.removeJavascriptInterface("native");
                        }
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", refererUrl);
                        view.loadUrl(url, extraHeaders);
                    }
                    return true;
                }

                @Override
                public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // As in the X5 client, this overload is the one that hides the view and shows
                    // errorLayout.
                    showErrorView();
                }
            });
        }
    }

    /**
     * 加载目标页面
     */
    private void loadTargetUrl(String targetUrl) {
        // On releases 4.4.3 and 4.4.4 the page is reached through an inline script redirect loaded
        // with refererUrl as base URL. Every other release calls loadUrl with a Referer header
        // map.
        String os_version = Build.VERSION.RELEASE;
        if ("4.4.3".equals(os_version) || "4.4.4".equals(os_version)) {
            // targetUrl is escaped first so that it cannot end the quoted string or the script
            // element it sits in.
            String script = "<script>window.location.href=\"" + escapeForScript(targetUrl) + "\";</script>";
            if (useX5) {
                x5WebView.loadDataWithBaseURL(refererUrl, script, "text/html", "utf-8", null);
            } else {
                webView.loadDataWithBaseURL(refererUrl, script, "text/html", "utf-8", null);
            }
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("Referer", refererUrl);
            if (useX5) {
                x5WebView.loadUrl(targetUrl, map);
            } else {
                webView.loadUrl(targetUrl, map);
            }
        }
    }

    /**
     * 转义后放入 script 标签内的双引号字符串
     */
    private static String escapeForScript(String value) {
        // Backslashes are replaced first so that the backslashes added before quotes are not
        // doubled again. For example, a"b becomes a\"b, and </script> becomes <\/script>. A null
        // value becomes the text null through String.valueOf.
        return String.valueOf(value)
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("</", "<\\/");
    }

    /**
     * 判断地址是否属于本应用站点
     */
    private static boolean isTrustedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Compares only scheme and host, both case-insensitively, and ignores path, port and
        // query. An empty url gives false, and so does the same host under http when the base uses
        // https.
        Uri base = Uri.parse(AppConfig.ALPHA_BASE_URL);
        Uri uri = Uri.parse(url);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(uri.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(uri.getScheme());
    }

    /**
     * 重新加载页面
     */
    private void reloadPage() {
        // reload repeats the current address, not targetUrl. showWebView then hides errorLayout
        // and reveals the active view.
        showLoading();
        if (useX5) {
            x5WebView.reload();
        } else {
            webView.reload();
        }
        showWebView();
    }

    /**
     * 显示错误页
     */
    private void showErrorView() {
        // INVISIBLE, unlike GONE, keeps the web view's space in the layout while errorLayout is
        // visible.
        dismissLoading();
        if (useX5) {
            x5WebView.setVisibility(View.INVISIBLE);
        } else {
            webView.setVisibility(View.INVISIBLE);
        }
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Page JavaScript calls this through "native". The check uses targetUrl, the first page
     * loaded, not the page now shown, and the activity finishes in every case.
     */
    @JavascriptInterface
    public void backMainPage() {
        // 从充值页面退出 需要刷新一下用户数据
        if (targetUrl.contains("/Recharge")) {
            UserInfoUpdateNotify notify = new UserInfoUpdateNotify("", 100);
            EventBus.getDefault().post(notify);
        }
        finish();
    }

    /**
     * This getter and the ones after it return device and session values to page JavaScript. Pages
     * can reach them only while "native" is attached.
     */
    @JavascriptInterface
    public String getAppVersionName() {
        return AppVersionUtils.getVersionName();
    }

    @JavascriptInterface
    public String getClientId() {
        return PushManager.getInstance().getClientid(YokaApplication.appContext);
    }

    /**
     * getDeviceId_2 and getUUId both return AppConfig.deviceId.
     */
    @JavascriptInterface
    public String getDeviceId_2() {
        return AppConfig.deviceId;
    }

    @JavascriptInterface
    public String getNetWorkType() {
        return NetworkManager.getInstance().getNetworkType();
    }

    @JavascriptInterface
    public String getPhoneModel() {
        // Uses the same "manufacturer model" format as the deviceInfo string in initViews.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    @JavascriptInterface
    public String getToken() {
        return ClickUtil.getToken();
    }

    @JavascriptInterface
    public String getUUId() {
        return AppConfig.deviceId;
    }

    @JavascriptInterface
    public String getUmengChannel() {
        return AnalyticsConfig.getChannel(this);
    }

    @JavascriptInterface
    public void goBookShelfPage() {
        LogUtil.info("Orin", "goBookShelfPage");
        // Posts a navigation notice on EventBus and then closes this activity. goCirclePagePage
        // follows the same pattern with GoCirclePageNotify.
        EventBus.getDefault().post(new GoBookShelfPageNotify());
        finish();
    }

    @JavascriptInterface
    public void goCirclePagePage() {
        LogUtil.info("Orin", "goCirclePagePage");
        EventBus.getDefault().post(new GoCirclePageNotify());
        finish();
    }

    @Override
    public void onBackPressed() {
        // closePage runs after super.onBackPressed, and both paths end in finish.
        super.onBackPressed();
        closePage();
    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarColor(R.color.lib_system_bar_color);
        setContentView(R.layout.activity_main);

        showLoading();
        initViews();
        initWebView();
    }

    @Override
    protected void onDestroy() {
        // Only the active view is detached from its parent, emptied and destroyed before
        // super.onDestroy. Any exception is printed, and super.onDestroy still runs.
        try {
            if (useX5) {
                if (x5WebView != null) {
                    if (x5WebView.getParent() != null) {
                        ((ViewGroup) x5WebView.getParent()).removeView(x5WebView);
                    }
                    x5WebView.removeAllViews();
                    x5WebView.destroy();
                }
            } else {
                if (webView != null) {
                    if (webView.getParent() != null) {
                        ((ViewGroup) webView.getParent()).removeView(webView);
                    }
                    webView.removeAllViews();
                    webView.destroy();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBookCommentNotify notify) {
        if (useX5) {
            // Calls the page's getBookComment with the novel id wrapped in single quotes as a
            // string argument.
            x5WebView.loadUrl("javascript:getBookComment('" + notify.getNovelId() + "')");
        } else {
            webView.loadUrl("javascript:getBookComment('" + notify.getNovelId() + "')");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and closes the activity instead of going back in the web
        // history. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @JavascriptInterface
    public void openInteractiveNovels() {
        // ClickUtil.isFastClick drops calls that follow each other too quickly, so a double tap in
        // the page opens only one screen.
        if (ClickUtil.isFastClick()) {
            return;
        }

        openInteractiveNovelsPage();
    }

    @JavascriptInterface
    public void openMiniProgram() {
        // Sends the mini-program launch request only if the package com.tencent.mm is installed.
        // Otherwise a toast is shown and no request is sent.
        if (ClickUtil.isAppInstalled(OtherWebActivity.this, "com.tencent.mm")) {
            IWXAPI api = WXAPIFactory
                    .createWXAPI(OtherWebActivity.this, getString(R.string.weChat_key));
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "gh_placeholder"; // 填小程序原始id
            api.sendReq(req);
        } else {
            ToastUtil.show(R.string.tip_not_install_wechat);
        }
    }

    @JavascriptInterface
    public void openWebLoginActivity() {
        openWebLoginPage();
    }

    @Override
    public void onRequestError(Throwable error) {
        super.onRequestError(error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessNotify notify) {
        // If the current page's scheme or host differs from ALPHA_BASE_URL, the new token is not
        // passed in and the page is only reloaded.
        if (!isTrustedUrl(useX5 ? x5WebView.getUrl() : webView.getUrl())) {
            reloadPage();
            return;
        }
        if (useX5) {
            // A matching page receives the new token through replaceNewToken before the reload.
            x5WebView.loadUrl("javascript:replaceNewToken('" + notify.getToken() + "')");
        } else {
            webView.loadUrl("javascript:replaceNewToken('" + notify.getToken() + "')");
        }
        reloadPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CircleUnReadMessageDotNotify notify) {
        // Asks the page to refresh its unread-message dot through getUserRedDot.
        if (useX5) {
            x5WebView.loadUrl("javascript:getUserRedDot()");
        } else {
            webView.loadUrl("javascript:getUserRedDot()");
        }
    }
}
