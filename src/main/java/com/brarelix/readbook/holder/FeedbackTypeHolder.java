/*
 * Binds the row container and type label for a feedback-type list item. getLayoutId ignores the
 * view type and always returns one layout.
 */
package com.brarelix.readbook.holder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class FeedbackTypeHolder extends BaseItemHolder {
    public TextView typeText;
    public RelativeLayout itemLayout;

    @Override
    public void init() {
        itemLayout = itemView.findViewById(R.id.rl_item);
        typeText = itemView.findViewById(R.id.tv_type);
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.feed_back_type_list_adapter_item;
    }
}
