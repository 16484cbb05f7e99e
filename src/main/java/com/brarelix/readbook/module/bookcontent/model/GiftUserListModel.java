/*
 * Nests a gift query result under data. It carries a novel's month_ticket_num, a pay_gold_amount
 * and a list of gift records, and each record holds a GiftDetailBean with the gift's name and
 * price.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

/**
 * 礼物查询列表
 */
public class GiftUserListModel extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public NovelBean novel;
        public GoldsBean golds;

        public List<GiftsBean> gifts;

        public static class NovelBean {
            public String month_ticket_num;
        }

        public static class GoldsBean {
            public String pay_gold_amount;
        }

        public static class GiftsBean {
            public int id;
            public int user_id;
            public int gift_id;
            /**
             * num is a String while GiftDetailBean.price is an int, so any total of num times
             * price must parse num first.
             */
            public String num;
            public String add_time;
            public String update_time;
            public GiftDetailBean gift_detail;

            public static class GiftDetailBean {
                public int gift_id;
                public String name;
                public int price;
            }
        }
    }
}
