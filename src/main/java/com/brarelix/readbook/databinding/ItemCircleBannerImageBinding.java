/*
 * Binds a banner slide for a circular-image carousel: one image view inside a LinearLayout root.
 * The inflate overloads create the tree and delegate to bind, which fails fast if the image is
 * missing.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class ItemCircleBannerImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * Private; instances come only from bind after ivImg was found.
   */
  private ItemCircleBannerImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root is detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_circle_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleBannerImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // iv_img is the sole lookup, so a missing image is the only way to reach the exception below.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemCircleBannerImageBinding((LinearLayout) rootView, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
