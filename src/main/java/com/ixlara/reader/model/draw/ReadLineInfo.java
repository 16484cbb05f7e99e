/*
 * Collects the word areas of one line along with its page and an ad flag, and can join their text
 * into one string.
 */
package com.ixlara.reader.model.draw;

import java.util.ArrayList;

/**
 * 保存阅读界面上某行的信息
 */
public class ReadLineInfo {
    private ArrayList<DrawArea> wordAreas = new ArrayList<DrawArea>();
    private int page;
    private boolean isAD = false;

    /**
     * Drops any area that is not a WordArea without error; setWordAreas applies no such filter.
     */
    public void addWord(DrawArea drawArea) {
        if (drawArea instanceof WordArea) {
            this.wordAreas.add(drawArea);
        }
    }

    public int getPage() {
        return page;
    }

    /**
     * 获取该行的文字
     */
    public String getText() {
        // Checks the type again because setWordAreas may have stored other areas; an empty list
        // gives an empty string.
        StringBuilder text = new StringBuilder();
        for (int index = 0; index < wordAreas.size(); index++) {
            DrawArea drawArea = wordAreas.get(index);
            if (drawArea instanceof WordArea) {
                String word = ((WordArea) drawArea).getText();
                text.append(word);
            }
        }
        return text.toString();
    }
    public ArrayList<DrawArea> getWordAreas() {
        return wordAreas;
    }

    public boolean isAD() {
        return isAD;
    }

    public void setAD(boolean AD) {
        isAD = AD;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setWordAreas(ArrayList<DrawArea> wordAreas) {
        this.wordAreas = wordAreas;
    }
}
