/*
 * Pairs a type_desc text with an is_cur_select flag that starts false.
 */
package com.brarelix.readbook.module.bookcontent.model;

public class ReportTypeModel {
    public String type_desc;
    public boolean is_cur_select = false;
}
