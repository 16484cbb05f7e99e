/*
 * Holds one review under data, with its score, add_time, nickname, avatar and tags.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class PublishNovelEvaluateModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public int id;
        public int novel_id;
        public int user_id;
        public String content;
        public int score;
        public int add_time;
        public String nickname;
        public String head_pic_url;
        public List<TagsBean> tags;

        /**
         * Tag ids are Strings here, the same as in NovelEvaluatesModel's tags.
         */
        public static class TagsBean {
            public String id;
            public String name;
        }
    }
}
