/*
 * Callback that receives the index of the item the user picked.
 */
package com.brarelix.readbook.widget;

public interface OnItemClickListener {
    void onItemClick(int position);
}
