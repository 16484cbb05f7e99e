/*
 * Shows rank categories as a name, a rounded cover with a transparent placeholder, and a hot icon
 * driven by is_hot. This adapter only displays data and sets no click handling.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.view.View;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.RankCategoriesViewHolder;
import com.brarelix.readbook.module.bookcontent.model.RankCategoriesModel;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.List;

/**
 * 排行分类列表
 */
public class RankCategorieAdapter extends BaseAdapter<RankCategoriesModel.DataBeanX.DataBean, RankCategoriesViewHolder> {

    public RankCategorieAdapter(List data) {
        super(data);
    }

    @Override
    public RankCategoriesViewHolder createItemHolder(int position) {
        return new RankCategoriesViewHolder();
    }

    @Override
    public void bindItem(RankCategoriesViewHolder holder, final RankCategoriesModel.DataBeanX.DataBean info, final int position) {

        holder.name.setText(info.name);
        ImageLoader.loadRoundedCoverWithPlaceholder(context, info.cover, holder.cover, ClickUtil.dpToPx(2.0F), R.drawable.tran);
        // Any is_hot other than 1 makes the icon invisible rather than gone, so it keeps its space
        // in the row layout.
        if(info.is_hot == 1){
            holder.hotIcon.setVisibility(View.VISIBLE);
        }else{
            holder.hotIcon.setVisibility(View.INVISIBLE);
        }
    }
}
