/*
 * Holds two non-final int mode values, 1 and 2.
 */
package com.brarelix.readbook.util;

public class PageModes {
    public static int MODE_ONE = 1;
    public static int MODE_TWO = 2;

}
