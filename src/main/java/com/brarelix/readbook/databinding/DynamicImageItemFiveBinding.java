/*
 * Holds typed references to the views of the five-image item layout: five ImageViews under ids
 * iv_img1 to iv_img5, five RelativeLayouts under rl_img1 to rl_img5, and the LinearLayout root.
 * Both inflate overloads build the tree and pass it to bind, and bind can also wrap a tree
 * inflated elsewhere. bind looks up every view once and builds the object only when all ten ids
 * resolve, so a constructed binding has no null fields and later code reads these fields instead
 * of searching the tree again.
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

public final class DynamicImageItemFiveBinding implements ViewBinding {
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

  @NonNull
  public final ImageView image5;

  /**
   * This is not a child found by id: bind fills it with the root itself, so it is the same object
   * that getRoot() returns.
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

  @NonNull
  public final RelativeLayout imageLayout5;

  private DynamicImageItemFiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView image5, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout imageLayout1, @NonNull RelativeLayout imageLayout2,
      @NonNull RelativeLayout imageLayout3, @NonNull RelativeLayout imageLayout4,
      @NonNull RelativeLayout imageLayout5) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.contentLayout = contentLayout;
    this.imageLayout1 = imageLayout1;
    this.imageLayout2 = imageLayout2;
    this.imageLayout3 = imageLayout3;
    this.imageLayout4 = imageLayout4;
    this.imageLayout5 = imageLayout5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicImageItemFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicImageItemFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so it returns the layout root rather than the
    // parent, while parent still supplies layout params. The addView call below does the
    // attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dynamic_image_item_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicImageItemFiveBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block with id still set to the failing id, which
    // skips the constructor. Checks run from iv_img1 to iv_img5 and then from rl_img1 to rl_img5,
    // so if iv_img3 and rl_img1 are both missing, iv_img3 is the one reported.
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

      id = R.id.iv_img5;
      ImageView image5 = rootView.findViewById(id);
      if (image5 == null) {
        break missingId;
      }

      // This is a cast with no lookup. Both it and the cast passed to the constructor throw
      // ClassCastException when the root is not a LinearLayout.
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

      id = R.id.rl_img5;
      RelativeLayout imageLayout5 = rootView.findViewById(id);
      if (imageLayout5 == null) {
        break missingId;
      }

      return new DynamicImageItemFiveBinding((LinearLayout) rootView, image1, image2, image3,
          image4, image5, contentLayout, imageLayout1, imageLayout2, imageLayout3, imageLayout4,
          imageLayout5);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
