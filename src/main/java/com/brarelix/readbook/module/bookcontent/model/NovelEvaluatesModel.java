/*
 * Holds a list of novel reviews, each with a score, tags and a list of reply comments. Besides the
 * received fields, each review keeps page, is_more_reply and is_click_more so that replies can be
 * loaded page by page for that review.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class NovelEvaluatesModel extends BaseModel {

    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public int novel_id;
        public int user_id;
        public String content;
        public int score;
        public int add_time;
        public String nickname;
        public String head_pic_url;
        public int user_is_author;
        public int user_author_id;
        public int user_author_is_sign;
        public List<TagsBean> tags;

        public int page = 1;//用于点击更多评论时记录页码

        public int is_more_reply = 1;//默认有更多回复

        public boolean is_click_more = false; //是否是点击了更多

        /**
         * Starts as an empty list, so replies fetched for later pages can be appended without a
         * null check.
         */
        public List<CommentsBean> comments = new ArrayList<>();

        public static class TagsBean {
            public String id;
            public String name;
        }

        /**
         * Each reply carries its parent review's id in novel_evaluate_id, which ties it to one
         * DataBean.
         */
        public static class CommentsBean {
            public int id;
            public int novel_evaluate_id;
            public int user_id;
            public int user_type;
            public int novel_id;
            public String content;
            public int add_time;
            public int status;
            public String nickname;
            public String head_pic_url;
            public int user_is_author;
            public int user_author_is_sign;
        }
    }
}
