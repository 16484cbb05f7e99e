/*
 * Binds recommended novels to rows. Each row shows the title, a resized rounded cover, the
 * description, reading progress as reading_rate followed by "%", and a marker shown only for type
 * 2 novels.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.view.View;

import com.brarelix.readbook.adapter.RecommendNovelHolder;
import com.brarelix.readbook.module.bookcontent.model.NovelModel;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.List;

public class RecommendNovelListAdapter extends BaseAdapter<NovelModel, RecommendNovelHolder> {

    public RecommendNovelListAdapter(List<NovelModel> models) {
        super(models);
    }

    @Override
    public RecommendNovelHolder createItemHolder(int position) {
        return new RecommendNovelHolder();
    }

    @Override
    public void bindItem(RecommendNovelHolder holder, NovelModel model, int position) {
        holder.bookName.setText(model.title);
        // The resize query requests a width of ClickUtil.dp2px(80.0f). The corner radius is
        // ClickUtil.dp2px(7.0f).
        ImageLoader.loadRoundImage(context, model.cover + "?x-oss-process=image/resize,w_" + ClickUtil.dp2px(80.0f),
                holder.cover, ClickUtil.dp2px(7.0f));
        holder.bookDesc.setText(model.desc);
        // For example, a reading_rate of 45 is shown as "45%".
        holder.percent.setText(model.reading_rate + "%");

        //小说标签
        if (model.type == 2) {
            // Both branches set visibility, so a holder that showed a type 2 novel before does not
            // keep the marker.
            holder.interactiveNovel.setVisibility(View.VISIBLE);
        } else {
            holder.interactiveNovel.setVisibility(View.GONE);
        }
    }

}
