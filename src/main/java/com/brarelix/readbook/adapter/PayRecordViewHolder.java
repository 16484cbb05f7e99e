/*
 * Pay record row with content, time and number texts. init looks each one up by id, and the fixed
 * layout is used for any viewType.
 */
package com.brarelix.readbook.adapter;

import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class PayRecordViewHolder extends BaseItemHolder{
    public TextView content;
    public TextView time;
    public TextView num;
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_pay_record;
    }

    @Override
    public void init() {
        content = itemView.findViewById(R.id.tv_content);
        num = itemView.findViewById(R.id.tv_num);
        time = itemView.findViewById(R.id.tv_time);
    }
}
