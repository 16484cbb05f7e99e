/*
 * Measures text without drawing it. getLineEndOffset and getVisibleLineCount lay out a TextView's
 * current text at a chosen width, using a StaticLayout built from the view's own settings. On API
 * 23 and later that layout comes from StaticLayout.Builder, and on older versions from the
 * deprecated constructor. Both methods subtract the compound padding first, so targetWidth is the
 * view's full width. measureTailLength counts characters from the end of a string.
 */
package com.brarelix.readbook.util;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

public class TextLayoutHelper {

    // Counts trailing characters (wide chars weigh 2) until the given width is reached; 6 if not reached.
    public static int measureTailLength(CharSequence txt, int width) {
        // This compares the character count, not the weighted length, with width. For example, two
        // wide characters with width 3 return 0 even though they weigh 4.
        if (txt.length() < width) {
            return 0;
        }
        int len = 0, charCount = 0;
        // The loop stops at length-6, so at most five characters are checked. For example,
        // "abcdefgh" with width 3 takes h, g and f, reaches 3 and returns 3. Twelve ASCII
        // characters with width 12 reach only 5 and return 6.
        for (int j = txt.length() - 1; j > txt.length() - 6; j--) {
            char ch = txt.charAt(j);
            charCount++;
            if (ch > 255) {
                len += 2;
            } else {
                len++;
            }
            if (len >= width) {
                return charCount;
            }
        }
        return 6;
    }


    /**
     * The deprecated constructor takes the spacing multiplier before the extra spacing, the
     * reverse of Builder.setLineSpacing, and reuses contentWidth as the ellipsis width.
     */
    private static StaticLayout createLegacyLayout(TextView textView, int contentWidth) {
        @SuppressWarnings("deprecation")
        StaticLayout layout =
                new StaticLayout(
                        textView.getText(),
                        0,
                        textView.getText().length(),
                        textView.getPaint(),
                        contentWidth,
                        Layout.Alignment.ALIGN_NORMAL,
                        textView.getLineSpacingMultiplier(),
                        textView.getLineSpacingExtra(),
                        textView.getIncludeFontPadding(),
                        textView.getEllipsize(),
                        contentWidth);
        return layout;
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private static StaticLayout createBuilderLayout(TextView textView, int contentWidth) {
        // getMaxLines returns -1 when no limit is set, and this maps it to Integer.MAX_VALUE so
        // the builder does not cap the line count.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(textView.getText(), 0, textView.getText().length(),
                textView.getPaint(), contentWidth).setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .setBreakStrategy(textView.getBreakStrategy())
                .setHyphenationFrequency(textView.getHyphenationFrequency())
                .setMaxLines(textView.getMaxLines() == -1 ? Integer.MAX_VALUE : textView.getMaxLines());
        // Justification mode exists only from API 26, which is why there is a second version check
        // inside this API 23 path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setJustificationMode(textView.getJustificationMode());
        }
        // Ellipsizing is copied only when the view has no KeyListener.
        if (textView.getEllipsize() != null
                && textView.getKeyListener() == null) {
            builder.setEllipsize(textView.getEllipsize())
                    .setEllipsizedWidth(contentWidth);
        }
        return builder.build();
    }

    public static int getLineEndOffset(TextView textView, int targetWidth, int line) {
        int contentWidth = targetWidth - textView.getCompoundPaddingLeft()
                - textView.getCompoundPaddingRight();

        StaticLayout staticLayout = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? createBuilderLayout(textView, contentWidth)
                : createLegacyLayout(textView, contentWidth);

        // line is zero-based, and the result is the offset just past the last character on that
        // line.
        return staticLayout.getLineEnd(line);
    }

    public static int getVisibleLineCount(TextView textView, int targetWidth) {
        int contentWidth = targetWidth - textView.getCompoundPaddingLeft()
                - textView.getCompoundPaddingRight();

        StaticLayout staticLayout = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? createBuilderLayout(textView, contentWidth)
                : createLegacyLayout(textView, contentWidth);
        int lineCount = staticLayout.getLineCount();
        int maxLines = textView.getMaxLines();
        // The result is the smaller of getMaxLines and the laid-out line count. With no limit set,
        // getMaxLines is -1, so this branch is skipped and -1 is returned.
        if (maxLines > lineCount) {
            maxLines = lineCount;
        }
        return maxLines;
    }
}
