/*
 * Response pairing one novel with an int default_volume_id.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

public class AuthorNovelDetailModel extends BaseModel {
    public DataBean data;

    public static class DataBean {

        public NovelBean novel;
        public int default_volume_id;
    }
}
