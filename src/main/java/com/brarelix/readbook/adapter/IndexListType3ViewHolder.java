/*
 * Index list item of type 3 with title, intro, author, cover and the custom rating bar. init finds
 * each one by id on the inflated item view.
 */
package com.brarelix.readbook.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.MyRatingBar;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class IndexListType3ViewHolder extends BaseItemHolder {
    public TextView bookName;
    public TextView intro;
    public TextView author;
    public ImageView cover;
    public MyRatingBar ratingBar;

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.index_list_item_type_3;
    }

    @Override
    public void init() {
        bookName = itemView.findViewById(R.id.tv_book_name);
        cover = itemView.findViewById(R.id.iv_book);
        intro = itemView.findViewById(R.id.tv_book_intro);
        author = itemView.findViewById(R.id.tv_book_author);
        // This assignment casts to MyRatingBar, so the layout must place that widget under
        // my_rating_bar or init throws ClassCastException.
        ratingBar = itemView.findViewById(R.id.my_rating_bar);
    }
}
