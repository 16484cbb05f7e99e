/*
 * Builds the task centre from a single NovelPresenter.getTasks response: a sign-in block with its
 * calendar, then daily and novice task lists, each rebuilt on every load. Tapping a task with
 * status 1 posts GoMainPageNotify and closes the screen, while status 2 goes through claimTask.
 * claimTask stores the task's id, name and reward before calling finishTask. When the
 * TaskFinishModel arrives, those stored values decide between the sign award dialog and a toast,
 * and the tasks are reloaded. Without a login, only the login page is opened and nothing is
 * requested.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarelix.readbook.R;
import com.brarelix.readbook.databinding.ActivityTaskCenterBinding;
import com.brarelix.readbook.model.DaySignModel;
import com.brarelix.readbook.model.eventbus.book.GoMainPageNotify;
import com.brarelix.readbook.module.bookcontent.adapter.DaySignAdapter;
import com.brarelix.readbook.module.bookcontent.adapter.NoviceCenterListAdapter;
import com.brarelix.readbook.module.bookcontent.adapter.TaskCenterListAdapter;
import com.brarelix.readbook.module.bookcontent.model.TaskModel;
import com.brarelix.readbook.module.user.model.TaskFinishModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.util.AccountUtils;
import com.brarelix.readbook.util.AnalyticsTracker;
import com.brarelix.readbook.util.DialogManager;
import com.brarelix.readbook.widget.dialog.SignAwardDialog;
import com.ixlara.corelibrary.util.ClickUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnelor.baselib.activity.BaseRefreshActivity;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 福利社（任务中心）：每日签到和签到日历、日常任务、新手任务，完成的任务在这里领取糖豆
 */
public class TaskCenterActivity extends BaseRefreshActivity {
    private ActivityTaskCenterBinding contentBinding;
    private NovelPresenter presenter;
    /**
     * Holds the first entry of the sign list from the latest load, or null when there is none.
     * Both the sign button and the finish handler read it.
     */
    private TaskModel.DataBean.TaskBean.SignBean signTask;
    // 正在领取的任务：签到任务时领取成功弹签到奖励
    private int claimingTaskId;
    private String claimingTaskName;
    private String claimingReward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setTitle(R.string.welfare_society);
        binding.titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The sign calendar scrolls sideways, and the two task lists scroll with the page because
        // nested scrolling is turned off on them.
        contentBinding.rvDaySign.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        contentBinding.rvDailyTasks.setLayoutManager(new LinearLayoutManager(this));
        contentBinding.rvNoviceTasks.setLayoutManager(new LinearLayoutManager(this));
        contentBinding.rvDailyTasks.setNestedScrollingEnabled(false);
        contentBinding.rvNoviceTasks.setNestedScrollingEnabled(false);
        contentBinding.tvAlreadySigned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first load signTask is null, so the button does nothing.
                if (ClickUtil.isFastClick() || signTask == null) {
                    return;
                }
                // Only status 2 claims, and status 3 also disables the button in showTasks.
                if (signTask.status == 2) {
                    claimTask(signTask.task_id, signTask.name, signTask.reward_name);
                }
            }
        });
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });

        presenter = new NovelPresenter(this);
        if (ClickUtil.isLoggedIn()) {
            initData();
        } else {
            // When the user is not logged in, no task request is made from here.
            AccountUtils.startLoginPageOnlyFinish(this, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any sign award dialog that DialogManager still holds, since that dialog was shown
        // with this activity.
        DialogManager.getInstance().dismissDialog();
    }

    @Override
    public View getHeaderView() {
        contentBinding = ActivityTaskCenterBinding.inflate(getLayoutInflater());
        return contentBinding.getRoot();
    }

    @Override
    public int getHeaderLayoutResId() {
        return 0;
    }

    @Override
    public void initData() {
        // Both the first load and pull-to-refresh fetch the whole task set again, with no paging.
        presenter.getTasks();
    }

    private void claimTask(int taskId, String name, String reward) {
        // These values are kept until the finish response arrives, and a second claim before then
        // overwrites them.
        claimingTaskId = taskId;
        claimingTaskName = name;
        claimingReward = reward;
        presenter.finishTask(String.valueOf(taskId));
    }

    /**
     * 未完成的任务去书城完成
     */
    private void goCompleteTask() {
        EventBus.getDefault().post(new GoMainPageNotify());
        finish();
    }

    @Override
    public void onResult(BaseModel model) {
        // The refresh indicator is updated before the code check, so it stops on failed responses
        // too.
        updateLoadingState();
        if (model.code != 0) {
            ToastUtil.show(model.msg);
            return;
        }
        if (model instanceof TaskModel) {
            TaskModel taskModel = (TaskModel) model;
            if (taskModel.data != null && taskModel.data.data != null) {
                showTasks(taskModel.data.data);
            }
        } else if (model instanceof TaskFinishModel) {
            // The tracked id and name are the ones stored by the latest claimTask call, not values
            // from the response.
            AnalyticsTracker.trackTaskComplete(this, claimingTaskId, claimingTaskName);
            if (signTask != null && claimingTaskId == signTask.task_id) {
                // signTask still holds the data loaded before the claim, so its day plus one is
                // passed. A loaded day of 3 gives 4.
                DialogManager.getInstance().showDialog(this, signTask.day + 1,
                        getString(R.string.sign_award_desc, claimingReward), new SignAwardDialog.CloseListener() {
                            @Override
                            public void onClose() {
                                DialogManager.getInstance().dismissDialog();
                            }
                        });
            } else {
                ToastUtil.show(getString(R.string.task_award_received, claimingReward));
            }
            // Reloading afterwards refreshes signTask and every status from the server, so the
            // claimed task's new state is shown.
            initData();
        }
    }

    private void showTasks(TaskModel.DataBean.TaskBean tasks) {
        // An empty or missing sign list gives null, which hides the whole sign block.
        signTask = tasks.sign != null && tasks.sign.size() > 0 ? tasks.sign.get(0) : null;
        if (signTask != null) {
            contentBinding.llSign.setVisibility(View.VISIBLE);
            contentBinding.tvSignDay.setText(getString(R.string.sign_continuous_days, signTask.day));
            // Status 3 shows the signed text and overlay and disables the button. Any other status
            // shows the sign-now text with the button enabled.
            boolean signed = signTask.status == 3;
            contentBinding.tvAlreadySigned.setText(signed ? R.string.already_signed : R.string.sign_now);
            contentBinding.tvAlreadySigned.setEnabled(!signed);
            contentBinding.viewSigned.setVisibility(signed ? View.VISIBLE : View.GONE);
            contentBinding.tvSignRight.setText(getString(R.string.sign_reward_each_day, signTask.reward_name));
            List<DaySignModel> days = new ArrayList<>();
            if (signTask.detail != null) {
                for (TaskModel.DataBean.TaskBean.SignBean.DetailBean detail : signTask.detail) {
                    DaySignModel day = new DaySignModel();
                    // 日历格子只放得下月-日
                    day.date = !TextUtils.isEmpty(detail.date) && detail.date.length() > 5
                            ? detail.date.substring(5) : detail.date;
                    day.is_sign = detail.is_sign;
                    day.name = detail.name;
                    day.type = detail.type;
                    day.value = String.valueOf(detail.value);
                    days.add(day);
                }
            }
            // A missing detail list gives an empty calendar, and the adapter also receives the day
            // count.
            contentBinding.rvDaySign.setAdapter(new DaySignAdapter(days, signTask.day));
        } else {
            contentBinding.llSign.setVisibility(View.GONE);
        }

        // A missing list is treated as empty, which hides its section and gives the adapter no
        // rows.
        List<TaskModel.DataBean.TaskBean.DailyBean> daily = tasks.daily != null ? tasks.daily
                : new ArrayList<TaskModel.DataBean.TaskBean.DailyBean>();
        contentBinding.viewDailyTasks.setVisibility(daily.isEmpty() ? View.GONE : View.VISIBLE);
        TaskCenterListAdapter dailyAdapter = new TaskCenterListAdapter(daily);
        dailyAdapter.setListener(new TaskCenterListAdapter.OnDailyTaskClickListener() {
            @Override
            public void onTaskClick(int position, TaskModel.DataBean.TaskBean.DailyBean dailyBean) {
                // Any other status does nothing on tap.
                if (dailyBean.status == 1) {
                    goCompleteTask();
                } else if (dailyBean.status == 2) {
                    claimTask(dailyBean.task_id, dailyBean.name, dailyBean.reward_name);
                }
            }
        });
        contentBinding.rvDailyTasks.setAdapter(dailyAdapter);

        // The novice list is read from newX and handled the same way as the daily list, with the
        // same status rules.
        List<TaskModel.DataBean.TaskBean.NewBean> novice = tasks.newX != null ? tasks.newX
                : new ArrayList<TaskModel.DataBean.TaskBean.NewBean>();
        contentBinding.viewNoviceTask.setVisibility(novice.isEmpty() ? View.GONE : View.VISIBLE);
        NoviceCenterListAdapter noviceAdapter = new NoviceCenterListAdapter(novice);
        noviceAdapter.setTaskRewardListener(new NoviceCenterListAdapter.OnTaskRewardListener() {
            @Override
            public void onTaskClick(int position, TaskModel.DataBean.TaskBean.NewBean info) {
                if (info.status == 1) {
                    goCompleteTask();
                } else if (info.status == 2) {
                    claimTask(info.task_id, info.name, info.reward_name);
                }
            }
        });
        contentBinding.rvNoviceTasks.setAdapter(noviceAdapter);
    }
}
