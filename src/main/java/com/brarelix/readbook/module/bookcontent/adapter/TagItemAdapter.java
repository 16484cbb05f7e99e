/*
 * Binds tag entries to TagConfigSubViewHolder rows, styling each by its isChecked flag and
 * reporting row clicks through OnTagClickListener. The tagType given at construction decides
 * whether a click is reported as a delete or a select, and the listener is attached afterwards
 * with setListener.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.view.View;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.TagConfigSubViewHolder;
import com.brarelix.readbook.module.bookcontent.model.TagsModel;
import com.calnelor.baselib.adapter.BaseAdapter;

import java.util.List;

public class TagItemAdapter extends BaseAdapter<TagsModel.DataBeanX.DataBean.ChildrenBean, TagConfigSubViewHolder> {
    /**
     * Fixed for the adapter's lifetime; only the values 1 and 2 switch clicks to delete mode.
     */
    private int tagType;
    private OnTagClickListener listener;

    public interface OnTagClickListener {
        void onTagSelect(int position);

        void onTagDelete(int position);
    }

    public TagItemAdapter(List<TagsModel.DataBeanX.DataBean.ChildrenBean> items, int tagType) {
        super(items);
        this.tagType = tagType;
    }

    @Override
    public TagConfigSubViewHolder createItemHolder(int i) {
        return new TagConfigSubViewHolder();
    }

    @Override
    public void bindItem(TagConfigSubViewHolder tagConfigHolder, TagsModel.DataBeanX.DataBean.ChildrenBean tagListBean, int position) {
        tagConfigHolder.tag.setText(tagListBean.name);
        if (tagListBean.isChecked){
            tagConfigHolder.tag.setBackgroundResource(R.drawable.bg_tag_hover);
            tagConfigHolder.tag.setTextColor(context.getResources().getColor(R.color.color_FD7896));
        }else {
            tagConfigHolder.tag.setBackgroundResource(R.drawable.tran);
            tagConfigHolder.tag.setTextColor(context.getResources().getColor(R.color.color_999999));
        }


        // The click reports the position captured at bind time; while no listener is set, the
        // click is dropped.
        tagConfigHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tagType 为 1 或 2 时点击为删除，其他为选中
                if (tagType == 1 || tagType == 2) {
                    if (listener != null) {
                        listener.onTagDelete(position);
                    }
                } else {
                    if (listener != null) {
                        listener.onTagSelect(position);
                    }
                }


            }
        });
    }

    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }
}
