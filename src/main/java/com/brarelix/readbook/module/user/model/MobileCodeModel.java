package com.brarelix.readbook.module.user.model;

import com.calnelor.baselib.model.BaseModel;

/**
 * Answer to asking for a verification code by SMS; carries only the base code and msg.
 */
public class MobileCodeModel extends BaseModel {
}
