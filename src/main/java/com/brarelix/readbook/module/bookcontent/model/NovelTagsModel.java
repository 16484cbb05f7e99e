/*
 * Holds a paged tag list in which total, limit and total_page describe the paging. Each DataBean
 * pairs an id and a name with a selected flag that starts false.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class NovelTagsModel extends BaseModel {

    public DataBeanX data;

    public static class DataBeanX {
        public int total;
        public int limit;
        public int total_page;

        public List<DataBean> data;

        public static class DataBean {
            public boolean selected = false;
            public int id;
            public String name;
        }
    }
}
