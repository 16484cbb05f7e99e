package com.brarelix.readbook.module.user.model;

import com.calnelor.baselib.model.BaseModel;

/**
 * Answer to a click-event report; carries only the base code and msg.
 */
public class EventClickModel extends BaseModel {
}
