/*
 * Response wrapper holding five integer fields, one for each message or notice category.
 */
package com.brarelix.readbook.module.circle.model;

import com.calnelor.baselib.model.BaseModel;

public class MessageRedDotModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public int message_num;
        public int interact_novel;
        public int author_notice;
        public int task_center;
        public int personal;
    }
}
