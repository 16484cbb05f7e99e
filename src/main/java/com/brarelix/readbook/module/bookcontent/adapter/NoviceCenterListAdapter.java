/*
 * Lists novice tasks with an icon, the name with day progress, reward text and a status button.
 * Every button tap goes to OnTaskRewardListener with the task and its position. The button's text,
 * background and text colour come only from status, and what a tap means for each status is left
 * to the listener.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.view.View;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.TaskListViewHolder;
import com.brarelix.readbook.module.bookcontent.model.TaskModel;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import java.util.List;

/**
 * 新手任务列表适配器
 */
public class NoviceCenterListAdapter extends BaseAdapter<TaskModel.DataBean.TaskBean.NewBean, TaskListViewHolder> {
    /**
     * Null until setTaskRewardListener is called; taps are ignored while it is null.
     */
    private OnTaskRewardListener taskRewardListener;

    public NoviceCenterListAdapter(List<TaskModel.DataBean.TaskBean.NewBean> data) {
        super(data);
    }

    @Override
    public TaskListViewHolder createItemHolder(int position) {
        return new TaskListViewHolder();
    }

    @Override
    public void bindItem(final TaskListViewHolder holder, final TaskModel.DataBean.TaskBean.NewBean info, final int position) {

        ImageLoader.loadIcon(context,info.img,holder.taskIcon);
        // A max_day of 0 means no progress counter. Otherwise day and max_day follow the name; for
        // example, day 3 and max_day 7 append (3/7).
        if (info.max_day == 0) {
            holder.taskName.setText(info.name);
        } else {
            holder.taskName.setText(info.name + "(" + info.day + "/" + info.max_day + ")");
        }
        holder.taskCoin.setText("糖豆数" + info.reward_name);
        // Status 1, 2 and 3 each set all three button properties. Any other status sets none of
        // them, so the button keeps what it showed before.
        if (info.status == 1) {
            holder.statusButton.setText("去完成");
            holder.statusButton.setBackgroundResource(R.drawable.bg_color_fd7896_button_with_stroke_corners_15);
            holder.statusButton.setTextColor(context.getResources().getColor(R.color.color_FD7896));
        } else if (info.status == 2) {
            holder.statusButton.setText("领取");
            holder.statusButton.setBackgroundResource(R.drawable.bg_color_fd7896_corners_15);
            holder.statusButton.setTextColor(context.getResources().getColor(R.color.white));
        } else if (info.status == 3) {
            holder.statusButton.setText("已领取");
            holder.statusButton.setBackgroundResource(R.drawable.bg_color_999999_button_with_stroke_corners_15);
            holder.statusButton.setTextColor(context.getResources().getColor(R.color.color_999999));
        }

        // The listener gets the tap for every status, including 3, and decides what to do with it.
        ViewClickHelper.setClickListener(holder.statusButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskRewardListener != null) {
                    taskRewardListener.onTaskClick(position, info);
                }
            }
        });
    }

    /**
     * 设置回调接口
     *
     * @param listener
     */
    public void setTaskRewardListener(OnTaskRewardListener listener) {
        this.taskRewardListener = listener;
    }

    public interface OnTaskRewardListener {
        void onTaskClick(int position, TaskModel.DataBean.TaskBean.NewBean info);
    }
}
