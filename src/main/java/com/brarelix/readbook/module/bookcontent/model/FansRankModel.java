/*
 * Wraps a list of FansRankBean entries under data.fans_rank and extends BaseModel, so readers
 * reach the entries through data.fans_rank.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class FansRankModel extends BaseModel {

    public FansRankListData data;

    public static class FansRankListData{
        public List<FansRankBean> fans_rank;
    }
}
