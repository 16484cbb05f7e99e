package com.brarelix.readbook.model.eventbus.circle;

/**
 * Posted when the user deleted one of their topics, so the lists that show it drop it.
 */
public class DeleteTopicNotify {

    /**
     * Id of the deleted topic; the lists drop the item with it.
     */
    private String dynamicId;

    public DeleteTopicNotify(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getDynamicId() {
        return dynamicId;
    }
}
