/*
 * Response carrying a page of notice summaries with total and path. Each summary has a String id,
 * a title, a boolean is_read flag and its creation time, but no content.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class AuthorNoticesModel extends BaseModel {

    public DataBean data;

    public static class DataBean {

        public NoticesBean notices;

        public static class NoticesBean {

            public int total;
            public String path;
            public List<NoticesDataBean> data;

            public static class NoticesDataBean {

                public String id;
                public String title;
                public boolean is_read;
                public String created_at;
            }
        }
    }
}
