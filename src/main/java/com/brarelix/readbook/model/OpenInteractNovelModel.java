package com.brarelix.readbook.model;

import com.calnelor.baselib.model.BaseModel;

/**
 * 开启互动阅读的返回信息
 */
public class OpenInteractNovelModel extends BaseModel {

}
