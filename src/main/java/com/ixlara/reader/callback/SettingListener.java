package com.ixlara.reader.callback;

/**
 * Told of each committed page turn; jumped is true when the page was reached by a jump.
 */
public interface SettingListener {
    void onPageTurn(int page, boolean jumped);
}
