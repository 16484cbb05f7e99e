/*
 * Holds one reply under a comment. Unlike CommentItemData, parent_id here is a String and add_time
 * is an int.
 */
package com.brarelix.readbook.module.circle.model;

public class CommentReplyData {
    public String nickname;
    public int user_id;
    public int reply_user_id;
    public String reply_nickname;
    public int top_parent_id;
    public int id;
    public int forum_post_id;
    public int user_type;
    public String parent_id;
    public String content;
    public String head_pic_url;
    public int like_num;
    public int add_time;
}
