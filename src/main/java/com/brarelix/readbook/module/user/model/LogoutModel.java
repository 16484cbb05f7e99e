package com.brarelix.readbook.module.user.model;

import com.calnelor.baselib.model.BaseModel;

/**
 * Answer to signing out; carries only the base code and msg.
 */
public class LogoutModel extends BaseModel {
}
