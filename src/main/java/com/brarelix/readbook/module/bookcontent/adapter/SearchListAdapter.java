/*
 * Binds keyword suggestions. Each row shows the suggestion title plus an icon and two info texts
 * chosen by type: 1 is an author, 2 is a main character whose name appears in info1, and 3 or 0 is
 * a work. For any other type, only the title is updated.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.view.View;

import com.brarelix.readbook.R;
import com.brarelix.readbook.adapter.SearchListHolder;
import com.brarelix.readbook.module.bookcontent.model.KeywordLinkageModel;
import com.calnelor.baselib.adapter.BaseAdapter;

import java.util.List;

public class SearchListAdapter extends BaseAdapter<KeywordLinkageModel.DataBean.KeywordLinkageBean, SearchListHolder> {

    public SearchListAdapter(List<KeywordLinkageModel.DataBean.KeywordLinkageBean> models) {
        super(models);
    }

    @Override
    public SearchListHolder createItemHolder(int position) {
        return new SearchListHolder();
    }

    @Override
    public void bindItem(SearchListHolder holder, KeywordLinkageModel.DataBean.KeywordLinkageBean model, int position) {
        holder.name.setText(model.title);

        if (model.type == 1) {
            holder.searchIcon.setImageResource(R.mipmap.ic_author);

            // INVISIBLE hides info1 but keeps its space in the layout, unlike GONE, which would
            // collapse it.
            holder.info1.setVisibility(View.INVISIBLE);
            holder.info2.setVisibility(View.VISIBLE);
            holder.info2.setText("作者");

        } else if (model.type == 2) {
            holder.searchIcon.setImageResource(R.mipmap.ic_leading_role);

            holder.info1.setVisibility(View.VISIBLE);
            holder.info2.setVisibility(View.VISIBLE);
            holder.info1.setText(model.main_character);
            holder.info2.setText("主角");

        } else if (model.type == 3 || model.type == 0) {
            holder.searchIcon.setImageResource(R.mipmap.ic_writing);
            holder.info1.setVisibility(View.INVISIBLE);
            holder.info2.setVisibility(View.INVISIBLE);

        }

    }

}
