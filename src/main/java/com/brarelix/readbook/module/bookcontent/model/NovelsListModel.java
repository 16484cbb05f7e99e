/*
 * Holds one page of NovelModel items under data.data, with last_page for paging.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class NovelsListModel extends BaseModel {

    public DataBeanX data;

    public static class DataBeanX {

        public int last_page;
        public List<NovelModel> data;

    }
}
