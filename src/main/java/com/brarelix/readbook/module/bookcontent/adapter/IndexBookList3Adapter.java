/*
 * Binds each NovelModel into a row with its title, a cover with 2dp rounded corners, an intro, the
 * author and a star rating taken from the score string.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import com.brarelix.readbook.adapter.IndexListType3ViewHolder;
import com.brarelix.readbook.module.bookcontent.model.NovelModel;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.math.BigDecimal;
import java.util.List;

public class IndexBookList3Adapter extends BaseAdapter<NovelModel, IndexListType3ViewHolder> {

    public IndexBookList3Adapter(List<NovelModel> models) {
        super(models);
    }

    @Override
    public IndexListType3ViewHolder createItemHolder(int viewType) {
        return new IndexListType3ViewHolder();
    }

    @Override
    public void bindItem(IndexListType3ViewHolder holder, NovelModel model, int position) {
        holder.bookName.setText(model.title);
        ImageLoader.loadRoundImage(context, model.cover + "?x-oss-process=image/resize,w_" + ClickUtil.dip2px(80.0F), holder.cover, ClickUtil.dip2px(2.0F));
        holder.intro.setText(model.desc);
        holder.author.setText(model.author_name);
        /** 分数四舍五入*/
        holder.ratingBar.setIsIndicator(false);
        // The score is halved and rounded half-up to one decimal, so "7.5" becomes 3.75 and then
        // 3.8. BigDecimal uses the double's exact binary value, and a null or non-numeric score
        // throws an exception.
        String zeroStr = new BigDecimal(Double.parseDouble(model.score) / 2).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
        holder.ratingBar.setStarRating(Float.parseFloat(zeroStr));
    }



}
