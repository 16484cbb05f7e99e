/*
 * Holds a single is_pay int under data.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

/**
 * 是否有权限访问本书
 */
public class UserIsPayModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public int is_pay;
    }
}
