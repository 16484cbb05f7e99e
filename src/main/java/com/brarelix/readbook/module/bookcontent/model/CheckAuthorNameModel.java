/*
 * Response whose data holds only a boolean registered flag.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

public class CheckAuthorNameModel extends BaseModel {

    public DataBean data;

    public static class DataBean {

        public boolean registered;
    }
}
