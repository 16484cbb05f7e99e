/*
 * One reader reviews book 2 with a score and a tag, and a second reader replies to the review and
 * reports it. The book's review summary is then read to check the count and the score.
 */
package com.brarelix.readbook.api;

import static org.junit.Assert.assertEquals;

import com.brarelix.readbook.module.bookcontent.model.NovelEvaluatesModel;
import com.brarelix.readbook.module.bookcontent.model.NovelEvaluatesNovelDetailModel;
import com.brarelix.readbook.module.circle.client.CircleApi;
import com.brarelix.readbook.module.circle.client.CircleApiClient;
import com.brarelix.readbook.presenter.ErrorCodes;

import org.junit.Test;

/** Book reviews, their replies and reports. */
public class ReviewApiTest extends ServerTest {
    @Test
    public void reviewIsScoredRepliedToAndReported() {
        CircleApi circle = CircleApiClient.getInstance().getApi();
        signIn("13900000031");
        assertEquals(0, circle.publishNovelEvaluate(map("novel_id", "2", "score", "4", "tags", "102", "content", "好看")).blockingFirst().code);
        // A second review of the same book by the same reader is refused with CODE_1010.
        assertEquals(ErrorCodes.CODE_1010, circle.publishNovelEvaluate(map("novel_id", "2", "score", "5", "content", "再评")).blockingFirst().code);

        NovelEvaluatesModel reviews = circle.novelEvaluates(map("novel_id", "2", "p", "1", "limit", "80")).blockingFirst();
        int reviewId = reviews.data.get(0).id;
        // Tag 102 comes back resolved to its name.
        assertEquals("星际", reviews.data.get(0).tags.get(0).name);
        signIn("13900000032");
        assertEquals(0, api().publishComment(map("novel_evaluate_id", reviewId, "content", "同意")).blockingFirst().code);
        assertEquals("同意", api().novelEvaluateComments(map("p", "1", "novel_evaluate_id", reviewId, "limit", 5)).blockingFirst().data.data.get(0).content);
        // Reports the review itself, its id sent as a string, with no extra target id.
        assertEquals(0, api().addReport(map("target_type", 3, "target_id", String.valueOf(reviewId), "target_ext_id", "", "reason", "广告")).blockingFirst().code);

        NovelEvaluatesNovelDetailModel book = circle.novelEvaluatesNovelDetail(map("novel_id", "2")).blockingFirst();
        assertEquals("1", book.data.novel.comment_num);
        // One review with a score of 4.0, so the refused second review with score 5 neither counts
        // nor moves the score.
        assertEquals(4.0f, book.data.novel.score, 0.01f);
    }
}
