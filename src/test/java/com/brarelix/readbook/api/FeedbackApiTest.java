/*
 * Sends feedback as a new reader and follows the system message it produces back to the stored
 * text.
 */
package com.brarelix.readbook.api;

import static org.junit.Assert.assertEquals;

import com.brarelix.readbook.module.circle.client.CircleApiClient;
import com.brarelix.readbook.module.circle.model.MessageTypeListModel;
import com.brarelix.readbook.presenter.ErrorCodes;

import org.junit.Test;

/** Feedback, answered by a system message that leads to it. */
public class FeedbackApiTest extends ServerTest {
    @Test
    public void feedbackIsKeptAndAcknowledged() {
        signIn("13900000071");
        // Content of a single space is refused with CODE_1002, so blank content counts as empty.
        assertEquals(ErrorCodes.CODE_1002, api().addFeedback(map("content", " ", "title", "闪退")).blockingFirst().code);
        assertEquals(0, api().addFeedback(map("content", "打开就闪退", "title", "闪退", "contact_information", "", "images", "")).blockingFirst().code);
        MessageTypeListModel system = CircleApiClient.getInstance().getApi().messageTypeList(map("message_type", 4, "p", 1)).blockingFirst();
        // The first message of type 4 carries the new feedback's id as source_id, which
        // getFeedback then opens.
        String id = system.data.data.get(0).source_id;
        assertEquals("打开就闪退", api().getFeedback(map("id", id)).blockingFirst().data.feedback.content);
    }
}
