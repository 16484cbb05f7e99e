/*
 * Screen for editing the user's nickname. It pre-fills the field from the "nickname" Intent extra.
 * When the title bar's save action is tapped, it trims and validates the text with checkName and
 * sends it through UserPresenter.updateNickname. On code 0 with an UpdateUserModel, onResult
 * stores the nickname in UserInfoPrefs, posts a UserInfoUpdateNotify, shows a toast and closes the
 * screen. Other codes show the server's msg.
 */
package com.brarelix.readbook.module.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.model.eventbus.user.UserInfoUpdateNotify;
import com.brarelix.readbook.module.user.model.UpdateUserModel;
import com.brarelix.readbook.presenter2.UserPresenter;
import com.brarelix.readbook.util.KeyboardUtils;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.corelibrary.preferences.UserInfoPrefs;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.TitleBar;
import com.calnelor.baselib.view.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ChangeNameActivity extends BaseActivity {

    private LinearLayout rootLayout;
    private EditText nameEdit;
    private TextView tipText;
    /**
     * Set from the trimmed field text on each save tap and reused in onResult for the update
     * event.
     */
    private String name;

    private UserPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);

        rootLayout = findViewById(R.id.ll_layout);
        nameEdit = findViewById(R.id.et_name);
        tipText = findViewById(R.id.tv_tip_update_name);

        presenter = new UserPresenter(this);

        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.update_nickname));
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setRightTextViewVisibility(View.VISIBLE);
        titleBar.setRightTextResource(getString(R.string.save));
        titleBar.setRightTextColor(getResources().getColor(R.color.color_save));
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips the save when ClickUtil.isFastClick flags the tap. Otherwise it trims the
                // text and sends it only if checkName returns true.
                if (!ClickUtil.isFastClick()) {
                    name = nameEdit.getText().toString().trim();
                    if (checkName(name)) {
                        presenter.updateNickname(name);
                    }
                }
            }
        });

        String nickName = getIntent().getStringExtra("nickname");
        if (!TextUtils.isEmpty(nickName)) {
            nameEdit.setText(nickName);
            // Puts the cursor after the last character, so typing appends. For example, a
            // 5-character name sets the selection to 5.
            nameEdit.setSelection(nickName.length());
            nameEdit.requestFocus();
        }

        // Tapping empty space on the root layout hides the soft keyboard.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(ChangeNameActivity.this, rootLayout);
            }
        });
    }

    /**
     * Only code 0 together with an UpdateUserModel counts as success. Code 0 with any other model
     * type does nothing.
     */
    @Override
    public void onResult(BaseModel model) {
        switch (model.code) {
            case 0:
                if (model instanceof UpdateUserModel) {
                    UpdateUserModel updateUserModel = (UpdateUserModel) model;
                    // Stores the field's text as it is now. The event below uses the trimmed name
                    // field instead.
                    UserInfoPrefs.getInstance().setString("nickname", nameEdit.getText().toString());
                    // 广播昵称修改成功
                    UserInfoUpdateNotify userInfoUpdateNotify = new UserInfoUpdateNotify(name, 1);
                    EventBus.getDefault().post(userInfoUpdateNotify);
                    // 提示修改成功
                    ToastUtil.showRes(R.string.change_success);
                    finish();
                }
                break;
            default:
                ToastUtil.showText(model.msg);
                break;
        }
    }

    /**
     * Returns true only when every check passes. Each failure shows the same tip text and returns
     * false, and nothing in this class hides the tip again. For example, "ab" passes, "a" fails on
     * length, and "a b" fails on the space check.
     */
    public boolean checkName(String name) {
        if (TextUtils.isEmpty(name)) {
            tipText.setVisibility(View.VISIBLE);
            return false;
        }

        // Length is counted in UTF-16 chars, so 2 to 10 inclusive passes. A character outside the
        // Basic Multilingual Plane counts as two.
        if (name.length() < 2 || name.length() > 10) {
            tipText.setVisibility(View.VISIBLE);
            return false;
        }

        // The caller in this class has already trimmed the name, so this check catches inner
        // spaces such as in "a b".
        if (name.contains(" ")) {
            tipText.setVisibility(View.VISIBLE);
            return false;
        }

        // What each of the three remaining checks rejects is defined by ClickUtil.
        if (ClickUtil.hasIllegalText(name)) {
            tipText.setVisibility(View.VISIBLE);
            return false;
        }

        if (ClickUtil.hasIllegalSymbol(name)) {
            tipText.setVisibility(View.VISIBLE);
            return false;
        }

        if (ClickUtil.hasIllegalCharacter(name)) {
            tipText.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }
}
