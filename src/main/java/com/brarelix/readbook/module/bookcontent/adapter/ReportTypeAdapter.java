/*
 * Shows report reasons as pill-shaped labels. An item whose is_cur_select is true gets the fd7896
 * background with white text, and every other item gets the f5f5f5 background with grey text. The
 * adapter never changes is_cur_select itself, so the highlight moves only when a caller changes
 * the flags and rebinds.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.ReportTypeHolder;
import com.brarelix.readbook.module.bookcontent.model.ReportTypeModel;
import com.calnelor.baselib.adapter.BaseAdapter;

import java.util.List;

public class ReportTypeAdapter extends BaseAdapter<ReportTypeModel, ReportTypeHolder> {

    public ReportTypeAdapter(List<ReportTypeModel> models) {
        super(models);
    }

    @Override
    public ReportTypeHolder createItemHolder(int position) {
        return new ReportTypeHolder();
    }

    @Override
    public void bindItem(ReportTypeHolder holder, ReportTypeModel model, int position) {
        holder.desc.setText(model.type_desc);

        // Both branches set both the background and the text color, so a reused holder never mixes
        // two styles.
        if (model.is_cur_select) {
            holder.desc.setBackgroundResource(R.drawable.bg_color_fd7896_corners_20);
            holder.desc.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.desc.setBackgroundResource(R.drawable.bg_color_f5f5f5_corners_20);
            holder.desc.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
    }
}
