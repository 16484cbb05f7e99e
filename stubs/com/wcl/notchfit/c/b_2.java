package com.wcl.notchfit.c;

/** Stand-in for notchfit's NotchScreenType (not served): how the activity is laid out. */
public enum b_2 {
    FULL_SCREEN
}
