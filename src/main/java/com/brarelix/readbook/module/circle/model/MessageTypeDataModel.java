/*
 * Response wrapper whose data object uses the JSON keys "1" to "4". Gson maps each key to its own
 * bean through @SerializedName. All four beans have the same five fields: message type, sender
 * nickname, content, add time and message count.
 */
package com.brarelix.readbook.module.circle.model;

import com.google.gson.annotations.SerializedName;
import com.calnelor.baselib.model.BaseModel;

public class MessageTypeDataModel extends BaseModel {

    public DataBean data;

    public static class DataBean {

        /**
         * Gson matches the JSON key "1" to this field. The Java field can be renamed freely, but
         * changing the annotation value breaks the mapping.
         */
        @SerializedName("1")
        public CommentTypeBean commentTypeBean;
        @SerializedName("2")
        public LikeTypeBean likeTypeBean;
        @SerializedName("3")
        public ReplyTypeBean replyTypeBean;
        @SerializedName("4")
        public SystemTypeBean systemTypeBean;

        /**
         * The four nested classes have the same shape but are separate types. A change to one does
         * not carry over to the others.
         */
        public static class CommentTypeBean {
            public int message_type;
            public String sender_nickname;
            public String content;
            public long add_time;
            public int message_count;
        }

        public static class LikeTypeBean {
            public int message_type;
            public String sender_nickname;
            public String content;
            public long add_time;
            public int message_count;
        }

        public static class ReplyTypeBean {
            public int message_type;
            public String sender_nickname;
            public String content;
            public long add_time;
            public int message_count;
        }

        public static class SystemTypeBean {
            public int message_type;
            public String sender_nickname;
            public String content;
            public long add_time;
            public int message_count;
        }
    }
}
