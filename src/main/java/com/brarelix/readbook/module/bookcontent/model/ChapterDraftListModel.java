/*
 * Response pairing a novel with a page of its chapter drafts, with total, from, to and path for
 * paging. Each draft holds the chapter's ids, text, length and timestamps and an int scheduled
 * field. It also holds the question and options used by choice chapters.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class ChapterDraftListModel extends BaseModel {

    public DataBean data;

    public static class DataBean {

        public NovelBean novel;
        public ChapterDraftsBean chapterDrafts;

        public static class ChapterDraftsBean {
            public int total;
            public int from;
            public String path;
            public int to;
            public List<ChapterDraftBean> data;

            public static class ChapterDraftBean {

                public int length;
                public int scheduled;
                public int chapter_type;
                public String created_at;
                public String name;
                public String updated_at;
                public String digression;
                public int id;
                public int volume_id;
                public String content;
                public int novel_id;
                public String published_at;
                public String question;
                public int free;

                /**
                 * Starts empty, so a draft built directly never has null options.
                 */
                public ArrayList<String> options = new ArrayList<>();
            }
        }
    }
}
