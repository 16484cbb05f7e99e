/*
 * Holds the views of the dynamic_adapter_item_four layout: four image views, four matching
 * RelativeLayouts, an image container and the root LinearLayout. inflate builds the view tree and
 * hands its root to bind. bind looks up each child by id and either returns the holder or throws a
 * NullPointerException naming the first id it failed to find.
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

public final class DynamicAdapterItemFourBinding implements ViewBinding {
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

  /**
   * Same object as rootView, exposed as a public field.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llImgContainer;

  @NonNull
  public final RelativeLayout rlImg1;

  @NonNull
  public final RelativeLayout rlImg2;

  @NonNull
  public final RelativeLayout rlImg3;

  @NonNull
  public final RelativeLayout rlImg4;

  private DynamicAdapterItemFourBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg1,
      @NonNull ImageView ivImg2, @NonNull ImageView ivImg3, @NonNull ImageView ivImg4,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llImgContainer,
      @NonNull RelativeLayout rlImg1, @NonNull RelativeLayout rlImg2, @NonNull RelativeLayout rlImg3,
      @NonNull RelativeLayout rlImg4) {
    this.rootView = rootView;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivImg4 = ivImg4;
    this.llRoot = llRoot;
    this.llImgContainer = llImgContainer;
    this.rlImg1 = rlImg1;
    this.rlImg2 = rlImg2;
    this.rlImg3 = rlImg3;
    this.rlImg4 = rlImg4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicAdapterItemFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicAdapterItemFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only provides layout params. Attaching
    // happens below on request, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dynamic_adapter_item_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicAdapterItemFourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is images 1 to 4, the container, then RelativeLayouts 1 to 4. If iv_img4 and
    // ll_img_container are both absent, the block is left at iv_img4 and only that id appears in
    // the message.
    missingId: {
      id = R.id.iv_img1;
      // findViewById checks rootView and its descendants for the id.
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

      // Casting the root does not update id. A root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view exception.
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

      // rootView is passed both as the root and as llRoot, in the constructor's parameter order.
      return new DynamicAdapterItemFourBinding((LinearLayout) rootView, ivImg1, ivImg2, ivImg3,
          ivImg4, llRoot, llImgContainer, rlImg1, rlImg2, rlImg3, rlImg4);
    }
    // Reached only by a break, so id is the lookup that returned null. getResourceName formats it
    // as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
