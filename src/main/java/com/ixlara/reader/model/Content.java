package com.ixlara.reader.model;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;

import com.ixlara.reader.model.draw.DrawArea;
import com.ixlara.reader.model.draw.LettersArea;
import com.ixlara.reader.model.draw.LineInfo;
import com.ixlara.reader.model.draw.PageInfo;
import com.ixlara.reader.model.draw.ReaderLayout;
import com.ixlara.reader.model.draw.WordArea;
import com.ixlara.reader.theme.ReaderUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One chapter laid out into pages. The content (text with the few HTML tags that chapters carry,
 * see ReaderUtils.htmlToPlainText) is split into paragraphs. Each paragraph starts two characters
 * in and is broken into lines as wide as the page: a run of Latin letters or digits stays whole,
 * and a punctuation mark may hang past the right edge rather than start a line. Lines that do not
 * end their paragraph are spread to the full width. The first page begins with the chapter name
 * in the title size. Every word keeps the index of its first character in the plain text
 * (DrawArea.getGlobalIndex), so an offset in the text finds its page; a link keeps its target
 * (DrawArea.getLinkUrl).
 */
public class Content {
    /**
     * A marker is "[tag rest]" or "[/tag]" for a, h plus digits, img or image. \b stops "[abbr]"
     * from reading as a link. Group 1 is the slash and group 3 the attributes.
     */
    private static final Pattern MARKER = Pattern.compile("\\[(/?)(a|h\\d|img|image)\\b([^\\]]*)\\]");
    /**
     * Takes the href value with or without quotes, up to a quote, space or ']': href='x' and
     * href=x both give x.
     */
    private static final Pattern HREF = Pattern.compile("href\\s*=\\s*[\"']?([^\"'\\s\\]]*)");

    private final ArrayList<PageInfo> pageInfoList = new ArrayList<>();
    private final ReaderLayout layout;
    private final float spacing;
    private final float top;
    private final float bottom;
    private ArrayList<LineInfo> lines = new ArrayList<>();
    private float y;

    public Content(String chapterName, String content, float textSize, ReaderLayout layout, float spacing, float titleHeight) {
        this.layout = layout;
        // This gap is left after every line, and once more after each paragraph.
        this.spacing = layout.getLineSpace() * spacing;
        // The chapter name and the page number above and below the text take titleHeight each.
        top = Math.max(layout.getMarginTOP(), layout.getInfoMarginTop() + titleHeight);
        bottom = layout.getHeight() - Math.max(layout.getMarginBottom(), layout.getInfoMarginBottom() + titleHeight);
        y = top;

        if (!TextUtils.isEmpty(chapterName)) {
            TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            titlePaint.setTextSize(textSize + ReaderUtils.getDiffSize());
            y += layout.getBigTitleMarginTop();
            String title = ReaderUtils.unescapeHtmlEntities(chapterName);
            List<Word> words = new ArrayList<>();
            // Every title character is its own word, all with index 0 and no link, so the title
            // may break between any two characters.
            for (int i = 0; i < title.length(); i++) {
                words.add(new Word(title.substring(i, i + 1), 0, null));
            }
            layoutParagraph(words, titlePaint, 0, true);
            y += layout.getBigTitleMarginBottom();
        }

        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        // Two widths of a full-width character.
        float indent = 2 * paint.measureText("中");
        // A null content lays out as an empty chapter.
        for (List<Word> paragraph : split(ReaderUtils.htmlToPlainText(null, null, content == null ? "" : content))) {
            layoutParagraph(paragraph, paint, indent, false);
            y += this.spacing;
        }
        // Adds the last, part-filled page; an empty chapter still gets one empty page, so the list
        // is never empty.
        if (!lines.isEmpty() || pageInfoList.isEmpty()) {
            pageInfoList.add(new PageInfo(lines));
        }
    }

    public ArrayList<PageInfo> getPageInfoList() {
        return pageInfoList;
    }

    /**
     * A piece of text that is laid out as one word, with where it stands in the plain text.
     */
    private static class Word {
        final String text;
        final int index;
        final String link;

        Word(String text, int index, String link) {
            this.text = text;
            this.index = index;
            this.link = link;
        }
    }

    /**
     * The paragraphs of the plain text (separated by §) as words, without the markers of links,
     * headings and pictures, the indent stars and the spaces that open a paragraph.
     */
    private static List<List<Word>> split(String text) {
        List<List<Word>> paragraphs = new ArrayList<>();
        List<Word> paragraph = new ArrayList<>();
        String link = null;
        Matcher marker = MARKER.matcher(text);
        int i = 0;
        while (i < text.length()) {
            // find(i) may match further on. Only a marker starting right at i is skipped; any
            // other '[' is text.
            if (text.charAt(i) == '[' && marker.find(i) && marker.start() == i) {
                if (marker.group(2).equals("a")) {
                    Matcher href = HREF.matcher(marker.group(3));
                    // An opening link marker with an href starts a link; a closing one, or one
                    // without href, ends it. Links do not nest.
                    link = marker.group(1).isEmpty() && href.find() ? href.group(1) : null;
                }
                // Heading and picture markers are dropped; the text between them stays.
                i = marker.end();
                continue;
            }
            char c = text.charAt(i);
            int end = i + 1;
            // Runs of § give no empty paragraphs.
            if (c == '§') {
                if (!paragraph.isEmpty()) {
                    paragraphs.add(paragraph);
                    paragraph = new ArrayList<>();
                }
            } else if (c == ReaderUtils.STAR_MARK.charAt(0) || (Character.isWhitespace(c) && paragraph.isEmpty())) {
                // Neither an indent mark nor the spaces before a paragraph are drawn.
            } else {
                // A run such as "abc12" is one word, indexed at its 'a'.
                if (isLatin(c)) {
                    while (end < text.length() && isLatin(text.charAt(end))) {
                        end++;
                    }
                }
                // The index counts in the text with its markers, so it is an offset into
                // htmlToPlainText's output.
                paragraph.add(new Word(text.substring(i, end), i, link));
            }
            i = end;
        }
        if (!paragraph.isEmpty()) {
            paragraphs.add(paragraph);
        }
        return paragraphs;
    }

    private static boolean isLatin(char c) {
        // Letters and digits below U+2E80, where the CJK blocks start.
        return c < 0x2E80 && Character.isLetterOrDigit(c);
    }

    private void layoutParagraph(List<Word> words, TextPaint paint, float indent, boolean title) {
        float width = layout.getWidth() - layout.getMarginLeft() - layout.getMarginRight();
        List<Word> line = new ArrayList<>();
        List<Float> widths = new ArrayList<>();
        float x = indent;
        float lineStart = indent;
        for (Word word : words) {
            float w = paint.measureText(word.text);
            // A single punctuation mark may hang only while the line has not yet passed the right
            // edge, so at most one mark overhangs.
            boolean hangs = word.text.length() == 1 && ReaderUtils.isPunctuation(word.text) && x <= width;
            // A word on an empty line is always placed, so a run wider than the line overflows the
            // edge.
            if (!line.isEmpty() && x + w > width && !hangs) {
                addLine(line, widths, lineStart, width, paint, title, true);
                line = new ArrayList<>();
                widths = new ArrayList<>();
                // Lines after the first have no indent.
                x = 0;
                lineStart = 0;
                // A space that would open the new line is dropped.
                if (Character.isWhitespace(word.text.charAt(0))) {
                    continue;
                }
            }
            line.add(word);
            widths.add(w);
            x += w;
        }
        if (!line.isEmpty()) {
            // The last line of a paragraph keeps its natural spacing.
            addLine(line, widths, lineStart, width, paint, title, false);
        }
    }

    /**
     * Places one line at the current height, on a new page when it does not fit on this one.
     */
    private void addLine(List<Word> words, List<Float> widths, float start, float width, TextPaint paint,
                         boolean title, boolean spread) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Rounded up: ascent -38.4 and descent 9.9 give 48.3, so the height is 49.
        float height = (float) Math.ceil(fm.descent - fm.ascent);
        // A line that does not fit starts a new page unless this page is empty, so a line taller
        // than the page still gets placed.
        if (y + height > bottom && !lines.isEmpty()) {
            pageInfoList.add(new PageInfo(lines));
            lines = new ArrayList<>();
            y = top;
        }
        float used = start;
        for (float w : widths) {
            used += w;
        }
        // Spreads the leftover evenly: width 1000, used 940 and 7 words give 10 px between words.
        // A hanging line, with used over width, gets no gap.
        float gap = spread && words.size() > 1 && used < width ? (width - used) / (words.size() - 1) : 0;
        ArrayList<DrawArea> areas = new ArrayList<>();
        float x = layout.getMarginLeft() + start;
        // Areas are numbered from 0 within each page, carrying on after those of earlier lines.
        int pageIndex = 0;
        for (LineInfo line : lines) {
            pageIndex += line.getDrawAreaList().size();
        }
        for (int i = 0; i < words.size(); i++) {
            Word word = words.get(i);
            // y - ascent is the baseline, as ascent is negative; runs of several characters become
            // LettersArea.
            WordArea area = word.text.length() > 1
                    ? new LettersArea(word.text, x, y - fm.ascent, widths.get(i), height, pageIndex++)
                    : new WordArea(word.text, x, y - fm.ascent, widths.get(i), height, pageIndex++);
            area.setText(word.text);
            area.setTitle(title);
            area.setGlobalIndex(word.index);
            if (word.link != null) {
                area.setLink(true);
                area.setLinkUrl(word.link);
                area.setHighLight(true);
            }
            areas.add(area);
            x += widths.get(i) + gap;
        }
        lines.add(new LineInfo(areas));
        y += height + spacing;
    }
}
