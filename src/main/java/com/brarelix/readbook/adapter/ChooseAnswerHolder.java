/*
 * Binds one answer choice row: init finds a NumberProgressBar, a background view and text views
 * for the answer, update, sort order and the 0 and 100 progress labels, and getLayoutId returns
 * the item layout, ignoring its argument.
 */
package com.brarelix.readbook.adapter;

import android.view.View;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.NumberProgressBar;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class ChooseAnswerHolder extends BaseItemHolder {
    public NumberProgressBar progressBar;
    public View bgView;
    public TextView answer;
    public TextView update;
    public TextView sort;
    public TextView progress0;
    public TextView progress100;

    @Override
    public void init() {
        progressBar = (NumberProgressBar) itemView.findViewById(R.id.number_progress_bar);
        // Stored as a plain View with no cast, so any widget type may sit behind view_bg.
        bgView = itemView.findViewById(R.id.view_bg);
        answer = (TextView) itemView.findViewById(R.id.tv_answer);
        update = (TextView) itemView.findViewById(R.id.tv_update);
        sort = (TextView) itemView.findViewById(R.id.tv_sort);
        progress0 = (TextView) itemView.findViewById(R.id.tv_progress_0);
        progress100 = (TextView) itemView.findViewById(R.id.tv_progress_100);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_choose_answer;
    }
}
