/*
 * Lays a generated chapter out into pages with Content on a 720 × 1280 ReaderLayout. It walks
 * every page, line and draw area to check that the title, the body and a trailing link all come
 * out complete and in order. It also checks that a larger text size needs more pages. Native
 * graphics mode gives real text measurement, so the line breaks follow actual glyph widths.
 * chapterText is public because ReaderWidgetTest builds its chapters with it.
 */
package com.ixlara.reader.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.reader.model.draw.DrawArea;
import com.ixlara.reader.model.draw.LineInfo;
import com.ixlara.reader.model.draw.PageInfo;
import com.ixlara.reader.model.draw.ReaderLayout;
import com.ixlara.reader.model.draw.WordArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentTest {

    /**
     * Each paragraph is numbered from 1 and ends in a newline; it mixes Chinese, a Latin word and
     * quotation marks.
     */
    public static String chapterText(int paragraphs) {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= paragraphs; i++) {
            text.append("第").append(i).append("段：山间小路上走来一个少年，背着Robolectric书包，")
                    .append("他抬头看了看天色，说道：“今天要下雨了。”\n");
        }
        return text.toString();
    }

    private static ReaderLayout layout() {
        ReaderLayout layout = new ReaderLayout(RuntimeEnvironment.getApplication());
        layout.setWidth(720);
        layout.setHeight(1280);
        return layout;
    }

    @Test
    public void laysTheWholeChapterOutInOrder() {
        String body = chapterText(40);
        List<PageInfo> pages = new Content("第一章 出门", body + "\n<a href=\"joinDiscuss\">加入讨论吧 ></a>",
                36f, layout(), 0.5f, 30f).getPageInfoList();
        assertTrue(pages.size() > 2);

        StringBuilder text = new StringBuilder();
        StringBuilder title = new StringBuilder();
        String link = null;
        for (PageInfo page : pages) {
            for (LineInfo line : page.getLineInfoList()) {
                for (DrawArea area : line.getDrawAreaList()) {
                    // Every draw area is cast to WordArea, so any other kind of area would throw
                    // ClassCastException here.
                    WordArea word = (WordArea) area;
                    (word.isTitle() ? title : text).append(word.getText());
                    if (word.isLink()) {
                        link = word.getLinkUrl();
                    }
                }
            }
            // On the first page, text holds only that page's words, so this checks that the body
            // starts with paragraph 1.
            if (page == pages.get(0)) {
                assertTrue(text.toString(), text.toString().startsWith("第1段：山间小路上"));
            }
        }
        assertEquals("第一章 出门", title.toString());
        // Whitespace is dropped on both sides because the layout removes newlines, and the link's
        // markup appears only as its visible text.
        assertEquals((body + "加入讨论吧 >").replaceAll("\\s", ""), text.toString().replaceAll("\\s", ""));
        assertEquals("joinDiscuss", link);
    }

    @Test
    public void largerTextTakesMorePages() {
        String body = chapterText(30);
        int small = new Content("第一章", body, 30f, layout(), 0.5f, 30f).getPageInfoList().size();
        int large = new Content("第一章", body, 45f, layout(), 0.5f, 30f).getPageInfoList().size();
        // The failure message prints both page counts.
        assertTrue(small + " pages at 30px, " + large + " at 45px", large > small);
    }
}
