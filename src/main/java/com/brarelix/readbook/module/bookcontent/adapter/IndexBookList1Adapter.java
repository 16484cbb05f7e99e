/*
 * Binds each NovelModel into a list row showing its title, rounded cover, description, an
 * interactive badge and up to three tag chips. Row taps and tag taps both go to one
 * OnItemActionListener. The base adapter calls createItemHolder to make holders and bindItem for
 * each row, and each bind builds a fresh TagFlowAdapter. The listener field is read when a tap
 * happens rather than at bind time, so setListener may be called before or after rows are bound.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.IndexListType1ViewHolder;
import com.brarelix.readbook.module.bookcontent.model.NovelModel;
import com.brarelix.readbook.widget.flowlayout.FlowLayout;
import com.brarelix.readbook.widget.flowlayout.TagFlowAdapter;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.List;

public class IndexBookList1Adapter extends BaseAdapter<NovelModel, IndexListType1ViewHolder> {

    public IndexBookList1Adapter(List<NovelModel> models) {
        super(models);
    }

    @Override
    public IndexListType1ViewHolder createItemHolder(int viewType) {
        return new IndexListType1ViewHolder();
    }

    @Override
    public void bindItem(IndexListType1ViewHolder holder, NovelModel model, int position) {
        holder.bookName.setText(model.title);
        // The cover URL gets a resize query asking for a width of 80dp converted to pixels, and
        // the image is drawn with 7dp rounded corners.
        ImageLoader.loadRoundImage(context, model.cover + "?x-oss-process=image/resize,w_" + ClickUtil.dip2px(80.0F), holder.cover, ClickUtil.dip2px(7.0F));
        holder.desc.setText(model.desc);
        // Both branches set visibility because holders are reused; without the else branch, a
        // recycled row would keep the previous book's badge.
        if (model.type == 2) {//2互动书籍
            holder.interactiveNovel.setVisibility(View.VISIBLE);
        } else {
            holder.interactiveNovel.setVisibility(View.GONE);
        }
        /** 标签 */
        LayoutInflater mInflater = LayoutInflater.from(context);
        List<NovelModel.TagsBean> subTags;
        // Keeps at most the first three tags, and tags must not be null since size() is called on
        // it. subList returns a view, so tag positions 0 to 2 match model.tags indexes, which the
        // click handler below relies on.
        if (model.tags.size() >= 3) {
            subTags = model.tags.subList(0, 3);
        } else {
            subTags = model.tags;
        }
        TagFlowAdapter<NovelModel.TagsBean> tagAdapter = new TagFlowAdapter<NovelModel.TagsBean>(subTags) {
            @Override
            public View getView(FlowLayout parent, int position, NovelModel.TagsBean s) {
                View view = mInflater.inflate(R.layout.index_book_tag_list_adapter_item, holder.tagLayout, false);
                TextView tv = view.findViewById(R.id.tv_label);
                tv.setText(s.name);
                return view;
            }
        };
        holder.tagLayout.setAdapter(tagAdapter);
        tagAdapter.setOnTagClickListener(new TagFlowAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(int p) {
                // The null check runs on each click, so taps made before setListener is called are
                // ignored.
                if (listener == null) {
                    return;
                }
                listener.onTagClick(model.tags.get(p).id,model.tags.get(p).name);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });


    }


    private OnItemActionListener listener;

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }


    public interface OnItemActionListener {
        void onItemClick(int position);
        void onTagClick(int id,String name);
    }
}
