/*
 * Holds the single country-name text view for a country-code list row. Every view type maps to
 * item_mobile_prefix.
 */
package com.brarelix.readbook.holder;

import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.adapter.BaseItemHolder;

public class CountryCodeHolder extends BaseItemHolder {

    public TextView countryText;

    @Override
    public void init() {
        countryText = itemView.findViewById(R.id.tv_country);
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_mobile_prefix;
    }
}
