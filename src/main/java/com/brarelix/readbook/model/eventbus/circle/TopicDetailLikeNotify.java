/*
 * Pairs a String topic id with an int isLike value from the constructor, with a getter and setter
 * for each.
 */
package com.brarelix.readbook.model.eventbus.circle;

public class TopicDetailLikeNotify {

    private String topicId;
    private int isLike;

    public TopicDetailLikeNotify(String topicId, int isLike) {
        this.topicId = topicId;
        this.isLike = isLike;
    }

    public int getIsLike() {
        return isLike;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * Unlike the comment-count class, this prints the topic id without quotes: id "t1" and isLike
     * 1 give TopicDetailLikeNotify{topicId=t1, isLike=1}.
     */
    @Override
    public String toString() {
        return "TopicDetailLikeNotify{" +
                "topicId=" + topicId +
                ", isLike=" + isLike +
                '}';
    }
}
