/*
 * A WordArea subtype that adds nothing; each argument goes straight to the WordArea constructor.
 */
package com.ixlara.reader.model.draw;

public class LettersArea extends WordArea {

    public LettersArea(String text, float startX, float startY, float width, float height,
        int index) {
        super(text, startX, startY, width, height, index);
    }
}
