/*
 * Plain holder for one fan entry, with user_id, no, num, nickname and head_pic_url as public
 * fields.
 */
package com.brarelix.readbook.module.bookcontent.model;

public class FansRankBean {
    public int user_id;
    public String no;
    public int num;
    public String nickname;
    public String head_pic_url;
}
