/*
 * Binds recommended novels to TodayNeedReadViewHolder rows with title, rounded cover, description,
 * an interactive-novel badge for type 2, and at most two tags in a flow layout. Each bind builds a
 * fresh TagFlowAdapter over the trimmed tag list, and a tag click opens
 * SelectTagDetailListActivity for that tag through openTagDetail.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.TodayNeedReadViewHolder;
import com.brarelix.readbook.module.bookcontent.activity.SelectTagDetailListActivity;
import com.brarelix.readbook.module.bookcontent.model.NovelModel;
import com.brarelix.readbook.widget.flowlayout.FlowLayout;
import com.brarelix.readbook.widget.flowlayout.TagFlowAdapter;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.List;

public class TodayNeedReadListAdapter extends BaseAdapter<NovelModel, TodayNeedReadViewHolder> {


    public TodayNeedReadListAdapter(List<NovelModel> items) {
        super(items);
    }

    @Override
    public TodayNeedReadViewHolder createItemHolder(int i) {
        return new TodayNeedReadViewHolder();
    }

    /**
     * Starts the tag detail screen from the adapter's context, passing the tag id under "cid" and
     * its display name under "name".
     */
    private void openTagDetail(int cid, String name) {
        Intent intent = new Intent(context, SelectTagDetailListActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public void bindItem(TodayNeedReadViewHolder holder, NovelModel bookListModel, int position) {
        holder.bookName.setText(bookListModel.title);
        ImageLoader.loadRoundImage(context, bookListModel.cover, holder.cover, ClickUtil.dp2px(7.0F));
        holder.desc.setText(bookListModel.desc);


        // Both branches set the visibility, so a recycled row does not keep the badge of a
        // previous book.
        if (bookListModel.type == 2){
            holder.interactiveNovel.setVisibility(View.VISIBLE);
        } else {
            holder.interactiveNovel.setVisibility(View.GONE);
        }

        LayoutInflater mInflater = LayoutInflater.from(context);

        List<NovelModel.TagsBean> tags = bookListModel.tags;
        // Only the first two tags are kept: five tags become a sublist of indexes 0 and 1, while
        // zero or one tag pass through as they are.
        if (tags.size() >= 2) {
            tags = bookListModel.tags.subList(0, 2);
        }
        TagFlowAdapter<NovelModel.TagsBean> tagAdapter = new TagFlowAdapter<NovelModel.TagsBean>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, NovelModel.TagsBean s) {
                // Inflated with attachToRoot false so the FlowLayout adds the returned view
                // itself.
                View tagView = mInflater.inflate(R.layout.index_book_tag_list_adapter_item,
                        holder.tagLayout, false);
                TextView tag = (TextView) tagView.findViewById(R.id.tv_label);
                tag.setText(s.name);
                return tagView;
            }
        };

        holder.tagLayout.setAdapter(tagAdapter);
        // tags is reassigned above, so this final copy is needed inside the anonymous listener; it
        // holds the trimmed list, so click positions index the same tags that were shown.
        final List<NovelModel.TagsBean> finalTags1 = tags;
        tagAdapter.setOnTagClickListener(new TagFlowAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                openTagDetail(finalTags1.get(position).id, finalTags1.get(position).name);
            }
        });
    }
}
