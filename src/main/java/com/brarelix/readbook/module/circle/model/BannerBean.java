/*
 * Holds one banner entry's name, picture link, slot position, link and redirect type as public
 * fields.
 */
package com.brarelix.readbook.module.circle.model;

public class BannerBean {
    public int id;
    public String name;
    public String pic_url;
    public int position_id;
    public String link_url;
    public int redirect_type;
}
