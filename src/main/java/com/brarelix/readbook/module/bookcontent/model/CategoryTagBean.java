/*
 * A tag tree node with its children. Each child also carries selected and isThemeTag flags, and
 * both start false.
 */
package com.brarelix.readbook.module.bookcontent.model;

import java.util.List;

public class CategoryTagBean {

    public int id;
    public int order;
    public int parent_id;
    public int category_id;
    public String name;
    public List<ChildrenBean> children;

    public static class ChildrenBean {

        public int id;
        public int order;
        public int parent_id;
        public int category_id;
        public String name;
        public boolean selected;

        public boolean isThemeTag = false;
    }
}
