/*
 * One chapter with its ids, text, counts, timestamps and status. Choice chapters also carry a
 * question and an options list.
 */
package com.brarelix.readbook.module.bookcontent.model;

import java.util.ArrayList;

public class ChapterBean {
    public int novel_id;
    public int id;
    public int volume_id;
    public String name;
    public String content;
    public int free;
    public int length;
    public String updated_at;
    public String created_at;
    public int order;

    public String published_at;

    public int status;
    public String digression;

    // 选择看哪篇的语句和选项
    public String question;
    public int chapter_type;
    /**
     * Starts as an empty list, so a ChapterBean built directly never has null options.
     */
    public ArrayList<String> options = new ArrayList<>();


    public int audit_status;//作者后台审核

}
