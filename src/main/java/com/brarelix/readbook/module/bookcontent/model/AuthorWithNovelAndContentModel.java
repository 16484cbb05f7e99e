/*
 * Response carrying an author token and an author name as strings, and nothing else.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

public class AuthorWithNovelAndContentModel extends BaseModel {
    public DataBean data;

    public static class DataBean {

        public String author_token;
        public String author_name;

    }
}
