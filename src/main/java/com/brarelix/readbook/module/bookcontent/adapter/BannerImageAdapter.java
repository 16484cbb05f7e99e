/*
 * Generic adapter that draws banner images. Only items that are BannerBean instances get an image
 * loaded.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import com.brarelix.readbook.adapter.BannerImageViewHolder;
import com.brarelix.readbook.module.circle.model.BannerBean;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.List;

public class BannerImageAdapter<T> extends BaseAdapter<T, BannerImageViewHolder> {

    public BannerImageAdapter(List<T> dataList) {
        super(dataList);
    }


    @Override
    public BannerImageViewHolder createItemHolder(int viewType) {
        return new BannerImageViewHolder();
    }

    @Override
    public void bindItem(BannerImageViewHolder holder, T itemData, int position) {
        // Items of any other type bind nothing, so the holder's image is left untouched.
        if (itemData instanceof BannerBean) {
            // Appends a resize query with '?' asking for a 675-pixel-wide copy, so pic_url is
            // expected to carry no query of its own. The corner value is 7 dp converted to pixels.
            ImageLoader.display(context,
                    ((BannerBean) itemData).pic_url + "?x-oss-process=image/resize,w_675",
                    holder.image,
                    ClickUtil.dp2px(7.0F));
        }

    }

}
