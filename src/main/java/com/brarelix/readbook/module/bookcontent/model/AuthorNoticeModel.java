/*
 * Response carrying a single author notice: its title, image, content and timestamps, with int
 * flags for is_top and is_show. user_ids is one String rather than a list.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

public class AuthorNoticeModel extends BaseModel {

    public DataBean data;

    public static class DataBean {

        public NoticeBean notice;

        public static class NoticeBean {

            public int id;
            public int admin_id;
            public String title;
            public int is_top;
            public int is_show;
            public String user_ids;
            public String image;
            public String content;
            public String created_at;
            public String updated_at;
        }
    }
}
