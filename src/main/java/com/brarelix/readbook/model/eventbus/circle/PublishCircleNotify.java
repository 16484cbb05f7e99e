package com.brarelix.readbook.model.eventbus.circle;

/**
 * Posted by the tag chooser when the user confirmed the tags of a new topic (ids joined by
 * commas); the publish screen then uploads the pictures and sends the topic.
 */
public class PublishCircleNotify {

    /**
     * Tag ids joined by commas, e.g. tags 3, 8 and 12 give "3,8,12".
     */
    private String tag;

    public PublishCircleNotify(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
