/*
 * Response wrapper for one page of replies. It holds limit, total_page and total alongside a list
 * of CommentReplyData.
 */
package com.brarelix.readbook.module.circle.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class SubUpdateCommentModel extends BaseModel {

    public DataBeanX data;

    public static class DataBeanX {
        public int limit;
        public int total_page;
        public int total;
        public List<CommentReplyData> data;
    }
}
