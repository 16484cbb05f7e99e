/*
 * Holds a chapter list: DataBeanX carries the total, from and to values and the chapter entries,
 * each one a public-field DataBean.
 */
package com.brarelix.readbook.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.ArrayList;

public class ChapterListModel extends BaseModel{

    public DataBeanX data;

    public static class DataBeanX {

        public int is_vip;
        public int total;
        public int from;
        public int to;
        public ArrayList<DataBean> data;

        public static class DataBean {

            public String id;
            public String name;
            public int length;
            public int order;
            public String published_at;
            public int price;
            public int free;
            public int recommended;

            /**
             * isReadingNow and isReaded start false, and chapter_type starts at 1, when a DataBean
             * is created with new.
             */
            public boolean isReadingNow = false;
            public boolean isReaded = false;

            public int chapter_type = 1;
        }
    }
}
