package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

/**
 * 修改章节
 */
public class ModifyChapterModel  extends BaseModel {

}
