/*
 * Holds one page of gold transaction records: DataBean carries page, total_page and a list of
 * PayRecordBean entries. page is a String while total_page is an int, and the time fields are
 * ints.
 */
package com.brarelix.readbook.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

/**
 * 金币交易记录
 */
public class PayRecordListModel extends BaseModel{

    public DataBean data;

    public static class DataBean {

        public String page;
        public int total_page;
        public List<PayRecordBean> data;

        public static class PayRecordBean {

            public String order_sn;
            public int type;
            public int gold_amount;
            public double order_amount;
            public int add_time;
            public int pay_time;
            public int status;
        }
    }
}
