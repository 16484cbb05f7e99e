package com.wcl.notchfit.c;

/** Stand-in for notchfit's NotchProperty (not served): d() = isNotchEnable, whether the screen has a notch. */
public class a_2 {
    private final boolean notchEnable;

    public a_2(boolean notchEnable) {
        this.notchEnable = notchEnable;
    }

    public boolean d() {
        return notchEnable;
    }
}
