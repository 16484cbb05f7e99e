/*
 * Response wrapper extending BaseModel whose data field carries a list of BannerBean entries.
 */
package com.brarelix.readbook.module.circle.model;

import com.calnelor.baselib.model.BaseModel;

import java.util.List;

public class BannerModel extends BaseModel {

    public List<BannerBean> data;
}
