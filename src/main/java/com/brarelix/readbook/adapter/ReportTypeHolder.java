/*
 * Binds one report reason row: init finds its single description text, and getLayoutId returns the
 * report type layout.
 */
package com.brarelix.readbook.adapter;

import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class ReportTypeHolder extends BaseItemHolder {
    public TextView desc;
    @Override
    public void init() {
        desc = (TextView) itemView.findViewById(R.id.tv_desc);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_report_type;
    }
}
