/*
 * Holds keyword suggestion results as data.data, a list of KeywordLinkageBean entries with id,
 * cover, desc, title, type, user_id and main_character.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

/**
 * 关键词联想
 */
public class KeywordLinkageModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public List<KeywordLinkageBean> data;

        public static class KeywordLinkageBean {
            public int id;
            public String cover;
            public String desc;
            public String title;
            public int type;
            public int user_id;
            public String main_character;
        }
    }
}
