/*
 * Binds one billing detail row: init fetches four text views for status, content, number and time
 * from itemView, and getLayoutId returns the row layout they live in, ignoring its argument.
 */
package com.brarelix.readbook.adapter;

import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class BillingDetailHolder extends BaseItemHolder {
    public TextView status;
    public TextView content;
    public TextView num;
    public TextView time;

    @Override
    public void init() {
        status = (TextView) itemView.findViewById(R.id.tv_status);
        content = (TextView) itemView.findViewById(R.id.tv_content);
        num = (TextView) itemView.findViewById(R.id.tv_num);
        time = (TextView) itemView.findViewById(R.id.tv_time);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.adapter_billing_detail_list_item;
    }
}
