/*
 * Binds one red envelope row: init finds the user avatar, the book name and action texts and a
 * status Button in itemView, and getLayoutId returns the red envelope item layout, ignoring its
 * argument.
 */
package com.brarelix.readbook.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class RedEnvelopeHolder extends BaseItemHolder {
    public ImageView userAvatar;
    public TextView bookName;
    public TextView action;
    public Button statusButton;

    @Override
    public void init() {
        userAvatar = (ImageView) itemView.findViewById(R.id.iv_user);
        bookName = (TextView) itemView.findViewById(R.id.tv_book_name);
        action = (TextView) itemView.findViewById(R.id.tv_action);
        statusButton = (Button) itemView.findViewById(R.id.btn_status);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_red_envelope;
    }
}
