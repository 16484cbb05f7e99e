/*
 * Binds the four-image item layout, keeping the LinearLayout root, four ImageViews (iv_img1 to
 * iv_img4) and four RelativeLayouts (rl_img1 to rl_img4). Inflation goes through inflate, which
 * hands the new tree to bind. bind resolves each id once and constructs the binding only when all
 * eight resolve, so its public fields are never null.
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

public final class DynamicImageItemFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  /**
   * bind fills this from the root view itself, so it and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout imageLayout1;

  @NonNull
  public final RelativeLayout imageLayout2;

  @NonNull
  public final RelativeLayout imageLayout3;

  @NonNull
  public final RelativeLayout imageLayout4;

  /**
   * The constructor is private, and its only caller is bind, after every argument has passed its
   * null check.
   */
  private DynamicImageItemFourBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout imageLayout1,
      @NonNull RelativeLayout imageLayout2, @NonNull RelativeLayout imageLayout3,
      @NonNull RelativeLayout imageLayout4) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.contentLayout = contentLayout;
    this.imageLayout1 = imageLayout1;
    this.imageLayout2 = imageLayout2;
    this.imageLayout3 = imageLayout3;
    this.imageLayout4 = imageLayout4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicImageItemFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicImageItemFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater always returns the layout's own root.
    // Attachment happens through addView, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dynamic_image_item_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicImageItemFourBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup leaves id naming that view and jumps past the return to the throw below.
    // The order of the checks decides the message: with iv_img2 and iv_img4 both missing, only
    // iv_img2 is reported.
    missingId: {
      id = R.id.iv_img1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.iv_img3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.iv_img4;
      ImageView image4 = rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      // The root is reused rather than searched for. A root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rl_img1;
      RelativeLayout imageLayout1 = rootView.findViewById(id);
      if (imageLayout1 == null) {
        break missingId;
      }

      id = R.id.rl_img2;
      RelativeLayout imageLayout2 = rootView.findViewById(id);
      if (imageLayout2 == null) {
        break missingId;
      }

      id = R.id.rl_img3;
      RelativeLayout imageLayout3 = rootView.findViewById(id);
      if (imageLayout3 == null) {
        break missingId;
      }

      id = R.id.rl_img4;
      RelativeLayout imageLayout4 = rootView.findViewById(id);
      if (imageLayout4 == null) {
        break missingId;
      }

      return new DynamicImageItemFourBinding((LinearLayout) rootView, image1, image2, image3,
          image4, contentLayout, imageLayout1, imageLayout2, imageLayout3, imageLayout4);
    }
    // The name is resolved only on failure, so the success path does no resource lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
