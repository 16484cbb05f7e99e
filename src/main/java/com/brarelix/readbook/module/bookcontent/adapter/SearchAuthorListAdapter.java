/*
 * Shows author search results: avatar, name with the search keyword highlighted, works count,
 * total word count, and a signed tag when is_sign is 1. The keyword comes from setKeyword and
 * affects only rows bound after it is set. If setKeyword was never called, the keyword is null.
 */
package com.brarelix.readbook.module.bookcontent.adapter;

import android.view.View;

import com.brarelix.readbook.adapter.SearchAuthorHolder;
import com.brarelix.readbook.module.bookcontent.model.NovelAuthorsModel;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.adapter.BaseAdapter;
import com.youkagames.gameplatform.support.image.ImageLoader;

import java.util.List;
import java.util.Locale;

public class SearchAuthorListAdapter extends BaseAdapter<NovelAuthorsModel.DataBean.NovelAuthorBean, SearchAuthorHolder> {

    private String keyword;

    public SearchAuthorListAdapter(List<NovelAuthorsModel.DataBean.NovelAuthorBean> models) {
        super(models);
    }

    @Override
    public SearchAuthorHolder createItemHolder(int position) {
        return new SearchAuthorHolder();
    }

    @Override
    public void bindItem(SearchAuthorHolder holder, NovelAuthorsModel.DataBean.NovelAuthorBean model, int position) {
        ImageLoader.loadCircleImage(context, model.head_pic_url, holder.avatar);
        String[] keywords = {keyword};

        holder.author.setText(ClickUtil.highlightKeywords(model.name, keywords));
        holder.writingNum.setText("作品数 " + model.novel_num);


        // Counts below 10000 are shown as plain numbers. Larger counts are shown in units of 10000
        // (万) with one decimal, and a trailing ".0" is dropped. For example, 123456 gives "12.3",
        // shown as "12.3万", while 120000 gives "12.0", shown as "12万".
        if (model.novel_length < 10000) {
            holder.wordNum.setText("累计字数 " + model.novel_length);
        } else {
            // Locale.US makes the decimal separator a dot, so Double.parseDouble can read the
            // string back.
            String s = String.format(Locale.US, "%.1f", model.novel_length / 10000.0f);
            if (!("" + Double.parseDouble(s)).contains(".0")) {
                holder.wordNum.setText("累计字数 " + Double.parseDouble(s) + "万");
            } else {
                holder.wordNum.setText("累计字数 " + (int) Double.parseDouble(s) + "万");
            }
        }

        if (model.is_sign == 1) {
            holder.signUpTag.setVisibility(View.VISIBLE);
        } else {
            holder.signUpTag.setVisibility(View.GONE);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
