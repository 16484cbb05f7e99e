/*
 * Holds the views of the dynamic_adapter_item_eight layout. These are eight image views, eight
 * RelativeLayouts numbered to match them, an image container, and the root LinearLayout. inflate
 * builds the tree from the layout and passes its root to bind. bind looks up each child by id in a
 * fixed order and returns the filled holder, or throws naming the first id it could not find. All
 * fields are final and set once in the private constructor, so a holder keeps pointing at the tree
 * it was bound to.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class DynamicAdapterItemEightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final ImageView ivImg3;

  @NonNull
  public final ImageView ivImg4;

  @NonNull
  public final ImageView ivImg5;

  @NonNull
  public final ImageView ivImg6;

  @NonNull
  public final ImageView ivImg7;

  @NonNull
  public final ImageView ivImg8;

  /**
   * Same object as rootView, stored as a second public reference to the root.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llImgContainer;

  /**
   * The RelativeLayouts rlImg1 to rlImg8 are found by their own ids, independently of the image
   * views with the same number.
   */
  @NonNull
  public final RelativeLayout rlImg1;

  @NonNull
  public final RelativeLayout rlImg2;

  @NonNull
  public final RelativeLayout rlImg3;

  @NonNull
  public final RelativeLayout rlImg4;

  @NonNull
  public final RelativeLayout rlImg5;

  @NonNull
  public final RelativeLayout rlImg6;

  @NonNull
  public final RelativeLayout rlImg7;

  @NonNull
  public final RelativeLayout rlImg8;

  private DynamicAdapterItemEightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg1,
      @NonNull ImageView ivImg2, @NonNull ImageView ivImg3, @NonNull ImageView ivImg4,
      @NonNull ImageView ivImg5, @NonNull ImageView ivImg6, @NonNull ImageView ivImg7,
      @NonNull ImageView ivImg8, @NonNull LinearLayout llRoot, @NonNull LinearLayout llImgContainer,
      @NonNull RelativeLayout rlImg1, @NonNull RelativeLayout rlImg2, @NonNull RelativeLayout rlImg3,
      @NonNull RelativeLayout rlImg4, @NonNull RelativeLayout rlImg5, @NonNull RelativeLayout rlImg6,
      @NonNull RelativeLayout rlImg7, @NonNull RelativeLayout rlImg8) {
    this.rootView = rootView;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivImg4 = ivImg4;
    this.ivImg5 = ivImg5;
    this.ivImg6 = ivImg6;
    this.ivImg7 = ivImg7;
    this.ivImg8 = ivImg8;
    this.llRoot = llRoot;
    this.llImgContainer = llImgContainer;
    this.rlImg1 = rlImg1;
    this.rlImg2 = rlImg2;
    this.rlImg3 = rlImg3;
    this.rlImg4 = rlImg4;
    this.rlImg5 = rlImg5;
    this.rlImg6 = rlImg6;
    this.rlImg7 = rlImg7;
    this.rlImg8 = rlImg8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicAdapterItemEightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, for callers that add the returned root to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicAdapterItemEightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows layout params from the parent. Attaching
    // is done just below on request, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_adapter_item_eight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicAdapterItemEightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in a fixed order: images 1 to 8, then the container, then the RelativeLayouts
    // 1 to 8. If, for example, iv_img3 and rl_img1 are both absent, the block is left at iv_img3
    // and only that id is reported.
    missingId: {
      id = R.id.iv_img1;
      // findViewById searches rootView and all its descendants, so ids only need to be unique
      // within this item's tree.
      ImageView ivImg1 = rootView.findViewById(id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      ImageView ivImg2 = rootView.findViewById(id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img3;
      ImageView ivImg3 = rootView.findViewById(id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.iv_img4;
      ImageView ivImg4 = rootView.findViewById(id);
      if (ivImg4 == null) {
        break missingId;
      }

      id = R.id.iv_img5;
      ImageView ivImg5 = rootView.findViewById(id);
      if (ivImg5 == null) {
        break missingId;
      }

      id = R.id.iv_img6;
      ImageView ivImg6 = rootView.findViewById(id);
      if (ivImg6 == null) {
        break missingId;
      }

      id = R.id.iv_img7;
      ImageView ivImg7 = rootView.findViewById(id);
      if (ivImg7 == null) {
        break missingId;
      }

      id = R.id.iv_img8;
      ImageView ivImg8 = rootView.findViewById(id);
      if (ivImg8 == null) {
        break missingId;
      }

      // This is a cast of the root itself and id is left unchanged. A root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view exception, and
      // only after the eight image lookups have passed.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_img_container;
      LinearLayout llImgContainer = rootView.findViewById(id);
      if (llImgContainer == null) {
        break missingId;
      }

      id = R.id.rl_img1;
      RelativeLayout rlImg1 = rootView.findViewById(id);
      if (rlImg1 == null) {
        break missingId;
      }

      id = R.id.rl_img2;
      RelativeLayout rlImg2 = rootView.findViewById(id);
      if (rlImg2 == null) {
        break missingId;
      }

      id = R.id.rl_img3;
      RelativeLayout rlImg3 = rootView.findViewById(id);
      if (rlImg3 == null) {
        break missingId;
      }

      id = R.id.rl_img4;
      RelativeLayout rlImg4 = rootView.findViewById(id);
      if (rlImg4 == null) {
        break missingId;
      }

      id = R.id.rl_img5;
      RelativeLayout rlImg5 = rootView.findViewById(id);
      if (rlImg5 == null) {
        break missingId;
      }

      id = R.id.rl_img6;
      RelativeLayout rlImg6 = rootView.findViewById(id);
      if (rlImg6 == null) {
        break missingId;
      }

      id = R.id.rl_img7;
      RelativeLayout rlImg7 = rootView.findViewById(id);
      if (rlImg7 == null) {
        break missingId;
      }

      id = R.id.rl_img8;
      RelativeLayout rlImg8 = rootView.findViewById(id);
      if (rlImg8 == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, as the root and as llRoot. The argument order
      // must match the private constructor's parameter list exactly.
      return new DynamicAdapterItemEightBinding((LinearLayout) rootView, ivImg1, ivImg2, ivImg3,
          ivImg4, ivImg5, ivImg6, ivImg7, ivImg8, llRoot, llImgContainer, rlImg1, rlImg2, rlImg3,
          rlImg4, rlImg5, rlImg6, rlImg7, rlImg8);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
