/*
 * Loads banner images into rounded-corner views. The type parameter lets any item type be
 * supplied, but only BannerBean items get an image.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import com.brarelix.readbook.adapter.CircleBannerHolder;
import com.brarelix.readbook.module.circle.model.BannerBean;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.List;

/**
 * banner图片
 */
public class CircleBannerImageAdapter<T> extends BaseAdapter<T, CircleBannerHolder> {
    public CircleBannerImageAdapter(List<T> dataList) {
        super(dataList);
    }

    @Override
    public CircleBannerHolder createItemHolder(int viewType) {
        return new CircleBannerHolder();
    }

    @Override
    public void bindItem(CircleBannerHolder holder, T item, int position) {
        BannerBean bean = null;
        // Items that are not BannerBean are skipped and nothing is loaded for them.
        if (item instanceof BannerBean) {
            bean = (BannerBean) item;
            // Appends a resize query to pic_url that asks the image host for a width of 675;
            // corners use an 8 dp radius converted by ClickUtil.dp2px.
            ImageLoader.loadRoundCornerImage(context, bean.pic_url + "?x-oss-process=image/resize,w_675", holder.image, ClickUtil.dp2px(8f));
        }
    }
}
