/*
 * Holds the ranked novels under data.rankData as NovelModel items.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

/**
 * 排行榜列表
 */
public class RankListModel extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public List<NovelModel> rankData;
    }
}
