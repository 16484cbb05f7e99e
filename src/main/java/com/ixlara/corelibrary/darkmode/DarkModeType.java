/*
 * The two themes that DarkModeUtil reports: Dark when the system night mode is on, Light
 * otherwise.
 */
package com.ixlara.corelibrary.darkmode;

public enum DarkModeType {
    Light, Dark
}
