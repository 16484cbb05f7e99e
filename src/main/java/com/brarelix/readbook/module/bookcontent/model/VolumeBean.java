/*
 * Holds one volume's id, novel_id, name, order and its created and updated times as plain fields.
 */
package com.brarelix.readbook.module.bookcontent.model;

/**
 * 卷
 */
public class VolumeBean {

    public int id;
    public int novel_id;
    public String name;
    public int order;
    public String created_at;
    public String updated_at;
}
