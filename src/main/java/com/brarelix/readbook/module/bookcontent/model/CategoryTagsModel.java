/*
 * Response wrapping a list of CategoryTagBean trees under data.data.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class CategoryTagsModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public List<CategoryTagBean> data;
    }
}
