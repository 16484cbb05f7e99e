/*
 * Describes an index payload under data: a paged ListBean of NovelModel items, an is_show_sign
 * int, banners taken from the circle module, and recommendation groups that each hold their own
 * novels.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.brarelix.readbook.module.circle.model.BannerBean;
import com.calnelor.baselib.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class IndexModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public ListBean list;
        public int is_show_sign;
        public List<BannerBean> banners;
        public List<RecmdsBean> recmds;

        public static class ListBean {
            public int last_page;
            public String name;
            public int style_type;
            /**
             * Starts as an empty list rather than null, so code can iterate or append to it before
             * any items are set.
             */
            public List<NovelModel> data = new ArrayList<>();
        }

        public static class RecmdsBean {
            public String name;
            public int count;
            public int index_order;
            public int recmd_id;
            public int style_type;
            /**
             * Starts at 1 in each recommendation group, so every group keeps its own page number
             * apart from the others.
             */
            public int pageNum = 1;
            public List<NovelModel> data;
        }
    }
}
