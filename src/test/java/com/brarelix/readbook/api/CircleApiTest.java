/*
 * Runs a circle topic through two users. The owner uploads a picture and posts a topic with it,
 * and a second user likes and comments on it. The owner then reads the messages these produced.
 * Users are switched by setting AppConfig.token, which the clients use on their next call. The
 * served picture is fetched with a plain OkHttpClient so its bytes can be compared with those
 * uploaded.
 */
package com.brarelix.readbook.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.brarelix.readbook.module.circle.client.CircleApi;
import com.brarelix.readbook.module.circle.client.CircleApiClient;
import com.brarelix.readbook.module.circle.model.DynamicSendModel;
import com.brarelix.readbook.module.circle.model.MessageTypeListModel;
import com.brarelix.readbook.module.circle.model.TopicDetailModel;
import com.brarelix.readbook.module.user.model.UploadImageSucessModel;
import com.brarelix.readbook.presenter.ErrorCodes;
import com.calnelor.baselib.AppConfig;

import org.junit.Test;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Circle topics with pictures, comments and likes, and the messages they send. */
public class CircleApiTest extends ServerTest {
    private static List<MultipartBody.Part> image(byte[] bytes) {
        // The part is named image with file name a.png and type image/jpg whatever the bytes are,
        // so acceptance or refusal rests on the content alone.
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", "a.png", RequestBody.create(MediaType.parse("image/jpg"), bytes))
                .build().parts();
    }

    @Test
    public void topicWithPictureIsCommentedLikedAndAnnounced() throws Exception {
        CircleApi circle = CircleApiClient.getInstance().getApi();
        int owner = signIn("13900000061");
        // Kept so the test can act as the owner again after the second user signs in.
        String ownerToken = AppConfig.token;
        // Plain text is refused with CODE_1002 although the part claims an image type.
        assertEquals(ErrorCodes.CODE_1002, circle.uploadImage(image("text".getBytes())).blockingFirst().code);
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R'};
        UploadImageSucessModel upload = circle.uploadImage(image(png)).blockingFirst();
        String pics = "[{\"path\":\"" + upload.data.relative_path + "\",\"size\":\"60x80\"}]";
        // Tag 2 is sent as an id and comes back resolved to its name.
        DynamicSendModel sent = circle.dynamicSend(map("content", "新书推荐", "tags", "2", "pics", pics)).blockingFirst();
        assertEquals("作者专区", sent.data.tags.get(0).name);

        signIn("13900000062");
        assertEquals(1, circle.circleTopicLike(map("forum_post_id", sent.data.id)).blockingFirst().data.status);
        assertEquals(0, circle.sendCommentForTopic(map("forum_post_id", sent.data.id, "content", "赞", "parent_id", "0")).blockingFirst().code);
        TopicDetailModel topic = circle.getCircleTopicDetailData(map("id", sent.data.id)).blockingFirst();
        assertEquals(1, topic.data.like_num);
        assertEquals(1, topic.data.comment_num);
        // The detail gives the picture as a full URL, and what it serves must equal the uploaded
        // bytes exactly.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(topic.data.pics.get(0).path).build())
                .execute().body().bytes();
        assertArrayEquals(png, served);

        AppConfig.token = ownerToken;
        // Back as the owner, the like and the comment count as two unread messages.
        assertEquals(2, api().messageRedDot(map("task_center_click_time", 0L)).blockingFirst().data.message_num);
        MessageTypeListModel likes = circle.messageTypeList(map("message_type", 2, "p", 1)).blockingFirst();
        assertEquals(sent.data.id, likes.data.data.get(0).source_id);
        assertEquals(1, circle.groupMessage().blockingFirst().data.commentTypeBean.message_count);
        // After reading the like list and the group messages, the unread count drops from 2 to 1.
        assertEquals(1, api().messageRedDot(map("task_center_click_time", 0L)).blockingFirst().data.message_num);
        assertEquals(owner, topic.data.user_id);
    }
}
