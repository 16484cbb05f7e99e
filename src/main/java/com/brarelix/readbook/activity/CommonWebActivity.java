/*
 * Hosts an H5 page in one of two web views (the X5 view for a fixed list of devices, the system
 * WebView otherwise) and exposes this activity to the page's scripts as the "native" object.
 * onCreate calls initViews, which picks the engine by setting useX5Web, and then initWebView,
 * which builds the target URL with the login token, loads it and installs the navigation client;
 * every later method branches on useX5Web. Script calls open native screens, post EventBus
 * notifications or close the page, while EventBus events call script functions back in the page.
 * Chapter and author requests go through the presenters, and their replies arrive in onResult.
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
import android.widget.Button;
import android.widget.RelativeLayout;

import com.brarelix.readbook.R;
import com.brarelix.readbook.YokaApplication;
import com.brarelix.readbook.base.view.BaseWebView;
import com.brarelix.readbook.model.ChapterDetailModel;
import com.brarelix.readbook.model.eventbus.PayCallbackNotify;
import com.brarelix.readbook.model.eventbus.book.GoBookShelfPageNotify;
import com.brarelix.readbook.model.eventbus.book.GoCirclePageNotify;
import com.brarelix.readbook.model.eventbus.book.RefreshBookCommentNotify;
import com.brarelix.readbook.model.eventbus.circle.CircleUnReadMessageDotNotify;
import com.brarelix.readbook.model.eventbus.user.LoginSuccessNotify;
import com.brarelix.readbook.model.eventbus.user.UserInfoUpdateNotify;
import com.brarelix.readbook.module.bookcontent.activity.BillingDetailsActivity;
import com.brarelix.readbook.module.bookcontent.activity.CreateWritingActivity;
import com.brarelix.readbook.module.bookcontent.activity.MyWritingListActivity;
import com.brarelix.readbook.module.bookcontent.activity.SelectTagDetailListActivity;
import com.brarelix.readbook.module.bookcontent.model.AuthorNovelListModel;
import com.brarelix.readbook.module.user.activity.BindPhoneActivity;
import com.brarelix.readbook.module.user.activity.FeedBackActivity;
import com.brarelix.readbook.presenter.AuthorPresenter;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.util.AccountUtils;
import com.brarelix.readbook.util.AnalyticsTracker;
import com.brarelix.readbook.util.BrowserUtils;
import com.brarelix.readbook.widget.X5WebView;
import com.igexin.sdk.PushManager;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.corelibrary.util.ReadRecordHelper;
import com.ixlara.corelibrary.preferences.AppConfigPrefs;
import com.ixlara.corelibrary.preferences.UserInfoPrefs;
import com.ixlara.corelibrary.db.entity.ReadRecord;
import com.ixlara.reader.state.ReadSession;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.AnalyticsConfig;
import com.calnelor.baselib.AppConfig;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.network.NetworkManager;
import com.calnelor.baselib.util.AppVersionUtils;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every script-facing method below is annotated with JavascriptInterface, so the page reaches it
 * through the "native" name registered in initWebView.
 */
public class CommonWebActivity extends BaseActivity {

    /**
     * The first URL loaded; it is either the base URL without a token or the intent's JUMP_URL
     * with the token appended. backMainPage checks it later even after the page has moved on.
     */
    private String targetUrl = "";
    private String personalUrl;
    private RelativeLayout noContainerLayout;
    private Button retryButton;

    /**
     * Set to true only in initViews for the listed devices; it decides which of the two web views
     * every other method uses.
     */
    private boolean useX5Web = false;

    private X5WebView x5WebView;
    private BaseWebView webView;

    private int currentChapterIndex;
    private String currentNovelId;
    private int currentStartType;
    private NovelPresenter chapterPresenter;
    private ChapterDetailModel chapterDetailModel;
    private AuthorPresenter authorPresenter;
    /**
     * True while the current page's host passes BrowserUtils.isAppHost. It is rewritten on each
     * page start and read by the script-facing getters, which run on the WebView's own background
     * thread, so the field is volatile.
     */
    private volatile boolean onAppPage = false;

    /**
     * Brings the active web view back from the error state and hides the retry layout; it also
     * starts the loading indicator again, which onPageFinished later dismisses.
     */
    private void showWebView() {
        this.showLoading();
        if (this.useX5Web) {
            this.x5WebView.setVisibility(View.VISIBLE);
        } else {
            this.webView.setVisibility(View.VISIBLE);
        }

        this.noContainerLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * The avatarUrl and userName arguments are passed under the "author_token" and "author_name"
     * keys; BindPhoneActivity reads them by those keys.
     */
    private void startBindPhoneActivity(String userId, String token, String mobile, String avatarUrl, String userName) {
        Intent intent = new Intent(CommonWebActivity.this, BindPhoneActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("token", token);
        intent.putExtra("mobile_number", mobile);
        intent.putExtra("author_token", avatarUrl);
        intent.putExtra("author_name", userName);

        CommonWebActivity.this.startActivity(intent);
    }

    private void openBookDetail(int bookId, String clickBtn) {
        Intent intent = new Intent(CommonWebActivity.this, BookDetailActivity.class);
        intent.putExtra("novel_id", bookId);
        intent.putExtra("click_resource", clickBtn);
        CommonWebActivity.this.startActivity(intent);
    }

    private void startFeedbackActivity() {
        Intent intent = new Intent(CommonWebActivity.this, FeedBackActivity.class);
        CommonWebActivity.this.startActivity(intent);
    }

    /**
     * Records the time of opening in AppConfigPrefs and logs the click before starting the screen.
     */
    private void openInteractiveNovelsPage() {
        AppConfigPrefs.getInstance().putLong("open_interactive_novel_time", System.currentTimeMillis());
        AnalyticsTracker.trackHeartButtonClick(CommonWebActivity.this);

        Intent intent = new Intent(CommonWebActivity.this, InteractiveNovelsPageActivity.class);
        CommonWebActivity.this.startActivity(intent);
    }

    private void showLoginPrompt() {
        AccountUtils.startLoginPage(CommonWebActivity.this, true);
    }

    private void openSelectTagDetailList(int cid, String desc) {
        Intent intent = new Intent(CommonWebActivity.this, SelectTagDetailListActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("name", desc);
        CommonWebActivity.this.startActivity(intent);
    }

    /**
     * Runs handleBack after the superclass handling, so the page's own back router is also asked
     * whenever this path is taken.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        this.handleBack();
    }

    /**
     * On pages whose URL contains "brarelix", the page's backRouter() script decides the result. A
     * returned string "false" means the page has nowhere left to go back to and the activity
     * finishes; any other value leaves it open. Other URLs simply step back in the web view
     * history.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleBack() {
        if (this.useX5Web) {
            if (this.x5WebView.getUrl() != null && this.x5WebView.getUrl().contains("brarelix")) {
                this.x5WebView.evaluateJavascript("javascript:backRouter()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtil.debug("ttt", "value = " + s);
                        // evaluateJavascript hands back the script's result as a JSON string, so a
                        // boolean false arrives as the text "false".
                        if (s.equals("false")) {
                            CommonWebActivity.this.finish();
                        }
                    }
                });
            } else {
                this.x5WebView.goBack();
            }
        } else {
            if (this.webView.getUrl() != null && this.webView.getUrl().contains("brarelix")) {
                this.webView.evaluateJavascript("javascript:backRouter()", new android.webkit.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtil.debug("ttt", "value = " + s);
                        if (s.equals("false")) {
                            CommonWebActivity.this.finish();
                        }
                    }
                });
            } else {
                this.webView.goBack();
            }
        }
    }

    /**
     * showLoading runs before the web view is set up so the indicator already covers the first
     * load. initViews has to run before initWebView, because initWebView reads useX5Web and the
     * views.
     */
    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setStatusBarColor(R.color.lib_system_bar_color);
        this.setContentView(R.layout.activity_main);

        this.showLoading();

        this.initViews();
        this.initWebView();
    }

    private void initViews() {
        this.webView = this.findViewById(R.id.webview);
        this.x5WebView = this.findViewById(R.id.webview_x5);
        this.noContainerLayout = this.findViewById(R.id.rl_no_container);
        this.retryButton = this.findViewById(R.id.btn_get_again);

        // The manufacturer and model are combined only for the log line. The check below compares
        // against the separate values.
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String content = manufacturer + " " + model;

        // Meizu devices and the six listed models use the X5 view. All other devices keep useX5Web
        // false and use the system WebView with a hardware layer.
        if (manufacturer.equalsIgnoreCase("meizu")
                || model.equalsIgnoreCase("MI 4LTE")
                || model.equalsIgnoreCase("Nexus 7")
                || model.equalsIgnoreCase("Coolpad B770")
                || model.equalsIgnoreCase("SM-G900H")
                || model.equalsIgnoreCase("MI PAD")
                || model.equalsIgnoreCase("ZTE G719C")){
            LogUtil.info("Lei", content);
            this.x5WebView.setVisibility(View.VISIBLE);
            this.webView.setVisibility(View.GONE);
            this.useX5Web = true;
        } else {
            this.x5WebView.setVisibility(View.GONE);
            this.webView.setVisibility(View.VISIBLE);
            this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    @SuppressLint("CheckResult")
    private void initWebView() {
        this.authorPresenter = new AuthorPresenter(this);
        this.chapterPresenter = new NovelPresenter(this);

        // An empty or absent JUMP_URL leaves targetUrl as the base URL with no token attached.
        String jumpUrl = getIntent().getStringExtra("JUMP_URL");

        this.targetUrl = AppConfig.ALPHA_BASE_URL;
        this.personalUrl = AppConfig.ALPHA_BASE_URL + "/home/Personal";
        if (!TextUtils.isEmpty(jumpUrl)) {
            // 跳转url带的参数
            if(jumpUrl.contains("?")) {
                this.targetUrl = jumpUrl + "&token=" + ClickUtil.getToken();
            } else {
                this.targetUrl = jumpUrl + "?token=" + ClickUtil.getToken();
            }
        }

        Log.d("yunli", "targetUrl = " + this.targetUrl);
        // This first value covers the gap before onPageStarted fires for the initial load.
        this.onAppPage = BrowserUtils.isAppHost(this.targetUrl);

        // 重新尝试加载
        this.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWebActivity.this.reloadPage();
            }
        });

        // 加载
        this.loadUrl(this.targetUrl);

        // 设置
        if (this.useX5Web) {
            // Both branches register the same object under the same name, so the page sees an
            // identical native API whichever engine is active.
            this.x5WebView.addJavascriptInterface(CommonWebActivity.this, "native");
            this.x5WebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    CommonWebActivity.this.dismissLoading();
                    LogUtil.debug("yunli", "onPageFinished ");
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // The flag is recomputed on every navigation. After the user follows a link to
                    // a host that is not an app host, the token and device getters return empty
                    // strings.
                    CommonWebActivity.this.onAppPage = BrowserUtils.isAppHost(url);

                    CommonWebActivity.this.showLoading();
                }

                @Override
                public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(webView, request, error);
                }

                // The method always returns true, so the web view never navigates on its own.
                // WeChat pay links go to the WeChat app if it is installed and are otherwise
                // reported with a toast. Every other URL is loaded again by hand so that it
                // carries the Referer header.
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    if (url.startsWith("weixin://wap/pay?")) {
                        if (ClickUtil.isAppInstalled(CommonWebActivity.this, "com.tencent.mm")) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            CommonWebActivity.this.startActivity(intent);
                        } else {
                            ToastUtil.showToast(R.string.tip_not_install_wechat);
                        }
                    } else {
                        // The Referer is always the personal page URL, whichever page started the
                        // navigation.
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", CommonWebActivity.this.personalUrl);
                        webView.loadUrl(url, extraHeaders);
                    }

                    return true;
                }

                @Override
                public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(webView, errorCode, description, failingUrl);
                    // Only this older error callback switches to the retry layout. The
                    // request-based overload above just calls super.
                    CommonWebActivity.this.showErrorPage();
                }
            });


        } else {
            this.webView.addJavascriptInterface(CommonWebActivity.this,"native");
            this.webView.setWebViewClient(new android.webkit.WebViewClient() {
                @Override
                public void onLoadResource(android.webkit.WebView webView, String s) {
                    super.onLoadResource(webView, s);
                }

                @Override
                public void onPageFinished(android.webkit.WebView webView, String s) {
                    super.onPageFinished(webView, s);

                    CommonWebActivity.this.dismissLoading();

                    LogUtil.debug("yunli", "onPageFinished ");
                }

                @Override
                public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // This does the same as the X5 client: it refreshes onAppPage and shows the
                    // loading indicator for each new page.
                    CommonWebActivity.this.onAppPage = BrowserUtils.isAppHost(url);

                    CommonWebActivity.this.showLoading();
                }

                @Override
                public void onReceivedError(android.webkit.WebView webView, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error) {
                    super.onReceivedError(webView, request, error);

                    // For the system WebView, resource and HTTP errors are only logged. The legacy
                    // onReceivedError below is the one that shows the retry page.
                    LogUtil.debug("Lei", "onReceivedError");
                }

                @Override
                public void onReceivedHttpError(android.webkit.WebView webView, android.webkit.WebResourceRequest request, android.webkit.WebResourceResponse error) {
                    super.onReceivedHttpError(webView, request, error);

                    LogUtil.debug("Lei", "onReceivedHttpError");
                }

                @Override
                public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String url) {
                    if (url.startsWith("weixin://wap/pay?")) {
                        if (ClickUtil.isAppInstalled(CommonWebActivity.this, "com.tencent.mm")) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            CommonWebActivity.this.startActivity(intent);
                        } else {
                            ToastUtil.showToast(R.string.tip_not_install_wechat);
                        }

                    } else {
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", CommonWebActivity.this.personalUrl);
                        webView.loadUrl(url, extraHeaders);
                    }

                    return true;
                }

                @Override
                public void onReceivedError(android.webkit.WebView webView, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(webView, errorCode, description, failingUrl);

                    CommonWebActivity.this.showErrorPage();

                }
            });
        }
    }

    /**
     * On Android 4.4.3 and 4.4.4, a small HTML page is loaded with personalUrl as its base, and
     * its script sets window.location to the target. Other versions load the URL directly with the
     * Referer header.
     */
    private void loadUrl(String url) {
        String currentVersion = Build.VERSION.RELEASE;
        // 4.4.3 / 4.4.4 系统上通过脚本跳转加载
        if ("4.4.3".equals(currentVersion) || "4.4.4".equals(currentVersion)) {
            if (this.useX5Web) {
                this.x5WebView.loadDataWithBaseURL(this.personalUrl, "<script>window.location.href=\"" + url + "\";</script>", "text/html", "utf-8", null);
            } else {
                this.webView.loadDataWithBaseURL(this.personalUrl, "<script>window.location.href=\"" + url + "\";</script>", "text/html", "utf-8", null);
            }
        } else {
            // The same header map is built for every direct load here, as well as in
            // shouldOverrideUrlLoading, so every navigation carries one consistent Referer.
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", this.personalUrl);

            if (this.useX5Web) {
                this.x5WebView.loadUrl(url, extraHeaders);
            } else {
                this.webView.loadUrl(url, extraHeaders);
            }
        }
    }

    /**
     * Reload repeats the current page rather than targetUrl. showWebView then calls showLoading a
     * second time and unhides the view that showErrorPage hid.
     */
    private void reloadPage() {
        this.showLoading();
        if (this.useX5Web) {
            this.x5WebView.reload();
        } else {
            this.webView.reload();
        }
        this.showWebView();
    }

    /**
     * The view is made INVISIBLE rather than GONE, so the layout keeps its size while the retry
     * layout is shown on top.
     */
    private void showErrorPage() {
        this.dismissLoading();
        if (this.useX5Web) {
            this.x5WebView.setVisibility(View.INVISIBLE);
        } else {
            this.webView.setVisibility(View.INVISIBLE);
        }
        this.noContainerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Code 0 opens the chapter, or chooses between the writing list and create screens depending
     * on whether the author has any novels. Code 10001 only shows the server message. Codes 4001
     * and 10002 still open a chapter reply but show the message for other models. Any other code
     * shows the message, except for chapter replies, which are dropped without a toast.
     */
    @Override
    public void onResult(BaseModel baseModel) {
        switch (baseModel.code) {
            case 0:
                if (baseModel instanceof ChapterDetailModel) {
                    this.chapterDetailModel = (ChapterDetailModel) baseModel;
                    BrowserUtils.openChapter(CommonWebActivity.this, this.chapterDetailModel);

                    // The back URL was stored by startRead. When it is non-empty, this web page
                    // closes once the chapter opens, so the reader returns to that URL rather than
                    // to this page.
                    if (!TextUtils.isEmpty(ReadSession.getInstance().getBackUrl())) {
                        this.finish();
                    }

                } else if (baseModel instanceof AuthorNovelListModel) {
                    AuthorNovelListModel authorNovelListModel = (AuthorNovelListModel) baseModel;
                    // An author with one or more novels, such as a list size of 3, goes to
                    // MyWritingListActivity. A size of 0 goes to CreateWritingActivity.
                    if (authorNovelListModel.data.novels.data.size() > 0) {
                        CommonWebActivity.this.startActivity(new Intent(this, MyWritingListActivity.class));
                    } else {
                        CommonWebActivity.this.startActivity(new Intent(this, CreateWritingActivity.class));
                    }
                }

                break;
            case 10001:
                if (baseModel instanceof ChapterDetailModel) {
                    LogUtil.error("Lei", "异常情况 10001");

                    ToastUtil.showText(baseModel.msg);
                } else {
                    ToastUtil.showText(baseModel.msg);
                }

                break;
            case 4001:
            case 10002:
                if (baseModel instanceof ChapterDetailModel) {
                    this.chapterDetailModel = (ChapterDetailModel) baseModel;
                    BrowserUtils.openChapter(CommonWebActivity.this, this.chapterDetailModel);
                } else {
                    ToastUtil.showText(baseModel.msg);
                }

                break;
            default:
                if (!(baseModel instanceof ChapterDetailModel)) {
                    ToastUtil.showText(baseModel.msg);
                }
                break;
        }
    }

    @Override
    public void onRequestError(Throwable throwable) {
        super.onRequestError(throwable);
    }

    /**
     * Pushes the new login token into the page through replaceNewToken, but only while an app-host
     * page is showing, so other hosts never receive it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final LoginSuccessNotify receive) {
        if (!this.onAppPage) {
            return;
        }
        if (this.useX5Web) {
            this.x5WebView.loadUrl("javascript:replaceNewToken('" + receive.getToken() + "')");
        } else {
            this.webView.loadUrl("javascript:replaceNewToken('" + receive.getToken() + "')");
        }
    }


    /**
     * Asks the page to refresh its red-dot state whenever the unread-circle event arrives,
     * whatever the current host is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final CircleUnReadMessageDotNotify circleUnReadMessageDotNotify) {
        if (this.useX5Web) {
            this.x5WebView.loadUrl("javascript:getUserRedDot()");
        } else {
            this.webView.loadUrl("javascript:getUserRedDot()");
        }
    }

    /**
     * The novel id is inserted between single quotes as the script's string argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBookCommentNotify receive){
        if (this.useX5Web) {
            this.x5WebView.loadUrl("javascript:getBookComment('" + receive.getNovelId() + "')");
        } else {
            this.webView.loadUrl("javascript:getBookComment('" + receive.getNovelId() + "')");
        }
    }

    /**
     * Each web view is detached from its parent before removeAllViews and destroy. Only the active
     * engine's view is torn down.
     */
    @Override
    protected void onDestroy() {
        try {
            if (this.useX5Web) {
                if (this.x5WebView != null) {
                    if (this.x5WebView.getParent() != null) {
                        ((ViewGroup) this.x5WebView.getParent()).removeView(this.x5WebView);
                    }

                    this.x5WebView.removeAllViews();
                    this.x5WebView.destroy();
                }
            } else {
                if (this.webView != null) {
                    if (this.webView.getParent() != null) {
                        ((ViewGroup) this.webView.getParent()).removeView(this.webView);
                    }

                    this.webView.removeAllViews();
                    this.webView.destroy();
                }
            }
        } catch (Exception localException) {
            // Any exception during teardown is printed and swallowed, so super.onDestroy below
            // still runs.
            localException.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * 获取设备标识
     * @return String
     */
    @JavascriptInterface
    public String getDeviceId_2() {
        // Off app hosts this returns an empty string, and so do getClientId, getUUId and getToken.
        // This one and getUUId return the same AppConfig.deviceId.
        if (!this.onAppPage) {
            return "";
        }
        return AppConfig.deviceId;
    }

    /**
     * getuiClientId，取自个推SDK的clientId
     * @return String
     */
    @JavascriptInterface
    public String getClientId() {
        if (!this.onAppPage) {
            return "";
        }
        // Returns the push SDK client id for the application context.
        return PushManager.getInstance().getClientid(YokaApplication.appContext);
    }

    /**
     * 获取UUID
     * @return String
     */
    @JavascriptInterface
    public String getUUId() {
        if (!this.onAppPage) {
            return "";
        }
        return AppConfig.deviceId;
    }

    /**
     * 获取应用版本名
     * @return String
     */
    @JavascriptInterface
    public String getAppVersionName() {
        // These three getters and the channel getter below answer on any host; onAppPage does not
        // gate them.
        return AppVersionUtils.getVersionName();
    }

    /**
     * 获取手机型号
     * @return String
     */
    @JavascriptInterface
    public String getPhoneModel() {
        return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
    }

    /**
     * 当前网络类型
     * @return String
     */
    @JavascriptInterface
    public String getNetWorkType() {
        return NetworkManager.getInstance().getNetworkType();
    }

    /**
     * 打开微信小程序
     */
    @JavascriptInterface
    public void openMiniProgram() {
        // Launching needs WeChat installed; without it, only a toast is shown. The WeChat app key
        // is read from string resources for every call.
        if (ClickUtil.isAppInstalled(CommonWebActivity.this, "com.tencent.mm")) {
            IWXAPI api = WXAPIFactory.createWXAPI(CommonWebActivity.this, getString(R.string.weChat_key));

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";
            api.sendReq(req);
        } else {
            ToastUtil.showToast(R.string.tip_not_install_wechat);
        }
    }

    /**
     * 当前的token
     * @return String
     */
    @JavascriptInterface
    public String getToken() {
        if (!this.onAppPage) {
            return "";
        }
        return ClickUtil.getToken();
    }

    /**
     * H5支付完成后回调
     */
    @JavascriptInterface
    public void onPayCallbackFromH5(boolean isSuccess) {
        // Posts the payment result for other screens and then closes this page, whether the
        // payment succeeded or failed.
        EventBus.getDefault().post(new PayCallbackNotify(isSuccess));

        this.finish();
    }

    /**
     * 网页呼叫打开登录页
     */
    @JavascriptInterface
    public void openWebLoginActivity() {
        this.dismissLoading();

        this.showLoginPrompt();
    }

    /**
     * 收到网页的呼叫通知刷新金币数
     */
    @JavascriptInterface
    public void refreshCoinNumEvent() {
        // Asks listeners to refresh the user info, including the coin count. The page stays open.
        final UserInfoUpdateNotify userInfoUpdateNotify = new UserInfoUpdateNotify("", 100);
        EventBus.getDefault().post(userInfoUpdateNotify);
    }

    /**
     * 返回主页面，充值页返回时通知刷新用户信息
     */
    @JavascriptInterface
    public void backMainPage() {
        // The check uses targetUrl, the URL this activity was opened with, and not the page
        // currently shown. The refresh event is posted only when a recharge page was the entry
        // point.
        if (this.targetUrl.contains("/Recharge")) {
            final UserInfoUpdateNotify userInfoUpdateNotify = new UserInfoUpdateNotify("", 100);
            EventBus.getDefault().post(userInfoUpdateNotify);
        }

        CommonWebActivity.this.finish();
    }

    /**
     * 友盟渠道
     */
    @JavascriptInterface
    public String getUmengChannel() {
        return AnalyticsConfig.getChannel(CommonWebActivity.this);
    }

    /**
     * 跳转到作品详情页
     * @param novel_id Integer
     * @param clickBtn String
     */
    @JavascriptInterface
    public void startBookDetail(final int novel_id, final String clickBtn) {
        this.openBookDetail(novel_id, clickBtn);
    }

    /**
     * 跳转到阅读页面
     * @param novel_id String
     * @param chapter_order Integer
     * @param token String
     * @param isFree Boolean
     * @param startType Integer
     * @param btnType String
     */
    @JavascriptInterface
    public void startRead(final String novel_id, final int chapter_order, final String token, final boolean isFree,
                          final int startType, final String btnType, final String payType) {
        // Ignored off app hosts and for repeated fast taps. Otherwise it stores the token,
        // starting chapter and back URL, then requests the chapter through the presenter.
        if (!this.onAppPage || ClickUtil.isFastClick()) {
            return;
        }

        // The payType parameter is the value logged as backUrl and stored as the session's back
        // URL.
        LogUtil.info("Lei", "startRead --- novelId = " + novel_id + " order = " + chapter_order + " backUrl = " + payType);

        UserInfoPrefs.getInstance().putString("token", token);
        ReadSession.getInstance().setChapterIndex(chapter_order);
        ReadSession.getInstance().setBackUrl(payType);

        this.currentNovelId = novel_id;
        this.currentStartType = startType;

        // For a logged-in user with a saved read record, the record wins. If the page asks for
        // chapter 5 but the record holds 12, chapter 12 is requested and the session index becomes
        // 12. Without a record, or when logged out, chapter_order is used as given.
        if (ClickUtil.isLoggedIn()) {
            final ReadRecord readRecord = ReadRecordHelper.getReadRecord(CommonWebActivity.this, novel_id);
            if (readRecord != null) {
                this.currentChapterIndex = readRecord.chapterIndex;
                ReadSession.getInstance().setChapterIndex(this.currentChapterIndex);
                this.chapterPresenter.getChapterDetail(novel_id, this.currentChapterIndex, 0, btnType);
            } else {
                this.currentChapterIndex = chapter_order;
                this.chapterPresenter.getChapterDetail(novel_id, this.currentChapterIndex, 0, btnType);
            }
        } else {
            this.currentChapterIndex = chapter_order;
            this.chapterPresenter.getChapterDetail(novel_id, this.currentChapterIndex, 0, btnType);
        }
    }

    /**
     * 跳入账单明细
     */
    @JavascriptInterface
    public void openBillingDetails() {
        final Intent intent = new Intent(CommonWebActivity.this, BillingDetailsActivity.class);
        CommonWebActivity.this.startActivity(intent);
    }

    /**
     * 跳入意见反馈界面
     */
    @JavascriptInterface
    public void openFeedbackPage() {
        CommonWebActivity.this.startFeedbackActivity();
    }

    /**
     * 跳入互动小说
     */
    @JavascriptInterface
    public void openInteractiveNovels() {
        if (!ClickUtil.isFastClick()) {
            CommonWebActivity.this.openInteractiveNovelsPage();
        }
    }

    /**
     * 根据tag_id 跳转到tag详情页面（例如：穿越中、甜宠中、虐心之痛）
     * @param tag Integer
     * @param name String
     */
    @JavascriptInterface
    public void startSelectTagDetailList(final int tag, final String name) {
        openSelectTagDetailList(tag, name);
    }

    /**
     * 成为作者（需要绑定手机）
     */
    @JavascriptInterface
    public void becomeAuthor() {
        // Not logged in leads to the login page. Logged in without a mobile number leads to phone
        // binding. With a mobile number and a non-empty authorToken, novels are fetched, and
        // onResult picks the screen. With a mobile number and no authorToken,
        // CreateWritingActivity opens.
        if (ClickUtil.isLoggedIn()) {
            if (TextUtils.isEmpty(ClickUtil.getMobile())) {// 没绑定手机
                CommonWebActivity.this.startBindPhoneActivity(ClickUtil.getUserId(), ClickUtil.getToken(),
                        ClickUtil.getMobile(), ClickUtil.getAuthorToken(),
                        ClickUtil.getAuthorName());

            } else {
                if (!TextUtils.isEmpty(AppConfig.authorToken)) {
                    CommonWebActivity.this.authorPresenter.getNovels(1);

                } else {
                    final Intent intent = new Intent(CommonWebActivity.this, CreateWritingActivity.class);
                    CommonWebActivity.this.startActivity(intent);
                }
            }
        } else {
            CommonWebActivity.this.showLoginPrompt();
        }
    }

    /**
     * 去圈子页面，H5会调
     */
    @JavascriptInterface
    public void goCirclePagePage() {
        LogUtil.info("Lei", "goCirclePagePage");

        // Other screens react to this event to switch to the circle tab, and then this page
        // closes.
        final GoCirclePageNotify goCirclePageNotify = new GoCirclePageNotify();
        EventBus.getDefault().post(goCirclePageNotify);

        this.finish();
    }

    /**
     * 去书架页面，H5会调
     */
    @JavascriptInterface
    public void goBookShelfPage() {
        LogUtil.info("Lei", "goBookShelfPage");

        final GoBookShelfPageNotify goBookShelfPageNotify = new GoBookShelfPageNotify();
        EventBus.getDefault().post(goBookShelfPageNotify);

        this.finish();
    }


    /**
     * This activity also listens for the shelf event, so any open instance finishes when the shelf
     * page is requested, including one that posted the event itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GoBookShelfPageNotify goBookShelfPageNotify) {
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and goes only to handleBack, so the default back handling
        // never runs for key presses.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.handleBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
