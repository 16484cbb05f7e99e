/*
 * Adds no fields to BaseModel, so only what BaseModel declares is available through this type.
 */
package com.brarelix.readbook.module.bookcontent.model;

import com.calnelor.baselib.model.BaseModel;

public class ModifyChapterDraftModel extends BaseModel {
}
