/*
 * Task center item that only supplies its layout. init is empty, so no child views are cached.
 */
package com.brarelix.readbook.adapter;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class TaskCenterViewHolder extends BaseItemHolder {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_task_center;
    }

    @Override
    public void init() {

    }

}
