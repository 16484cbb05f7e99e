/*
 * Holds a two-level category tree. Each parent DataBean has ChildrenBean children with an
 * isChecked flag, and chooseCount on the parent records how many of those children are chosen.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐分类
 */
public class TagsModel extends BaseModel {


    public DataBeanX data;

    public static class DataBeanX {
        public ArrayList<DataBean> data;

        /**
         * Nothing in this type links chooseCount to the children's isChecked flags, so code that
         * toggles a child must update the parent's count as well.
         */
        public static class DataBean {
            public int id;
            public String name;
            public int parent_id;
            /**
             * Children start as an empty list, so a parent without children can still be iterated.
             */
            public List<ChildrenBean> children = new ArrayList<>();
            public int chooseCount = 0;//记录子分类选择的个数


            public static class ChildrenBean {
                public String id;
                public String name;
                public int parent_id;
                public boolean isChecked = false;//是否选中
            }
        }

    }
}
