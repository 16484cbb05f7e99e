/*
 * Holds a list of parent categories under data.data, each with an id, a name and a tag_id.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class ParentCategorysModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public List<ParentCategoryBean> data;

        public static class ParentCategoryBean {
            public int id;
            public String name;
            public int tag_id;
        }
    }
}
