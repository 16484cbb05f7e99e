/*
 * Describes one novel in full detail, with its author, newest chapter, categories and tags held as
 * nested objects. The class implements Serializable, so an instance can be passed through Java
 * serialization.
 */
package com.brarelix.readbook.module.bookcontent.model;

import java.io.Serializable;
import java.util.List;

public class NovelBean implements Serializable {

    public int id;
    public String title;
    public String desc;
    public String note;
    public String short_desc;
    public String recommendation;
    public String cover;
    public String main_character;
    public int category_id;
    public AuthorBean author;
    public int status;
    public int audit_status;
    public int free;
    public int auto_update;
    public String created_at;
    public String updated_at;
    public int shielding_flag;
    public int can_delete;
    public int solicit_flag;
    /**
     * type defaults to 1 when nothing else assigns it.
     */
    public int type = 1;
    public int length;
    public int progress;
    public NewestChapterBean newest_chapter;

    public int sign_status;
    public int is_sign;
    /**
     * category_id_arr carries bare category ids, while categories carries full CategoriesBean
     * objects whose pivot links a novel_id to a category_id.
     */
    public List<Integer> category_id_arr;
    public List<CategoriesBean> categories;
    public int foreign_id;
    public List<CategoryTagBean> tags;

    public static class AuthorBean {
        public int id;
        public String name;
        public String phone;
        public String id_card;
        public String full_name;
        public int is_sign;
        public String notice;
    }

    public static class NewestChapterBean {
        public String name;
        public String published_at;
    }
    public static class CategoriesBean {

        public String id;
        public int parent_id;
        public String name;
        public int is_show;
        public PivotBean pivot;

        /**
         * Pairs novel_id with category_id, which ties each category entry back to one novel.
         */
        public static class PivotBean {
            public int novel_id;
            public int category_id;
        }
    }

}
