/*
 * Holds a page of sent red envelope records, summarized by total_amount, total, page, limit and
 * total_page. Each record has total, num, rest_num, type, is_return, created_at and its novel.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

/**
 * 送出的红包
 */
public class SendRedEnvelopeRecordModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public String total_amount;
        public int total;
        /**
         * page is a String while limit and total_page are ints.
         */
        public String page;
        public int limit;
        public int total_page;
        public List<RedEnvelopBean> data;

        public static class RedEnvelopBean {
            public int id;
            public int total;
            public int num;
            public int rest_num;
            public int novel_id;
            public int type;
            public int is_return;
            public String created_at;
            public String novel_name;
        }
    }
}
