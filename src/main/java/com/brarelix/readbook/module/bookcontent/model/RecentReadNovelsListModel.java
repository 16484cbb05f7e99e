/*
 * Holds a paged reading history in which each DataBeanX links user_id, novel_id and chapter_id
 * with read_time and add_time. It also embeds the NovelModel of the novel that was read.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class RecentReadNovelsListModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public int total;
        public int limit;
        public int total_page;
        public List<DataBeanX> data;

        public static class DataBeanX {
            public int id;
            public int user_id;
            public int novel_id;
            public int chapter_id;
            public int read_time;
            public int add_time;
            public NovelModel novel;
            public String content;
        }
    }
}
