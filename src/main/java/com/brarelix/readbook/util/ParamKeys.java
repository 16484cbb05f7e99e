/*
 * Shared string keys for data passed between screens, plus two HTML link snippets and one mutable
 * static list of parent categories. Senders and readers must use the same constant, so changing a
 * value here changes what both ends write and read.
 */
package com.brarelix.readbook.util;

import com.brarelix.readbook.module.bookcontent.model.ParentCategorysModel;

import java.util.ArrayList;
import java.util.List;

public class ParamKeys {
    public static final String PAGE_TYPE = "page_type";
    public static final String CID = "cid";
    public static final String NAME = "name";
    /**
     * Equals the literal "novel_id" that NotificationUtils uses for the notification title
     * argument.
     */
    public static final String NOVEL_ID = "novel_id";
    public static final String NOVEL_NAME = "novel_name";
    public static final String SEX = "sex";
    public static final String CLICK_RESOURCE = "click_resource";
    /**
     * Matches the literal "JUMP_URL" that NotificationUtils writes into its web PendingIntent, so
     * the two must change together.
     */
    public static final String JUMP_URL = "JUMP_URL";
    public static final String USER_DATA = "user_data";
    public static final String USER_LEFT_COIN = "user_left_coin";
    public static final String TITLE = "title";
    public static final String NOVEL_TITLE = "novel_title";
    public static final String VOLUME_ID = "volume_id";
    public static final String NOVEL_FREE = "novel_free";
    public static final String CHAPTER_FREE = "chapter_free";
    public static final String DRAFT_ID = "draft_id";
    public static final String SCHEDULED = "scheduled";
    public static final String PUBLISHED_AT = "published_at";
    public static final String CHAPTER_NAME = "chapter_name";
    public static final String CHAPTER_CONTENT = "chapter_content";
    public static final String DIGRESSION = "digression";
    public static final String IS_MODIFY_CHAPTER = "is_modify_chapter";
    public static final String CHAPTER_ID = "chapter_id";
    public static final String COVER = "cover";
    public static final String CATEGORY_ID = "category_id";
    public static final String CATEGORY_NAME = "category_name";
    public static final String SEQUENCE = "sequence";
    public static final String USER_ID = "user_id";
    public static final String AUTHOR_ID = "author_id";
    public static final String TOKEN = "token";
    public static final String MOBILE_NUMBER = "mobile_number";
    public static final String AUTHOR_TOKEN = "author_token";
    public static final String AUTHOR_NAME = "author_name";
    public static final String AUDIT_STATUS = "audit_status";
    /**
     * AccountUtils.startLoginPageOnlyFinish puts true under this key on both login intents.
     */
    public static final String LOGIN_SUCCESS_ONLY_FINISH = "login_success_only_finish";
    public static final String PCID = "pcid";
    public static final String TAG_ID = "tag_id";
    public static final String RECMD_ID = "recmd_id";
    public static final String POSITION_ID = "position_id";
    public static final String ID = "id";
    public static final String NOVEL_LENGTH = "novel_length";
    public static final String NOVEL_COVER = "novel_cover";
    public static final String COMMENT_ID = "comment_id";
    public static final String IS_SIGN = "is_sign";
    public static final String DRAFT_TYPE = "draft_type";
    public static final String TARGET_TYPE = "target_type";
    public static final String TARGET_ID = "target_id";
    public static final String TARGET_EXT_ID = "target_ext_id";
    public static final String AD_PAY = "ad_pay";
    public static final String SEARCH_BY_RECOMMEND_NOVEL = "search_by_recommend_novel";
    public static final String QUESTION = "question";
    public static final String OPTIONS = "options";
    public static final String CAN_DELETE = "can_delete";
    public static final String PAGE_PATH = "page_path";
    public static final String SOLICIT_FLAG = "solicit_flag";
    /**
     * Starts with two newlines and links to the bare href joinDiscuss rather than a web address,
     * so the text must be rendered as HTML for the link to appear.
     */
    public static final String JOIN_DISCUSS_LINK = "\n\n<a href=\"joinDiscuss\">加入讨论吧 ></a>";
    /**
     * Built like JOIN_DISCUSS_LINK, but with one leading newline and the href sendGift.
     */
    public static final String SEND_GIFT_LINK = "\n<a href=\"sendGift\">作者大大码字辛苦啦，打赏一下 ></a>";
    /**
     * A public, non-final static list shared by every caller in the process. It starts empty,
     * keeps whatever is added until it is cleared, and as an ArrayList it is not synchronized.
     */
    public static List<ParentCategorysModel.DataBean.ParentCategoryBean> PARENT_CATEGORIES = new ArrayList<>();
}
