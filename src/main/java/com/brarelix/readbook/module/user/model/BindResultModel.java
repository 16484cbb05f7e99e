package com.brarelix.readbook.module.user.model;

import com.calnelor.baselib.model.BaseModel;

/**
 * Answer to binding a phone number; carries only the base code and msg.
 */
public class BindResultModel extends BaseModel {
}
