/*
 * Carries version-update data in DataBean under the public data field: strings for the host,
 * pages, URL, version and log, several integer flags, and file_size as an int, with no logic of
 * its own.
 */
package com.brarelix.readbook.model;

import com.calnelor.baselib.model.BaseModel;

/**
 * 版本更新对应的数据实体
 */
public class VersionModel extends BaseModel{

    public DataBean data;

    public static class DataBean {

        public String host;
        public String first_page;
        public String download_url;
        public String app_version;
        public int has_latest_version;
        public int internal_setup;
        public int must_update;
        public int solicit;
        public String update_log;
        public int file_size;
    }
}
