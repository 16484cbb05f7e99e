/*
 * Callback for setting and reading text and saving a novel chapter record.
 */
package com.brarelix.readbook.util;

public interface ContentCallback {
    void setText(String msg);

    String getText();

    void saveRecord(String novelId, String chapterId, int enterType);
}
