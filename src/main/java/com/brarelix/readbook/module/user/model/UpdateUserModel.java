package com.brarelix.readbook.module.user.model;

import com.calnelor.baselib.model.BaseModel;

/**
 * Answer to changing the nickname or avatar; carries only the base code and msg.
 */
public class UpdateUserModel extends BaseModel {
}
