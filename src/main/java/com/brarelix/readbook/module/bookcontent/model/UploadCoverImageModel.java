/*
 * Holds the path string that comes back under data after a cover image upload.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

public class UploadCoverImageModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public String path;
    }
}
