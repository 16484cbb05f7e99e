package com.brarelix.readbook.module.user.model;

import com.calnelor.baselib.model.BaseModel;

/**
 * Answer to sending feedback; carries only the base code and msg.
 */
public class FeedbackModel extends BaseModel {
}
