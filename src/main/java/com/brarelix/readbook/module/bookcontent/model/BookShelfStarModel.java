/*
 * Response type adding nothing to BaseModel's inherited fields.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

public class BookShelfStarModel extends BaseModel {
}
