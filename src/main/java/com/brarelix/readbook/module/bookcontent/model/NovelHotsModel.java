/*
 * Holds two lists under data: tags with an id and a name, and keywords as plain strings.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class NovelHotsModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public List<TagsBean> tags;
        public List<String> keywords;

        public static class TagsBean {
            public int id;
            public String name;
        }
    }
}
