/*
 * Binds daily task entries to TaskListViewHolder rows: icon, name, reward text and a status button
 * whose label and look follow the task's status. Button clicks go to an optional
 * OnDailyTaskClickListener with the position and the bound task, so the caller decides what each
 * status means.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.view.View;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.TaskListViewHolder;
import com.brarelix.readbook.module.bookcontent.model.TaskModel;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.click.ViewClickHelper;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.List;

public class TaskCenterListAdapter extends BaseAdapter<TaskModel.DataBean.TaskBean.DailyBean, TaskListViewHolder> {
    /**
     * Set after construction through setListener; while it is null, button clicks do nothing.
     */
    private OnDailyTaskClickListener listener;

    public interface OnDailyTaskClickListener {
        void onTaskClick(int position, TaskModel.DataBean.TaskBean.DailyBean dailyBean);
    }

    public TaskCenterListAdapter(List<TaskModel.DataBean.TaskBean.DailyBean> items) {
        super(items);
    }

    @Override
    public TaskListViewHolder createItemHolder(int i) {
        return new TaskListViewHolder();
    }

    @Override
    public void bindItem(TaskListViewHolder taskListViewHolder, TaskModel.DataBean.TaskBean.DailyBean dailyBean, int position) {
        // The image address comes straight from the task's img field, with no size suffix added.
        ImageLoader.loadImage(context, dailyBean.img, taskListViewHolder.taskIcon);
        taskListViewHolder.taskName.setText(dailyBean.name);
        // The reward_name value is appended directly after the fixed label, with no separator.
        taskListViewHolder.taskCoin.setText("糖豆数" + dailyBean.reward_name);
        // 按钮状态：1未完成，2完成可领取,3领取了
        if (dailyBean.status == 1) {
            taskListViewHolder.statusButton.setText("去完成");
            taskListViewHolder.statusButton.setBackgroundResource(R.drawable.bg_color_fd7896_button_with_stroke_corners_15);
            taskListViewHolder.statusButton.setTextColor(context.getResources().getColor(R.color.color_FD7896));
        } else if (dailyBean.status == 2) {
            taskListViewHolder.statusButton.setText("领取");
            taskListViewHolder.statusButton.setBackgroundResource(R.drawable.bg_color_fd7896_corners_15);
            taskListViewHolder.statusButton.setTextColor(context.getResources().getColor(R.color.white));

        } else if (dailyBean.status == 3) {
            taskListViewHolder.statusButton.setText("已领取");
            taskListViewHolder.statusButton.setBackgroundResource(R.drawable.bg_color_999999_button_with_stroke_corners_15);
            taskListViewHolder.statusButton.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        // A status outside 1 to 3 matches no branch, so the button keeps the text and styling it
        // had before this bind. The listener is called for every status, including 3, so the
        // receiver has to check dailyBean.status itself.
        ViewClickHelper.setOnClickListener(taskListViewHolder.statusButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onTaskClick(position, dailyBean);
                }
            }
        });
    }

    public void setListener(OnDailyTaskClickListener listener) {
        this.listener = listener;
    }
}
