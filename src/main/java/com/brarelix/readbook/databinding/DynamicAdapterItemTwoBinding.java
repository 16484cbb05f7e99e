/*
 * Binds an item layout with a LinearLayout root and two image slots, each an ImageView with its
 * RelativeLayout, and exposes these views as fields. The inflate methods build the tree and then
 * call bind, and bind checks that every required child exists before it creates the binding
 * object.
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

public final class DynamicAdapterItemTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivImg2;

  /**
   * Refers to the root view itself, the same object that getRoot returns, and it is never found by
   * id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llImgContainer;

  @NonNull
  public final RelativeLayout rlImg1;

  @NonNull
  public final RelativeLayout rlImg2;

  private DynamicAdapterItemTwoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg1,
      @NonNull ImageView ivImg2, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout llImgContainer, @NonNull RelativeLayout rlImg1,
      @NonNull RelativeLayout rlImg2) {
    this.rootView = rootView;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.rootLayout = rootLayout;
    this.llImgContainer = llImgContainer;
    this.rlImg1 = rlImg1;
    this.rlImg2 = rlImg2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicAdapterItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicAdapterItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attach is false, and the view is attached only
    // by the explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dynamic_adapter_item_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicAdapterItemTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so the first null found exits the block with that id still
    // set; for example, a missing rl_img1 is reported even if rl_img2 is also absent.
    missingId: {
      id = R.id.iv_img1;
      ImageView ivImg1 = (ImageView) rootView.findViewById(id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      ImageView ivImg2 = (ImageView) rootView.findViewById(id);
      if (ivImg2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and the missing-view
      // message is not used in that case.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ll_img_container;
      LinearLayout llImgContainer = (LinearLayout) rootView.findViewById(id);
      if (llImgContainer == null) {
        break missingId;
      }

      id = R.id.rl_img1;
      RelativeLayout rlImg1 = (RelativeLayout) rootView.findViewById(id);
      if (rlImg1 == null) {
        break missingId;
      }

      id = R.id.rl_img2;
      RelativeLayout rlImg2 = (RelativeLayout) rootView.findViewById(id);
      if (rlImg2 == null) {
        break missingId;
      }

      return new DynamicAdapterItemTwoBinding((LinearLayout) rootView, ivImg1, ivImg2,
          rootLayout, llImgContainer, rlImg1, rlImg2);
    }
    // Runs only after a break, and resolves the remembered id to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
