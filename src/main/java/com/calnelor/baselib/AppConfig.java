package com.calnelor.baselib;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings and the state that its screens share while it runs.
 */
public class AppConfig {
    /**
     * The server's address, from one setting: the system property "readbook.base.url", which the
     * start command and the tests point at the backend on this machine. The API, the web pages
     * (ALPHA_BASE_URL, requestWap, hostUrl) and the analytics all use it.
     */
    public static String BASE_URL = System.getProperty("readbook.base.url", "http://localhost:8080");
    /**
     * These three copy BASE_URL once, when the class loads. Assigning BASE_URL later does not
     * change them.
     */
    public static String ALPHA_BASE_URL = BASE_URL;
    public static String requestWap = BASE_URL;
    public static String hostUrl = BASE_URL;

    /** The ad platform's app id and reward-video slot. */
    public static String APP_ID = "";
    public static String APP_KEY = "";

    public static Context context;
    public static int versionCode;
    public static String versionName;
    public static String channel;
    public static String clientId;
    public static String deviceId;
    public static String uuid;

    /** The signed-in user's token and author token, sent with every request. */
    public static String token;
    /**
     * UserManager.logout clears both tokens together with their stored copies.
     */
    public static String authorToken;

    public static int screenWidth;
    public static int screenHeight;
    /** Pictures taller than this many pixels are shown as long images. */
    public static int longImageHeight = 4096;
    /** The longest side, in pixels, that a picture is scaled to before it is uploaded. */
    public static int maxImageSize = 1080;

    /** Whether the writing contest (solicitation) is on, from the version check. */
    public static int solicit;
    public static int solicitSwitch;

    /** The novel being written, kept between the steps of creating it. */
    public static String novelTitle = "";
    /** 1 when the first chapter is only saved as a draft, 0 when it is published. */
    public static int publishFlag;

    /** The chapter being written: 1 plain text, 2 with vote options. */
    public static int chapterMode;
    public static String chapterName;
    public static String chapterContent;
    public static String digression;
    /** The novel's type: 1 text, 2 interactive. */
    public static int targetType;
    public static int solicitFlag;
    public static String voteTitle;
    /**
     * This one list is shared by all screens. Its entries stay until code removes them, even
     * across chapters.
     */
    public static List<String> options = new ArrayList<>();
}
