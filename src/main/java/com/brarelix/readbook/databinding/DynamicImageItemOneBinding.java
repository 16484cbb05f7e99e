/*
 * Binds the single-image item layout, exposing the LinearLayout root, one ImageView (iv_img1) and
 * its RelativeLayout (rl_img1). inflate builds the tree, and bind checks both ids before
 * constructing, throwing if either is missing. Unlike the multi-image bindings, this one has no
 * contentLayout field.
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

public final class DynamicImageItemOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final RelativeLayout imageLayout1;

  private DynamicImageItemOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
      @NonNull RelativeLayout imageLayout1) {
    this.rootView = rootView;
    this.image1 = image1;
    this.imageLayout1 = imageLayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicImageItemOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicImageItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the inflater returns the layout root. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dynamic_image_item_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicImageItemOneBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A null from either lookup breaks out here with id set to that view's id. iv_img1 is checked
    // first, so if both views are missing, iv_img1 is the one reported.
    missingId: {
      id = R.id.iv_img1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.rl_img1;
      RelativeLayout imageLayout1 = rootView.findViewById(id);
      if (imageLayout1 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DynamicImageItemOneBinding((LinearLayout) rootView, image1, imageLayout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
