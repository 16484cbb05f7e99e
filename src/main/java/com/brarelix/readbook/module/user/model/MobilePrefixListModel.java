package com.brarelix.readbook.module.user.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

/**
 * The country calling codes a phone number may start with.
 */
public class MobilePrefixListModel extends BaseModel {

    public List<DataBean> data;

    public static class DataBean {
        /**
         * Each entry wraps one code, held as a string rather than a number.
         */
        public String mobile_prefix;
    }
}
