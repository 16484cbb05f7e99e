/*
 * Describes a novel as it appears in lists, with view and hot counts, tags, and recommendation and
 * ordering fields. It also has a type that defaults to 1 and a chooseItem flag.
 */
package com.brarelix.readbook.module.bookcontent.model;

import java.util.List;

public class NovelModel {

    public int id;
    public String title;
    public String desc;
    public String cover;
    public String view_number;
    public int length;
    public String author_name;
    public int is_end;
    public int flyleaf;
    public String hot_num;
    public String reading_rate;

    public List<TagsBean> tags;

    public static class TagsBean {
        public int id;
        public String name;
        public int order;
        public int parent_id;
    }

    public int recmd_id;
    public int novel_id;
    public int pcid;
    public int sort;
    public String score;
    public int user_read_order;
    public String tag_name;

    public int type = 1;
    /**
     * chooseItem starts false, the default for a boolean field, until code marks the item.
     */
    public boolean chooseItem;

}
