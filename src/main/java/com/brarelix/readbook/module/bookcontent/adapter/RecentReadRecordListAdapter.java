/*
 * Binds recently read records to list rows. Each row shows the record's novel title and cover, the
 * record's own content text, a marker for novels of type 2, and at most three of the novel's tags
 * in a flow layout. Clicks go to one OnRecordClickListener set through setListener: a tag click
 * passes that tag's id and name, and a row click passes the record's chapter id and novel id.
 * While no listener is set, clicks do nothing.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.IndexListType1ViewHolder;
import com.brarelix.readbook.module.bookcontent.model.NovelModel;
import com.brarelix.readbook.module.bookcontent.model.RecentReadNovelsListModel;
import com.brarelix.readbook.widget.flowlayout.FlowLayout;
import com.brarelix.readbook.widget.flowlayout.TagFlowAdapter;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.List;

public class RecentReadRecordListAdapter extends BaseAdapter<RecentReadNovelsListModel.DataBean.DataBeanX, IndexListType1ViewHolder> {

    /**
     * All click handlers built in bindItem share this field and read it only when a click happens,
     * so a listener set after binding still receives clicks.
     */
    private OnRecordClickListener listener;

    public RecentReadRecordListAdapter(List models) {
        super(models);
    }

    @Override
    public IndexListType1ViewHolder createItemHolder(int position) {
        return new IndexListType1ViewHolder();
    }

    @Override
    public void bindItem(IndexListType1ViewHolder holder, final RecentReadNovelsListModel.DataBean.DataBeanX model, final int position) {

        holder.bookName.setText(model.novel.title);
        // The cover URL gets a resize query asking for a width of ClickUtil.dp2px(80.0f). The
        // image is drawn with a corner radius of ClickUtil.dp2px(7.0f).
        ImageLoader.loadRoundImage(context, model.novel.cover + "?x-oss-process=image/resize,w_" + ClickUtil.dp2px(80.0f),
                holder.cover, ClickUtil.dp2px(7.0f));
        holder.desc.setText(model.content);

        //小说标签
        if (model.novel.type == 2) {
            // Both branches set visibility, so what this row shows never depends on what the
            // holder displayed for an earlier item.
            holder.interactiveNovel.setVisibility(View.VISIBLE);
        } else {
            holder.interactiveNovel.setVisibility(View.GONE);
        }

        // 设置标签 start
        LayoutInflater mInflater = LayoutInflater.from(context);

        List<NovelModel.TagsBean> datas;
        // Keeps at most three tags. A novel with 5 tags shows indices 0 to 2, and one with 2 tags
        // shows both. subList returns a view backed by model.novel.tags, not a copy.
        if (model.novel.tags.size() >= 3) {
            datas = model.novel.tags.subList(0, 3);
        } else {
            datas = model.novel.tags;
        }

        // A new TagFlowAdapter is built on every bind. It inflates one tag item per shown tag,
        // using holder.tagLayout only for layout params and not attaching the view, so the flow
        // layout can add it itself.
        TagFlowAdapter<NovelModel.TagsBean> adapter = new TagFlowAdapter<NovelModel.TagsBean>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, final NovelModel.TagsBean bean) {

                View view = mInflater.inflate(R.layout.index_book_tag_list_adapter_item,
                        holder.tagLayout, false);

                TextView tvLabel = view.findViewById(R.id.tv_label);
                tvLabel.setText(bean.name);
                return view;
            }
        };

        holder.tagLayout.setAdapter(adapter);

        adapter.setOnTagClickListener(new TagFlowAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                if (listener != null) {
                    // This looks up model.novel.tags rather than datas. Because datas is the first
                    // three elements of that list, positions 0 to 2 refer to the same tags in
                    // both.
                    listener.onTagClick(model.novel.tags.get(position).id, model.novel.tags.get(position).name);
                }
            }
        });

        // 设置标签 end

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChapterClick(model.chapter_id, model.novel_id);
                }
            }
        });

    }

    public void setListener(OnRecordClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the two clickable areas of a row. Argument order is tag id then tag name, and
     * chapter id then novel id.
     */
    public interface OnRecordClickListener {
        void onTagClick(int tagId, String tagName);

        void onChapterClick(int chapterId, int novelId);
    }
}
