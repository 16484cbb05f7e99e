/*
 * Screen that binds a phone number to an account during login. It takes the user id and tokens
 * from the launching Intent. Through UserPresenter it first requests a verification code and then
 * a bind, and onResult handles both replies. A MobileCodeModel reply starts a 60-second countdown
 * on the send-code button. A BindResultModel reply saves the ids and tokens to UserInfoPrefs and
 * AppConfig, posts success events and opens MainActivity. Backing out clears the token that
 * initData set. The country prefix arrives from MobilePrefixListActivity as a
 * ChooseMobilePrefixNotify event.
 */
package com.brarelix.readbook.module.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.MainActivity;
import com.brarelix.readbook.model.eventbus.user.BindPhoneSuccessNotify;
import com.brarelix.readbook.model.eventbus.user.ChooseMobilePrefixNotify;
import com.brarelix.readbook.model.eventbus.user.LoginSuccessNotify;
import com.brarelix.readbook.model.eventbus.user.RefreshLoginBackFinishNotify;
import com.brarelix.readbook.module.user.model.BindResultModel;
import com.brarelix.readbook.module.user.model.MobileCodeModel;
import com.brarelix.readbook.presenter2.UserPresenter;
import com.brarelix.readbook.widget.SendVerificationCodeButton;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.corelibrary.preferences.UserInfoPrefs;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.common.AppManager;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.AppConfig;
import com.calnelor.baselib.view.TitleBar;
import com.calnelor.baselib.view.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

    private SendVerificationCodeButton sendCodeButton;
    private EditText verifyCodeEdit;
    private EditText phoneEdit;
    private Button bindButton;
    private LinearLayout prefixLayout;
    private TextView prefixText;
    /**
     * At most one timer runs at a time. onResult cancels any earlier timer before starting a new
     * one, and onDestroy cancels it so no tick reaches destroyed views.
     */
    private CountDownTimer countDownTimer;

    /**
     * phone and mobilePrefix are overwritten on every send-code or bind tap. The phone saved after
     * a bind is therefore the one from the latest tap.
     */
    private String phone;
    private String verifyCode;
    private String mobilePrefix;
    /**
     * These four are filled from Intent extras in initData. They are written to preferences only
     * after a successful bind.
     */
    private String userId;
    private String token;
    private String authorToken;
    private String authorName;

    private UserPresenter presenter;

    /**
     * A null reply is ignored. Code 0 means success and is split by model type. Any other code
     * shows the server's msg as a toast, and an unmatched model type with code 0 does nothing.
     */
    @Override
    public void onResult(BaseModel model) {
        if (model != null) {
            switch (model.code) {
                case 0:
                    if (model instanceof MobileCodeModel) {
                        // Cancels a running countdown first, so a second code request does not
                        // leave two timers updating the button.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }

                        // 倒计时
                        countDownTimer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Turns the remaining milliseconds into whole seconds by
                                // truncation: 59400 ms shows 59, and 999 ms shows 0. The timer
                                // ticks every 1000 ms over 60000 ms.
                                updateCodeButton(false, (int) (millisUntilFinished / 1000), false);
                            }

                            @Override
                            public void onFinish() {
                                // active is true and finish is false, so updateCodeButton takes
                                // the showResend branch.
                                updateCodeButton(true, 0, false);
                            }
                        };
                        countDownTimer.start();
                    } else if (model instanceof BindResultModel) {
                        ToastUtil.showText(getString(R.string.bind_success));
                        // Reads the prefix from the label again instead of using mobilePrefix. The
                        // event therefore carries whatever the label shows now.
                        String prefix = prefixText.getText().toString();
                        EventBus.getDefault().post(new BindPhoneSuccessNotify(phone,prefix));

                        // Preferences are written only now, after the server confirms the bind.
                        // Until this point only AppConfig.token held the new token.
                        UserInfoPrefs.getInstance().putString("uid", userId);
                        UserInfoPrefs.getInstance().putString("token", token);
                        UserInfoPrefs.getInstance().putString("phone", phone);
                        UserInfoPrefs.getInstance().putString("authorization", authorToken);
                        UserInfoPrefs.getInstance().putString("author_name", authorName);
                        // Updates the in-memory config as well, so AppConfig matches the values
                        // just stored in preferences.
                        AppConfig.token = token;
                        AppConfig.authorToken = authorToken;

                        // Posted after preferences and AppConfig are updated, so subscribers that
                        // read them see the new token.
                        EventBus.getDefault().post(new LoginSuccessNotify(token));

                        navigateToMain();
                    }
                    break;
                default:
                    ToastUtil.showText(model.msg);
                    break;
            }
        }
    }

    /**
     * Posts RefreshLoginBackFinishNotify, then starts MainActivity and finishes this screen, so
     * pressing back from the main screen does not return here.
     */
    private void navigateToMain(){
        EventBus.getDefault().post(new RefreshLoginBackFinishNotify());

        // 进入主页
        Intent intent = new Intent(BindPhoneActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Runs after initViews in onCreate. It sets AppConfig.token from the Intent straight away, so
     * the token is held in memory while this screen is open. onBackPressed clears it again.
     */
    private void initData() {
        presenter = new UserPresenter(this);

        userId = getIntent().getStringExtra("user_id");
        token = getIntent().getStringExtra("token");
        authorToken = getIntent().getStringExtra("author_token");
        authorName = getIntent().getStringExtra("author_name");
        AppConfig.token = token;
    }

    private void initViews() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.bind_phone));
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        sendCodeButton = findViewById(R.id.svcb);
        verifyCodeEdit = findViewById(R.id.et_verifi_code);
        phoneEdit = findViewById(R.id.et_phone_number);
        bindButton = findViewById(R.id.btn_bind);
        prefixLayout = findViewById(R.id.ll_choose_mobile_prefix);
        prefixText = findViewById(R.id.tv_mobile_prefix);

        // The send-code click is wired through SendVerificationCodeButton. onClick handles it
        // under the id tv_send_verifi_code.
        sendCodeButton.setSendVerifiCodeOnClickListener(this);
        bindButton.setOnClickListener(this);
        prefixLayout.setOnClickListener(this);
    }

    /**
     * 更新获取验证码按钮的UI
     *
     * @param active 是否点击发送（false-倒计时）,是否可以重新获取验证码
     * @param second 当前时间（秒）
     */
    private void updateCodeButton(boolean active, int second, boolean finish) {
        // finish takes priority over active: with finish true the countdown stops whatever active
        // says. Every call in this class passes finish as false.
        if (finish) {
            sendCodeButton.stopCountdown();
        } else if (active) {
            sendCodeButton.showResend();
        } else {
            sendCodeButton.showCountdown(second);
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super. It removes this activity from AppManager and clears the token in
        // both AppConfig and preferences, undoing initData, before finishing. The title bar's back
        // area also comes here.
        AppManager.getInstance().removeActivity(this);
        AppConfig.token = "";
        UserInfoPrefs.getInstance().putString("token", "");
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Send-code path. An empty phone shows a prompt, and a number failing
            // ClickUtil.isMobileNumber shows an error. Only a valid number calls loadMobileCode,
            // with "2" and the current prefix.
            case R.id.tv_send_verifi_code:
                phone = phoneEdit.getText().toString().trim();
                mobilePrefix = prefixText.getText().toString();

                if (!TextUtils.isEmpty(phone)) {
                    if (!ClickUtil.isMobileNumber(phone)) {
                        ToastUtil.showText(getString(R.string.toast_need_correct_mobile));
                        return;
                    }
                    presenter.loadMobileCode(phone, "2", mobilePrefix);
                } else {
                    ToastUtil.showText(getString(R.string.please_input_phone));
                }
                break;
            case R.id.btn_bind:
                // When ClickUtil.isRepeatClick(2000) reports a repeat, the tap leaves the switch
                // without sending anything.
                if (ClickUtil.isRepeatClick(2000)){
                    break;
                }
                phone = phoneEdit.getText().toString().trim();
                mobilePrefix = prefixText.getText().toString();

                // The checks run in order: empty phone, invalid phone, empty code. The first
                // failure shows its toast and returns before any request is made.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showRes(R.string.please_input_phone);
                    return;
                }
                if (!ClickUtil.isMobileNumber(phone)) {
                    ToastUtil.showText(getString(R.string.toast_need_correct_mobile));
                    return;
                }
                verifyCode = verifyCodeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtil.showRes(R.string.please_input_sms_code);
                    return;
                }

                presenter.bindMobile(phone, verifyCode, mobilePrefix);
                break;
            case R.id.ll_choose_mobile_prefix:
                // The chosen prefix comes back as a ChooseMobilePrefixNotify, which
                // onEventMainThread handles.
                startActivity(new Intent(BindPhoneActivity.this, MobilePrefixListActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);

        // initViews runs first and initData creates presenter afterwards. Both finish inside
        // onCreate, so presenter exists before any click can be handled.
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer touch this screen's views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Runs on the main thread, so it can set the label directly. The new prefix is read on the
     * next send-code or bind tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChooseMobilePrefixNotify notify) {
        prefixText.setText(notify.getMobile_prefix());
    }
}
