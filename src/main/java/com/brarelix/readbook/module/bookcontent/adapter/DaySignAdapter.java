/*
 * Shows a strip of daily sign-in rewards in which the row's position alone decides its role.
 * Position 1 is today, position 0 the day before, and later positions are upcoming days. signDays,
 * passed to the constructor, decides only whether the day before counts as signed. Each entry
 * shows its reward as a plus sign followed by the value, except today and a signed previous day,
 * which show a check icon and an empty amount.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.view.View;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.DaySignHolder;
import com.brarelix.readbook.model.DaySignModel;
import com.calnelor.baselib.adapter.BaseAdapter;

import java.util.List;

/**
 * 每日签到奖励预告
 */

public class DaySignAdapter extends BaseAdapter<DaySignModel, DaySignHolder> {
    /**
     * Public and mutable; a new value takes effect only when rows are bound again.
     */
    public int signDays;

    public DaySignAdapter(List<DaySignModel> dataList, int signDays) {
        super(dataList);
        this.signDays = signDays;
    }

    @Override
    public DaySignHolder createItemHolder(int viewType) {
        return new DaySignHolder();
    }

    @Override
    public void bindItem(DaySignHolder holder, DaySignModel item, int position) {
        //奖励的正常显示
        holder.award.setText("+" + item.value);
        // Today is always drawn as signed: the amount is cleared and the check icon shown,
        // whatever signDays is.
        if (position == 1) {
            holder.award.setTextColor(context.getResources().getColor(R.color.white));
            holder.award.setBackgroundResource(R.drawable.bg_color_ffc4d1_button_with_stroke_corners_5);
            holder.date.setText("今天");
            //FD7896
            holder.date.setTextColor(context.getResources().getColor(R.color.color_FD7896));
            holder.alreadySignIcon.setVisibility(View.VISIBLE);
            holder.award.setText("");
        } else {
            holder.date.setText(item.date);
            //b0b0b0
            holder.date.setTextColor(context.getResources().getColor(R.color.color_b0b0b0));
            // 今日之前
            if (position == 0) {
                // signDays above 1 counts the previous day as signed; for example, 3 marks
                // position 0 signed, while 1 or 0 leaves it unsigned with its amount showing.
                if (signDays > 1) {
                    //已签到
                    holder.award.setBackgroundResource(R.drawable.bg_color_ffc4d1_button_with_stroke_corners_5);
                    holder.alreadySignIcon.setVisibility(View.VISIBLE);
                    holder.award.setText("");
                    holder.award.setTextColor(context.getResources().getColor(R.color.color_FD7896));
                } else {
                    // 未签到
                    holder.award.setBackgroundResource(R.drawable.bg_color_e3e3e3_corners_5);
                    holder.alreadySignIcon.setVisibility(View.GONE);
                    holder.award.setTextColor(context.getResources().getColor(R.color.color_FD7896));
                    holder.award.setTextColor(context.getResources().getColor(R.color.white));
                }
            } else {
                //FD7896
                holder.award.setBackgroundResource(R.drawable.bg_color_fd7896_button_with_stroke_corners_5);
                // Upcoming days keep their amount in pink with the check icon hidden.
                holder.alreadySignIcon.setVisibility(View.GONE);
                holder.award.setTextColor(context.getResources().getColor(R.color.color_FD7896));
            }
        }
    }
}
