package com.ixlara.corelibrary.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses emoji in typed or pasted text (the server keeps text in three-byte UTF-8): the
 * characters beyond the basic plane, the BMP symbol and dingbat blocks and the emoji selector.
 */
public class CharacterFilter implements InputFilter {

    /**
     * Tests whole code points, so a surrogate pair is refused whole. ClickUtil.hasIllegalCharacter
     * uses the same test.
     */
    public static boolean isRefused(int codePoint) {
        return Character.isSupplementaryCodePoint(codePoint)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF) || codePoint == 0xFE0F;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean refused = false;
        // Steps by code point so a pair is kept or dropped whole.
        for (int i = start; i < end; ) {
            int codePoint = Character.codePointAt(source, i);
            int count = Character.charCount(codePoint);
            if (isRefused(codePoint)) {
                refused = true;
            } else {
                kept.append(source, i, i + count);
            }
            i += count;
        }
        // Null keeps the input as typed. A builder is returned only when something was dropped,
        // and it carries no spans of the source.
        return refused ? kept : null;
    }
}
