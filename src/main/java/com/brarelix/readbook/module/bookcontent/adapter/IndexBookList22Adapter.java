/*
 * Binds each NovelModel into a grid cell with a title, a rounded cover and an interactive badge,
 * and always hides the hot count. The cover size is worked out from the screen width so that four
 * cells fit across.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.text.TextUtils;
import android.view.View;

import com.brarelix.readbook.adapter.IndexListType22ViewHolder;
import com.brarelix.readbook.module.bookcontent.model.NovelModel;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.ixlara.corelibrary.BaseApplication;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.List;

public class IndexBookList22Adapter extends BaseAdapter<NovelModel, IndexListType22ViewHolder> {

    public IndexBookList22Adapter(List<NovelModel> models) {
        super(models);
    }

    @Override
    public IndexListType22ViewHolder createItemHolder(int viewType) {
        return new IndexListType22ViewHolder();
    }

    @Override
    public void bindItem(IndexListType22ViewHolder holder, NovelModel model, int position) {
        holder.bookName.setText(model.title);
        holder.hotNum.setVisibility(View.GONE);
        int baseMargedWidth = ClickUtil.dip2px(75.0F);
        // Four columns share the screen width minus 75dp, and the height keeps a 40:53 ratio. For
        // example, a 1080px screen at density 3 gives (1080-225)/4 = 213, then 213*53/40 = 282,
        // with integer division truncating.
        int baseWidth = (BaseApplication.screenWidth - baseMargedWidth) / 4;
        int baseHeight = baseWidth * 53 / 40;

        if (!TextUtils.isEmpty(model.cover)) {
            ImageLoader.loadRoundImageWithSize(context, model.cover + "?x-oss-process=image/resize,w_" + ClickUtil.dip2px(80.0F), holder.cover, ClickUtil.dip2px(7.0F), baseWidth, baseHeight);
        } else {
            // When there is no cover, the minimum size keeps the empty cell as large as one with a
            // loaded image.
            holder.cover.setMinimumWidth(baseWidth);
            holder.cover.setMinimumHeight(baseHeight);
        }
        if (model.type == 2) {//2互动书籍
            holder.interactiveNovel.setVisibility(View.VISIBLE);
        } else {
            holder.interactiveNovel.setVisibility(View.GONE);
        }

    }


}
