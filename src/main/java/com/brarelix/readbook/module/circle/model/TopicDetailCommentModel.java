/*
 * Response wrapper for one page of top-level comments on a topic. Each entry is a CommentItemData
 * carrying its own nested replies.
 */
package com.brarelix.readbook.module.circle.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.ArrayList;

public class TopicDetailCommentModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public int limit;
        public int total_page;
        public int total;
        public ArrayList<CommentItemData> data;
    }
}
