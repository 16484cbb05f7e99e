/*
 * Stand-in for SmartRefreshLayout's SpinnerStyle (com.scwang.smartrefresh is not served): how the
 * header moves; the stand-in's header always slides in with the content (Translate).
 */
package com.scwang.smartrefresh.layout.constant;

public class SpinnerStyle {
    public static final SpinnerStyle Translate = new SpinnerStyle();
}
