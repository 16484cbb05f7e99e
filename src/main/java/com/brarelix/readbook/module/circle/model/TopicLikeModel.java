/*
 * Response wrapper carrying a single status integer returned for a like request.
 */
package com.brarelix.readbook.module.circle.model;

import com.calnelor.baselib.model.BaseModel;

public class TopicLikeModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public int status;
    }
}
