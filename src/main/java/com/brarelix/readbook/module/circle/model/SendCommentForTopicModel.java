/*
 * Response wrapper returning the comment just posted on a topic: its id, text, post id, author
 * details and add time.
 */
package com.brarelix.readbook.module.circle.model;

import com.calnelor.baselib.model.BaseModel;

public class SendCommentForTopicModel extends BaseModel {

    public DataBean data;

    public static class DataBean {

        public int id;
        public String content;
        public int forum_post_id;
        public int user_id;
        public String nickname;
        public int user_type;
        public String head_pic_url;
        public int add_time;
    }
}
