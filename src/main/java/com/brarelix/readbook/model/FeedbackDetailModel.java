/*
 * Nests a single FeedbackBean, holding the feedback text, its reply and the reply time, inside
 * DataBean under the public data field.
 */
package com.brarelix.readbook.model;

import com.calnelor.baselib.model.BaseModel;

/**
 * 问题反馈具体信息
 */
public class FeedbackDetailModel extends BaseModel{

    public DataBean data;

    public static class DataBean {

        public FeedbackBean feedback;

        public static class FeedbackBean {

            public int id;
            public String content;
            public String return_content;
            public String return_time;
        }
    }
}
