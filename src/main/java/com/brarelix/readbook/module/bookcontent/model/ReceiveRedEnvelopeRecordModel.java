/*
 * Holds a page of received red envelope records, summarized by total_amount, total, page, limit
 * and total_page. Each record gives a username, type, amount, receive time and the novel it
 * belongs to.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

/**
 * 收到的红包
 */
public class ReceiveRedEnvelopeRecordModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public String total_amount;
        public int total;
        /**
         * page is a String while limit and total_page are ints, so page arithmetic needs parsing
         * first.
         */
        public String page;
        public int limit;
        public int total_page;
        public List<RedEnvelopBean> data;

        public static class RedEnvelopBean {
            public int id;
            public int red_packet_id;
            public String username;
            public int type;
            public int amount;
            public String receive_at;
            public int novel_id;
            public String novel_name;
        }
    }
}
