/*
 * Extends BaseModel with a typeNmae string and a hover flag, neither of which is initialized.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

public class VerticalTypeModel extends BaseModel {
    public String typeNmae;      // 分类类型
    public boolean hover;          // 是否选中

}
