/*
 * Binds one red envelope square card: init finds the book cover, book name, envelope count,
 * nickname, a type icon, a status Button and the user avatar in itemView, and getLayoutId returns
 * the square item layout. The Button cast fails with ClassCastException if btn_status is another
 * widget type.
 */
package com.brarelix.readbook.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class RedEnvelopeSquareHolder extends BaseItemHolder {
    public ImageView cover;
    public TextView bookName;
    public TextView redEnvelopeNum;
    public TextView nickname;
    public ImageView redTypeIcon;
    public Button statusButton;
    public ImageView userAvatar;

    @Override
    public void init() {
        cover = (ImageView) itemView.findViewById(R.id.iv_book);
        bookName = (TextView) itemView.findViewById(R.id.tv_book_name);
        redEnvelopeNum = (TextView) itemView.findViewById(R.id.tv_red_envelope_num);
        nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
        redTypeIcon = (ImageView) itemView.findViewById(R.id.iv_red_type);
        statusButton = (Button) itemView.findViewById(R.id.btn_status);
        userAvatar = (ImageView) itemView.findViewById(R.id.iv_user);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_red_envelope_square;
    }
}
