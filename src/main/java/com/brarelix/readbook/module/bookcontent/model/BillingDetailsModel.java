/*
 * Response holding a page of billing entries with total_page, total and limit. Each entry has an
 * int source_type, a remark, a gold_num amount, an int add_time and a nickname.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class BillingDetailsModel extends BaseModel {

    public DataBean data;



    public static class DataBean {

        public int total_page;
        public int total;
        public int limit;
        public List<BillingDetailBean> data;

        public static class BillingDetailBean {

            public int source_type;
            public String remark;
            public int gold_num;
            public int add_time;
            public String nickname;

        }
    }
}
