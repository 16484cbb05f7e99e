/*
 * Response wrapper holding one tag's name, introduction, cover and a uv count.
 */
package com.brarelix.readbook.module.circle.model;

import com.calnelor.baselib.model.BaseModel;

public class ForumTagDetailModel extends BaseModel {

    public DataBean data;

    public static class DataBean {

        public String name;
        public String introduction;
        public int uv;
        public String cover;
    }
}
