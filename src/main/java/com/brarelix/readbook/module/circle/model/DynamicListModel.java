/*
 * Response wrapper for a list of posts. data holds a DataBeanX, and its own data list holds
 * DataBean items. Each item carries author details, counters, an optional linked novel, tags and
 * pictures.
 */
package com.brarelix.readbook.module.circle.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class DynamicListModel extends BaseModel {

    public DataBeanX data;

    public static class DataBeanX {
        public List<DataBean> data;

        public static class DataBean {
            /**
             * The post id is a String here, while the user, author and novel ids are ints.
             */
            public String id;
            public int user_id;
            public String nickname;
            public String medal_url;
            public int user_type;
            public int user_author_id;
            public long add_time;
            public int comment_num;
            public int like_num;
            /**
             * is_like and is_hot are declared as int, not boolean.
             */
            public int is_like;
            public int is_hot;
            public String head_pic_url;
            public int novel_id;
            public String content;
            public NovelBean novel;
            public List<TagsBean> tags;
            /**
             * Uses the top-level PicsBean, unlike TopicDetailModel, which declares its own nested
             * PicsBean.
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
        }
    }
}
