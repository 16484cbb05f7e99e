/*
 * Binds popular books in search to tiles showing the title, a rounded cover and an
 * interactive-novel badge. The badge is shown only for books of type 2; every other type hides it.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.view.View;

import com.brarelix.readbook.adapter.HotBookViewHolder;
import com.brarelix.readbook.module.bookcontent.model.NovelModel;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.List;

/**
 * 搜索热门图书
 */

public class HotBookAdapter extends BaseAdapter<NovelModel, HotBookViewHolder> {
    public HotBookAdapter(List dataList) {
        super(dataList);
    }

    @Override
    public HotBookViewHolder createItemHolder(int viewType) {
        return new HotBookViewHolder();
    }

    @Override
    public void bindItem(HotBookViewHolder holder, NovelModel item, int position) {
        holder.bookName.setText(item.title);
        // The width query uses the same ClickUtil.dp2px conversion as the 7 dp corner radius,
        // applied to 80, so the requested cover width follows the converted tile size.
        ImageLoader.loadRoundCornerImage(context, item.cover + "?x-oss-process=image/resize,w_" + ClickUtil.dp2px(80f), holder.cover, ClickUtil.dp2px(7f));
        if (item.type == 2) {
            holder.interactiveNovel.setVisibility(View.VISIBLE);
        } else {
            holder.interactiveNovel.setVisibility(View.GONE);
        }
    }
}
