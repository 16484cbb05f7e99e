/*
 * Response holding one novel and one page of its chapters, with from, to, total and path kept
 * alongside the ChapterBean list.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class AuthorChapterListModel extends BaseModel {

    public DataBean data;

    public static class DataBean {

        public NovelBean novel;
        public ChaptersBean chapters;

        public static class ChaptersBean {
            public int from;
            public int to;
            public int total;
            public String path;

            public List<ChapterBean> data;
        }
    }
}
