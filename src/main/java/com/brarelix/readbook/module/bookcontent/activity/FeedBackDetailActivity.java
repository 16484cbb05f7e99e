/*
 * Shows one feedback entry and its reply, loaded by the id passed in the launching intent under
 * "id". The request is sent once at start and again on each pull-to-refresh. A successful reply
 * fills the question, reply-time and reply-text views.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarelix.readbook.R;
import com.brarelix.readbook.model.FeedbackDetailModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnelor.baselib.activity.BaseRefreshActivity;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

public class FeedBackDetailActivity extends BaseRefreshActivity {
    private NovelPresenter feedbackPresenter;
    private TextView questionDescText;
    private TextView replyTimeText;
    private TextView replyContentText;
    private String feedbackId;

    private void initParams() {
        // A missing extra leaves the id null, and the null is passed to the request as is.
        feedbackId = getIntent().getStringExtra("id");
        feedbackPresenter = new NovelPresenter(this);

        initData();
    }

    private void initViews() {
        binding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.setTitle("你的反馈有回复啦");

        questionDescText = findViewById(R.id.tv_question_desc);
        replyTimeText = findViewById(R.id.tv_reply_time_desc);
        replyContentText = findViewById(R.id.tv_reply_content_desc);

        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    @Override
    public void initData() {
        feedbackPresenter.getFeedback(feedbackId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Views and the refresh listener are set up before initParams sends the first request, so
        // the text fields are bound by the time a reply is handled.
        initParams();
    }

    @Override
    public int getHeaderLayoutResId() {
        // The layout this screen supplies to the base class; initViews looks up its text views
        // from it.
        return R.layout.activity_feed_back_detail;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public void onResult(BaseModel data) {
        // Errors only show the server message. updateLoadingState runs after both outcomes.
        if (data.code == 0) {
            if (data instanceof FeedbackDetailModel) {
                FeedbackDetailModel model = (FeedbackDetailModel) data;
                questionDescText.setText(model.data.feedback.content);
                replyTimeText.setText(model.data.feedback.return_time);
                replyContentText.setText(model.data.feedback.return_content);
            }
        } else {
            ToastUtil.showToast(data.msg);
        }
        updateLoadingState();
    }
}
