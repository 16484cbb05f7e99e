/*
 * Holds shared constants for the app: one intent extra key, a set of action strings, integer mode
 * values and the two sort-order strings.
 */
package com.brarelix.readbook.util;

public class AppConstants {
    public static final String INTENT_ENTITY_KEY = "intent_entity";
    /**
     * These action strings are not final, so any code can reassign them at run time.
     */
    public static String THEME_CHANGE_ACTION = "com.brarelix.book.update.theme.change";
    public static String ACTION_CHANGE_ACTION = "com.brarelix.book.update.action.change";
    public static String COLLECTION_ACTION = "com.brarelix.book.collection";
    public static String REFRESH_DATA_ACTION = "com.brarelix.book.refresh.data";
    public static String LOGIN_SUCCESS_ACTION = "com.brarelix.book.login.success";
    public static String ADS_PUSH_ACTION = "com.brarelix.book.broadcastrecevier_ads_push";
    public static String ZAN_ACTION = "com.brarelix.book.broadcastrecevier.zan";
    public static String COMMENT_SUCCESS_ACTION = "com.brarelix.book.broadcastrecevier.pinlun.success";
    public static String LOGIN_SUCCESS_MSG_ACTION = "com.brarelix.book.broadcastrecevier.msg.login.success";
    public static String SCAN_ACTION = "com.brarelix.book.broadcastrecevier.scan";
    public static String CAMERA_PHOTO_ACTION = "com.brarelix.book.broadcastrecevier.camera.photo";
    public static String CAMERA_PHOTO_FINISH_ACTION = "com.brarelix.book.broadcastrecevier.camera.photo.finsh";
    /**
     * UNSET_MODE through MODE_FOUR are not final, so unlike MODE_FIVE onward they are not
     * compile-time constants and cannot serve as switch case labels.
     */
    public static int UNSET_MODE = 0;
    public static int MODE_TWO = 2;
    public static int MODE_THREE = 3;
    public static int MODE_FOUR = 4;
    public static final int MODE_FIVE = 5;
    public static final int MODE_SIX = 6;
    public static final int MODE_SEVEN = 7;
    public static final int MODE_NINE = 9;
    public static final int MODE_TEN = 10;
    public static final int MODE_ELEVEN = 11;
    public static final String SORT_ASC = "asc";
    public static final String   SORT_DESC = "desc";

    public static final String BOOK_CATALOG = "book_catalog";
}
