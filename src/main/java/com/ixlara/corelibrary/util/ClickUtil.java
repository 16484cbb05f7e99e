package com.ixlara.corelibrary.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.webkit.WebView;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.preferences.AppConfigPrefs;
import com.ixlara.corelibrary.preferences.UserInfoPrefs;

import java.util.List;
import java.util.UUID;

/**
 * Small helpers that the screens share: dropping repeated taps, dp to pixels, the signed-in user's
 * values (from UserInfoPrefs, where the login screens store them), the app's identity, file names
 * and the checks on text the user types.
 */
public class ClickUtil {
    private static final int FAST_CLICK_INTERVAL = 500;
    /**
     * Half of Long.MIN_VALUE, so now - NEVER stays positive without overflow and the first tap
     * always passes.
     */
    private static final long NEVER = Long.MIN_VALUE / 2;
    /**
     * One time for the whole app. A tap on any view within the interval of the last tap let
     * through is dropped.
     */
    private static long lastClickTime = NEVER;

    /**
     * Whether this tap comes less than interval ms after the last tap let through; a tap that is
     * let through (false) starts the interval again.
     */
    public static synchronized boolean isFastClick(int interval) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastClick() {
        return isFastClick(FAST_CLICK_INTERVAL);
    }

    /**
     * All these variants share the one time above, with 500 ms or the given interval.
     */
    public static boolean isFastDoubleClick() {
        return isFastClick(FAST_CLICK_INTERVAL);
    }

    public static boolean isFastClickWithin(int interval) {
        return isFastClick(interval);
    }

    public static boolean isRepeatClick(int interval) {
        return isFastClick(interval);
    }

    /** Forgets the last tap, at logout. */
    public static synchronized void reset() {
        lastClickTime = NEVER;
    }

    public static int dp2px(float dp) {
        // Rounds half up. E.g. 10 dp at density 2.75 is 27.5, giving 28. The density is the system
        // display's, not a Context's.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int toPx(float dp) {
        return dp2px(dp);
    }

    /**
     * "" when the key was never stored or after clear().
     */
    private static String user(String key) {
        return UserInfoPrefs.getInstance().getString(key, "");
    }

    public static String getToken() {
        return user("token");
    }

    public static String getUserId() {
        return user("uid");
    }

    public static String getMobile() {
        return user("phone");
    }

    public static String getMobileNumber() {
        return getMobile();
    }

    public static String getMobilePrefix() {
        return user("mobile_prefix");
    }

    public static String getAuthorToken() {
        return user("authorization");
    }

    public static String getAuthorName() {
        return user("author_name");
    }

    public static String getPenName() {
        return getAuthorName();
    }

    public static String getNickName() {
        return user("nickname");
    }

    /** The user's coins (糖豆), as the personal info last gave them. */
    public static int getBalance() {
        // 0 until the personal info has been stored.
        return UserInfoPrefs.getInstance().getInt("gold_amount", 0);
    }

    /** The user's month tickets, as the personal info last gave them. */
    public static String getTicketCountText() {
        // Kept as text, "0" until stored.
        return UserInfoPrefs.getInstance().getString("month_ticket_num", "0");
    }

    public static boolean isLoggedIn() {
        // A user counts as signed in exactly when a non-empty token is stored.
        return !TextUtils.isEmpty(getToken());
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    /** The login screens open with a user still stored only when that user's session is over. */
    public static boolean shouldLogout() {
        return isLoggedIn();
    }

    /** The local read records belong to the signed-in user. */
    public static boolean isRecordEnabled() {
        return isLoggedIn();
    }

    public static boolean isLocalRecordEnabled() {
        return isRecordEnabled();
    }

    public static String getLastBannerDate() {
        // "" when never stored, which DateUtils.isAtLeastTwoDaysAfter takes as long ago.
        return AppConfigPrefs.getInstance().getString("last_banner_date", "");
    }

    public static void setLastBannerDate(String day) {
        AppConfigPrefs.getInstance().putString("last_banner_date", day);
    }

    public static String getLastPermissionDate() {
        return AppConfigPrefs.getInstance().getString("last_permission_date", "");
    }

    public static void setLastPermissionDate(String day) {
        AppConfigPrefs.getInstance().putString("last_permission_date", day);
    }

    /** This installation's id, made once and kept. */
    public static String getDeviceId() {
        // Lost when AppConfigPrefs is cleared or the app data is wiped. A new id is made then.
        String id = AppConfigPrefs.getInstance().getString("device_id", "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            AppConfigPrefs.getInstance().putString("device_id", id);
        }
        return id;
    }

    public static String getVersionName() {
        Context context = BaseApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The channel that the manifest names (UMENG_CHANNEL), or "" when it names none. */
    public static String getChannel() {
        Context context = BaseApplication.getInstance();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // metaData is null when the manifest has no meta-data. A missing key, or a value that
            // is not a string, gives "".
            String channel = metaData == null ? null : metaData.getString("UMENG_CHANNEL");
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** From API 28 a WebView data folder serves one process: the other processes get their own. */
    public static void initForApi28(Context context) {
        // Application.getProcessName exists only from API 28, so call this only there. The main
        // process keeps the default folder.
        String process = Application.getProcessName();
        if (process != null && !process.equals(context.getPackageName())) {
            // Must run before any WebView is made in this process.
            WebView.setDataDirectorySuffix(process);
        }
    }

    /** The user's parameters that the web pages take, to append to their address. */
    public static String getCommonParams(Context context) {
        // Starts with "&", so the address must already hold a query.
        return "&token=" + getToken();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Throws NameNotFoundException for a package that is not installed. From API 30 it
            // also throws for one this app cannot see.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openBrowser(Context context, String url) {
        // Throws ActivityNotFoundException when nothing handles the address.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** A new file name (no extension) that no other call gives. */
    public static String createFileName() {
        // 32 hex digits: a random UUID without its dashes.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The extension of a file name without its dot, "" when it has none. */
    public static String getExtension(String fileName) {
        // The last dot counts, so "a.tar.gz" gives "gz" and "name." gives "". A null name throws.
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }

    public static String getFileExtension(String fileName) {
        return getExtension(fileName);
    }

    /** The paths joined with commas, as the server takes a list of pictures. */
    public static String joinPaths(List<String> paths) {
        return TextUtils.join(",", paths);
    }

    /** A phone number: digits only, 6 to 15 of them (the country code is chosen apart). */
    public static boolean isMobileNumber(String mobile) {
        // matches needs the whole string, so spaces, "+" or "-" fail.
        return mobile != null && mobile.matches("[0-9]{6,15}");
    }

    /** Whether the text holds control, format or unassigned characters. */
    public static boolean hasIllegalText(String text) {
        // Walks by code point. A lone surrogate is typed SURROGATE and counts. "\n" and tab are
        // CONTROL, so they count too. Null throws.
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            switch (Character.getType(codePoint)) {
                case Character.CONTROL:
                case Character.FORMAT:
                case Character.PRIVATE_USE:
                case Character.SURROGATE:
                case Character.UNASSIGNED:
                case Character.LINE_SEPARATOR:
                case Character.PARAGRAPH_SEPARATOR:
                    return true;
                default:
                    break;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /** Whether the text holds punctuation or symbols (the underscore excepted). */
    public static boolean hasIllegalSymbol(String text) {
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            switch (Character.getType(codePoint)) {
                case Character.DASH_PUNCTUATION:
                case Character.START_PUNCTUATION:
                case Character.END_PUNCTUATION:
                case Character.INITIAL_QUOTE_PUNCTUATION:
                case Character.FINAL_QUOTE_PUNCTUATION:
                case Character.OTHER_PUNCTUATION:
                case Character.MATH_SYMBOL:
                case Character.CURRENCY_SYMBOL:
                case Character.MODIFIER_SYMBOL:
                    return true;
                default:
                    break;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /** Whether the text holds emoji, which CharacterFilter refuses in typed text. */
    public static boolean hasIllegalCharacter(String text) {
        // Same test as the input filter, so checked text and typed text agree.
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (CharacterFilter.isRefused(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /** The text with each place that a keyword matches shown in the app's pink. */
    public static CharSequence highlightKeywords(String text, String[] keywords) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        // A null keywords array throws. Empty or null keywords are skipped.
        for (String keyword : keywords) {
            if (TextUtils.isEmpty(keyword)) {
                continue;
            }
            // The next search starts past the match, so matches do not overlap: "aa" in "aaa" is
            // marked once.
            for (int at = text.indexOf(keyword); at >= 0; at = text.indexOf(keyword, at + keyword.length())) {
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FD7896")), at,
                        at + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
