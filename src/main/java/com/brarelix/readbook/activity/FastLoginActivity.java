/*
 * Login screen that signs a user in by one-key carrier login, WeChat, QQ or Weibo, or hands off to
 * an SMS login screen. Each login method needs the agreement checkbox to be ticked; otherwise it
 * opens the privacy dialog, whose agree button ticks the box. Third-party tokens go to
 * UserPresenter and the one-key token goes to NovelPresenter. Replies come back through onResult:
 * a LoginResModel is stored and the screen closes, while a third-party reply goes to
 * BindPhoneActivity. initViews must run before initData, because the phone-info callback writes
 * into the views.
 */
package com.brarelix.readbook.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.h.h;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.brarelix.readbook.R;
import com.brarelix.readbook.presenter2.UserPresenter;
import com.brarelix.readbook.dialog.PrivacyDialog;
import com.brarelix.readbook.model.eventbus.WeiXinAuthFailEvent;
import com.brarelix.readbook.model.eventbus.WeiXinAuthLoginEvent;
import com.brarelix.readbook.model.eventbus.user.BindPhoneSuccessNotify;
import com.brarelix.readbook.model.eventbus.user.LoginSuccessNotify;
import com.brarelix.readbook.model.eventbus.user.RefreshLoginBackFinishNotify;
import com.brarelix.readbook.module.user.activity.BindPhoneActivity;
import com.brarelix.readbook.module.user.model.LoginData;
import com.brarelix.readbook.module.user.model.LoginQQResModel;
import com.brarelix.readbook.module.user.model.LoginResModel;
import com.brarelix.readbook.module.user.model.LoginWXResModel;
import com.brarelix.readbook.module.user.model.LoginWeiboResModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.util.AccountUtils;
import com.brarelix.readbook.util.BrowserUtils;
import com.brarelix.readbook.widget.dialog.MessageDialog;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.corelibrary.preferences.AppConfigPrefs;
import com.ixlara.corelibrary.preferences.UserInfoPrefs;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.calnelor.baselib.AppConfig;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.dialog.CancelDialogCallback;
import com.calnelor.baselib.common.AppManager;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.model.QQUnionIdModel;
import com.calnelor.baselib.model.WeiXinAuthModel;
import com.calnelor.baselib.network.ResponseObserver;
import com.calnelor.baselib.login.QqLoginListener;
import com.calnelor.baselib.login.QqLoginHelper;
import com.calnelor.baselib.login.WeiXinConfig;
import com.calnelor.baselib.login.WeiXinLoginHelper;
import com.calnelor.baselib.login.ThirdLoginManager;
import com.calnelor.baselib.view.LoadingView;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.log.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides handling clicks, the activity acts as the LoadingView that receives request results in
 * onResult and onRequestError.
 */
public class FastLoginActivity extends BaseActivity implements View.OnClickListener, LoadingView {
    private ImageView wechatIcon;
    private ImageView qqIcon;
    private ImageView sinaIcon;
    private Button fastLoginButton;
    private Button smsLoginButton;
    private TextView phoneText;
    private TextView operatorText;
    private TextView telecomProtocolText;
    private TextView userProtocolText;
    private TextView privateProtocolText;
    private AppCompatCheckBox agreeCheckBox;
    private PrivacyDialog privacyDialog;
    /**
     * Carrier protocol URL from a successful phone-info lookup; it stays null until then, and the
     * protocol link ignores clicks while it is empty.
     */
    private String protocolUrl;
    private UserPresenter loginRequester;
    private NovelPresenter presenter;
    /**
     * Read from the "login_success_only_finish" intent extra; when true, a successful login just
     * closes this screen instead of also opening MainActivity.
     */
    private boolean loginSuccessOnlyFinish = false;
    /**
     * Kept in a field rather than a local because onActivityResult has to hand the same listener
     * to the QQ SDK after the authorization screen returns.
     */
    private QqLoginListener qqListener;

    /**
     * The loading shown here is not ended in this method; the WeChat event handlers further down,
     * onResult or onRequestError end it.
     */
    private void loginWeChat() {
        if (!agreeCheckBox.isChecked()) {
            ToastUtil.show("");
            showPrivacyDialog();
        } else {
            showLoading();
            WeiXinLoginHelper.getInstance().login();
        }
    }

    /**
     * Clearing the field makes repeated calls harmless, and lets showPrivacyDialog call this first
     * so it never stacks two dialogs.
     */
    private void dismissPrivacyDialog() {
        if (privacyDialog != null) {
            privacyDialog.dismissDialog();
            privacyDialog = null;
        }
    }

    /**
     * Same agreement gate as the other login methods; the carrier token is requested only after
     * the box is checked.
     */
    private void oneClickLogin() {
        if (!agreeCheckBox.isChecked()) {
            ToastUtil.show("");
            showPrivacyDialog();
            return;
        }

        showLoading();

        // The SDK reports through the callback's a(code, result), where result is a JSON string.
        OneKeyLoginManager.getInstance().o(new h() {
            @Override
            public void a(int code, String result) {
                // the result carries the login token, so only the code is logged
                Log.d("", "getLoginTokenStatus code = " + code);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Code 1000 is the only case that reads "token" and starts the server login;
                    // loading stays on until that request reports back.
                    if (code == 1000) {
                        String token = jsonObject.getString("token");
                        presenter.loginByMobileFlash(token);

                    } else {
                        ToastUtil.show(jsonObject.getString("innerDesc"));
                        dismissLoading();
                    }

                } catch (JSONException e) {
                    // A result that is not valid JSON, or lacks the expected key, just ends the
                    // loading with no message.
                    dismissLoading();
                }
            }
        });
    }

    /**
     * The refresh event is posted before finish() so that listeners are told even when no
     * MainActivity is started.
     */
    private void finishAfterLogin() {
        EventBus.getDefault().post(new RefreshLoginBackFinishNotify());
        if (!loginSuccessOnlyFinish) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }

        finish();
    }

    /**
     * Binds every clickable view to onClick; operatorText is display only and gets no listener.
     */
    private void initViews() {
        wechatIcon = findViewById(R.id.iv_weixin);
        qqIcon = findViewById(R.id.iv_qq);
        fastLoginButton = findViewById(R.id.btn_fast_login);
        phoneText = findViewById(R.id.tv_phone);
        operatorText = findViewById(R.id.tv_operator);
        telecomProtocolText = findViewById(R.id.tv_telecom_protocol);
        sinaIcon = findViewById(R.id.iv_login_sina);
        smsLoginButton = findViewById(R.id.tv_login_by_sms);
        agreeCheckBox = findViewById(R.id.cb_pb);
        userProtocolText = findViewById(R.id.tv_user_protocol);
        privateProtocolText = findViewById(R.id.tv_private_protocol);

        wechatIcon.setOnClickListener(this);
        qqIcon.setOnClickListener(this);
        fastLoginButton.setOnClickListener(this);
        phoneText.setOnClickListener(this);
        telecomProtocolText.setOnClickListener(this);
        sinaIcon.setOnClickListener(this);
        smsLoginButton.setOnClickListener(this);
        userProtocolText.setOnClickListener(this);
        privateProtocolText.setOnClickListener(this);
    }

    private void initData() {
        // Registration is paired with unregister() in onDestroy.
        ThirdLoginManager.getInstance().register(this);
        presenter = new NovelPresenter(this);

        // Defaults to false when the extra is absent, so plain launches go on to MainActivity
        // after login.
        loginSuccessOnlyFinish = getIntent().getBooleanExtra("login_success_only_finish", false);
        loginRequester = new UserPresenter(this);

        // Pre-fetches the number and carrier so the screen can show them before the user taps
        // one-key login.
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                Log.d("", "getPhoneInfoStatus code = " + code + " result = " + result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only code 1022 fills the screen; any other code shows the SDK's "innerDesc"
                    // text and leaves the views unchanged.
                    if (code == 1022) {
                        String phoneNumber = jsonObject.getString("number");
                        String operator = jsonObject.getString("telecom");
                        protocolUrl = jsonObject.getString("protocolUrl");
                        phoneText.setText(phoneNumber);

                        // The operator value picks which pair of label texts is shown; if no
                        // branch matches, both views keep their layout text.
                        if (operator.equals("")) {
                            operatorText.setText("\u4e2d\u56fd\u7535\u4fe1\u8ba4\u8bc1\u670d\u52a1\u63d0\u4f9b");
                            telecomProtocolText.setText("\u300a\u4e2d\u56fd\u7535\u4fe1\u8ba4\u8bc1\u670d\u52a1\u534f\u8bae\u300b");

                        } else if (operator.equals("CUCC")) {
                            operatorText.setText("\u4e2d\u56fd\u8054\u901a\u8ba4\u8bc1\u670d\u52a1\u63d0\u4f9b");
                            telecomProtocolText.setText("\u300a\u4e2d\u56fd\u8054\u901a\u8ba4\u8bc1\u670d\u52a1\u534f\u8bae\u300b");

                        } else if (operator.equals("")) {
                            operatorText.setText("\u4e2d\u56fd\u79fb\u52a8\u8ba4\u8bc1\u670d\u52a1\u63d0\u4f9b");
                            telecomProtocolText.setText("\u300a\u4e2d\u56fd\u79fb\u52a8\u8ba4\u8bc1\u670d\u52a1\u534f\u8bae\u300b");
                        }

                    } else {
                        ToastUtil.show(jsonObject.getString("innerDesc"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * QQ flow: the SDK returns an access token and openid, the server resolves a union id from the
     * token, then qqLogin sends all three, and the reply arrives in onResult.
     */
    private void loginQQ() {
        if (!agreeCheckBox.isChecked()) {
            ToastUtil.show("");
            showPrivacyDialog();
        } else {
            showLoading();
            qqListener = new QqLoginListener() {
                @Override
                public void onCancel() {
                    LogUtil.debug("", "onCancel");
                    dismissLoading();
                    ToastUtil.show(R.string.not_login);
                }

                @Override
                public void onComplete(Object o) {
                    // A null or empty response ends the loading silently, without a toast.
                    if (o == null) {
                        dismissLoading();
                        return;
                    }
                    JSONObject jsonObject = (JSONObject) o;
                    if (jsonObject.length() == 0) {
                        dismissLoading();
                        return;
                    }

                    try {
                        final String accessToken = jsonObject.getString("access_token");
                        final String openId = jsonObject.getString("openid");
                        // The access token and openid are captured as finals so the nested
                        // observer can pass them to qqLogin together with the union id.
                        loginRequester.loadQqUuid(accessToken, new ResponseObserver<QQUnionIdModel>() {
                            @Override
                            public void onNext(QQUnionIdModel qqUnionIdModel) {

                                if (!TextUtils.isEmpty(qqUnionIdModel.unionid)) {
                                    loginRequester.qqLogin(qqUnionIdModel.unionid, accessToken, openId, FastLoginActivity.this);
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                                ToastUtil.show(R.string.net_error);
                            }
                        });
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onError(UiError uiError) {
                    dismissLoading();
                    LogUtil.debug("", "code = " + uiError.errorCode);
                    ToastUtil.show(uiError.errorMessage);
                }
            };

            QqLoginHelper.getInstance().login(this, qqListener);
        }
    }

    /**
     * Shown after the user refuses the privacy dialog; confirming reopens that dialog, and
     * cancelling shuts the whole app down.
     */
    private void showAgreementDialog() {
        SpannableStringBuilder content = new SpannableStringBuilder("\u7531\u4e8e\u60a8\u4e0d\u540c\u610f\u6211\u4eec\u7684\u300a\u9690\u79c1\u653f\u7b56\u300b\u548c\u300a\u7528\u6237\u534f\u8bae\u300b\uff0c\u6839\u636e\u6709\u5173\u653f\u7b56\u89c4\u5b9a\uff0c\u6211\u4eec\u5c06\u65e0\u6cd5\u7ee7\u7eed\u6b63\u5e38\u4e3a\u60a8\u63d0\u4f9b\u670d\u52a1\u3002");

        ClickableSpan privacyPolicyClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BrowserUtils.openUrl(FastLoginActivity.this, AppConfig.ALPHA_BASE_URL + "/privacy");
            }
        };
        ClickableSpan agreementClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                BrowserUtils.openUrl(FastLoginActivity.this, AppConfig.ALPHA_BASE_URL + "/Agreement");
            }
        };

        // Offsets are character positions in the fixed text above, with the end excluded, so 9..15
        // covers six characters; if the text changes, these and the ranges in foreSpan must change
        // together.
        content.setSpan(privacyPolicyClickSpan, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(agreementClickSpan, 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        foreSpan(content);

        MessageDialog dialog = new MessageDialog(this);
        dialog.setupContent("", content, "", "");
        dialog.setCancelOptions(false, false);
        dialog.enableLinks();
        dialog.show();
        // The listener is attached after show(); both callbacks dismiss this dialog themselves.
        dialog.setListener(new CancelDialogCallback() {
            @Override
            public void onConfirmClick() {
                dialog.dismiss();
                showPrivacyDialog();
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
                // The analytics agent is told about the shutdown first, then every tracked
                // activity is finished before the process exits.
                MobclickAgent.onKillProcess(FastLoginActivity.this);
                AppManager.getInstance().finishAllActivities();
                System.exit(0);
            }
        });
    }

    /**
     * Colours the same two ranges as the click spans. Separate span objects are needed because
     * setting one span object a second time moves it rather than copying it.
     */
    private void foreSpan(SpannableStringBuilder content) {
        ForegroundColorSpan privacyColor = new ForegroundColorSpan(Color.parseColor("#FD7896"));
        ForegroundColorSpan agreementColor = new ForegroundColorSpan(Color.parseColor("#FD7896"));
        content.setSpan(privacyColor, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(agreementColor, 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * A new dialog is built each time; the old one is dismissed first so only one is ever showing.
     */
    private void showPrivacyDialog() {
        dismissPrivacyDialog();
        privacyDialog = PrivacyDialog.newInstance(FastLoginActivity.this);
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
                BrowserUtils.openUrl(FastLoginActivity.this, AppConfig.ALPHA_BASE_URL + "/privacy");
            }

            // Agreeing saves the flag as 1 and ticks the checkbox, but does not resume the login
            // that was tapped; the user has to tap it again.
            @Override
            public void onAgree() {
                AppConfigPrefs.getInstance().putInt("is_agree_privacy_statement", 1);
                dismissPrivacyDialog();
                agreeCheckBox.setChecked(true);
            }

            @Override
            public void onAgreementClick() {
                BrowserUtils.openUrl(FastLoginActivity.this, AppConfig.ALPHA_BASE_URL + "/Agreement");
            }
        });
    }

    /**
     * The credentials are forwarded rather than saved here; this screen closes when
     * BindPhoneSuccessNotify arrives.
     */
    private void goBindPhone(String uid, String token, String author_token, String author_name) {
        Intent intent = new Intent(this, BindPhoneActivity.class);
        intent.putExtra("user_id", uid);
        intent.putExtra("token", token);
        intent.putExtra("author_token", author_token);
        intent.putExtra("author_name", author_name);
        startActivity(intent);
    }

    /**
     * Used for the carrier protocol URL, which opens in the in-app web activity rather than
     * through BrowserUtils.
     */
    private void openWebPage(String url) {
        Intent intent = new Intent(this, NormalWebActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("JUMP_URL", url);
        startActivity(intent);
    }

    /**
     * Values are stored in prefs and in the AppConfig statics before LoginSuccessNotify is posted,
     * so subscribers that read them see the new login; then the screen closes through
     * finishAfterLogin.
     */
    private void saveLoginData(LoginData loginData) {
        UserInfoPrefs.getInstance().putString("uid", loginData.user_id);
        UserInfoPrefs.getInstance().putString("token", loginData.token);
        UserInfoPrefs.getInstance().putString("authorization", loginData.author_token);
        UserInfoPrefs.getInstance().putString("author_name", loginData.author_name);
        UserInfoPrefs.getInstance().putString("mobile_prefix", loginData.mobile_prefix);
        AppConfig.token = loginData.token;
        AppConfig.authorToken = loginData.author_token;
        EventBus.getDefault().post(new LoginSuccessNotify(loginData.token));
        finishAfterLogin();
    }

    /**
     * Weibo flow: the SDK authorizes, and its access token goes to weiboLogin, whose reply arrives
     * in onResult.
     */
    private void loginWeibo() {
        if (!agreeCheckBox.isChecked()) {
            ToastUtil.show("");
            showPrivacyDialog();
        } else {
            showLoading();

            ThirdLoginManager.getInstance().authorizeWeibo(new com.sina.weibo.sdk.auth.WbAuthListener() {
                @Override
                public void onError(com.sina.weibo.sdk.common.UiError uiError) {
                    dismissLoading();
                    LogUtil.debug("", "sina uiError code = " + uiError.errorCode);

                    // Error code -2 shows the not_install_weibo text; every other code shows the
                    // SDK's message.
                    if (uiError.errorCode == -2) {
                        ToastUtil.show(R.string.not_install_weibo);
                    } else {
                        ToastUtil.show(uiError.errorMessage);
                    }
                }

                @Override
                public void onComplete(com.sina.weibo.sdk.auth.Oauth2AccessToken oauth2AccessToken) {
                    // Loading is left on here; onResult or onRequestError ends it.
                    loginRequester.weiboLogin(oauth2AccessToken.getAccessToken(), FastLoginActivity.this);
                }

                @Override
                public void onCancel() {
                    LogUtil.debug("", "onCancel");
                    dismissLoading();
                    ToastUtil.show(R.string.not_login);
                }
            });
        }
    }

    /**
     * Only request code 11101 is forwarded to the QQ SDK with qqListener, which is still null if
     * loginQQ never ran. Every result is also passed to ThirdLoginManager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);

        }
        ThirdLoginManager.getInstance().handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * One handler serves all the views bound in initViews; any unlisted id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_private_protocol:
                BrowserUtils.openUrl(this, AppConfig.ALPHA_BASE_URL + "/privacy");
                break;
            case R.id.tv_user_protocol:
                BrowserUtils.openUrl(this, AppConfig.ALPHA_BASE_URL + "/Agreement");
                break;
            case R.id.iv_login_sina:
                loginWeibo();
                break;
            case R.id.iv_weixin:
                loginWeChat();
                break;
            case R.id.iv_qq:
                loginQQ();
                break;
            case R.id.btn_fast_login:
                oneClickLogin();
                break;
            case R.id.tv_login_by_sms:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.tv_telecom_protocol:
                // Ignored until the phone-info lookup has supplied a URL.
                if (!TextUtils.isEmpty(protocolUrl)) {
                    openWebPage(protocolUrl);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_login);

        // The logout check runs before the views are built, so login starts from a signed-out
        // state.
        if (ClickUtil.shouldLogout()) {
            AccountUtils.logout(this);
        }

        // Views first, so the phone-info callback in initData and the checkbox reads in the login
        // methods find them bound.
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open privacy dialog so its window does not outlive the activity.
        dismissPrivacyDialog();
        ThirdLoginManager.getInstance().unregister();
    }

    /**
     * Second WeChat step: the auth code is exchanged for an openid and access token, and wxLogin's
     * reply arrives in onResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeiXinAuthLoginEvent event) {
        loginRequester.loadWeixinAuthToken(WeiXinConfig.appId, WeiXinConfig.appSecret, event.authCode, new ResponseObserver<WeiXinAuthModel>() {
            @Override
            public void onNext(WeiXinAuthModel weiXinAuthModel) {
                if (weiXinAuthModel != null) {
                    loginRequester.wxLogin(weiXinAuthModel.openID, weiXinAuthModel.accessToken, FastLoginActivity.this);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }

    /**
     * Binding is the last step of a third-party login, so this screen closes once it succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BindPhoneSuccessNotify event) {
        finish();
    }

    /**
     * Loading is ended first for every reply. Code 0 means success: a LoginResModel is stored at
     * once, while a WeChat, QQ or Weibo reply saves third_login_way as 0, 1 or 2 and goes to phone
     * binding. Any other code shows the server message.
     */
    @Override
    public void onResult(BaseModel baseModel) {
        dismissLoading();

        if (baseModel.code == 0) {
            if (baseModel instanceof LoginResModel) {
                LoginResModel loginResModel = (LoginResModel) baseModel;
                saveLoginData(loginResModel.data);
            } else if (baseModel instanceof LoginWXResModel) {
                LoginWXResModel loginWXResModel = (LoginWXResModel) baseModel;
                UserInfoPrefs.getInstance().putInt("third_login_way", 0);
                goBindPhone(loginWXResModel.data.user_id, loginWXResModel.data.token, loginWXResModel.data.author_token, loginWXResModel.data.author_name);
            } else if (baseModel instanceof LoginQQResModel) {
                LoginQQResModel loginQQResModel = (LoginQQResModel) baseModel;
                UserInfoPrefs.getInstance().putInt("third_login_way", 1);
                goBindPhone(loginQQResModel.data.user_id, loginQQResModel.data.token, loginQQResModel.data.author_token, loginQQResModel.data.author_name);
            } else if (baseModel instanceof LoginWeiboResModel) {
                LoginWeiboResModel loginWeiboResModel = (LoginWeiboResModel) baseModel;
                UserInfoPrefs.getInstance().putInt("third_login_way", 2);
                goBindPhone(loginWeiboResModel.data.user_id, loginWeiboResModel.data.token, loginWeiboResModel.data.author_token, loginWeiboResModel.data.author_name);
            }
        } else {
            ToastUtil.show(baseModel.msg);
        }
    }

    @Override
    public void onRequestError(Throwable e) {
        super.onRequestError(e);
        dismissLoading();
    }

    /**
     * Ends the loading started by loginWeChat when authorization fails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeiXinAuthFailEvent event) {
        dismissLoading();
    }

}
