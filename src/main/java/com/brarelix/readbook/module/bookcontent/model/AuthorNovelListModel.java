/*
 * Response for an author's novel list. It holds a page of NovelBean items with total and path, a
 * solicit_url string, and two trees, categories and tags. Each tree node carries its children,
 * which link back through parent_id.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class AuthorNovelListModel extends BaseModel {

    public DataBean data;

    public static class DataBean {

        public NovelsBean novels;
        public String solicit_url;
        public List<CategoriesBean> categories;
        public List<TagsBean> tags;



        public static class NovelsBean {

            public String path;
            public int total;
            public List<NovelBean> data;
        }

        public static class CategoriesBean {

            public int id;
            public int parent_id;
            public int value;
            public String name;
            public String label;
            public int is_show;
            public List<ChildrenBean> children;

            /**
             * Children repeat the parent's fields but have no children list, so this tree stops at
             * two levels.
             */
            public static class ChildrenBean {

                public int id;
                public int parent_id;
                public int value;
                public String name;
                public String label;
                public int is_show;
            }
        }

        public static class TagsBean {

            public int id;
            public int order;
            public int parent_id;
            public int category_id;
            public String name;
            public List<ChildrenBean> children;

            /**
             * Like the category children, these have no children list of their own, which ends the
             * tag tree at two levels.
             */
            public static class ChildrenBean {

                public int id;
                public int order;
                public int parent_id;
                public int category_id;
                public String name;
            }
        }
    }
}
