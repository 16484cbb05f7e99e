/*
 * Response wrapper for a newly sent post. One DataBean holds the post's id, author, counters and
 * tags.
 */
package com.brarelix.readbook.module.circle.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class DynamicSendModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public String id;
        public int user_id;
        public String content;
        public int like_num;
        public String nickname;
        public String head_pic_url;
        public int add_time;
        public int type;
        public int comment_num;
        /**
         * Declared as Object rather than as a list type. Callers must check its runtime type
         * before using it.
         */
        public Object pics;
        public List<TagsBean> tags;

        public static class TagsBean {
            public String id;
            public String name;
        }
    }
}
