/*
 * Response wrapper for a paged list of messages. It holds last_read_time alongside the limit,
 * total and total_page counters.
 */
package com.brarelix.readbook.module.circle.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.ArrayList;

public class MessageTypeListModel extends BaseModel {

    public DataBeanX data;

    public static class DataBeanX {
        public long last_read_time;
        public int limit;
        public int total;
        public int total_page;
        /**
         * Declared as ArrayList rather than List, unlike most list fields in these models.
         */
        public ArrayList<DataBean> data;

        public static class DataBean {
            /**
             * add_time is an int here, while last_read_time above is a long.
             */
            public int add_time;
            public int sender_user_type;
            public String sender_nickname;
            public String content;
            public String source_id;
            public int source_type;
            public String sender_head_pic_url;
            public int sender_user_id;
            public int source_ext_id;
            /**
             * Client-side read flag that is false on every new item until code sets it.
             */
            public boolean isAlreadyRead = false;
        }
    }
}
