/*
 * Shows each forum circle tag as one text label taken from the item's name. The adapter keeps no
 * state of its own and attaches no click handling, so selection has to be handled by whatever
 * hosts the list.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import com.brarelix.readbook.adapter.CircleTagHolder;
import com.brarelix.readbook.module.circle.model.ForumTagsModel;
import com.calnelor.baselib.adapter.BaseAdapter;

import java.util.List;

/**
 * 选择圈子标签
 */

public class ChooseCircleTagAdapter extends BaseAdapter<ForumTagsModel.DataBeanX.DataBean, CircleTagHolder> {
    public ChooseCircleTagAdapter(List<ForumTagsModel.DataBeanX.DataBean> dataList) {
        super(dataList);
    }

    @Override
    public CircleTagHolder createItemHolder(int viewType) {
        return new CircleTagHolder();
    }

    @Override
    public void bindItem(CircleTagHolder holder, ForumTagsModel.DataBeanX.DataBean item, int position) {
        holder.tagLabel.setText(item.name);
    }
}
