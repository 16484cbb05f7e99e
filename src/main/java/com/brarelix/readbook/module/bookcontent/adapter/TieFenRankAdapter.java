/*
 * Binds fan ranking entries to TieFenRankViewHolder rows, showing rank number, display name, score
 * and an avatar requested at a width derived from 45dp; bindNickname supplies a fallback name when
 * the nickname is blank.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.TieFenRankViewHolder;
import com.brarelix.readbook.module.bookcontent.model.FansRankBean;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.calnelor.baselib.util.DensityUtil;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.List;

public class TieFenRankAdapter  extends BaseAdapter<FansRankBean, TieFenRankViewHolder> {
    public TieFenRankAdapter(List<FansRankBean> items) {
        super(items);
    }

    @Override
    public TieFenRankViewHolder createItemHolder(int i) {
        return new TieFenRankViewHolder();
    }

    @Override
    public void bindItem(TieFenRankViewHolder tieFenRankViewHolder, FansRankBean list, int position) {
        tieFenRankViewHolder.index.setText(list.no);
        bindNickname(tieFenRankViewHolder.name, list);
        tieFenRankViewHolder.score.setText(String.valueOf(list.num));
        //在URL后面增加size的方式快速生成头像尺寸不同的资源
        ImageLoader.loadAvatar(context, list.head_pic_url + "?x-oss-process=image/resize,w_" + DensityUtil.dp2px(45.0F), tieFenRankViewHolder.avatar);
    }

    /**
     * A null or empty nickname falls back to the tangfen string followed by the user id, so
     * user_id 123 shows that label with "123" appended; a null entry leaves the TextView
     * unchanged.
     */
    private void bindNickname(TextView nickName, FansRankBean list) {
        if (list != null) {
            if (!TextUtils.isEmpty(list.nickname)) {
                nickName.setText(list.nickname);
            } else {
                nickName.setText(context.getString(R.string.tangfen) + list.user_id);
            }
        }
    }
}
