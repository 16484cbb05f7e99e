/*
 * Response wrapper for a paged tag list. total, limit and total_page describe the paging, and data
 * holds the tags.
 */
package com.brarelix.readbook.module.circle.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class ForumTagsModel extends BaseModel {

    public DataBeanX data;

    public static class DataBeanX {
        public int total;
        public int limit;
        public int total_page;
        public List<DataBean> data;

        public static class DataBean {
            public String id;
            public String name;
            /**
             * Local selection state that is false on every newly built tag.
             */
            public boolean selected = false;
        }
    }
}
