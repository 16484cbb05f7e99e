/*
 * Pairs a String topic id with an int comment count. Both are set by the constructor and can be
 * replaced one at a time.
 */
package com.brarelix.readbook.model.eventbus.circle;

public class TopicDetailCommentNumNotify {

    private String topicId;
    private int commentNum;

    public TopicDetailCommentNumNotify(String topicId, int commentNum) {
        this.topicId = topicId;
        this.commentNum = commentNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * For topic "t1" with 3 comments this gives TopicDetailCommentNumNotify{topicId='t1',
     * commentNum=3}, with the id in single quotes.
     */
    @Override
    public String toString() {
        return "TopicDetailCommentNumNotify{" +
                "topicId='" + topicId + '\'' +
                ", commentNum=" + commentNum +
                '}';
    }
}
