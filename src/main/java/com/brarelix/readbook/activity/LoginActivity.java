/*
 * Runs the sign-in screen, which has two routes: phone number plus SMS code, or a WeChat, QQ or
 * Weibo authorization that is exchanged with the server through UserPresenter. Every server reply
 * comes back to onResult, which starts the resend countdown or hands the returned LoginData to
 * saveLoginData. saveLoginData either stores the session and closes the screen, or opens
 * BindPhoneActivity when the account has no phone number. No login route starts until the
 * agreement checkbox is ticked; until then PrivacyDialog is shown. ThirdLoginManager is registered
 * in initData and unregistered in onDestroy, so the two calls must stay paired.
 */
package com.brarelix.readbook.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.brarelix.readbook.R;
import com.brarelix.readbook.dialog.PrivacyDialog;
import com.brarelix.readbook.model.eventbus.WeiXinAuthFailEvent;
import com.brarelix.readbook.model.eventbus.WeiXinAuthLoginEvent;
import com.brarelix.readbook.model.eventbus.user.BindPhoneSuccessNotify;
import com.brarelix.readbook.model.eventbus.user.ChooseMobilePrefixNotify;
import com.brarelix.readbook.model.eventbus.user.LoginSuccessNotify;
import com.brarelix.readbook.model.eventbus.user.RefreshLoginBackFinishNotify;
import com.brarelix.readbook.module.user.activity.BindPhoneActivity;
import com.brarelix.readbook.module.user.activity.MobilePrefixListActivity;
import com.brarelix.readbook.module.user.model.LoginData;
import com.brarelix.readbook.module.user.model.LoginQQResModel;
import com.brarelix.readbook.module.user.model.LoginResModel;
import com.brarelix.readbook.module.user.model.LoginWXResModel;
import com.brarelix.readbook.module.user.model.LoginWeiboResModel;
import com.brarelix.readbook.module.user.model.MobileCodeModel;
import com.brarelix.readbook.presenter2.UserPresenter;
import com.brarelix.readbook.util.AccountUtils;
import com.brarelix.readbook.util.BrowserUtils;
import com.brarelix.readbook.widget.SendVerificationCodeButton;
import com.brarelix.readbook.widget.dialog.MessageDialog;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.corelibrary.preferences.AppConfigPrefs;
import com.ixlara.corelibrary.preferences.UserInfoPrefs;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.calnelor.baselib.AppConfig;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.common.AppManager;
import com.calnelor.baselib.dialog.CancelDialogCallback;
import com.calnelor.baselib.login.QqLoginHelper;
import com.calnelor.baselib.login.QqLoginListener;
import com.calnelor.baselib.login.ThirdLoginManager;
import com.calnelor.baselib.login.WeiXinConfig;
import com.calnelor.baselib.login.WeiXinLoginHelper;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.model.QQUnionIdModel;
import com.calnelor.baselib.model.WeiXinAuthModel;
import com.calnelor.baselib.network.ResponseObserver;
import com.calnelor.baselib.view.LoadingView;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.log.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Activity that implements the click listener for all controls and LoadingView, whose onResult and
 * onRequestError close the loading indicator opened by the social-login methods.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, LoadingView {

    private EditText mobileEditText;
    private EditText codeEditText;
    private SendVerificationCodeButton sendCodeButton;
    /**
     * Only one timer exists at a time: startCountDown cancels the previous one before creating
     * another, and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    private UserPresenter presenter;
    /**
     * Trimmed number last read by login() or sendVerificationCode(); saveLoginData forwards it to
     * the bind-phone screen, and it stays null if neither method has run.
     */
    private String mobile;
    private TextView loginTextView;
    private TextView backTextView;
    private ImageView weixinImageView;
    private ImageView qqImageView;
    private ImageView sinaImageView;
    private AppCompatCheckBox agreeCheckBox;
    private TextView userProtocolTextView;
    private TextView privateProtocolTextView;
    private LinearLayout mobilePrefixLayout;
    private TextView mobilePrefixTextView;
    /**
     * Kept in a field because onActivityResult must hand the same listener to
     * Tencent.onActivityResultData when the QQ flow returns.
     */
    private QqLoginListener qqListener;
    /**
     * Read from the "login_success_only_finish" extra; when true, a successful login just closes
     * this screen instead of opening MainActivity.
     */
    private boolean onlyFinish = false;
    private PrivacyDialog privacyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The logout runs before the views are built, so the screen starts from a signed-out state
        // whenever ClickUtil.shouldLogout() asks for it.
        if (ClickUtil.shouldLogout()) {
            AccountUtils.logout(this);
        }
        initView();
        initData();
    }

    private void initView() {
        mobileEditText = findViewById(R.id.ed_mobile);
        codeEditText = findViewById(R.id.ed_verfiy_code);
        sendCodeButton = findViewById(R.id.svcb);
        loginTextView = findViewById(R.id.tv_login);
        backTextView = findViewById(R.id.tv_back);
        weixinImageView = findViewById(R.id.iv_weixin);
        qqImageView = findViewById(R.id.iv_qq);
        sinaImageView = findViewById(R.id.iv_login_sina);
        agreeCheckBox = findViewById(R.id.cb_pb);
        userProtocolTextView = findViewById(R.id.tv_user_protocol);
        privateProtocolTextView = findViewById(R.id.tv_private_protocol);
        mobilePrefixLayout = findViewById(R.id.ll_choose_mobile_prefix);
        mobilePrefixTextView = findViewById(R.id.tv_mobile_prefix);
        sendCodeButton.setSendVerifiCodeOnClickListener(this);
        loginTextView.setOnClickListener(this);
        backTextView.setOnClickListener(this);
        weixinImageView.setOnClickListener(this);
        qqImageView.setOnClickListener(this);
        sinaImageView.setOnClickListener(this);
        userProtocolTextView.setOnClickListener(this);
        privateProtocolTextView.setOnClickListener(this);
        mobilePrefixLayout.setOnClickListener(this);
    }

    /**
     * The presenter is created here, after the views exist, so click handlers that use it can only
     * fire once onCreate has finished.
     */
    private void initData() {
        ThirdLoginManager.getInstance().register(this);
        onlyFinish = getIntent().getBooleanExtra("login_success_only_finish", false);
        presenter = new UserPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Repeated taps are dropped before dispatch, so one quick double tap cannot send two code
        // requests or start two SDK logins.
        if (ClickUtil.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            // The send-code branch is matched on tv_send_verifi_code, the id of the view delivered
            // through setSendVerifiCodeOnClickListener, not on the svcb id used in initView.
            case R.id.tv_send_verifi_code:
                sendVerificationCode();
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_weixin:
                loginWithWeixin();
                break;
            case R.id.iv_qq:
                loginWithQQ();
                break;
            case R.id.iv_login_sina:
                loginWithWeibo();
                break;
            case R.id.tv_user_protocol:
                BrowserUtils.openUrl(this, AppConfig.ALPHA_BASE_URL + "/Agreement");
                break;
            case R.id.tv_private_protocol:
                BrowserUtils.openUrl(this, AppConfig.ALPHA_BASE_URL + "/privacy");
                break;
            case R.id.ll_choose_mobile_prefix:
                startActivity(new Intent(this, MobilePrefixListActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The app-side result arrives later as WeiXinAuthLoginEvent or WeiXinAuthFailEvent, which
     * onEvent handles; the loading indicator stays up until one of them, onResult or
     * onRequestError closes it.
     */
    private void loginWithWeixin() {
        if (!agreeCheckBox.isChecked()) {
            ToastUtil.showToast("");
            showPrivacyDialog();
            return;
        }
        showLoading();
        WeiXinLoginHelper.getInstance().login();
    }

    private void loginWithQQ() {
        if (!agreeCheckBox.isChecked()) {
            ToastUtil.showToast("");
            showPrivacyDialog();
            return;
        }
        showLoading();
        // QQ login runs in two steps: the SDK's access_token and openid are first exchanged for a
        // unionid, and then the server login is called with all three values.
        qqListener = new QqLoginListener() {
            @Override
            public void onCancel() {
                LogUtil.log("", "onCancel");
                dismissLoading();
                ToastUtil.showToast(R.string.not_login);
            }

            @Override
            public void onComplete(Object response) {
                // The null response and the empty JSON object both only close the loading
                // indicator, with no toast.
                if (response == null) {
                    dismissLoading();
                    return;
                }
                JSONObject jsonResponse = (JSONObject) response;
                if (jsonResponse.length() == 0) {
                    dismissLoading();
                    return;
                }
                try {
                    String accessToken = jsonResponse.getString("access_token");
                    String openID = jsonResponse.getString("openid");
                    presenter.loadQqUuid(accessToken, new ResponseObserver<QQUnionIdModel>() {
                        @Override
                        public void onNext(QQUnionIdModel model) {
                            // The server login only starts when a unionid came back; it passes
                            // this activity, whose onResult handles the LoginQQResModel.
                            if (!TextUtils.isEmpty(model.unionid)) {
                                presenter.qqLogin(model.unionid, accessToken, openID, LoginActivity.this);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoading();
                            ToastUtil.showToast(R.string.net_error);
                        }
                    });

                } catch (Exception ignored) {
                }
            }

            @Override
            public void onError(UiError errorCode) {
                dismissLoading();
                LogUtil.log("", "code = " + errorCode.errorCode);
                ToastUtil.showToast(errorCode.errorMessage);
            }

        };
        QqLoginHelper.getInstance().login(this, qqListener);
    }


    /**
     * Same consent gate as the other logins; a Weibo token goes straight to weiboLogin without an
     * extra exchange step.
     */
    private void loginWithWeibo() {
        if (!agreeCheckBox.isChecked()) {
            ToastUtil.showToast("");
            showPrivacyDialog();
            return;
        }
        showLoading();
        ThirdLoginManager.getInstance().authorizeWeibo(new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken token) {
                presenter.weiboLogin(token.getAccessToken(), LoginActivity.this);
            }

            @Override
            public void onCancel() {
                LogUtil.log("", "onCancel");
                dismissLoading();
                ToastUtil.showToast(R.string.not_login);
            }

            @Override
            public void onError(com.sina.weibo.sdk.common.UiError errorCode) {
                dismissLoading();
                LogUtil.log("", "sina uiError code = " + errorCode.errorCode);
                // The code maps error code -2 to the not_install_weibo message; every other code
                // shows the SDK's own error message.
                if (errorCode.errorCode == -2) {
                    ToastUtil.showToast(R.string.not_install_weibo);
                } else {
                    ToastUtil.showToast(errorCode.errorMessage);
                }
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The QQ SDK only gets the result for its own request code, but ThirdLoginManager gets
        // every result, so the Weibo authorization started in loginWithWeibo can complete.
        super.onActivityResult(requestCode, resultCode, intent);
        // request code of the QQ login flow
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, intent, qqListener);
        }
        ThirdLoginManager.getInstance().handleActivityResult(requestCode, resultCode, intent);
    }

    /**
     * The country prefix is read as displayed text, which the ChooseMobilePrefixNotify handler
     * keeps up to date; a successful reply starts the 60-second countdown in onResult.
     */
    private void sendVerificationCode() {
        mobile = mobileEditText.getText().toString().trim();
        String mobilePrefix = mobilePrefixTextView.getText().toString();
        if (!TextUtils.isEmpty(mobile)) {
            if (ClickUtil.isMobileNumber(mobile)) {
                presenter.loadMobileCode(mobile, "1", mobilePrefix);
            } else {
                ToastUtil.showToast(getString(R.string.toast_need_correct_mobile));
            }

        } else {
            ToastUtil.showToast(getString(R.string.please_input_phone));
        }
    }

    /**
     * Checks run in this order: empty number, number format, empty code, and agreement last, so
     * the privacy dialog only appears once the form itself is valid. No loading indicator is shown
     * for this request.
     */
    private void login() {
        String mobilePrefix = mobilePrefixTextView.getText().toString();
        mobile = mobileEditText.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast(R.string.please_input_phone);
            return;
        }

        if (!ClickUtil.isMobileNumber(mobile)) {
            ToastUtil.showToast(getString(R.string.toast_need_correct_mobile));
            return;
        }

        String verificationCode = codeEditText.getText().toString().trim();
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtil.showToast(R.string.please_input_code);
            return;
        }

        // Ticking the box through the dialog's onAgree does not restart the login; the user has to
        // tap login again.
        if (!agreeCheckBox.isChecked()) {
            ToastUtil.showToast("");
            showPrivacyDialog();
            return;
        }
        presenter.login(mobile, verificationCode, mobilePrefix, this);
    }

    @Override
    public void onResult(BaseModel model) {
        dismissLoading();
        if (model.code == 0) {
            if (model instanceof MobileCodeModel) {
                startCountDown();
            } else if (model instanceof LoginResModel) {
                LoginResModel loginResModel = (LoginResModel) model;
                saveLoginData(loginResModel.data);
            } else if (model instanceof LoginWXResModel) {
                LoginWXResModel loginWXResModel = (LoginWXResModel) model;
                saveLoginData(loginWXResModel.data);
                UserInfoPrefs.getInstance().putInt("third_login_way", 0);
            } else if (model instanceof LoginQQResModel) {
                LoginQQResModel loginQQResModel = (LoginQQResModel) model;
                saveLoginData(loginQQResModel.data);
                UserInfoPrefs.getInstance().putInt("third_login_way", 1);
            } else if (model instanceof LoginWeiboResModel) {
                LoginWeiboResModel resModel = (LoginWeiboResModel) model;
                saveLoginData(resModel.data);
                UserInfoPrefs.getInstance().putInt("third_login_way", 2);
            }
        } else {
            ToastUtil.showToast(model.msg);
        }
    }

    @Override
    public void onRequestError(Throwable e) {
        super.onRequestError(e);
        dismissLoading();
    }

    /**
     * The timer only ever passes isError as false, so a tick shows the seconds left and the final
     * call shows the resend state.
     */
    private void updateCountDown(boolean isSuccess, int remainTime, boolean isError) {
        if (isError) {
            sendCodeButton.stopCountdown();
        } else {
            if (isSuccess) {
                sendCodeButton.showResend();
            } else {
                sendCodeButton.showCountdown(remainTime);
            }
        }
    }

    /**
     * Shown when the user declines in PrivacyDialog. The dialog cannot be dismissed by back or
     * outside touch, so the user must either review the terms again or quit the app.
     */
    private void showPrivacyAgreement() {
        String content = "由于您不同意我们的《隐私政策》和《用户协议》，根据有关政策规定，我们将无法继续正常为您提供服务。";

        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                String url = AppConfig.ALPHA_BASE_URL + "/privacy";
                BrowserUtils.openUrl(LoginActivity.this, url);
            }
        };
        ClickableSpan agreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                String url = AppConfig.ALPHA_BASE_URL + "/Agreement";
                BrowserUtils.openUrl(LoginActivity.this, url);
            }
        };

        // The offsets are character positions in content, and the end values are exclusive: 9 to
        // 15 covers the six characters of the first bracketed title including its brackets, and 16
        // to 22 covers the second. Editing the text means recounting these offsets.
        int privacyStart = 9;
        int privacyEnd = 15;
        int agreementStart = 16;
        int agreementEnd = 22;
        spannableString.setSpan(privacy, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(agreement, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FD7896")), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FD7896")), agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        MessageDialog dialog = new MessageDialog(LoginActivity.this);
        dialog.setupContent("", spannableString, "", "");
        dialog.setCancelOptions(false, false);
        // Links are enabled so the ClickableSpans above react to taps inside the message text.
        dialog.enableLinks();
        dialog.show();
        dialog.setListener(new CancelDialogCallback() {
            @Override
            public void onConfirmClick() {
                dialog.dismiss();
                showPrivacyDialog();
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
                // Quitting reports the process end to the analytics SDK, closes every activity
                // tracked by AppManager and then ends the process.
                MobclickAgent.onKillProcess(LoginActivity.this);
                AppManager.getInstance().finishAllActivities();
                System.exit(0);
            }
        });
    }

    /**
     * Any dialog already open is dismissed first, so repeated consent prompts never stack. The
     * listener is attached after show(), so it must be set before the user can tap.
     */
    private void showPrivacyDialog() {
        dismissPrivacyDialog();
        privacyDialog = PrivacyDialog.newInstance(this);
        privacyDialog.create();
        privacyDialog.show();
        privacyDialog.setListener(new PrivacyDialog.PrivacyPolicyListener() {
            @Override
            public void onDisagree() {
                dismissPrivacyDialog();
                showPrivacyAgreement();
            }

            @Override
            public void onPrivacyPolicyClick() {
                String url = AppConfig.ALPHA_BASE_URL + "/privacy";
                BrowserUtils.openUrl(LoginActivity.this, url);
            }

            @Override
            public void onAgree() {
                // Agreeing is stored in AppConfigPrefs as well as ticking this screen's checkbox.
                AppConfigPrefs.getInstance().putInt("is_agree_privacy_statement", 1);
                dismissPrivacyDialog();
                agreeCheckBox.setChecked(true);
            }

            @Override
            public void onAgreementClick() {
                String url = AppConfig.ALPHA_BASE_URL + "/Agreement";
                BrowserUtils.openUrl(LoginActivity.this, url);
            }
        });
    }

    /**
     * Used when the returned account has no phone number. The session values go to
     * BindPhoneActivity instead of being saved here, and this screen closes when
     * BindPhoneSuccessNotify arrives.
     */
    private void goToBindPhone(String userId, String token, String phone, String authorToken, String authorName) {
        Intent i = new Intent(this, BindPhoneActivity.class);
        i.putExtra("user_id", userId);
        i.putExtra("token", token);
        i.putExtra("mobile_number", phone);
        i.putExtra("author_token", authorToken);
        i.putExtra("author_name", authorName);
        startActivity(i);
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog and cancelling the timer here stops later ticks or dialog
        // callbacks from touching this destroyed activity.
        super.onDestroy();
        dismissPrivacyDialog();
        cancelCountDown();
        ThirdLoginManager.getInstance().unregister();
    }

    private void startCountDown() {
        cancelCountDown();
        // The timer runs for 60,000 ms and ticks every 1,000 ms; integer division turns 42,700 ms
        // left into 42 seconds on the button.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCountDown(false, (int) (millisUntilFinished / 1000), false);
            }

            @Override
            public void onFinish() {
                updateCountDown(true, 0, false);
            }
        };
        countDownTimer.start();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void saveLoginData(LoginData data) {
        // A non-empty mobile decides the path: the session is stored in UserInfoPrefs, the token
        // and author token are copied into AppConfig for later requests, and LoginSuccessNotify is
        // posted before the screen closes.
        if (!TextUtils.isEmpty(data.mobile)) {
            UserInfoPrefs.getInstance().putString("uid", data.user_id);
            UserInfoPrefs.getInstance().putString("token", data.token);
            UserInfoPrefs.getInstance().putString("phone", data.mobile);
            UserInfoPrefs.getInstance().putString("authorization", data.author_token);
            UserInfoPrefs.getInstance().putString("author_name", data.author_name);
            UserInfoPrefs.getInstance().putString("mobile_prefix", data.mobile_prefix);

            // Only whether the previous token was set is logged, never the token value.
            LogUtil.log("", "updateLoginData AppConfig.token = "
                    + (TextUtils.isEmpty(AppConfig.token) ? "empty" : "set"));
            AppConfig.token = data.token;
            AppConfig.authorToken = data.author_token;

            EventBus.getDefault().post(new LoginSuccessNotify(data.token));
            finishLogin();
        } else {
            goToBindPhone(data.user_id, data.token, mobile, data.author_token, data.author_name);
        }
    }

    private void dismissPrivacyDialog() {
        if (privacyDialog != null) {
            privacyDialog.dismissDialog();
            privacyDialog = null;
        }
    }

    /**
     * RefreshLoginBackFinishNotify is posted in every case; MainActivity is only opened when the
     * caller did not ask for a plain finish.
     */
    private void finishLogin() {
        EventBus.getDefault().post(new RefreshLoginBackFinishNotify());
        if (!onlyFinish) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final WeiXinAuthLoginEvent event) {
        presenter.loadWeixinAuthToken(WeiXinConfig.appId, WeiXinConfig.appSecret, event.authCode, new ResponseObserver<WeiXinAuthModel>() {
            @Override
            public void onNext(WeiXinAuthModel weiXinAuthModel) {
                if (weiXinAuthModel != null) {
                    presenter.wxLogin(weiXinAuthModel.openID, weiXinAuthModel.accessToken, LoginActivity.this);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeiXinAuthFailEvent event) {
        dismissLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BindPhoneSuccessNotify notify) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChooseMobilePrefixNotify notify) {
        mobilePrefixTextView.setText(notify.getMobile_prefix());
    }
}
