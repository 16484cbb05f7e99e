/*
 * Holds one top-level comment on a post, with its author details, like and reply counts, and a
 * list of nested replies.
 */
package com.brarelix.readbook.module.circle.model;

import java.util.List;

public class CommentItemData {
    public int id;
    public int forum_post_id;
    public int parent_id;
    public int top_parent_id;
    public int user_type;
    public int user_id;
    public String nickname;
    public String medal_url;
    public int reply_user_id;
    public String reply_nickname;
    public String content;
    public int status;
    public long add_time;
    public String head_pic_url;
    public int is_more_reply;
    public int user_author_id;
    public int reply_num;
    public int like_num;
    public int is_like;
    public List<CommentReplyData> reply;
    /**
     * Starts false on every new instance and stays false until code sets it.
     */
    public boolean is_click_more = false;
    public int user_author_is_sign;

    /**
     * Starts at 1 on every new comment item.
     */
    public int page = 1;
}
