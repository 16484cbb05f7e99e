/*
 * Gathers helpers for the reader: dp and pixel conversion, a click debounce, punctuation, quote
 * and half-width character tests, and an HTML-to-text pass. That pass turns markup into §
 * paragraph marks and bracketed tag text. The theme helpers take the code from
 * ReaderMenuStyles.getTheme, map it to a style with getThemeStyle, and read colours from that
 * style's ReaderThemeAttr attributes, recycling each TypedArray afterwards. The text size and line
 * spacing likewise come from ReaderMenuStyles settings. The battery drawable combines a style's
 * text colour with the status from ReaderWidget.getBatteryStatus.
 */
package com.ixlara.reader.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.util.PreferenceUtil;
import com.ixlara.reader.R;
import com.ixlara.reader.model.draw.ReaderTheme;
import com.ixlara.reader.widget.ReaderWidget;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReaderUtils {

    /**
     * htmlToPlainText puts this mark where a run of four &nbsp; or a blockquote stood.
     */
    public static String STAR_MARK = "★";
    /**
     * The group numbers feed htmlToPlainText's replacement strings. In the a, img and image
     * patterns, group 1 is the tag name and group 2 the attributes, and group 3 is the link text
     * for a. In the heading patterns, group 1 is h and group 2 the level digit. The content is
     * group 3, or groups 3 and 4 on either side of a § mark.
     */
    private static final Pattern HTML_A_START_PATTERN = Pattern.compile("<(a)(.*?[^<>]*.*?)>?(.*?)<\\/a>");
    private static final Pattern HTML_A_EMPTY_PATTERN = Pattern.compile("<a[^<>]*><\\/a>");
    private static final Pattern HTML_H_START_PATTERN = Pattern.compile("<(h)(\\d)[^<>]*>?(.*?)<\\/h\\d>");
    private static final Pattern HTML_H_START_END_PATTERN = Pattern.compile("<(h)(\\d)[^<>]*>(.*?)§(.*?)<\\/h\\d>");
    private static final Pattern HTML_BLOCKQUOTE_PATTERN = Pattern.compile("<(blockquote)[^<>]*>?(.*?)<\\/blockquote>");
    private static final Pattern HTML_IMG_PATTERN = Pattern.compile("<(img)(.*?[^<>]*.*?)\\/?>?");
    private static final Pattern HTML_P_START_PATTERN = Pattern.compile("<p[^>]*>");
    private static final Pattern HTML_P_END_PATTERN = Pattern.compile("<[^>]*p>");
    private static final Pattern HTML_LI_START_PATTERN = Pattern.compile("<li[^>]*>");
    private static final Pattern HTML_LI_END_PATTERN = Pattern.compile("<[^>]*li>");
    private static final Pattern HTML_IMAGE_PATTERN = Pattern.compile("<(image)(.*?[^<>]*.*?)\\/?>?");
    private static final Pattern HTML_BR_PATTERN = Pattern.compile("<br\\/*>");
    private static final Pattern HTML_NBSP_START_PATTERN = Pattern.compile("<br\\/*>&nbsp;&nbsp;&nbsp;&nbsp;");
    /**
     * Newlines become paragraph marks, just as p, li and br tags do.
     */
    private static final Pattern HTML_BLANK_LINE_PATTERN = Pattern.compile("\n");
    private static final Pattern HTML_BLANK_CHAR_FALSE_START_PATTERN =  Pattern.compile("^\u3000+");
    private static final Pattern HTML_BLANK_CHAR_FALSE_END_PATTERN =  Pattern.compile("\u3000+$");

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 1dp at density
        // 2.75 gives 2.75 + 0.5 = 3.25, so 3.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Shared by isFastClick and isRapidClick, so a click accepted by one starts the window for the
     * other. It starts at 0, so the first call is never fast.
     */
    private static long lastClickTime;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Only a click outside the window updates lastClickTime, so the 800 ms count runs from the
        // last accepted click: taps 0, 500 and 900 ms after an accepted one give false, true,
        // false. A gap of zero or less, from the same millisecond or a clock set back, counts as
        // not fast.
        if (0 < timeD && timeD < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean isRapidClick(int speedTime) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Same rule as isFastClick, with the window length in milliseconds given by the caller.
        if (0 < timeD && timeD < speedTime) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static int pxToDp(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds the same way as dpToPx: 3 px at density 2.0 gives 1.5 + 0.5 = 2.0, so 2.
        return (int) (px / scale + 0.5f);
    }

    public static String unescapeHtmlEntities(String htmlString) {
        // Null and empty input come back unchanged.
        if (TextUtils.isEmpty(htmlString)) return htmlString;
        // Non-breaking spaces and ideographic spaces are dropped entirely, not turned into spaces.
        // &amp; is decoded after &lt; and &gt;, so "&amp;lt;" becomes "&lt;" and is not decoded
        // twice.
        return htmlString.replace("&nbsp;", "").replace("　", "")
                .replace("&middot;", "·")
                .replace("&gt;", ">")
                .replace("&lt;", "<")
                .replace("&quot;", "\"")
                .replace("&amp;", "&")
                .replace("&copy;", "©")
                .replace("&reg;", "®")
                .replace("&yen;", "￥")
                .replace("&ldquo;", "“")
                .replace("&rdquo;", "”")
                .replace("&mdash;", "—");
    }

    public static String removeLineBreaks(String paragraph) {
        if (TextUtils.isEmpty(paragraph)) return paragraph;
        // Deletes each carriage return, newline and tab without putting a space in its place, so
        // text split across lines joins up.
        return paragraph.replaceAll("\\r", "").replaceAll("\\n", "").replaceAll("\\t", "");
    }

    public static ReaderColor averageColor(Bitmap bitmap) {
        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();
        // Only the top-left corner of at most 7 by 7 pixels is sampled, so the result is the
        // average of that corner, not of the whole image.
        final int width = Math.min(bitmapWidth, 7);
        final int height = Math.min(bitmapHeight, 7);

        long red = 0;
        long green = 0;
        long blue = 0;
        for (int i = 0; i < width; ++i) {
            for (int j = 0; j < height; ++j) {
                final int pixel = bitmap.getPixel(i, j);
                // Each channel is summed while still shifted into place; the red total is at most
                // 49 × 0xFF0000, which fits in a long.
                red += (pixel & 0xFF0000);
                green += (pixel & 0xFF00);
                blue += (pixel & 0xFF);
            }
        }
        final int size = width * height;
        // Dividing before shifting still gives the right channel: red parts 0x100000 and 0x300000
        // average to 0x200000, which shifts down to 0x20.
        final long red_ = red / size;
        final long green_ = green / size;
        final long blue_ = blue / size;
        return new ReaderColor((int) ((red_ >> 16) & 0xFF), (int) ((green_ >> 8) & 0xFF), (int) (blue_ & 0xFF));
    }

    public static boolean endsWithPunctuation(String s) {
        // find() matches this punctuation only at the end of the string.
        String regex = "[,，\\.。\\?？!！>》』\"'’”]$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(s);
        if (m.find()) {
            return true;
        }
        return false;
    }


    public static boolean isPunctuation(String s){
        // s is checked as a substring of each list, so the empty string also counts, as does any
        // longer run found in a list.
        if ("。？！，、；：“ ”﹃﹄『』「」‘ ’﹁﹂（）［］〔〕【】—…－-～·《》〈〉﹏＿.".contains(s)){
            return true;
        }else if (".?!~@#$%^&*()_+-=:\";\'<>,./".contains(s)){
            return true;
        }else {
            return false;
        }
    }
    public static boolean containsQuoteChar(String s) {
        // find searches the whole string, so one quote mark, angle bracket or colon anywhere is
        // enough.
        String regex = "[<《『\"'“‘：:]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(s);
        if (m.find()) {
            return true;
        }
        return false;
    }

    public static WindowManager.LayoutParams createOverlayLayoutParams() {
        // Builds a full-screen application panel at offset 0, 0, with eight bits per channel
        // including alpha.
        return new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                0,
                0,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                PixelFormat.RGBA_8888);
    }

    public static int toColorInt(ReaderColor color) {
        // Color.rgb makes the result fully opaque.
        return Color.rgb(color.red, color.green, color.blue);
    }

    public static int toArgbInt(ReaderColor color, int alpha) {
        // alpha is expected in 0 to 255, as Color.argb takes it.
        return Color.argb(alpha, color.red, color.green, color.blue);
    }

    /*** Returns whether the string contains a half-width character. */
    public static boolean hasHalfWidthChar(String str) {
        boolean hasHalfWidth = false;
        for (int i = 0; i < str.length(); i++) {
            byte[] bytes;
            try {
                // In the MS932 encoding a character that takes one byte is half-width, and the
                // first such character ends the scan with true. An empty string returns false.
                bytes = new Character(str.charAt(i)).toString().getBytes("MS932");
            } catch (Exception e) {
                // An encoding error ends the scan with false, and the remaining characters are not
                // checked.
                hasHalfWidth = false;
                break;
            }
            if (bytes.length == 1) {
                hasHalfWidth = true;
                break;
            }
        }
        return hasHalfWidth;
    }

    /*** Convert html to plain text. */
    public static String htmlToPlainText(Pattern pattern,Matcher matcher,String htmlContent) {
        // Inserts the space that is missing in run-together img src and a href, so each reads as a
        // tag name followed by an attribute.
        htmlContent = htmlContent.replace("imgsrc","img src");
        htmlContent = htmlContent.replace("ahref","a href");
        // Paragraph, list item, br and newline boundaries each become a § mark, so a tag pair
        // leaves two marks: <p>a</p><p>b</p> gives §a§§b§.
        matcher = HTML_P_START_PATTERN.matcher(htmlContent);
        htmlContent = matcher.replaceAll("§");

        matcher = HTML_P_END_PATTERN.matcher(htmlContent);
        htmlContent = matcher.replaceAll("§");

        matcher = HTML_LI_START_PATTERN.matcher(htmlContent);
        htmlContent = matcher.replaceAll("§");

        matcher = HTML_LI_END_PATTERN.matcher(htmlContent);
        htmlContent = matcher.replaceAll("§");

        // A br followed by four &nbsp; is matched before a plain br, so the whole run collapses
        // into one mark instead of leaving the &nbsp; run for the star replacement.
        matcher = HTML_NBSP_START_PATTERN.matcher(htmlContent);
        htmlContent = matcher.replaceAll("§");

        matcher = HTML_BR_PATTERN.matcher(htmlContent);
        htmlContent = matcher.replaceAll("§");

        matcher = HTML_BLANK_LINE_PATTERN.matcher(htmlContent);
        htmlContent = matcher.replaceAll("§");

        String htmlTxt = htmlContent;
        // This runs before entity unescaping, which deletes &nbsp;. Four &nbsp; in a row therefore
        // survive as a star indent instead of vanishing.
        htmlTxt = htmlTxt.replace("&nbsp;&nbsp;&nbsp;&nbsp;", STAR_MARK);
        htmlTxt = ReaderUtils.unescapeHtmlEntities(htmlTxt);
        matcher = HTML_IMG_PATTERN.matcher(htmlTxt);
        // Images become bracketed [img ...] or [image ...] text that keeps their attributes.
        htmlTxt = matcher.replaceAll("[$1 $2]");
        matcher = HTML_IMAGE_PATTERN.matcher(htmlTxt);
        htmlTxt = matcher.replaceAll("[$1 $2]");
        // Empty anchors are removed first, so they vanish instead of becoming an empty [a ...][/a]
        // pair.
        matcher = HTML_A_EMPTY_PATTERN.matcher(htmlTxt);
        htmlTxt = matcher.replaceAll("");
        matcher = HTML_A_START_PATTERN.matcher(htmlTxt);
        // A link keeps its text between [a attributes] and [/a].
        htmlTxt = matcher.replaceAll("[$1 $2]$3[/$1]");
        // Runs before the plain heading pattern. A heading that contains a § paragraph mark has
        // that mark turned into a space.
        matcher = HTML_H_START_END_PATTERN.matcher(htmlTxt);
        htmlTxt = matcher.replaceAll("[$1$2]$3 $4[/$1$2]§");
        matcher = HTML_H_START_PATTERN.matcher(htmlTxt);
        // Each remaining heading gets a trailing paragraph mark: <h2>Title</h2> becomes
        // [h2]Title[/h2]§.
        htmlTxt = matcher.replaceAll("[$1$2]$3[/$1$2]§");
        matcher = HTML_BLOCKQUOTE_PATTERN.matcher(htmlTxt);
        // A quote block keeps only its content, prefixed with STAR_MARK.
        htmlTxt = matcher.replaceAll(STAR_MARK + "$2");

        // Any tag not converted above is deleted, then surrounding whitespace is trimmed.
        htmlTxt = htmlTxt.replaceAll("<[^>]+>", "").trim();
        pattern = HTML_BLANK_CHAR_FALSE_START_PATTERN;
        matcher = pattern.matcher(htmlTxt);
        htmlTxt = matcher.replaceAll("");
        pattern = HTML_BLANK_CHAR_FALSE_END_PATTERN;
        matcher = pattern.matcher(htmlTxt);
        htmlTxt = matcher.replaceAll("");
        return htmlTxt;
    }

    /**
     * The reader style of a theme code of ReaderMenuStyles: 1 night, 2 to 6 the eye-care colours
     * and 22 to 66 their light variants. Unknown codes give the light gray theme.
     */
    public static int getThemeStyle(int theme) {
        switch (theme) {
            case 1:
                return R.style.ReaderNightTheme;
            case 2:
                return R.style.ReaderGrayTheme;
            case 3:
                return R.style.ReaderGreenTheme;
            case 33:
                return R.style.ReaderLightGreenTheme;
            case 4:
                return R.style.ReaderBlueTheme;
            case 44:
                return R.style.ReaderLightBlueTheme;
            case 5:
                return R.style.ReaderRedTheme;
            case 55:
                return R.style.ReaderLightRedTheme;
            case 6:
                return R.style.ReaderYellowTheme;
            case 66:
                return R.style.ReaderLightYellowTheme;
            default:
                return R.style.ReaderLightGrayTheme;
        }
    }

    /**
     * The colour resource of the stored theme's page background.
     */
    public static int getBackgroundColor() {
        TypedArray arr = BaseApplication.getInstance().getContext().obtainStyledAttributes(
                getThemeStyle(ReaderMenuStyles.getTheme()), R.styleable.ReaderThemeAttr);
        // Returns a colour resource id, not a colour value; the light gray background resource is
        // used when the style lacks the attribute.
        int colorRes = arr.getResourceId(R.styleable.ReaderThemeAttr_reader_readerBackgroundColor, R.color.reader_bg_light_gray);
        arr.recycle();
        return colorRes;
    }

    /**
     * The colours of the stored theme, as the reader's styles define them.
     */
    public static ReaderTheme getReaderTheme(Context context) {
        TypedArray arr = context.obtainStyledAttributes(getThemeStyle(ReaderMenuStyles.getTheme()), R.styleable.ReaderThemeAttr);
        ReaderTheme theme = new ReaderTheme();
        // Each attribute falls back to a fixed colour resource when the style does not set it.
        theme.setReaderBackgroundColor(arr.getColor(R.styleable.ReaderThemeAttr_reader_readerBackgroundColor,
                context.getResources().getColor(R.color.reader_bg_light_gray)));
        theme.setTextColor(arr.getColor(R.styleable.ReaderThemeAttr_reader_textColor,
                context.getResources().getColor(R.color.reader_default)));
        theme.setShadowColor(arr.getColor(R.styleable.ReaderThemeAttr_reader_shadowColor,
                context.getResources().getColor(R.color.reader_shadow_default)));
        arr.recycle();
        return theme;
    }

    /**
     * The option of the curl animation: the colour of the shadow it casts, from the stored theme.
     */
    public static int getCurlOption() {
        return getReaderTheme(BaseApplication.getInstance().getContext()).getShadowColor();
    }

    /**
     * The body text size in pixels for the stored size level (0 to 6 on the settings menu): 12sp
     * at level 0, 2sp more per level.
     */
    public static float getTextSize(Context context) {
        // The default level 4 gives 20sp.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12 + 2 * ReaderMenuStyles.getTextSize(),
                context.getResources().getDisplayMetrics());
    }

    /**
     * How much larger than the body text a chapter title is drawn, in pixels.
     */
    public static float getDiffSize() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4,
                BaseApplication.getInstance().getContext().getResources().getDisplayMetrics());
    }

    /**
     * The extra space between lines, as a share of the layout's line space: spacing size 1 is
     * loose, any other compact.
     */
    public static float getLineSpacingRatio() {
        // The default spacing size 0 gives 0.5.
        return ReaderMenuStyles.getSpacingSize() == 1 ? 1.0f : 0.5f;
    }

    public static int getScreenDensityDpi() {
        return BaseApplication.getInstance().getContext().getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * Stores the battery status that the page footer shows (ReaderWidget.getBatteryStatus): 0
     * full, 1 from 75%, 2 from 50%, 3 from 5%, 4 below 5%, 5 charging.
     */
    public static void setBatteryLevel(int level) {
        PreferenceUtil.putInt("battery_status", level);
    }

    /**
     * Clip levels out of ClipDrawable's maximum of 10000, indexed by battery status 0 to 5. Status
     * 3 fills 3000, which is 30% of the width, and status 5, charging, draws full.
     */
    private static final int[] BATTERY_FILL = {10000, 8000, 6000, 3000, 500, 10000};

    /**
     * A battery outline in the theme's text colour, filled to the stored battery status.
     */
    public static Drawable getBatteryDrawable(int themeResId, Context context) {
        // The outline and the fill take the text colour of the style passed in, or gray if that
        // style sets none; the stored theme is not read here.
        TypedArray arr = context.obtainStyledAttributes(themeResId, R.styleable.ReaderThemeAttr);
        int color = arr.getColor(R.styleable.ReaderThemeAttr_reader_textColor, Color.GRAY);
        arr.recycle();
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(dpToPx(context, 1), color);
        GradientDrawable fill = new GradientDrawable();
        fill.setColor(color);
        // Clipping from the left shows the fill from the left edge, in proportion to the level.
        ClipDrawable level = new ClipDrawable(fill, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        level.setLevel(BATTERY_FILL[ReaderWidget.getBatteryStatus()]);
        LayerDrawable battery = new LayerDrawable(new Drawable[]{frame, level});
        int inset = dpToPx(context, 2);
        // Insets the fill 2dp inside the 1dp outline so a gap shows between them.
        battery.setLayerInset(1, inset, inset, inset, inset);
        return battery;
    }
}
