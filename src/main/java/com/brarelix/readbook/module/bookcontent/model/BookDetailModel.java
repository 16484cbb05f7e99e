/*
 * Response for a book's detail page: the novel, its newest chapter's name and publish time, and a
 * fans ranking. It also holds per-user ints such as is_score, is_star, the reading position and
 * the auto-buy setting. The nested NovelBean shadows the package-level type of that name, while
 * tags uses the reader library's TagsBean.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.ixlara.reader.model.TagsBean;
import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class BookDetailModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public NewestChapterBean newest_chapter;

        public NovelBean novel;
        public List<FansRankBean> fans_rank;//粉丝榜
        public int is_score;
        public int is_star;
        public int user_read_order;//阅读进度
        public int user_auto_buy_chapter;//自动购买
        public static class NovelBean {
            /**
             * Display counts such as hot_num and star_num are strings, while view_number and
             * chapter_count are ints, so the two groups need different handling.
             */
            public String author_name;
            public String tag_name;
            public String cover;
            public String desc;
            public String score;
            public String hot_num;//追更量
            public String star_num;


            public int author_id;
            public int foreign_id;
            public int user_id;
            public boolean sex;
            public int rate_id;
            public String title;
            public int chapter_count;
            public int type;
            public int price;
            public int progress;
            public int id;
            public int cid;
            public int free;
            public int length;
            public int sign_status;//签约状态
            public int view_number;//阅读人数

            public boolean is_end;
            public List<TagsBean> tags;
            public List<CategoriesBean> categories;
            public RateBean rate;

            public static class CategoriesBean {
                /**
                 * parent_id is a String here, unlike the int id beside it.
                 */
                public String parent_id;
                public String name;
                public int id;
            }

            public static class RateBean {

                public String name;
                public int id;
                public int value;
            }
        }

        public static class NewestChapterBean {
            public String name;
            public String published_at;
        }


    }
}
