package com.calnelor.baselib.activity;

/**
 * The base of the screens that hold fragments (the main tabs, pagers of lists).
 */
public class BaseFragmentActivity extends BaseActivity {
    /**
     * Colours the status bar; with transparent, the content reaches under it instead (a page
     * whose header picture fills the top).
     */
    public void setStatusBar(int colorRes, boolean transparent) {
        // This runs before the colour is set, because turning transparency off leaves a
        // transparent colour that only setStatusBarColor replaces.
        setStatusBarTransparent(transparent);
        if (!transparent) {
            setStatusBarColor(colorRes);
        }
    }
}
