/*
 * Wraps one nested DataBean of profile and count values in the public data field, which stays null
 * until something assigns it.
 */
package com.brarelix.readbook.model;

import com.calnelor.baselib.model.BaseModel;

public class AuthorInfoModel extends BaseModel{

    public DataBean data;

    public static class DataBean {

        public String headimgurl;
        public String nickname;
        public int author_id;
        public String author_name;
        public int user_id;
        public int author_is_sign;
        public int author_novel_count;
        public int author_length_count;
    }
}
