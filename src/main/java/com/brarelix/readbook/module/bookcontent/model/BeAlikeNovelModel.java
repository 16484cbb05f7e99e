/*
 * Response wrapping one novel in its own nested NovelBean rather than the package-level type. sex
 * is a boolean, score and reading_rate are strings, and chapter_count, length and progress are
 * ints.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

public class BeAlikeNovelModel extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public NovelBean novel;

        public static class NovelBean {

            public int free;
            public int cid;
            public int id;
            public boolean sex;
            public String title;
            public String author_name;
            public String cover;
            public String desc;
            public String score;
            public int chapter_count;
            public int length;

            public int progress;

            public String reading_rate;
            public String tag_name;
        }
    }
}
