/*
 * Shows a message center with four rows (comment, like, reply, system), each with an unread badge,
 * a preview line and a time. onCreate binds the views, asks a CirclePresenter to load the grouped
 * summary and wires each row to hide its badge and open a list screen. onResult fills the rows
 * when a MessageTypeDataModel with code 0 arrives. The comment, like and reply rows open
 * MessageListActivity with a "message_type" extra of 1, 2 or 3, while the system row opens
 * SystemMessageListActivity. Leaving through back or the title bar posts a
 * CircleUnReadMessageDotNotify on the default EventBus before the activity finishes.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.circle.presenter.CirclePresenter;
import com.brarelix.readbook.model.eventbus.circle.CircleUnReadMessageDotNotify;
import com.brarelix.readbook.module.circle.model.MessageTypeDataModel;
import com.ixlara.corelibrary.date.DateUtils;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.NoContentView;
import com.calnelor.baselib.view.TitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 消息中心
 */
public class MessageActivity extends BaseActivity {
    private NoContentView noContentView;
    /**
     * Clickable containers for the comment, like and reply rows; each click hides that row's badge
     * and opens MessageListActivity with the row's type number.
     */
    private LinearLayout commentLayout;
    private LinearLayout likeLayout;
    private LinearLayout replyLayout;

    /**
     * Each row has an unread badge, a preview made of the sender nickname followed by the content,
     * and the formatted add time, all filled in onResult.
     */
    private TextView commentUnreadNum;
    private TextView commentDesc;
    private TextView commentTime;
    private TextView likeUnreadNum;
    private TextView likeDesc;
    private TextView likeTime;
    private TextView replyUnreadNum;
    private TextView replyDesc;
    private TextView replyTime;

    /**
     * Created in onCreate with this activity passed in, and its grouped-message request starts
     * right away.
     */
    private CirclePresenter presenter;
    /**
     * System row views, filled from systemTypeBean with the same badge, preview and time rules as
     * the other rows.
     */
    private LinearLayout systemLayout;
    private TextView systemUnreadNum;
    private TextView systemTime;
    private TextView systemDesc;


    /**
     * Posts a CircleUnReadMessageDotNotify to EventBus subscribers before finishing; the title
     * bar's left button calls this method, so both ways out post the event.
     */
    @Override
    public void onBackPressed() {
        CircleUnReadMessageDotNotify unReadMessageNotify = new CircleUnReadMessageDotNotify();
        EventBus.getDefault().post(unReadMessageNotify);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.message_center);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls onBackPressed rather than finish so the unread-dot event is posted on this
                // path too.
                onBackPressed();
            }
        });

        commentUnreadNum = (TextView) findViewById(R.id.tv_comment_unread_num);
        commentDesc = (TextView) findViewById(R.id.tv_comment_desc);
        commentTime = (TextView) findViewById(R.id.tv_comment_time);

        likeUnreadNum = (TextView) findViewById(R.id.tv_like_unread_num);
        likeDesc = (TextView) findViewById(R.id.tv_like_desc);
        likeTime = (TextView) findViewById(R.id.tv_like_time);

        replyUnreadNum = (TextView) findViewById(R.id.tv_reply_unread_num);
        replyDesc = (TextView) findViewById(R.id.tv_reply_desc);
        replyTime = (TextView) findViewById(R.id.tv_reply_time);

        commentLayout = (LinearLayout) findViewById(R.id.ll_comment);
        likeLayout = (LinearLayout) findViewById(R.id.ll_like);
        replyLayout = (LinearLayout) findViewById(R.id.ll_reply);
        noContentView = (NoContentView) findViewById(R.id.ncv);
        systemLayout = (LinearLayout) findViewById(R.id.ll_system);
        systemUnreadNum = (TextView) findViewById(R.id.tv_system_unread_num);
        systemTime = (TextView) findViewById(R.id.tv_system_time);
        systemDesc = (TextView) findViewById(R.id.tv_system_desc);

        // The load starts only after every view above is bound, since onResult writes into those
        // fields.
        presenter = new CirclePresenter(this);
        presenter.loadGroupMessages();

        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The badge is hidden on this screen only; loadGroupMessages runs only from
                // onCreate, so the summary is not fetched again when the user comes back.
                commentUnreadNum.setVisibility(View.GONE);
                // Type 1 is the comment list; MessageListActivity reads the same number from
                // "message_type" to choose its title and empty-list text.
                openMessageList(1);
            }
        });

        likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeUnreadNum.setVisibility(View.GONE);
                // Type 2 is the like list.
                openMessageList(2);
            }
        });

        replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyUnreadNum.setVisibility(View.GONE);
                // Type 3 is the reply list.
                openMessageList(3);
            }
        });

        systemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                systemUnreadNum.setVisibility(View.GONE);
                // The system row has its own list screen and passes no type extra.
                openSystemMessageList();
            }
        });

    }

    /**
     * Ignores any model whose code is not 0 and any model other than MessageTypeDataModel; for
     * each non-null category bean it sets the badge, preview and time.
     */
    @Override
    public void onResult(BaseModel model) {
        if (model.code == 0) {
            if (model instanceof MessageTypeDataModel) {
                MessageTypeDataModel dataModel = (MessageTypeDataModel) model;
                if (dataModel.data.commentTypeBean != null) {
                    // A count of 0 hides the badge; any other count shows it.
                    if (dataModel.data.commentTypeBean.message_count != 0) {
                        commentUnreadNum.setVisibility(View.VISIBLE);
                        int messageCount = dataModel.data.commentTypeBean.message_count;
                        // Counts above 99 show "..." instead of the number: 150 gives "...", while
                        // 99 gives "99" and 5 gives "5".
                        if (messageCount > 99) {
                            commentUnreadNum.setText("...");
                        } else {
                            commentUnreadNum.setText(String.valueOf(messageCount));
                        }
                    } else {
                        commentUnreadNum.setVisibility(View.GONE);
                    }
                    commentDesc.setVisibility(View.VISIBLE);
                    // Nickname and content are joined with no separator between them.
                    commentDesc.setText(dataModel.data.commentTypeBean.sender_nickname + dataModel.data.commentTypeBean.content);
                    // add_time is passed through DateUtils.formatTimestamp for display.
                    commentTime.setText(DateUtils.formatTimestamp(dataModel.data.commentTypeBean.add_time));

                } else {
                    // With no comment bean, the row's badge, preview and time are all hidden.
                    commentUnreadNum.setVisibility(View.GONE);
                    commentDesc.setVisibility(View.GONE);
                    commentTime.setVisibility(View.GONE);
                }

                if (dataModel.data.likeTypeBean != null) {
                    if (dataModel.data.likeTypeBean.message_count != 0) {
                        likeUnreadNum.setVisibility(View.VISIBLE);
                        int messageCount = dataModel.data.likeTypeBean.message_count;
                        if (messageCount > 99) {
                            likeUnreadNum.setText("...");
                        } else {
                            likeUnreadNum.setText(String.valueOf(messageCount));
                        }
                    } else {
                        likeUnreadNum.setVisibility(View.GONE);
                    }
                    likeDesc.setVisibility(View.VISIBLE);
                    likeDesc.setText(dataModel.data.likeTypeBean.sender_nickname + dataModel.data.likeTypeBean.content);
                    likeTime.setText(DateUtils.formatTimestamp(dataModel.data.likeTypeBean.add_time));
                } else {
                    // The same hiding rule applies to a missing like bean.
                    likeUnreadNum.setVisibility(View.GONE);
                    likeDesc.setVisibility(View.GONE);
                    likeTime.setVisibility(View.GONE);
                }

                // The reply and system blocks have no else branch, so a null bean leaves those
                // views as they already were.
                if (dataModel.data.replyTypeBean != null) {
                    if (dataModel.data.replyTypeBean.message_count != 0) {
                        replyUnreadNum.setVisibility(View.VISIBLE);
                        int messageCount = dataModel.data.replyTypeBean.message_count;
                        if (messageCount > 99) {
                            replyUnreadNum.setText("...");
                        } else {
                            replyUnreadNum.setText(String.valueOf(messageCount));
                        }
                    } else {
                        replyUnreadNum.setVisibility(View.GONE);
                    }
                    replyDesc.setVisibility(View.VISIBLE);
                    replyDesc.setText(dataModel.data.replyTypeBean.sender_nickname + dataModel.data.replyTypeBean.content);
                    replyTime.setText(DateUtils.formatTimestamp(dataModel.data.replyTypeBean.add_time));
                }

                if (dataModel.data.systemTypeBean != null) {
                    if (dataModel.data.systemTypeBean.message_count != 0) {
                        systemUnreadNum.setVisibility(View.VISIBLE);
                        int messageCount = dataModel.data.systemTypeBean.message_count;
                        if (messageCount > 99) {
                            systemUnreadNum.setText("...");
                        } else {
                            systemUnreadNum.setText(String.valueOf(messageCount));
                        }
                    } else {
                        systemUnreadNum.setVisibility(View.GONE);
                    }
                    systemDesc.setVisibility(View.VISIBLE);
                    systemDesc.setText(dataModel.data.systemTypeBean.sender_nickname + dataModel.data.systemTypeBean.content);
                    systemTime.setText(DateUtils.formatTimestamp(dataModel.data.systemTypeBean.add_time));
                }
            }
        }
    }

    /**
     * Starts MessageListActivity with the category number in the "message_type" extra; that screen
     * falls back to 1 when the extra is missing.
     */
    private void openMessageList(int type) {
        Intent intent = new Intent(this, MessageListActivity.class);
        intent.putExtra("message_type", type);
        startActivity(intent);
    }

    /**
     * Opens SystemMessageListActivity with no extras.
     */
    private void openSystemMessageList() {
        Intent intent = new Intent(this, SystemMessageListActivity.class);
        startActivity(intent);
    }
}
