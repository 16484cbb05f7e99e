package com.brarelix.readbook.module.user.model;

import com.calnelor.baselib.model.BaseModel;

/**
 * The state of one task: status 1 not done, 2 done and not yet claimed, 3 claimed.
 */
public class TaskStatusModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        /**
         * A claim fits only status 2; at 3 the reward is already taken.
         */
        public int status;
    }
}
