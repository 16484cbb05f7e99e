/*
 * Adds no fields to BaseModel, so only BaseModel's own fields are available.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

public class ReportReadNovelTime extends BaseModel {
}
