/*
 * Response whose data holds two int values, is_sign and can_sign.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

public class CheckSignModel extends BaseModel {

    public DataBean data;



    public static class DataBean {

        public int is_sign;
        public int can_sign;

    }
}
