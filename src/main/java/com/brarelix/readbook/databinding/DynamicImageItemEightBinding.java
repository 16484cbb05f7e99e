/*
 * Binds an image grid layout with a LinearLayout root and eight image slots, each an ImageView
 * paired with a RelativeLayout, and exposes all sixteen views plus a container reference as
 * fields. The inflate methods build the tree and then call bind, and bind resolves every slot by
 * id before it constructs the binding. Index-suffixed fields let callers pick a slot by its
 * number, for example rlImg5 together with ivImg5.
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

public final class DynamicImageItemEightBinding implements ViewBinding {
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
   * Unlike the other fields, this one is the root view itself, because bind assigns it from the
   * root instead of searching for an id, so it equals getRoot.
   */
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

  @NonNull
  public final RelativeLayout rlImg5;

  @NonNull
  public final RelativeLayout rlImg6;

  @NonNull
  public final RelativeLayout rlImg7;

  @NonNull
  public final RelativeLayout rlImg8;

  /**
   * Private, so only bind creates instances, and bind supplies only views that passed its null
   * checks.
   */
  private DynamicImageItemEightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg1,
      @NonNull ImageView ivImg2, @NonNull ImageView ivImg3, @NonNull ImageView ivImg4,
      @NonNull ImageView ivImg5, @NonNull ImageView ivImg6, @NonNull ImageView ivImg7,
      @NonNull ImageView ivImg8, @NonNull LinearLayout llImgContainer,
      @NonNull RelativeLayout rlImg1, @NonNull RelativeLayout rlImg2,
      @NonNull RelativeLayout rlImg3, @NonNull RelativeLayout rlImg4,
      @NonNull RelativeLayout rlImg5, @NonNull RelativeLayout rlImg6,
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
  public static DynamicImageItemEightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicImageItemEightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params, since attach is forced false; the addView
    // below performs the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dynamic_image_item_eight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicImageItemEightBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the sixteen lookups, so a break leaves the first missing id in
    // place; for example, a missing iv_img6 stops the search before any rl_img id is checked.
    missingId: {
      id = R.id.iv_img1;
      // findViewById searches the root and its descendants; a match of another view type throws
      // ClassCastException at the cast instead of reaching the null check.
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

      id = R.id.iv_img4;
      ImageView ivImg4 = (ImageView) rootView.findViewById(id);
      if (ivImg4 == null) {
        break missingId;
      }

      id = R.id.iv_img5;
      ImageView ivImg5 = (ImageView) rootView.findViewById(id);
      if (ivImg5 == null) {
        break missingId;
      }

      id = R.id.iv_img6;
      ImageView ivImg6 = (ImageView) rootView.findViewById(id);
      if (ivImg6 == null) {
        break missingId;
      }

      id = R.id.iv_img7;
      ImageView ivImg7 = (ImageView) rootView.findViewById(id);
      if (ivImg7 == null) {
        break missingId;
      }

      id = R.id.iv_img8;
      ImageView ivImg8 = (ImageView) rootView.findViewById(id);
      if (ivImg8 == null) {
        break missingId;
      }

      // The container is taken from the root by a cast, not found by id, so a non-LinearLayout
      // root throws ClassCastException here, between the ImageView and RelativeLayout lookups.
      LinearLayout llImgContainer = (LinearLayout) rootView;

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

      id = R.id.rl_img4;
      RelativeLayout rlImg4 = (RelativeLayout) rootView.findViewById(id);
      if (rlImg4 == null) {
        break missingId;
      }

      id = R.id.rl_img5;
      RelativeLayout rlImg5 = (RelativeLayout) rootView.findViewById(id);
      if (rlImg5 == null) {
        break missingId;
      }

      id = R.id.rl_img6;
      RelativeLayout rlImg6 = (RelativeLayout) rootView.findViewById(id);
      if (rlImg6 == null) {
        break missingId;
      }

      id = R.id.rl_img7;
      RelativeLayout rlImg7 = (RelativeLayout) rootView.findViewById(id);
      if (rlImg7 == null) {
        break missingId;
      }

      id = R.id.rl_img8;
      RelativeLayout rlImg8 = (RelativeLayout) rootView.findViewById(id);
      if (rlImg8 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views; the root is passed twice,
      // once as rootView and once as llImgContainer.
      return new DynamicImageItemEightBinding((LinearLayout) rootView, ivImg1, ivImg2, ivImg3,
          ivImg4, ivImg5, ivImg6, ivImg7, ivImg8, llImgContainer, rlImg1, rlImg2, rlImg3, rlImg4,
          rlImg5, rlImg6, rlImg7, rlImg8);
    }
    // Reached only through a break; getResourceName resolves the stored id into its full resource
    // name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
