/*
 * Adds no fields to BaseModel. It only gives this response a distinct type for instanceof checks.
 */
package com.brarelix.readbook.module.circle.model;

import com.calnelor.baselib.model.BaseModel;

public class DeleteTopicModel extends BaseModel {
}
