package com.brarelix.readbook.module.user.model;

import com.calnelor.baselib.model.BaseModel;

/**
 * Answer to an image upload: the path that later requests send back, and the full address the
 * image is served from.
 */
public class UploadImageSucessModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        /**
         * Send relative_path back in later requests; absolute_path is the one to load the image
         * from.
         */
        public String relative_path;
        public String absolute_path;
    }
}
