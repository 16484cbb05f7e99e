package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

/**
 * Author earnings: CountDataBean holds totals by kind and ListBean holds a line-by-line breakdown,
 * all as strings.
 */
public class AuthorMoneyModel extends BaseModel {

    public DataBean data;

    public static class DataBean {

        public CountDataBean countData;
        public ListBean list;

        public static class CountDataBean {

            public String sign;
            public String copyright;
            public String other;
            public String count;
        }

        public static class ListBean {

            public String full_attend;
            public String recommend;
            public String sign_in;
            public String on_shelves;
            public String subscribe;
            public String reward;
            public String three_side;
            public String other;
            public String copyright;
            public String total;
            public String full_sign_in;
        }
    }
}
