/*
 * A TextView that draws its own text line by line from getLayout(). Every line except the last is
 * stretched across the measured width when it does not end in a newline. Such a line is drawn one
 * character at a time, with equal extra space between characters. onDraw sets baseline and
 * measuredWidth before calling drawJustifiedLine, which reads both fields. Baselines start at the
 * text size and step down by a line height built from font metrics and the layout's spacing.
 */
package com.brarelix.readbook.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {

    private int baseline;
    private int measuredWidth;

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 绘制一个可对齐的行。文字分散对齐时使用，整体会宽度对齐两边。
     * @param canvas 画布
     * @param lineStart 当前行在文字中的起始位置
     * @param text 当前行的文字
     * @param widthPaint 计算得到的文字宽度
     */
    private void drawJustifiedLine(Canvas canvas, int lineStart, String text, float widthPaint) {
        float startWidth = 0f;
        if (startsWithIndent(lineStart, text)) {
            canvas.drawText("  ", startWidth, baseline, getPaint());
            startWidth += StaticLayout.getDesiredWidth("  ", getPaint());
            // Drops the two spaces that were drawn above, so the remaining characters are laid out
            // after the indent.
            text = text.substring(2);
        }
        // Spreads the leftover width over the gaps between characters: a measuredWidth of 300, a
        // line width of 260 and 11 characters give 10 gaps of 4 pixels each.
        int intervalSpace = text.length() - 1;
        float spacer = (measuredWidth - widthPaint) / intervalSpace;
        int startIndex = 0;
        // Two leading full-width spaces are drawn as one block at their natural width and are not
        // spread; the loop then starts after them.
        if(text.length() >2 && text.charAt(0) == '　' && text.charAt(1) == '　'){
            String startText = text.substring(0, 2);
            startIndex = 2;

            float mStartWidth = StaticLayout.getDesiredWidth(startText, getPaint());

            canvas.drawText(startText, startWidth, baseline, getPaint());
            startWidth +=mStartWidth;
        }
        for (int i = startIndex; i < text.length(); i++) {
            String ch = String.valueOf(text.charAt(i));
            float tempWidth = StaticLayout.getDesiredWidth(ch, getPaint());
            canvas.drawText(ch, startWidth, baseline, getPaint());
            // Each character moves the pen by its own width plus the shared gap, so the last
            // character ends near measuredWidth.
            startWidth += tempWidth+spacer;

        }
    }

    /**
     * 判断一个段落的开头是否有缩进。
     * @param lineStart 段落起始位置在text中的index
     * @param text 文字内容
     * @return 是否有缩进
     */
    private boolean startsWithIndent(int lineStart, String text) {
        // Checks only the first two characters, and only for lines longer than three characters;
        // lineStart does not affect the result.
        return text.length() > 3
                && text.charAt(0) == ' '
                && text.charAt(1) == ' '
                ;
    }

    /**
     * 判断当前的行文字是否需要使用分散对齐。
     * @param text 文字内容
     * @return 是否需要分散对齐
     */
    private boolean shouldJustify(String text) {
        // A line ending in a newline closes a paragraph, so it stays left-aligned instead of being
        // stretched.
        return text != null
                && text.length() != 0
                && text.charAt(text.length() - 1) != '\n';
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        // Justified lines span this whole measured width starting at x = 0, without subtracting
        // any padding.
        measuredWidth = getMeasuredWidth();

        String text = getText().toString();

        // The first baseline sits one text size below the top, regardless of padding or font
        // ascent.
        baseline = 0;
        baseline += getTextSize();
        Layout layout = getLayout();
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        if (layout == null) {
            return;
        }
        // For example, descent minus ascent of 35.2 rounds up to 36; times a multiplier of 1.2
        // plus an add of 0 this gives 43.2, which is cut to 43 pixels.
        int lineSpacing = (int) ((int) Math.ceil(fontMetrics.descent -fontMetrics.ascent) * layout.getSpacingMultiplier() + layout.getSpacingAdd());

        for (int i = 0; i < layout.getLineCount(); i++) {

            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            // Natural width of this line's characters, passed to drawJustifiedLine as the width to
            // stretch from.
            float width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
            String line = text.substring(lineStart, lineEnd);
            // 如果是最后一行，就不需要使用分散对齐
            if (i < layout.getLineCount() - 1) {
                if (shouldJustify(line)) {
                    // 文本分散对齐
                    drawJustifiedLine(canvas, lineStart, line, width);
                } else {
                    // 不足一行的文字左对齐
                    canvas.drawText(line, 0, baseline, textPaint);
                }
            } else {
                // 最后一行依然使用默认方法绘制
                canvas.drawText(line, 0, baseline, textPaint);
            }
            baseline += lineSpacing;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }}
