/*
 * Holds statistics under data. count_data gives month, week and yesterday totals as strings, and
 * orders is a page of OrderBean entries with points, money, and start and end times.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

/**
 * 发布订阅页首页统计
 */
public class OrderIndexModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public CountDataBean count_data;
        public OrdersBean orders;

        public static class CountDataBean {
            public String month;
            public String week;
            public String yesterday;
        }

        public static class OrdersBean {
            /**
             * from, to and last_page describe the page, and path is a String that comes with it.
             */
            public int from;
            public int last_page;
            public String path;
            public int to;
            public List<OrderBean> data;

            public static class OrderBean {
                public String created_at;
                public int uv_point;
                public int type;
                public int free_point;
                public int id;
                public String title;
                /**
                 * money is a String, unlike the int point fields, so totals need parsing first.
                 */
                public String money;
                public String updated_at;
                public String end_at;
                public int novel_id;
                public int paid_point;
                public String start_at;
            }
        }
    }
}
