/*
 * Gives typed access to the nine-image item layout: nine ImageViews under ids iv_img1 to iv_img9,
 * nine RelativeLayouts under rl_img1 to rl_img9, and the LinearLayout root, which is also exposed
 * as contentLayout. Callers get an instance from one of the inflate overloads, which inflate the
 * layout and delegate to bind, or from bind on a tree they already hold. bind performs eighteen id
 * lookups in a fixed order and constructs the binding only if every one succeeds. Otherwise it
 * throws, naming the first id that was absent.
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

public final class DynamicImageItemNineBinding implements ViewBinding {
  /**
   * This field is private and is returned through getRoot, which narrows the ViewBinding return
   * type to LinearLayout so callers need no cast.
   */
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

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final ImageView image8;

  @NonNull
  public final ImageView image9;

  /**
   * This is the same object as rootView: bind assigns the root here instead of looking up a child
   * view.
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

  @NonNull
  public final RelativeLayout imageLayout6;

  @NonNull
  public final RelativeLayout imageLayout7;

  @NonNull
  public final RelativeLayout imageLayout8;

  @NonNull
  public final RelativeLayout imageLayout9;

  /**
   * The constructor takes twenty references in field order. bind has already checked each one for
   * null, so the constructor makes no checks of its own.
   */
  private DynamicImageItemNineBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView image5, @NonNull ImageView image6, @NonNull ImageView image7,
      @NonNull ImageView image8, @NonNull ImageView image9, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout imageLayout1, @NonNull RelativeLayout imageLayout2,
      @NonNull RelativeLayout imageLayout3, @NonNull RelativeLayout imageLayout4,
      @NonNull RelativeLayout imageLayout5, @NonNull RelativeLayout imageLayout6,
      @NonNull RelativeLayout imageLayout7, @NonNull RelativeLayout imageLayout8,
      @NonNull RelativeLayout imageLayout9) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.image9 = image9;
    this.contentLayout = contentLayout;
    this.imageLayout1 = imageLayout1;
    this.imageLayout2 = imageLayout2;
    this.imageLayout3 = imageLayout3;
    this.imageLayout4 = imageLayout4;
    this.imageLayout5 = imageLayout5;
    this.imageLayout6 = imageLayout6;
    this.imageLayout7 = imageLayout7;
    this.imageLayout8 = imageLayout8;
    this.imageLayout9 = imageLayout9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicImageItemNineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached, and the caller must add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicImageItemNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so it returns the
    // layout's root and not the parent. The addView call below attaches it instead, and that call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_image_item_nine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicImageItemNineBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // This labeled block is the single exit for failure: each null result runs break with id
    // holding the id just searched. If iv_img9 and rl_img5 are both missing, iv_img9 is checked
    // first and is the one reported.
    missingId: {
      id = R.id.iv_img1;
      // findViewById searches this view and all its descendants, so each id may sit at any depth
      // under the root. If an id occurs more than once, only one match is returned.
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

      id = R.id.iv_img6;
      ImageView image6 = rootView.findViewById(id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.iv_img7;
      ImageView image7 = rootView.findViewById(id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.iv_img8;
      ImageView image8 = rootView.findViewById(id);
      if (image8 == null) {
        break missingId;
      }

      id = R.id.iv_img9;
      ImageView image9 = rootView.findViewById(id);
      if (image9 == null) {
        break missingId;
      }

      // This step needs no lookup, so it cannot fail through break. If the root is not a
      // LinearLayout, this cast throws ClassCastException instead of the NullPointerException
      // below.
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

      id = R.id.rl_img6;
      RelativeLayout imageLayout6 = rootView.findViewById(id);
      if (imageLayout6 == null) {
        break missingId;
      }

      id = R.id.rl_img7;
      RelativeLayout imageLayout7 = rootView.findViewById(id);
      if (imageLayout7 == null) {
        break missingId;
      }

      id = R.id.rl_img8;
      RelativeLayout imageLayout8 = rootView.findViewById(id);
      if (imageLayout8 == null) {
        break missingId;
      }

      id = R.id.rl_img9;
      RelativeLayout imageLayout9 = rootView.findViewById(id);
      if (imageLayout9 == null) {
        break missingId;
      }

      // This return is reached only after all eighteen lookups have returned non-null views.
      return new DynamicImageItemNineBinding((LinearLayout) rootView, image1, image2, image3, image4,
          image5, image6, image7, image8, image9, contentLayout, imageLayout1, imageLayout2,
          imageLayout3, imageLayout4, imageLayout5, imageLayout6, imageLayout7, imageLayout8,
          imageLayout9);
    }
    // The id left by the failing lookup is turned into its resource name, so the exception says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
