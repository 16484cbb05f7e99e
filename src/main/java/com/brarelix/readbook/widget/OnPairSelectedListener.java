/*
 * Callback that receives a selection as a position plus a sub-position.
 */
package com.brarelix.readbook.widget;

public interface OnPairSelectedListener {
    void onSelected(int position, int subPosition);
}
