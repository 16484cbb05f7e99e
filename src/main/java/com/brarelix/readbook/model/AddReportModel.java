/*
 * Subclass of BaseModel that adds no fields or methods of its own.
 */
package com.brarelix.readbook.model;

import com.calnelor.baselib.model.BaseModel;

public class AddReportModel extends BaseModel{

}
