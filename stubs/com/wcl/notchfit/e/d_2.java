package com.wcl.notchfit.e;

import com.wcl.notchfit.c.a_2;

/** Stand-in for notchfit's OnNotchCallBack (not served): a = onNotchReady. */
public interface d_2 {
    void a(a_2 notchProperty);
}
