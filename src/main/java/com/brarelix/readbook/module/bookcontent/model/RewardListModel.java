/*
 * Holds a list of gifts, each with a gift_id, name, image and a String price, plus a selected flag
 * that starts false.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class RewardListModel extends BaseModel {

    public List<DataBean> data;

    public static class DataBean {
        public int gift_id;
        public String name;
        public String image;
        public String price;

        public boolean selected = false;
    }
}
