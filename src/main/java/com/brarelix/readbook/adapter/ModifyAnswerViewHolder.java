/*
 * Editable answer row with a sort label, an answer input, a delete area and a left container. init
 * finds all four from one fixed layout.
 */
package com.brarelix.readbook.adapter;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class ModifyAnswerViewHolder extends BaseItemHolder {
    public TextView sort;
    public EditText answerEdit;
    public RelativeLayout deleteLayout;
    public LinearLayout leftLayout;
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_modify_answer;
    }

    @Override
    public void init() {
        sort = itemView.findViewById(R.id.tv_sort);
        // answerEdit is an EditText, so et_answer in the layout must be that type or a subclass
        // for the implicit cast to succeed.
        answerEdit = itemView.findViewById(R.id.et_answer);
        deleteLayout = itemView.findViewById(R.id.rl_delete);
        leftLayout = itemView.findViewById(R.id.ll_left);
    }
}
