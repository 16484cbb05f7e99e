/*
 * Response whose data holds only a boolean used flag.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

public class CheckNovelTitleModel extends BaseModel {

    public DataBean data;

    public static class DataBean {

        public boolean used;
    }
}
