/*
 * Screen showing the app's current version and three rows that each open a web page through
 * BrowserUtils. The FAQ page is built on AppConfig.hostUrl, and the agreement and privacy pages on
 * AppConfig.requestWap. onCreate binds the views and registers this activity as the click listener
 * of all three rows. onClick then picks the URL by view id.
 */
package com.brarelix.readbook.module.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.util.BrowserUtils;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.AppConfig;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.util.AppVersionUtils;
import com.calnelor.baselib.view.TitleBar;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    private TextView versionText;
    private LinearLayout normalProblemLayout;
    private LinearLayout agreementLayout;
    private LinearLayout privacyLayout;

    @Override
    public void onClick(View view) {
        // Ignores the tap whenever ClickUtil.isFastClick reports it, so no page opens for that
        // tap.
        if (ClickUtil.isFastClick()) {
            return;
        }
        // These ids match the three rows registered in onCreate. Any other view reaches default
        // and does nothing.
        switch (view.getId()) {
            case R.id.ll_normal_problem:
                BrowserUtils.openUrl(AboutUsActivity.this, AppConfig.hostUrl + "/view_link/FAQ.html");
                break;
            case R.id.ll_agreement:
                BrowserUtils.openUrl(AboutUsActivity.this, AppConfig.requestWap + "/Agreement");
                break;
            case R.id.ll_privacy:
                BrowserUtils.openUrl(AboutUsActivity.this, AppConfig.requestWap + "/privacy");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.about_us));
        // The title bar's back area only closes this screen.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        versionText = findViewById(R.id.tv_current_version);
        // The label is the string resource followed directly by the version name. No separator is
        // added here.
        versionText.setText(getString(R.string.current_app_version) + AppVersionUtils.getVersionName());

        normalProblemLayout = findViewById(R.id.ll_normal_problem);
        agreementLayout = findViewById(R.id.ll_agreement);
        privacyLayout = findViewById(R.id.ll_privacy);

        normalProblemLayout.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
    }
}
