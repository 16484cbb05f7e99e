/*
 * Shows ranked novels with title, rounded cover, description, a medal for the first three
 * positions, an interactive badge and up to three tag chips. Tapping a chip opens the tag's list
 * screen with its id and name. This happens only when the base adapter's itemClickListener is set.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.RankBookHolder;
import com.brarelix.readbook.module.bookcontent.activity.SelectTagDetailListActivity;
import com.brarelix.readbook.module.bookcontent.model.NovelModel;
import com.brarelix.readbook.widget.flowlayout.FlowLayout;
import com.brarelix.readbook.widget.flowlayout.TagFlowAdapter;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.List;

/**
 * 排行榜
 */
public class RankAdapter extends BaseAdapter<NovelModel, RankBookHolder> {
    public RankAdapter(List data) {
        super(data);
    }

    @Override
    public RankBookHolder createItemHolder(int position) {
        return new RankBookHolder();
    }

    @Override
    public void bindItem(final RankBookHolder holder, final NovelModel novel, final int position) {

        holder.bookName.setText(novel.title);
        ImageLoader.loadRoundedCover(context, 
                novel.cover, 
                holder.cover, 
                ClickUtil.dpToPx(7.0F)); // 7dp圆角弧度
        holder.bookDesc.setText(novel.desc);
        // Positions 0, 1 and 2 get medal images. Later positions get the transparent drawable, so
        // a recycled row drops its old medal.
        if (position == 0) {
            holder.rankNum.setImageResource(R.mipmap.rank_1);
        } else if (position == 1) {
            holder.rankNum.setImageResource(R.mipmap.rank_2);
        } else if (position == 2) {
            holder.rankNum.setImageResource(R.mipmap.rank_3);
        } else {
            holder.rankNum.setImageResource(R.drawable.tran);
        }
        //互动或文字
        if(novel.type == 1){
            holder.interactiveNovel.setVisibility(View.GONE);
        }else{
            holder.interactiveNovel.setVisibility(View.VISIBLE);
        }
        //标签显示
        final LayoutInflater inflater = LayoutInflater.from(context);

        List<NovelModel.TagsBean> tagsList;
        // At most the first three tags are shown. subList returns a view backed by novel.tags, not
        // a copy.
        if (novel.tags.size() >= 3) {
            tagsList = novel.tags.subList(0, 3);
        } else {
            tagsList = novel.tags;
        }
        // A new tag adapter on each bind keeps the chips in step with the bound novel.
        TagFlowAdapter mAdapter = new TagFlowAdapter<NovelModel.TagsBean>(tagsList) {
            @Override
            public View getView(FlowLayout parent, int position, NovelModel.TagsBean o) {
                View view = inflater.inflate(R.layout.index_book_tag_list_adapter_item, holder.tagLayout, false);
                TextView childItem = (TextView) view.findViewById(R.id.tv_label);
                childItem.setText(o.name);
                return view;
            }
        };
        holder.tagLayout.setAdapter(mAdapter);
        mAdapter.setOnTagClickListener(new TagFlowAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(int clickPosition) {
                //点击标签打开标签列表
                if (itemClickListener != null) {
                    // clickPosition indexes the shown chips, which are the first three entries of
                    // novel.tags, so it can index novel.tags directly. For example, tapping the
                    // second chip opens tag index 1.
                    openTagList(novel.tags.get(clickPosition).id, novel.tags.get(clickPosition).name);
                }
            }
        });
    }

    /**
     * cid is sent as an int extra and name as a string extra.
     */
    private void openTagList(int cid, String name) {
        Intent intent = new Intent(context, SelectTagDetailListActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }
}
