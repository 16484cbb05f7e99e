package com.brarelix.readbook.module.user.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

/**
 * One page of the user's bookshelf.
 */
public class BookShelfsModel extends BaseModel {

    /**
     * The list sits one level down, in data.data.
     */
    public DataBeanX data;

    public static class DataBeanX {
        public List<DataBean> data;

        public static class DataBean {
            public String novel_id;
            public NovelBean novel;
            /**
             * This uses the book-content model's NewestChapterBean, not a type from this file.
             */
            public com.brarelix.readbook.module.bookcontent.model.NovelBean.NewestChapterBean newest_chapter;

            /**
             * The shelved book with the user's reading progress. chooseItem is local: it marks the
             * book picked in the shelf's delete mode.
             */
            public static class NovelBean {
                public String title;
                public String cover;
                public String author_name;
                public int chapter_count;
                public boolean is_end;
                public int is_hot;
                public int is_show_update;
                public int type;
                public int read_order;
                public int read_time;
                /**
                 * chooseItem never comes from the answer, so it starts false on every freshly
                 * parsed page.
                 */
                public boolean chooseItem;
            }
        }
    }
}
