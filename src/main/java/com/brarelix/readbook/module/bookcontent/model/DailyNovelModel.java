/*
 * Response wrapping one novel with its author name, description, title and cover. Its id is a
 * String, unlike the int id in BeAlikeNovelModel.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

/**
 * 每日推荐model
 * */
public class DailyNovelModel extends BaseModel {

    public DataBean data;


    public static class DataBean {

        public NovelBean novel;

        public static class NovelBean {

            public String author_name;
            public String desc;
            public String title;
            public String cover;
            public String id;
        }
    }
}
