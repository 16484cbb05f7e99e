package com.brarelix.readbook.module.user.model;

import com.calnelor.baselib.model.BaseModel;

/**
 * Answer to claiming a finished task; carries only the base code and msg.
 */
public class TaskFinishModel extends BaseModel {
}
