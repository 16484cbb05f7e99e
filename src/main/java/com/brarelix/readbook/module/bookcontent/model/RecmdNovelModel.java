/*
 * Holds recommended NovelModel items under data.data, with limit and total_page for paging.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class RecmdNovelModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public int limit;
        public int total_page;
        public List<NovelModel> data;

    }
}
