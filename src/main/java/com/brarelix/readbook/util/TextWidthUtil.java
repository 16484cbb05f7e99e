/*
 * Static helpers for text where wide CJK characters count as two units and ASCII as one:
 * converting between full-width and half-width forms, tidying brackets, and measuring or cutting
 * by width. The three length methods share the static time field and print their elapsed
 * milliseconds; the other methods keep no state.
 */
package com.brarelix.readbook.util;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class TextWidthUtil {
    private static long time;

    public TextWidthUtil() {
    }


    public static String normalizeBrackets(String originText) throws PatternSyntaxException {
        originText = originText.replaceAll("【", "[").replaceAll("】", "]").replaceAll("！", "!");
        Pattern p = Pattern.compile("[『』]");
        Matcher m = p.matcher(originText);
        originText = m.replaceAll("");
        originText = originText.trim();
        return originText;
    }


    public static String toHalfWidth(String sourceStr) {
        char[] c = sourceStr.toCharArray();

        for (int i = 0; i < c.length; ++i) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uff00' && c[i] < '｟') {
                // Moves the full-width block U+FF01 to U+FF5E down by 0xFEE0 onto ASCII, e.g. '！'
                // U+FF01 becomes '!' 0x21; U+3000 is handled above because it lies outside that
                // block.
                c[i] -= 'ﻠ';
            }
        }

        return new String(c);
    }

    public static String substringByByteLength(String title, int len) throws Exception {
        byte[] bytes = title.getBytes("Unicode");
        int n = 0;
        // Java's "Unicode" charset writes big-endian UTF-16 after a two-byte mark, so counting
        // starts at index 2; a char counts one if its high byte is zero and two otherwise.
        int i = 2;

        for (; i < bytes.length && n < len; ++i) {
            if (i % 2 == 1 || bytes[i] != 0) {
                ++n;
            }
        }
        // An odd stop means only a high byte was counted: a nonzero one belongs to a two-unit char
        // that would pass len, so that char is dropped, and a zero one gets its low byte added.
        // E.g. "中a" with len 1 yields "", with len 2 "中".
        if (i % 2 == 1) {
            if (bytes[i - 1] != 0) {
                --i;
            } else {
                ++i;
            }
        }
        return new String(bytes, 0, i, "Unicode");
    }

    public static int getGbkLength(String cont) {//此处需要此方法判断字符串的长度
        time = System.currentTimeMillis();
        String gbByteString = "";
        try {
            // Read as ISO-8859-1, each GB2312 byte becomes one char, so the length is the byte
            // count; if the charset is missing the result is 0.
            gbByteString = new String(cont.getBytes("gb2312"), "iso-8859-1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        System.out.println("getBytesStrLength time:" + (System.currentTimeMillis() - time));
        return gbByteString.length();
    }

    public static int getChineseLength(String str) {
        time = System.currentTimeMillis();
        int valueLength = 0;
        // Each char from U+0391 to U+FFE5 counts two, and so does each half of a surrogate pair,
        // so such a pair counts four.
        String chinese = "[\u0391-\uffe5]";
        for (int i = 0; i < str.length(); i++) {
            String temp = str.substring(i, i + 1);
            if (temp.matches(chinese)) {
                valueLength += 2;
            } else {
                valueLength += 1;
            }
        }
        System.out.println("getChineseLength time:" + (System.currentTimeMillis() - time));
        return valueLength;
    }


    public static int getRegexLength(String actionStr) {
        time = System.currentTimeMillis();
        // E.g. "a中" becomes "a**", length 3.
        String str = actionStr.replaceAll("[^\\x00-\\xff]", "**");
        System.out.println("getRegExpLength time:" + (System.currentTimeMillis() - time));
        return str.length();
    }

    public static String ellipsize(String input, int maxlen, String elli) {
        int len = input.length();
        String str = "";
        int curlen = 0;
        StringBuffer myStringBuf = new StringBuffer();
        for (int n = 0; n < len; n++) {
            // The limit is maxlen * 2 units and is checked before each append, so a two-unit char
            // taken with one unit left overshoots it by one.
            if (curlen >= maxlen * 2) {
                break;
            }
            str = input.substring(n, n + 1);
            // Width comes from the platform default charset: one unit if the char encodes to a
            // single byte, two otherwise.
            if (str.getBytes().length == 1) { // 判断是否为中文字符
                curlen += 1;
            } else {
                curlen += 2;
            }
            myStringBuf.append(str);
        }
        try {
            // E.g. "中文abc" with maxlen 1 keeps "中" at width 2; its GBK length is 7, so elli is
            // appended.
            if (curlen < input.getBytes("GBK").length) {
                myStringBuf.append(elli);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return myStringBuf.toString();
    }


    public static String toFullWidth(String sourceStr) {
        char[] c = sourceStr.toCharArray();

        for (int i = 0; i < c.length; ++i) {
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] < '\u007f') {
                // E.g. 'A' 0x41 becomes 'Ａ' U+FF21.
                c[i] += 'ﻠ';
            }
        }
        return new String(c);
    }
}
