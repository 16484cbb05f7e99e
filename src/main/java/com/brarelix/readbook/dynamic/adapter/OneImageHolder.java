/*
 * Post holder with a single image slot. After the base lookups, it fills index 0 of imageViews and
 * imageLayouts, taking the first id from each of two static nine-entry tables.
 */
package com.brarelix.readbook.dynamic.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarelix.readbook.R;

public class OneImageHolder extends DynamicBaseHolder {
    private static int[] imageIds = new int[]{R.id.iv_img1, R.id.iv_img2, R.id.iv_img3,
            R.id.iv_img4, R.id.iv_img5, R.id.iv_img6, R.id.iv_img7, R.id.iv_img8, R.id.iv_img9};

    private static int[] layoutIds = new int[]{R.id.rl_img1, R.id.rl_img2, R.id.rl_img3,
            R.id.rl_img4, R.id.rl_img5, R.id.rl_img6, R.id.rl_img7, R.id.rl_img8, R.id.rl_img9};

    public ImageView[] imageViews = new ImageView[9];
    public RelativeLayout[] imageLayouts = new RelativeLayout[9];

    @Override
    public void init() {
        super.init();
        // The loop runs exactly once, so only index 0 is set and indices 1 to 8 of both arrays
        // stay null.
        for (int i = 0; i < 1; i++) {
            imageViews[i] = itemView.findViewById(imageIds[i]);
            imageLayouts[i] = itemView.findViewById(layoutIds[i]);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.dynamic_adapter_item_one;
    }
}
