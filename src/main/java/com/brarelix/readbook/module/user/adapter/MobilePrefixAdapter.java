/*
 * Binds a list of mobile number prefix entries to CountryCodeHolder rows through the base adapter,
 * which receives the list passed to the constructor.
 */
package com.brarelix.readbook.module.user.adapter;

import com.brarelix.readbook.holder.CountryCodeHolder;
import com.brarelix.readbook.module.user.model.MobilePrefixListModel;
import com.calnelor.baselib.adapter.BaseAdapter;

import java.util.List;

/**
 * 手机号国家和地区区号列表
 */
public class MobilePrefixAdapter extends BaseAdapter<MobilePrefixListModel.DataBean, CountryCodeHolder> {

    public MobilePrefixAdapter(List<MobilePrefixListModel.DataBean> items) {
        super(items);
    }

    @Override
    public CountryCodeHolder createItemHolder(int viewType) {
        return new CountryCodeHolder();
    }

    @Override
    public void bindItem(CountryCodeHolder holder, MobilePrefixListModel.DataBean item, int position) {
        // Each row shows only the entry's mobile_prefix text.
        holder.countryText.setText(item.mobile_prefix);
    }
}
