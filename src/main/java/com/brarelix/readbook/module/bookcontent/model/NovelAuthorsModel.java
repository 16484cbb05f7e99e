/*
 * Holds a paged author list under data. The fields total, from, to, current_page, per_page and
 * last_page describe the page, and data lists NovelAuthorBean entries with novel counts and an
 * is_sign flag.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class NovelAuthorsModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public int total;
        public int from;
        public int current_page;
        public int to;
        /**
         * per_page is a String while the other paging counts are ints, so it needs parsing before
         * any arithmetic with them.
         */
        public String per_page;
        public int last_page;
        public Object prev_page_url;
        public List<NovelAuthorBean> data;

        public static class NovelAuthorBean {
            public String id;
            public String user_id;
            public String head_pic_url;
            public String name;
            public int novel_num;
            public int novel_length;
            public int is_sign;
        }
    }
}
