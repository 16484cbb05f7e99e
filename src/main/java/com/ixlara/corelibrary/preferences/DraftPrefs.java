package com.ixlara.corelibrary.preferences;

/**
 * The chapter draft that the author left unsaved.
 */
public class DraftPrefs extends BasePrefs {
    private static final DraftPrefs INSTANCE = new DraftPrefs();

    private DraftPrefs() {
        // File name of the draft. clear() drops the whole draft.
        super("draft");
    }

    public static DraftPrefs getInstance() {
        return INSTANCE;
    }
}
