/*
 * Shows one notice's title and body, loaded by the id passed in the "id" extra from the notice
 * list. onCreate wires the back button and pull-to-refresh and finds the content view;
 * initPresenter then reads the id and requests the detail, and each refresh repeats that request
 * with the same id.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarelix.readbook.R;
import com.brarelix.readbook.module.bookcontent.model.AuthorNoticeModel;
import com.brarelix.readbook.presenter.AuthorPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnelor.baselib.activity.BaseRefreshActivity;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

/**
 * 后台通知 通知详情界面
 */
public class BackgroundNotificationDetailActivity extends BaseRefreshActivity {
    private String noticeId;
    private AuthorPresenter presenter;
    private TextView contentView;

    /**
     * 获取页面所需要的data
     */
    private void initPresenter() {
        // Read once here; if the extra is absent, noticeId is null and is passed to
        // getNoticeDetail as it is.
        noticeId = getIntent().getStringExtra("id");
        presenter = new AuthorPresenter(this);
        initData();
    }

    /**
     * 刷新界面数据
     */
    @Override
    public void initData() {
        presenter.getNoticeDetail(noticeId);
    }

    @Override
    public int getHeaderLayoutResId() {
        return R.layout.activity_background_notification_detail;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Found before initPresenter so it is set by the time the response reaches onResult.
        contentView = findViewById(R.id.tv_content);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });

        initPresenter();
    }

    @Override
    public void onResult(BaseModel baseModel) {
        // On success the notice title replaces the title bar text and its content fills the body;
        // other model types are ignored, and a non-zero code only shows msg.
        if (baseModel.code == 0) {
            if (baseModel instanceof AuthorNoticeModel) {
                AuthorNoticeModel detail = (AuthorNoticeModel) baseModel;
                binding.titleBar.setTitle(detail.data.notice.title);
                contentView.setText(detail.data.notice.content);
            }
        } else {
            ToastUtil.show(baseModel.msg);
        }
        updateLoadingState();
    }
}
