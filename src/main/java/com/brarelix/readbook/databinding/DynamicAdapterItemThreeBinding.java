/*
 * Binds an item layout with a LinearLayout root and three image slots, each an ImageView paired
 * with a RelativeLayout, and exposes those views as final fields. Both inflate methods build the
 * tree and pass it to bind, and a caller that already holds an inflated tree can call bind
 * directly. bind resolves each child by id once, so later code reads fields instead of searching
 * the view tree again.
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

public final class DynamicAdapterItemThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final ImageView ivImg3;

  /**
   * Holds the same object as rootView, because bind fills both from the root view, so this field
   * has no id lookup of its own.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llImgContainer;

  @NonNull
  public final RelativeLayout rlImg1;

  @NonNull
  public final RelativeLayout rlImg2;

  @NonNull
  public final RelativeLayout rlImg3;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has returned a
   * non-null view.
   */
  private DynamicAdapterItemThreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg1,
      @NonNull ImageView ivImg2, @NonNull ImageView ivImg3, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout llImgContainer, @NonNull RelativeLayout rlImg1,
      @NonNull RelativeLayout rlImg2, @NonNull RelativeLayout rlImg3) {
    this.rootView = rootView;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.rootLayout = rootLayout;
    this.llImgContainer = llImgContainer;
    this.rlImg1 = rlImg1;
    this.rlImg2 = rlImg2;
    this.rlImg3 = rlImg3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicAdapterItemThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicAdapterItemThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout params from
    // parent without adding the view, and the addView below does the attaching instead;
    // attachToParent true with a null parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.dynamic_adapter_item_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicAdapterItemThreeBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being searched, so a break leaves the id of the
    // first missing view for the message below; checks run in field order.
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

      id = R.id.iv_img3;
      ImageView ivImg3 = (ImageView) rootView.findViewById(id);
      if (ivImg3 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view message.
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

      id = R.id.rl_img3;
      RelativeLayout rlImg3 = (RelativeLayout) rootView.findViewById(id);
      if (rlImg3 == null) {
        break missingId;
      }

      return new DynamicAdapterItemThreeBinding((LinearLayout) rootView, ivImg1, ivImg2, ivImg3,
          rootLayout, llImgContainer, rlImg1, rlImg2, rlImg3);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
