/*
 * Response holding a page of comments with total, limit and total_page. It reuses the comment type
 * nested in NovelEvaluatesModel.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class BookSubUpdateCommentModel extends BaseModel {

    public DataBean data;



    public static class DataBean {

        public int total;
        public int limit;
        public int total_page;
        public List<NovelEvaluatesModel.DataBean.CommentsBean> data;

    }
}
