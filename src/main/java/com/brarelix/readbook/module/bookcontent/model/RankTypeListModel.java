/*
 * Holds a ranked list of novels directly as data, each entry with counts, rank, tags and pivot
 * links. The Gson annotations show that this payload is read with Gson.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.google.gson.annotations.JsonAdapter;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.network.GsonFactory;

import java.util.List;

public class RankTypeListModel extends BaseModel {

    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String title;
        public String desc;
        public String cover;
        public int view_number;
        public int length;
        public String created_at;
        public String updated_at;
        public int cid;
        public int foreign_id;
        public String author_name;
        /**
         * short_desc is typed Object, so Gson fills it with whatever JSON type arrives: a String,
         * a number, a map or a list.
         */
        public Object short_desc;
        /**
         * is_end is read by GsonFactory.BooleanTypeAdapter instead of Gson's default boolean
         * handling, so that adapter's rules decide its value.
         */
        @JsonAdapter(GsonFactory.BooleanTypeAdapter.class)
        public boolean is_end;
        public int progress;
        public int rank;
        public int free;
        public int sign_status;
        public int novel_id;
        public int chapter_count;
        public boolean sex;
        public List<TagsBean> tags;

        public static class TagsBean {
            public int order;
            public int id;
            public String name;
            public int parent_id;
            public PivotBean pivot;

            public static class PivotBean {
                public int novel_id;
                public int tag_id;
            }
        }
    }
}
