/*
 * Hosts the app's main screen: a bottom tab bar whose tabs swap lazily created fragments in one
 * container, plus start-up work driven by the launching intent. onCreate copies the saved tokens
 * into AppConfig, builds the tab bar and then runs initData, which loads the first tab, handles
 * redirect and push-jump extras, and asks the presenters for the unread dot, user info and a daily
 * banner. Presenter replies come back through onResult and are dispatched by model type. The
 * privacy consent dialog gates the permission request, and the SDKs are set up only after consent.
 * EventBus notifications switch tabs, clear the dot or force a fresh login.
 */
package com.brarelix.readbook.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dobest.analyticssdk.BaseSdk;
import com.dobest.analyticssdk.ObtainDeviceidCallback;
import com.brarelix.readbook.R;
import com.brarelix.readbook.analytics.UmengHelper;
import com.brarelix.readbook.dialog.PrivacyDialog;
import com.brarelix.readbook.fragment.BookShelfFragment;
import com.brarelix.readbook.fragment.CircleMainFragment;
import com.brarelix.readbook.fragment.IndexFragment;
import com.brarelix.readbook.fragment.MineFragment;
import com.brarelix.readbook.model.ChapterDetailModel;
import com.brarelix.readbook.model.OpenInteractNovelModel;
import com.brarelix.readbook.model.eventbus.book.GoBookShelfPageNotify;
import com.brarelix.readbook.model.eventbus.book.GoCirclePageNotify;
import com.brarelix.readbook.model.eventbus.book.GoMainPageNotify;
import com.brarelix.readbook.model.eventbus.circle.CircleUnReadMessageDotNotify;
import com.brarelix.readbook.model.eventbus.user.LogoutSuccessNotify;
import com.brarelix.readbook.module.bookcontent.activity.BackgroundNotificationActivity;
import com.brarelix.readbook.module.bookcontent.activity.CreateWritingActivity;
import com.brarelix.readbook.module.bookcontent.activity.MessageActivity;
import com.brarelix.readbook.module.bookcontent.activity.MyWritingListActivity;
import com.brarelix.readbook.module.bookcontent.model.AuthorNovelListModel;
import com.brarelix.readbook.module.circle.activity.TopicDetailActivity;
import com.brarelix.readbook.module.circle.model.BannerBean;
import com.brarelix.readbook.module.circle.model.BannerModel;
import com.brarelix.readbook.module.circle.model.MessageRedDotModel;
import com.brarelix.readbook.module.user.activity.BindPhoneActivity;
import com.brarelix.readbook.module.user.model.UserModel;
import com.brarelix.readbook.presenter2.UserPresenter;
import com.brarelix.readbook.presenter.AuthorPresenter;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.util.AnalyticsTracker;
import com.brarelix.readbook.util.AccountUtils;
import com.brarelix.readbook.util.BannerJumper;
import com.brarelix.readbook.util.BrowserUtils;
import com.brarelix.readbook.util.OneKeyLoginHelper;
import com.brarelix.readbook.widget.BannerPopup;
import com.brarelix.readbook.widget.MyTabView;
import com.brarelix.readbook.widget.dialog.MessageDialog;
import com.igexin.sdk.PushManager;
import com.ixlara.corelibrary.db.entity.ReadRecord;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.corelibrary.util.ReadRecordHelper;
import com.ixlara.corelibrary.date.DateUtils;
import com.ixlara.corelibrary.preferences.AppConfigPrefs;
import com.ixlara.corelibrary.preferences.UserInfoPrefs;
import com.ixlara.reader.state.ReadSession;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.calnelor.baselib.AppConfig;
import com.calnelor.baselib.activity.BaseFragmentActivity;
import com.calnelor.baselib.common.AppManager;
import com.calnelor.baselib.dialog.CancelDialogCallback;
import com.calnelor.baselib.dialog.PermissionTipDialog;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.model.LoginTokenExpiredNotify;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.log.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseFragmentActivity {
    /**
     * Intent extra keys read in initData: any nonzero firstPageIndexKey opens the bookshelf tab
     * instead of tab 0, and a positive redirectTypeKey value makes handleRedirect act on the
     * linkUrlKey string.
     */
    public static final String firstPageIndexKey = "first_page_index";
    public static final String redirectTypeKey = "redirect_type";
    public static final String linkUrlKey = "link_url";

    /**
     * Set by the first back press and cleared by a timer 2000 ms later; a back press while it is
     * still true finishes all activities.
     */
    private Boolean exitPending = false;
    private MyTabView myTabView;
    private IndexFragment indexFragment;
    private BookShelfFragment bookShelfFragment;
    private CircleMainFragment circleMainFragment;
    private MineFragment mineFragment;
    private RxPermissions permissions;

    private FragmentManager fragmentManager;
    private UserPresenter sessionPresenter;
    private NovelPresenter mainPresenter;
    private AuthorPresenter authorPresenter;

    private MessageRedDotModel messageRedDotModel;
    private BannerModel bannerModel;
    private PermissionTipDialog promptDialog;
    private PrivacyDialog privacyDialog;

    /**
     * Filled lazily by showFragment, keyed by tab index; index 2 never gets an entry because that
     * tab opens activities instead of a fragment.
     */
    private HashMap<Integer, Fragment> fragmentsByIndex = new HashMap<>();

    /**
     * Starts at -1 so the first showFragment call finds no old fragment to hide and never returns
     * early as a repeat selection.
     */
    private int currentTab = -1;
    private int redirectType;
    private String linkUrl;

    private boolean initialized = false;

    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        transparentStatusBar = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        // The saved tokens go into AppConfig before initData creates the presenters and sends any
        // request.
        AppConfig.token = ClickUtil.getToken();
        AppConfig.authorToken = ClickUtil.getAuthorToken();
        handleDeepLink(getIntent());
        // The tab view must exist before initData runs, because initData may call
        // myTabView.selectTab(1).
        initTabView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissPrivacyDialog();
        dismissPromptDialog();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        handleBackPress();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and sends it through the double-press exit check, returning true
        // so the key is treated as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CircleUnReadMessageDotNotify event) {
        // The stored preference (0 when absent) is divided by 1000 with integer division, e.g.
        // 12345 becomes 12, before the unread-dot request is sent.
        long accessTime = AppConfigPrefs.getInstance().getLong("open_welfare_society_time", 0L);
        accessTime = accessTime / 1000;
        mainPresenter.updateMessageRedDot(accessTime);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GoCirclePageNotify event) {
        // Tab indices used throughout: 0 home, 1 bookshelf, 2 writing (no fragment), 3 circle, 4
        // mine.
        myTabView.selectTab(3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GoMainPageNotify event) {
        myTabView.selectTab(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GoBookShelfPageNotify event) {
        myTabView.selectTab(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutSuccessNotify event) {
        myTabView.setUnreadVisible(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginTokenExpiredNotify event) {
        goLogin();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.i("yunli", "MainActivity onNewIntent");
        handleJumpIntent(intent);
        handleDeepLink(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AnalyticsTracker.isReportingEnabled()) {
            BaseSdk.onResume(this);
        }
        Log.i("yunli", "onResume : " + this.getIntent().getIntExtra("jump_page_type", 0));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AnalyticsTracker.isReportingEnabled()) {
            BaseSdk.onPause(this);
        }
    }

    @Override
    public void onResult(BaseModel model) {
        // Only replies with code 0 are dispatched, by their runtime model type; any other code
        // just shows the server message as a toast.
        if (model.code == 0) {
            if (model instanceof MessageRedDotModel) {
                messageRedDotModel = (MessageRedDotModel) model;
                showRedDot(messageRedDotModel);
            } else if (model instanceof OpenInteractNovelModel) {
                openInteractiveNovels();
            } else if (model instanceof UserModel) {
                UserModel userModel = (UserModel) model;
                // The profile fields are cached only when user_info is present, so a reply without
                // it leaves the earlier cached values untouched.
                if (userModel.data.user_info != null) {
                    UserInfoPrefs.getInstance().setString("nickname", userModel.data.user_info.nickname);
                    UserInfoPrefs.getInstance().putString("uid", userModel.data.user_info.user_id);
                    UserInfoPrefs.getInstance().putInt("gold_amount", userModel.data.amount.gold_amount);
                    UserInfoPrefs.getInstance().putString("phone", userModel.data.user_info.mobile);
                    UserInfoPrefs.getInstance().putString("month_ticket_num",
                            String.valueOf(userModel.data.user_info.month_ticket_num));
                }
            } else if (model instanceof ChapterDetailModel) {
                ChapterDetailModel chapterDetailModel = (ChapterDetailModel) model;
                BrowserUtils.openChapter(this, chapterDetailModel);
            } else if (model instanceof AuthorNovelListModel) {
                AuthorNovelListModel authorNovelListModel = (AuthorNovelListModel) model;
                // Reply to authorPresenter.getNovels(1) from the writing tab: an author with at
                // least one novel goes to the list screen, and one with none goes to the create
                // screen.
                if (authorNovelListModel.data.novels.data.size() > 0) {
                    startActivity(new Intent(this, MyWritingListActivity.class));
                } else {
                    startActivity(new Intent(this, CreateWritingActivity.class));
                }
            } else if (model instanceof BannerModel) {
                bannerModel = (BannerModel) model;
                List<BannerBean> banners = bannerModel.data;
                // Today's date is stored only when the list is non-empty, so an empty reply lets
                // the banner be requested again later the same day; only the first banner is
                // shown.
                if (banners != null && banners.size() > 0) {
                    ClickUtil.setLastBannerDate(DateUtils.getToday());
                    showBannerDialog(bannerModel.data.get(0).pic_url);
                }
            }
        } else {
            ToastUtil.showToast(model.msg);
        }
    }

    @Override
    public void onRequestError(Throwable throwable) {
        super.onRequestError(throwable);
    }

    /**
     * Public entry that lets other code push a freshly loaded unread model straight into the tab
     * badge.
     */
    public void updateRedDot(MessageRedDotModel messageRedDotModel) {
        showRedDot(messageRedDotModel);
    }

    private void initData() {
        sessionPresenter = new UserPresenter(this);
        mainPresenter = new NovelPresenter(this);
        authorPresenter = new AuthorPresenter(this);
        permissions = new RxPermissions(this);

        ReadRecordHelper.initDatabase(this);
        fragmentManager = getSupportFragmentManager();
        // A missing extra reads as 0 and shows the home fragment directly; any other value selects
        // the bookshelf tab through the tab view.
        if (getIntent().getIntExtra(firstPageIndexKey, 0) == 0) {
            showFragment(0);
        } else {
            myTabView.selectTab(1);
        }
        redirectType = getIntent().getIntExtra(redirectTypeKey, 0);
        linkUrl = getIntent().getStringExtra(linkUrlKey);
        // redirectType 0 (extra absent) means no redirect; linkUrl is read just before so
        // handleRedirect can use it.
        if (redirectType > 0) {
            handleRedirect();
        }
        long accessTime =
                AppConfigPrefs.getInstance().getLong("open_welfare_society_time", 0L);
        accessTime = accessTime / 1000;
        mainPresenter.updateMessageRedDot(accessTime);
        // Personal info is requested only for a logged-in user, and its reply fills the cached
        // profile in onResult.
        if (ClickUtil.isLoggedIn()) {
            sessionPresenter.loadPersonalInfo();
        }
        handleJumpIntent(getIntent());
        // The banner is fetched when none was ever shown or today is after the stored date, which
        // limits it to one successful display per day.
        if (TextUtils.isEmpty(ClickUtil.getLastBannerDate())
                || DateUtils.isFirstDateAfterSecond(DateUtils.getToday(), ClickUtil.getLastBannerDate())) {
            mainPresenter.getBannersPos12();
        }
        // Until the user has agreed (stored value 0), only the privacy dialog is shown and no SDK
        // is set up; its agree callback carries the flow on.
        int isAgreePrivacyStatement = AppConfigPrefs.getInstance().getInt("is_agree_privacy_statement", 0);
        if (isAgreePrivacyStatement == 0) {
            showPrivacyDialog();
        } else {
            // With consent already given, the permission prompt comes back at most once per
            // two-day span; otherwise the SDKs are set up at once without asking.
            if (DateUtils.isAtLeastTwoDaysAfter(ClickUtil.getLastPermissionDate(), DateUtils.getToday())) {
                requestPhonePermission();
            } else {
                initAdSdks();
            }
        }
    }

    private void initAdSdks() {
        UmengHelper.init(this);
        // Settings are applied around BaseSdk.init in this order; synchronizationSend is wrapped
        // so an exception there is only printed and the remaining setup still runs.
        BaseSdk.setRequestPermissions(false);
        BaseSdk.init(this);
        BaseSdk.setAppListGet(false);
        try {
            BaseSdk.synchronizationSend(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BaseSdk.getDeviceId(this, new ObtainDeviceidCallback() {
            @Override
            public void onReceived(String s) {
                LogUtil.d("yunli", "onReceived s = " + s);
                // An empty device id from the callback is ignored, so any value already in
                // AppConfig.deviceId is kept.
                if (!TextUtils.isEmpty(s)) {
                    AppConfig.deviceId = s;
                }
            }
        });
        OneKeyLoginHelper.initOneKeyLogin(this);
        // 初始化头条SDK
        TTAdSdk.init(
                this,
                new TTAdConfig.Builder()
                        .appId(AppConfig.APP_ID)
                        .useTextureView(true)
                        .appName("示例阅读")
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .debug(true)
                        .directDownloadNetworkType(4)
                        .supportMultiProcess(false)
                        .asyncInit(true)
                        .build());
    }

    private void initTabView() {
        myTabView = (MyTabView) findViewById(R.id.my_tab_view);
        myTabView.setTabListener(new MyTabView.OnTabSelectedListener() {

            @Override
            public void onTabSelected(int tabIndex) {
                // Tabs 0 and 4 get a transparent status bar with the flag true, tabs 1 and 3 the
                // system bar colour with false, and tab 2 leaves it as it was.
                if (tabIndex == 0 || tabIndex == 4) {
                    setStatusBar(R.color.transparent, true);
                } else if (tabIndex == 1 || tabIndex == 3) {
                    setStatusBar(R.color.lib_system_bar_color, false);
                }
                // Re-selecting or switching to the bookshelf reloads it, but only once its
                // fragment has been created.
                if (tabIndex == 1 && bookShelfFragment != null) {
                    bookShelfFragment.reloadShelf();
                }
                // The writing tab opens screens instead of a fragment: a logged-out user is sent
                // to login, a user with no phone to phone binding, and only an empty or +86 prefix
                // goes on to the author check, while other prefixes only get a toast.
                if (tabIndex == 2) {
                    if (ClickUtil.isLoggedIn()) {
                        if (TextUtils.isEmpty(ClickUtil.getMobileNumber())) {
                            openBindPhone(ClickUtil.getUserId(), ClickUtil.getToken(),
                                    ClickUtil.getMobileNumber(), ClickUtil.getAuthorToken(), ClickUtil.getAuthorName());
                        } else {
                            if (TextUtils.isEmpty(ClickUtil.getMobilePrefix())
                                    || "+86".equals(ClickUtil.getMobilePrefix())) {
                                // With an author token the novel list is requested first and
                                // onResult picks the screen; without one the create screen opens
                                // directly.
                                if (!TextUtils.isEmpty(AppConfig.authorToken)) {
                                    authorPresenter.getNovels(1);
                                } else {
                                    startActivity(new Intent(MainActivity.this, CreateWritingActivity.class));
                                }
                            } else {
                                ToastUtil.showToast("功能还在开发中");
                            }
                        }
                    } else {
                        goLogin();
                    }
                } else if (tabIndex == 3) {
                    AnalyticsTracker.trackSweetCircleClick(MainActivity.this);
                }
                // Runs for every tab; for tab 2 showFragment returns before committing, so the
                // current fragment stays on screen.
                showFragment(tabIndex);
            }
        });
    }

    private void initPush(Boolean b) throws Exception {
        // Called with the permission result, granted or not: push starts, the permission tip is
        // closed, the push client id is cached, and then the SDKs are set up.
        PushManager.getInstance().initialize(getApplicationContext());
        dismissPromptDialog();
        AppConfig.clientId = PushManager.getInstance().getClientid(AppConfig.context);
        initAdSdks();
    }

    @TargetApi(19)
    private void handleBackPress() {
        handleDoubleBackExit();
    }

    private void showRedDot(MessageRedDotModel model) {
        MessageRedDotModel.DataBean dataBean = model.data;
        // The badge shows when either messages or author notices are above zero, e.g. message_num
        // 0 with author_notice 2 still shows it.
        if (dataBean.message_num > 0 || dataBean.author_notice > 0) {
            myTabView.setUnreadVisible(View.VISIBLE);
        } else {
            myTabView.setUnreadVisible(View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    private void requestPhonePermission() {
        // The subscriber ignores the boolean result, so push and SDK setup run whether the
        // permission is granted or denied.
        permissions.request("android.permission.READ_PHONE_STATE").subscribe(b -> {
            initPush(b);
        });
        // Today's date is recorded at once, so the two-day check in initData starts from this
        // request and not from the user's answer.
        ClickUtil.setLastPermissionDate(DateUtils.getToday());
        // Checked right after the request is issued, so the tip dialog appears alongside the
        // system prompt whenever the permission is not yet held.
        if (!permissions.isGranted("android.permission.READ_PHONE_STATE")) {
            showPermissionDialog("设备权限使用说明", "用于识别设备，进行信息推送和安全保证等功能");
        }
    }

    private void showFragment(int index) {
        // The transaction is only committed at the end; the early returns drop it without applying
        // anything.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Selecting the tab already shown does nothing, so the same fragment is never added twice.
        if (index == currentTab) {
            return;
        }

        Fragment oldFragment = fragmentsByIndex.get(currentTab);
        if (oldFragment != null) {
            fragmentTransaction.hide(oldFragment);
        }

        // Each fragment is built and added on its first selection only, then kept in
        // fragmentsByIndex and later just shown or hidden, so its state lasts across tab switches.
        if (index == 0 && indexFragment == null) {
            indexFragment = new IndexFragment();
            fragmentsByIndex.put(index, indexFragment);
            fragmentTransaction.add(R.id.replaced, indexFragment);
        } else if (index == 1 && bookShelfFragment == null) {
            bookShelfFragment = new BookShelfFragment();
            fragmentsByIndex.put(index, bookShelfFragment);
            fragmentTransaction.add(R.id.replaced, bookShelfFragment);
        } else if (index == 3 && circleMainFragment == null) {
            circleMainFragment = new CircleMainFragment();
            fragmentsByIndex.put(index, circleMainFragment);
            fragmentTransaction.add(R.id.replaced, circleMainFragment);
        } else if (index == 4 && mineFragment == null) {
            mineFragment = new MineFragment();
            fragmentsByIndex.put(index, mineFragment);
            fragmentTransaction.add(R.id.replaced, mineFragment);
        }

        // Tab 2 has no fragment: returning here leaves currentTab unchanged and discards the
        // pending hide of the old fragment.
        if (index == 2) {
            return;
        }

        currentTab = index;
        Fragment newFragment = fragmentsByIndex.get(currentTab);
        // newFragment is never null here, since every index other than 2 was added above or on an
        // earlier call.
        fragmentTransaction.show(newFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void showBannerDialog(String url) {
        BannerPopup bannerPopup = new BannerPopup(this, url, new BannerPopup.BannerClickListener() {

            @Override
            public void onImageClick() {
                // Reads the first banner from the bannerModel field at click time, the same entry
                // whose picture was shown.
                BannerJumper.jump(MainActivity.this, bannerModel.data.get(0));
            }
        });
        bannerPopup.showAtLocation((View) findViewById(R.id.ll_mainLayout), Gravity.CENTER, 0, 0);
    }

    private void showAgreementDialog() {
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(
                "由于您不同意我们的《隐私政策》和《用户协议》，根据有关政策规定，我们将无法继续正常为您提供服务。");
        ClickableSpan privacyLink = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                BrowserUtils.openUrl(MainActivity.this, AppConfig.ALPHA_BASE_URL + "/privacy");
            }
        };
        ClickableSpan agreementLink = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                BrowserUtils.openUrl(MainActivity.this, AppConfig.ALPHA_BASE_URL + "/Agreement");
            }
        };

        // Offsets count characters of the appended text: 9 to 15 covers the first bracketed title
        // (indices 9 to 14) and 16 to 22 the second (16 to 21), so any change to the text must
        // move these four spans with it.
        style.setSpan(privacyLink, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(agreementLink, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FD7896")), 9, 15,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FD7896")), 16, 22,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        MessageDialog dialog = new MessageDialog(this);
        dialog.setupContent("温馨提示", style, "退出应用", "查看");
        // Neither back nor an outside touch closes this dialog, so the user must pick one of its
        // two buttons.
        dialog.setCancelOptions(false, false);
        dialog.enableLinks();
        dialog.show();
        // Confirm closes this notice and reopens the privacy dialog for another choice; cancel
        // reports the kill to analytics, finishes every activity and ends the process.
        dialog.setListener(new CancelDialogCallback() {

            @Override
            public void onConfirmClick() {
                dialog.dismiss();
                showPrivacyDialog();
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
                MobclickAgent.onKillProcess(MainActivity.this);
                AppManager.getInstance().finishAllActivities();
                System.exit(0);
            }
        });
    }

    private void showPermissionDialog(String title, String content) {
        dismissPromptDialog();
        promptDialog = new PermissionTipDialog(this);
        promptDialog.showTip(title, content);
        promptDialog.show();
    }

    private void showPrivacyDialog() {
        // Any earlier privacy dialog is closed first, so repeated calls from the disagree loop
        // never stack dialogs.
        dismissPrivacyDialog();
        privacyDialog = PrivacyDialog.newInstance(MainActivity.this);
        privacyDialog.create();
        privacyDialog.show();
        privacyDialog.setListener(new PrivacyDialog.PrivacyPolicyListener() {

            @Override
            public void onDisagree() {
                dismissPrivacyDialog();
                showAgreementDialog();
            }

            @Override
            public void onPrivacyPolicyClick() {
                BrowserUtils.openUrl(MainActivity.this, AppConfig.ALPHA_BASE_URL + "/privacy");
            }

            @Override
            public void onAgree() {
                // Consent is saved before the permission request, so later launches skip this
                // dialog and go straight to the two-day permission check.
                AppConfigPrefs.getInstance().putInt("is_agree_privacy_statement", 1);
                dismissPrivacyDialog();
                requestPhonePermission();
            }

            @Override
            public void onAgreementClick() {
                BrowserUtils.openUrl(MainActivity.this, AppConfig.ALPHA_BASE_URL + "/Agreement");
            }
        });
    }

    private void openBindPhone(String userId, String token, String mobileNumber, String authorToken,
            String authorName) {
        Intent intent = new Intent(this, BindPhoneActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("token", token);
        intent.putExtra("mobile_number", mobileNumber);
        intent.putExtra("author_token", authorToken);
        intent.putExtra("author_name", authorName);
        startActivity(intent);
    }

    private void openBookDetail(int novelId, String clickResource) {
        Intent intent = new Intent(this, BookDetailActivity.class);
        intent.putExtra("novel_id", novelId);
        intent.putExtra("click_resource", clickResource);
        startActivity(intent);
    }

    private void openInteractiveNovels() {
        AppConfigPrefs.getInstance().putLong("open_interactive_novel_time",
                System.currentTimeMillis());
        AnalyticsTracker.trackSweetCabinetChange(this);
        startActivity(new Intent(this, InteractiveNovelsPageActivity.class));
    }

    private void goLogin() {
        AccountUtils.logout(this);
        AccountUtils.startLoginPageOnlyFinish(AppManager.getInstance().getTopActivity(), false);
    }

    private void openWebPage(String jumpUrl) {
        Intent intent = new Intent(this, OtherWebActivity.class);
        intent.putExtra("JUMP_URL", jumpUrl);
        startActivity(intent);
    }

    private void openTopicDetail(String topicId) {
        Intent intent = new Intent(this, TopicDetailActivity.class);
        intent.putExtra("dynamic_id", topicId);
        startActivity(intent);
    }

    protected void handleDoubleBackExit() {
        if (!exitPending) {
            exitPending = true;
            ToastUtil.showToast(R.string.press_again_quit);
            // A new Timer is created per first press; its task runs on the timer's thread after
            // 2000 ms and only resets the flag.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        } else {
            exitProcess();
        }
    }

    private void handleRedirect() {
        if (redirectType == 1) {
            // A link containing "//" is treated as a full URL and shown in the in-app web page;
            // anything else is taken as a path on BASE_URL.
            if (linkUrl.contains("//")) {
                openWebPage(linkUrl);
            } else {
                try {
                    // e.g. "/?path=%2Fbook%2F7" becomes "%2Fbook%2F7" and then "/book/7", which is
                    // appended to AppConfig.BASE_URL.
                    String urlString = linkUrl.replace("/?path=", "");
                    urlString = URLDecoder.decode(urlString, "UTF-8");
                    BrowserUtils.openUrl(this, AppConfig.BASE_URL + urlString);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else if (redirectType == 2) {
            // Here linkUrl must be a decimal novel id; Integer.parseInt throws on anything else,
            // including null.
            openBookDetail(Integer.parseInt(linkUrl), "start_ad_page");
        } else if (redirectType == 4) {
            openTopicDetail(linkUrl);
        } else if (redirectType == 5) {
            openInteractiveNovels();
        }
    }

    private void exitProcess() {
        AppManager.getInstance().finishAllActivities();
    }

    private void handleJumpIntent(Intent intent) {
        // jump_page_type arrives as a string extra; an absent or empty value means the intent
        // carries no jump.
        if (TextUtils.isEmpty(intent.getStringExtra("jump_page_type"))) {
            return;
        }
        // Values 1 to 5 each pick a target below; any other number is parsed and then ignored, and
        // non-numeric text makes parseInt throw.
        int jump_page_type = Integer.parseInt(intent.getStringExtra("jump_page_type"));
        String novel_id = intent.getStringExtra("novel_id");
        String jumpUrl = intent.getStringExtra("JUMP_URL");
        Log.i("yunli", "getNotify: " + jump_page_type);
        Activity topActivity = AppManager.getInstance().getTopActivity();
        switch (jump_page_type) {
            case 1:
                Intent messageIntent = new Intent(topActivity, MessageActivity.class);
                startActivity(messageIntent);
                break;
            case 2://书籍
                // A book jump needs the chapter order extra; without it the method returns without
                // opening anything.
                if (TextUtils.isEmpty(intent.getStringExtra("order"))) {
                    return;
                }
                int order = Integer.parseInt(intent.getStringExtra("order"));
                openNovelFromNotify(novel_id, order);
                break;
            case 3://webview
                AnalyticsTracker.trackPersonalPush(topActivity, jumpUrl);
                Log.i("yunli", "jumpUrl: " + jumpUrl);
                if (null != jumpUrl && !TextUtils.isEmpty(jumpUrl)) {
                    // Same rule as handleRedirect: a full URL opens in the in-app web page, and
                    // otherwise the "/?path=" prefix is removed and the decoded path is opened on
                    // BASE_URL.
                    if (jumpUrl.contains("//")) {
                        openWebPage(jumpUrl);
                    } else {
                        try {
                            String urlString = jumpUrl.replace("/?path=", "");
                            urlString = URLDecoder.decode(urlString, "UTF-8");
                            Log.i("yunli", "urlString: " + urlString);
                            BrowserUtils.openUrl(topActivity, AppConfig.BASE_URL + urlString);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 4:
                // Jump type 4 just switches to the bookshelf tab.
                myTabView.selectTab(1);
                break;
            case 5:
                Intent notificationIntent = new Intent(topActivity, BackgroundNotificationActivity.class);
                startActivity(notificationIntent);
                break;
        }
    }

    private void handleDeepLink(Intent intent) {
        Uri uri = intent.getData();
        // Only the host "opennovelinfo" is handled, and only when its id query parameter is
        // non-empty; that id must be numeric for parseInt.
        if (uri != null && uri.getHost() != null) {
            LogUtil.d("Lei", "host = " + uri.getHost());
            if (uri.getHost().equals("opennovelinfo")) {
                String novelId = uri.getQueryParameter("id");
                if (!TextUtils.isEmpty(novelId)) {
                    openBookDetail(Integer.parseInt(novelId), "");
                }
            }
        }
    }

    private void openNovelFromNotify(String novelId, int chapterIndex) {
        // The notified chapter is set first, so it stays in effect whenever no saved record
        // replaces it below.
        ReadSession.getInstance().setChapterIndex(chapterIndex);
        if (ClickUtil.isLoggedIn()) {
            ReadRecord readRecord = ReadRecordHelper.getReadRecord(this, novelId);
            // A logged-in user's saved read record wins over the notified chapter, e.g. order 5
            // with a record at chapter 12 requests chapter 12; the reply opens the chapter in
            // onResult.
            if (readRecord != null) {
                int chapter = readRecord.chapterIndex;
                ReadSession.getInstance().setChapterIndex(chapter);
                mainPresenter.getChapterDetail(novelId, chapter, 0, "");
            } else {
                mainPresenter.getChapterDetail(novelId, chapterIndex, 0, "");
            }
        } else {
            mainPresenter.getChapterDetail(novelId, chapterIndex, 0, "");
        }
    }

    private void dismissPromptDialog() {
        // The reference is cleared only when the dialog was showing; a tip that is no longer
        // showing keeps its reference until the next call.
        if (promptDialog != null && promptDialog.isShowing()) {
            promptDialog.dismissTip();
            promptDialog = null;
        }
    }

    private void dismissPrivacyDialog() {
        if (privacyDialog != null) {
            privacyDialog.dismissDialog();
            privacyDialog = null;
        }
    }

    /**
     * Re-applies the cached unread model without a new request and does nothing when no model or
     * data has arrived; unlike showRedDot, it looks only at message_num.
     */
    public void refreshRedDot() {
        if (messageRedDotModel != null) {
            MessageRedDotModel.DataBean dataBean = messageRedDotModel.data;
            if (dataBean != null) {
                if (dataBean.message_num > 0) {
                    myTabView.setUnreadVisible(View.VISIBLE);
                } else {
                    myTabView.setUnreadVisible(View.GONE);
                }
            }
        }
    }

    /**
     * Public way for hosted fragments or other callers to switch tabs through the tab view, using
     * the same index scheme as the tab listener.
     */
    public void switchTab(int index) {
        myTabView.selectTab(index);
    }
}
