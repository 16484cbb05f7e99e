/*
 * Shows each subject tag child as one text label taken from its name. The adapter keeps no state
 * of its own and attaches no click handling, so choosing a tag is handled by the code that hosts
 * the list.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import com.brarelix.readbook.adapter.ChooseTagHolder;
import com.brarelix.readbook.module.bookcontent.model.CategoryTagBean;
import com.calnelor.baselib.adapter.BaseAdapter;

import java.util.List;

/**
 * 选择题材标签
 */

public class ChooseTagAdapter extends BaseAdapter<CategoryTagBean.ChildrenBean, ChooseTagHolder> {
    public ChooseTagAdapter(List<CategoryTagBean.ChildrenBean> dataList) {
        super(dataList);
    }

    @Override
    public ChooseTagHolder createItemHolder(int viewType) {
        return new ChooseTagHolder();
    }

    @Override
    public void bindItem(ChooseTagHolder holder, CategoryTagBean.ChildrenBean item, int position) {
        holder.tagLabel.setText(item.name);
    }
}
