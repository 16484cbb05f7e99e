/*
 * Holds a compact novel summary plus an is_star int under data.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

public class NovelEvaluatesNovelDetailModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public NovelBean novel;
        public int is_star;

        /**
         * This nested NovelBean shadows the package's top-level NovelBean inside DataBean, so
         * references to NovelBean here mean this smaller type.
         */
        public static class NovelBean {
            public int id;
            public int cid;
            public String title;
            public boolean sex;
            public String cover;
            public int progress;
            public int length;
            public int chapter_count;
            public String tag_name;
            public String author_name;
            public String comment_num;
            public float score;
            public String uv;
        }
    }
}
