/*
 * Response wrapper for a single post's detail. One DataBean holds author info, counters, status,
 * an optional linked novel, tags and pictures.
 */
package com.brarelix.readbook.module.circle.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class TopicDetailModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public int user_id;
        public String nickname;
        public String medal_url;
        public int user_type;
        public int user_author_id;
        public long add_time;
        public int type;
        public int like_num;
        public int is_like;
        public int comment_num;
        public int status;
        public String id;
        public String head_pic_url;
        public int novel_id;
        public String content;
        public NovelBean novel;
        public List<TagsBean> tags;
        /**
         * This resolves to the nested PicsBean declared below, which shadows the top-level
         * PicsBean of the same package.
         */
        public List<PicsBean> pics;
        public int user_author_is_sign;

        public static class NovelBean {
            public String title;
            public String desc;
            public String cover;
        }

        public static class TagsBean {
            public String id;
            public String name;
        }

        /**
         * Has the same fields as the top-level PicsBean but is a separate type, so values must be
         * copied field by field between them.
         */
        public static class PicsBean {
            public String path;
            public String size;
        }
    }
}
