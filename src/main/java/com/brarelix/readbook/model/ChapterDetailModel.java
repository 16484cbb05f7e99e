/*
 * Describes a chapter response as nested public-field classes. data holds the result flags plus a
 * NovelBean for the book, with its categories and tags, and a ChapterBean whose ContentBean
 * carries the text, name, digression and question. None of the classes has methods. When an
 * instance is created with new, every object reference starts as null except options_data.
 */
package com.brarelix.readbook.model;

import com.ixlara.reader.model.OptionsDataBean;
import com.ixlara.reader.model.TagsBean;
import com.calnelor.baselib.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取书籍的详情的具体信息
 */
public class ChapterDetailModel extends BaseModel{

    public DataBean data;

    public static class DataBean {

        public int result_type;
        public int gold_amount;
        public int is_star;
        public NovelBean novel;
        public ChapterBean chapter;

        public static class NovelBean {

            public String id;
            public String title;
            public String author_name;
            public String cover;
            public String desc;
            public int length;
            public int chapter_count;
            public boolean is_end;
            public int user_auto_buy_chapter;
            public int flyleaf;
            public int adpay;
            public boolean sex;
            public List<CategoriesBean> categories;
            public List<TagsBean> tags;

            public static class CategoriesBean {

                public int id;
                public String name;
                public String parent_id;
            }

        }

        public static class ChapterBean {

            public String id;
            public String name;
            /**
             * Kept as a String here, while NovelBean.length and the length in ChapterListModel are
             * ints.
             */
            public String length;
            public int order;
            public int price;
            public int free;
            public ContentBean content;
            public int audit_status;
            public int option_left_time;
            public int chapter_type;
            /**
             * Starts as an empty list when an instance is created with new, so code that builds
             * one by hand can add options without a null check.
             */
            public List<OptionsDataBean> options_data = new ArrayList<>();

            public static class ContentBean {

                public int id;
                public int chapter_id;
                public String content;
                public String name;
                public String digression;
                public String question;
            }

        }
    }
}
