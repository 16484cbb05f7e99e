/*
 * Carries a single public boolean fromTopicTagPage. The constructor sets it, but because the field
 * is public it can also be written directly.
 */
package com.brarelix.readbook.model.eventbus.circle;

public class PublishCircleSuccessNotify {

    public boolean fromTopicTagPage;

    public PublishCircleSuccessNotify(boolean fromTopicTagPage) {
        this.fromTopicTagPage = fromTopicTagPage;
    }
}
