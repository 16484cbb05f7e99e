/*
 * Holds a paged list of rank categories in which total, limit and total_page describe the paging.
 * data is an ArrayList of entries, each with sex, cover, is_hot, sort and a novel_id.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.ArrayList;

public class RankCategoriesModel extends BaseModel {

    public DataBeanX data;

    public static class DataBeanX {
        public int total;
        public int limit;
        public int total_page;

        /**
         * Declared as ArrayList rather than List, so it can be passed where an ArrayList is
         * required.
         */
        public ArrayList<DataBean> data;

        public static class DataBean {
            public int id;
            public int cid;
            public int sex;
            public String name;
            public String cover;
            public int is_hot;
            public int sort;
            public int novel_id;
        }
    }
}
