/*
 * Builds styled text for TextViews. The extractors pull #tag# and @mention strings out of plain
 * text. The highlight methods scan the text with a regex or a quoted literal and attach
 * ClickableKeywordSpan ranges that color each match and can report the keyword to an
 * OnKeywordClickListener. Each highlight method copies the input into a new SpannableStringBuilder
 * and returns it; for clicks to fire, the TextView needs a link movement method.
 */
package com.brarelix.readbook.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.brarelix.readbook.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView 富文本(span)构建工具。
 */
public class TextSpanUtils {

    /**
     * Lazy match of one or more non-# characters between two # signs: "#a# and #b#" gives "#a#"
     * and "#b#", while "##" matches nothing because the inside must be non-empty.
     */
    private static final String HASHTAG_PATTERN = "#([^#]+?)#";

    private TextSpanUtils() {
    }

    /**
     * 从文本中提取 #tag# 形式的关键字。
     *
     * @param input 原始文本
     * @return 提取到的 tag 列表(包含 # 符号本身)
     */
    public static ArrayList<String> extractHashtags(String input) {
        // A null input throws here, unlike extractMentions, which returns an empty list for null
        // or empty text.
        Matcher hashtagMatcher = Pattern.compile(HASHTAG_PATTERN).matcher(input);
        ArrayList<String> links = new ArrayList<>();
        while (hashtagMatcher.find()) {
            links.add(hashtagMatcher.group());
        }
        return links;
    }

    /**
     * 从文本中提取 @用户名 形式的提及(@ 后至少两个合法字符)。
     *
     * @param input 原始文本
     * @return 提取到的用户名列表(不含 @)
     */
    public static List<String> extractMentions(String input) {
        List<String> links = new ArrayList<>();
        if (TextUtils.isEmpty(input)) {
            return links;
        }
        // The two fixed classes require at least two characters after @ that are not whitespace,
        // @, #, or an ASCII or full-width colon, and the match stops at the first such character.
        // Example: "hi @ab: x @c" yields only "ab".
        Matcher hashtagMatcher = Pattern.compile("@[^\\s@#:：][^\\s@#:：][^\\s@#:：]*").matcher(input);
        while (hashtagMatcher.find()) {
            String matchStr = hashtagMatcher.group();
            // substring(1) drops only the leading @.
            links.add(matchStr.substring(1, matchStr.length()));
        }
        return links;
    }

    /**
     * 用指定颜色高亮正则匹配到的关键字(无点击回调)。
     *
     * @param context 用于取色的上下文
     * @param text    原始文本
     * @param tag     正则表达式字符串
     * @return 带颜色 span 的 SpannableStringBuilder
     */
    public static SpannableStringBuilder highlightPattern(Context context,
                                                          @NonNull CharSequence text,
                                                          String tag) {
        String sequence = text.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // The tag is compiled as a regex, so an invalid one throws PatternSyntaxException; every
        // match gets the R.color.more_text color.
        Pattern pattern = Pattern.compile(tag);
        Matcher matcher = pattern.matcher(sequence);
        // clearSpans removes any spans copied from the input CharSequence, so only the new keyword
        // spans remain.
        ssb.clearSpans();
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ClickableSpan clickableSpan = new ClickableKeywordSpan(context.getResources().getColor(R.color.more_text));
            ssb.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * 用指定颜色高亮匹配到的 "keyword" 字面量(无点击回调)。
     *
     * @param context 上下文
     * @param text    原始文本
     * @param keyword 关键字(会被 Pattern.quote 转义)
     * @param color   颜色
     * @return 带颜色 span 的 SpannableStringBuilder
     */
    public static SpannableStringBuilder highlightQuotedKeyword(Context context,
                                                                @NonNull CharSequence text,
                                                                String keyword,
                                                                int color) {
        // Pattern.quote makes regex characters literal, so "a+b" matches only that exact text; the
        // "" + concatenation turns a null keyword into the text "null".
        String quotedPattern = Pattern.quote("" + keyword);
        String sequence = text.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        Pattern pattern = Pattern.compile(quotedPattern);
        Matcher matcher = pattern.matcher(sequence);
        ssb.clearSpans();
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ClickableSpan clickableSpan = new ClickableKeywordSpan(color);
            ssb.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * 为一组字面量 keyword 配置点击事件与指定颜色。
     *
     * @param context  上下文
     * @param text     原始文本
     * @param keywords 需要高亮的关键字列表
     * @param color    颜色
     * @param listener 点击回调
     * @return 带点击 span 的 SpannableStringBuilder
     */
    public static SpannableStringBuilder highlightClickableKeywords(Context context,
                                                                    CharSequence text,
                                                                    List<String> keywords,
                                                                    int color,
                                                                    OnKeywordClickListener listener) {
        String sequence = text.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Unlike the two methods above, spans already on the text are kept, and each keyword adds
        // its own spans, so overlapping keywords stack spans on the same range.
        for (String keyword : keywords) {
            // Null or empty keywords are skipped; an empty pattern would match at every position.
            if (TextUtils.isEmpty(keyword)) {
                continue;
            }
            String quotedKeyword = Pattern.quote("" + keyword);
            Pattern weiboPattern = Pattern.compile(quotedKeyword);
            // Matching runs on the original string, so a space appended below never shifts the
            // positions of later matches.
            Matcher weiboMatcher = weiboPattern.matcher(sequence);
            while (weiboMatcher.find()) {
                int start = weiboMatcher.start();
                int end = weiboMatcher.end();
                if (start >= 0) {
                    // The span receives the raw keyword, not the quoted pattern text, so the
                    // listener sees it exactly as given.
                    ClickableSpan clickableSpan = new ClickableKeywordSpan(listener, keyword, color);
                    ssb.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A space is appended only when a match ends one character before the last; a
                    // match ending at the very end does not trigger it. Example: in "ab#", keyword
                    // "ab" ends at 2 == 3 - 1, so a space is added.
                    if (end == ssb.length() - 1) {
                        ssb.append(" ");
                    }
                }
            }
        }
        return ssb;
    }

    /**
     * 为一组关键字(按正则匹配)配置点击事件，颜色固定为 R.color.more_text。
     */
    public static SpannableStringBuilder highlightClickableKeywordsDefault(Context context,
                                                                           CharSequence text,
                                                                           List<String> keywords,
                                                                           OnKeywordClickListener listener) {
        String sequence = text.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        for (String keyword : keywords) {
            if (TextUtils.isEmpty(keyword)) {
                continue;
            }
            // Here the keyword is compiled as a regex, not quoted, so "a.b" also matches "axb" and
            // an invalid pattern throws PatternSyntaxException; the listener receives the pattern
            // text, not the matched text.
            String quotedKeyword = keyword;
            Pattern weiboPattern = Pattern.compile(quotedKeyword);
            Matcher weiboMatcher = weiboPattern.matcher(sequence);
            while (weiboMatcher.find()) {
                int start = weiboMatcher.start();
                int end = weiboMatcher.end();
                if (start >= 0) {
                    ClickableSpan clickableSpan = new ClickableKeywordSpan(listener, quotedKeyword, context.getResources().getColor(R.color.more_text));
                    ssb.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (end == ssb.length() - 1) {
                        ssb.append(" ");
                    }
                }
            }
        }
        return ssb;
    }

    /**
     * 为一组关键字(按正则匹配)配置点击事件，颜色固定为蓝色。
     */
    public static SpannableStringBuilder highlightClickableKeywordsBlue(Context context,
                                                                        CharSequence text,
                                                                        List<String> keywords,
                                                                        OnKeywordClickListener listener) {
        String sequence = text.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        for (String keyword : keywords) {
            if (TextUtils.isEmpty(keyword)) {
                continue;
            }
            String quotedKeyword = keyword;
            // The regex behavior is the same as in highlightClickableKeywordsDefault; only the
            // color differs, Color.BLUE instead of the more_text resource.
            Pattern weiboPattern = Pattern.compile(quotedKeyword);
            Matcher weiboMatcher = weiboPattern.matcher(sequence);
            while (weiboMatcher.find()) {
                int start = weiboMatcher.start();
                int end = weiboMatcher.end();
                if (start >= 0) {
                    ClickableSpan clickableSpan = new ClickableKeywordSpan(listener, quotedKeyword, Color.BLUE);
                    ssb.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (end == ssb.length() - 1) {
                        ssb.append(" ");
                    }
                }
            }
        }
        return ssb;
    }

    /* ---------------------------------------------------------------------
     * 内部类: 可点击 Span
     * --------------------------------------------------------------------- */

    /** 可点击关键字 Span，点击时把关键字回调给监听器(未设置监听器时不响应)。 */
    public static class ClickableKeywordSpan extends ClickableSpan {
        /**
         * The color is applied by updateDrawState, and keyword stays null when the span is built
         * with the color-only constructor.
         */
        int color;
        OnKeywordClickListener listener;
        String keyword;

        public ClickableKeywordSpan(int color) {
            this.color = color;
        }

        /**
         * Lets a color-only span gain a listener later; keyword is still null in that case, so the
         * callback receives null.
         */
        public void setListener(OnKeywordClickListener clickListener) {
            this.listener = clickListener;
        }

        @Override
        public void onClick(View view) {
            OnKeywordClickListener clickListener = listener;
            // Clicks on spans without a listener are ignored rather than throwing.
            if (clickListener != null) {
                clickListener.onKeywordClick(keyword);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            // super is not called, so the span color replaces the default link color, and the
            // underline is turned off.
            ds.setUnderlineText(false);
        }

        public ClickableKeywordSpan(OnKeywordClickListener clickListener,
                                    String keyword,
                                    int color) {
            this.listener = clickListener;
            this.keyword = keyword;
            this.color = color;
        }
    }

    /** 关键字点击回调。 */
    public interface OnKeywordClickListener {
        /**
         * Called from ClickableKeywordSpan.onClick with the keyword given at construction, which
         * may be null.
         */
        void onKeywordClick(String keyword);
    }
}
