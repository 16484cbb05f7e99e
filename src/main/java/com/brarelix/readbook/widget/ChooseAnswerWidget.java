/*
 * A panel that shows a question, its answer options in a list and a countdown of the seconds left
 * to vote. setData stores the options, leftTime, novelId and question, then applyTheme ends in
 * refreshAnswers, which builds a new ChooseAnswerAdapter from that state; when leftTime is
 * positive a Handler tick started one second later counts it down in the hour, minute and second
 * views. Choosing an option pauses the tick, sends the choice to the server and, on a successful
 * reply, takes the server's options and leftTime and rebuilds the adapter. Once leftTime is at or
 * below zero, the adapter's update tap may hide the panel and report onFinished to the
 * ActionListener.
 */
package com.brarelix.readbook.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.module.bookcontent.adapter.ChooseAnswerAdapter;
import com.brarelix.readbook.module.bookcontent.model.ChooseNovelChapterOptionModel;
import com.brarelix.readbook.presenter.ApiClient;
import com.brarelix.readbook.presenter.CustomApi;
import com.ixlara.reader.state.ReadSession;
import com.ixlara.reader.model.OptionsDataBean;
import com.ixlara.reader.theme.ReaderMenuStyles;
import com.calnelor.baselib.network.ResponseObserver;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseAnswerWidget extends FrameLayout {


    private Context context;
    private ImageView imageView;
    private TextView questionView;
    private RecyclerView recyclerView;
    private ChooseAnswerAdapter adapter;
    private TextView hourView, minuteView, secondView, distanceEndView, tipView;
    private TextView dividerLeftView, dividerRightView;
    private RelativeLayout rootLayout;
    private LinearLayout timeLayout;
    private ActionListener listener;
    private NestedScrollView scrollView;
    private View leftView, rightView;

    /**
     * Replaced wholesale by setData and by each successful vote reply; refreshAnswers and
     * checkNovelUpdate read whichever list is current.
     */
    private List<OptionsDataBean> options = new ArrayList<>();

    /**
     * Seconds left to vote; the tick takes it to -1 after showing zero, and checkNovelUpdate acts
     * only at or below zero.
     */
    private int leftTime;
    private boolean hasAnswered = false;
    private String novelId;
    private String question;

    public ChooseAnswerWidget(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChooseAnswerWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context ctx) {
        context = getContext();
        // 加载布局
        View layoutView = LayoutInflater.from(ctx).inflate(R.layout.widget_choose_answer, this);
        imageView = layoutView.findViewById(R.id.iv_back);
        questionView = layoutView.findViewById(R.id.tv_question);
        recyclerView = layoutView.findViewById(R.id.rv_answer);
        hourView = layoutView.findViewById(R.id.tv_hour);
        minuteView = layoutView.findViewById(R.id.tv_minute);
        secondView = layoutView.findViewById(R.id.tv_second);
        rootLayout = layoutView.findViewById(R.id.rl_layout);
        distanceEndView = layoutView.findViewById(R.id.tv_distance_end);
        leftView = layoutView.findViewById(R.id.view_left_dash);
        rightView = layoutView.findViewById(R.id.view_right_dash);
        tipView = layoutView.findViewById(R.id.tv_tip);
        dividerLeftView = layoutView.findViewById(R.id.tv_time_divider_left);
        dividerRightView = layoutView.findViewById(R.id.tv_time_divider_right);
        layoutView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        timeLayout = layoutView.findViewById(R.id.ll_time_view);
        scrollView = layoutView.findViewById(R.id.nested_scroll_view);

        initRecyclerView();

        ViewClickHelper.setClickListener(imageView, new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the tap does nothing and the countdown keeps running.
                if (null != listener) {
                    handler.removeCallbacks(runnable);
                    listener.close();
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void checkNovelUpdate() {
        if (null != listener) {
            // While time remains an update tap is ignored; if no option is flagged is_updated,
            // including when the list is empty, only a toast is shown.
            if (leftTime <= 0) {
                boolean isNovelUpdated = false;
                for (int i = 0; i < options.size(); i++) {
                    if (options.get(i).is_updated == 1) {
                        isNovelUpdated = true;
                        break;
                    }
                }
                if (isNovelUpdated) {
                    setVisibility(GONE);
                    handler.removeCallbacks(runnable);
                    listener.onFinished();
                } else {
                    ToastUtil.showToast("作者正在更新中");
                }
            }
        }
    }

    /**
     * hasAnswered is worked out again from the options on every refresh, so a later setData with no
     * checked option shows the unanswered state.
     */
    private void refreshAnswers() {
        hasAnswered = false;
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).user_checked == 1) {
                hasAnswered = true;
                break;
            }
        }

        // leftTime is passed by value, so this adapter keeps the time it was built with and later
        // ticks do not reach it. Each call replaces the adapter and its listener with new ones.
        adapter = new ChooseAnswerAdapter(options, hasAnswered, leftTime);
        recyclerView.setAdapter(adapter);

        adapter.setListener(new ChooseAnswerAdapter.OnAnswerActionListener() {
            @Override
            public void onUpdatingClick() {
                checkNovelUpdate();
            }

            @Override
            public void onOptionSelected(final OptionsDataBean option, final int position) {
                // No request is sent without a listener.
                if (null != listener) {
                    // The countdown is paused while the vote is sent and goes on after the reply.
                    handler.removeCallbacks(runnable);
                    CustomApi customApi = ApiClient.getInstance().getCustomApi();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("novel_id", novelId);
                    // The chapter comes from the shared ReadSession, and the option is identified
                    // by its position in the list.
                    map.put("order", ReadSession.getInstance().getChapterIndex());
                    map.put("option_key", position);

                    customApi.chooseNovelChapterOption(map)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResponseObserver<ChooseNovelChapterOptionModel>() {
                                @Override
                                public void onNext(ChooseNovelChapterOptionModel model) {
                                    // Code 0 marks success; any other code toasts the server's msg
                                    // and leaves local state as it was.
                                    if (model.code == 0) {
                                        // The server's list and time replace local state before
                                        // the rebuild; the checked flag is set both on the tapped
                                        // bean and at the same position of the new list, because
                                        // refreshAnswers reads only the new list.
                                        options = model.data.options_data;
                                        leftTime = model.data.option_left_time;
                                        adapter.enableProgress();
                                        option.user_checked = 1;
                                        options.get(position).user_checked = 1;
                                        refreshAnswers();
                                    } else {
                                        ToastUtil.showToast(model.msg);
                                    }
                                    // Removing first keeps at most one tick pending; the tick
                                    // resumes whether or not the code was 0.
                                    handler.removeCallbacks(runnable);
                                    handler.postDelayed(runnable, 1000);
                                }

                                // No tick is reposted here, so after a failed request the
                                // countdown stays paused.
                                @Override
                                public void onError(Throwable e) {

                                }
                            });
                }
            }
        });
    }

    /**
     * Created during construction without an explicit Looper, so it posts to the looper of the
     * constructing thread.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Shows the current value and then decrements; the loop stops once zero is shown.
            updateCountdown(leftTime--);
            // E.g. from leftTime 1, this tick shows 01 seconds and leaves 0, so it reposts; the
            // next tick shows 00 and leaves -1, which ends the loop.
            if (leftTime >= 0) {
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    private void updateCountdown(int fullSecond) {
        // E.g. 3725 s gives minute 62, then hour 1, minute 2 and second 5, shown as 01, 02 and 05;
        // hours above 99 show three digits.
        int minute = fullSecond / 60;
        int hour = minute / 60;
        minute = minute % 60;
        int second = fullSecond % 60;
        hourView.setText(String.valueOf(hour < 10 ? "0" + hour : hour));
        minuteView.setText(String.valueOf(minute < 10 ? "0" + minute : minute));
        secondView.setText(String.valueOf(second < 10 ? "0" + second : second));
    }
    
    public void applyTheme() {
        // Theme 1 selects the dark resources; any other value selects the light ones.
        if (ReaderMenuStyles.getTheme() == 1) {
            imageView.setImageResource(R.drawable.ic_read_back_night);
            rootLayout.setBackgroundColor(context.getResources().getColor(R.color.black));
            questionView.setTextColor(context.getResources().getColor(R.color.color_676A6D));
            distanceEndView.setTextColor(context.getResources().getColor(R.color.color_676A6D));
            leftView.setBackgroundResource(R.drawable.dash_line_dark);
            rightView.setBackgroundResource(R.drawable.dash_line_dark);
            tipView.setTextColor(context.getResources().getColor(R.color.color_676A6D));
            hourView.setBackgroundResource(R.drawable.bg_color_393a3b_corners_7);
            hourView.setTextColor(context.getResources().getColor(R.color.color_676A6D));
            minuteView.setBackgroundResource(R.drawable.bg_color_393a3b_corners_7);
            minuteView.setTextColor(context.getResources().getColor(R.color.color_676A6D));
            secondView.setBackgroundResource(R.drawable.bg_color_393a3b_corners_7);
            secondView.setTextColor(context.getResources().getColor(R.color.color_676A6D));
            dividerLeftView.setTextColor(context.getResources().getColor(R.color.color_676A6D));
            dividerRightView.setTextColor(context.getResources().getColor(R.color.color_676A6D));
        } else {
            imageView.setImageResource(R.drawable.ic_back);
            rootLayout.setBackgroundColor(context.getResources().getColor(R.color.color_F2F2F2));
            questionView.setTextColor(context.getResources().getColor(R.color.color_333333));
            distanceEndView.setTextColor(context.getResources().getColor(R.color.color_333333));
            leftView.setBackgroundResource(R.drawable.dash_line_1);
            rightView.setBackgroundResource(R.drawable.dash_line_1);
            tipView.setTextColor(context.getResources().getColor(R.color.color_999999));
            hourView.setBackgroundResource(R.drawable.bg_white_corners_7);
            hourView.setTextColor(context.getResources().getColor(R.color.color_333333));
            minuteView.setBackgroundResource(R.drawable.bg_white_corners_7);
            minuteView.setTextColor(context.getResources().getColor(R.color.color_333333));
            secondView.setBackgroundResource(R.drawable.bg_white_corners_7);
            secondView.setTextColor(context.getResources().getColor(R.color.color_333333));
            dividerLeftView.setTextColor(context.getResources().getColor(R.color.color_333333));
            dividerRightView.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
        
        // Every theme change also rebuilds the adapter, and setData relies on this call to show
        // its new options.
        refreshAnswers();
    }

    /**
     * Removes the pending tick; without this the Handler keeps reposting each second until
     * leftTime passes zero, even if the panel is gone.
     */
    public void stopCountdown() {
        handler.removeCallbacks(runnable);
    }

    public void setData(List<OptionsDataBean> options, int leftTime, String novelId, String question) {
        // The fields are set before applyTheme so that its refreshAnswers builds the adapter from
        // the new options and time.
        this.leftTime = leftTime;
        this.options = options;
        this.novelId = novelId;
        this.question = question;
        questionView.setText(question);

        applyTheme();

        if (leftTime > 0) {
            // 计时
            updateCountdown(leftTime);
            distanceEndView.setText("距离投票结束还有");
            tipView.setVisibility(VISIBLE);
            // Removing first stops a second loop from starting when setData is called again during
            // a countdown.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000);
            timeLayout.setVisibility(VISIBLE);
        } else {
            distanceEndView.setText("投票已结束");
            tipView.setVisibility(GONE);
            timeLayout.setVisibility(GONE);
        }
    }

    public void setWidgetListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks to the host: close for the back tap, and onFinished when time is up and an option
     * reports an update.
     */
    public interface ActionListener {
        void close();

        void onFinished();
    }
}
