package com.brarelix.readbook.module.user.model;

import com.calnelor.baselib.model.BaseModel;

/**
 * Answer to wearing a medal; also posted on EventBus so that the circle reloads.
 */
public class UseMedalModel extends BaseModel {
}
