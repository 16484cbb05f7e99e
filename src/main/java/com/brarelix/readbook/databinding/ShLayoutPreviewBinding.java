/*
 * Binds the preview layout and exposes its origin button, two frame containers, close and download
 * images, indicator text and pager under a RelativeLayout root. Both inflate overloads delegate to
 * bind after inflating, and bind either returns a fully populated binding or throws, so no field
 * of a constructed binding is null. rootLayout is not a child view: it is the root view itself,
 * the same object getRoot returns.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.calnelor.showpicture.HackyViewPager;

public final class ShLayoutPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button showOriginButton;

  @NonNull
  public final FrameLayout centerProgressContainer;

  @NonNull
  public final FrameLayout imageShowOriginContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView downloadButton;

  /**
   * This is the same object as root; bind takes it from the cast root view, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final HackyViewPager viewPager;

  private ShLayoutPreviewBinding(@NonNull RelativeLayout root, @NonNull Button showOriginButton,
      @NonNull FrameLayout centerProgressContainer,
      @NonNull FrameLayout imageShowOriginContainer, @NonNull ImageView closeButton,
      @NonNull ImageView downloadButton, @NonNull RelativeLayout rootLayout,
      @NonNull TextView indicator, @NonNull HackyViewPager viewPager) {
    this.root = root;
    this.showOriginButton = showOriginButton;
    this.centerProgressContainer = centerProgressContainer;
    this.imageShowOriginContainer = imageShowOriginContainer;
    this.closeButton = closeButton;
    this.downloadButton = downloadButton;
    this.rootLayout = rootLayout;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShLayoutPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. The view is added to parent only when attachToParent is
   * true, and that case requires a non-null parent.
   */
  @NonNull
  public static ShLayoutPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sh_layout_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShLayoutPreviewBinding bind(@NonNull View rootView) {
    // Seven child IDs are resolved in order, and each lookup sets id first, so the exception names
    // the first missing view. For example, a layout lacking only img_download reports that ID, and
    // the indicator and pager are never checked.
    int id;
    missingId: {
      id = R.id.btn_show_origin;
      Button showOriginButton = (Button) rootView.findViewById(id);
      if (showOriginButton == null) {
        break missingId;
      }

      id = R.id.fm_center_progress_container;
      FrameLayout centerProgressContainer = (FrameLayout) rootView.findViewById(id);
      if (centerProgressContainer == null) {
        break missingId;
      }

      id = R.id.fm_image_show_origin_container;
      FrameLayout imageShowOriginContainer = (FrameLayout) rootView.findViewById(id);
      if (imageShowOriginContainer == null) {
        break missingId;
      }

      id = R.id.imgCloseButton;
      ImageView closeButton = (ImageView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView downloadButton = (ImageView) rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      // This cast sits between lookups and has no null check because rootView is a parameter, not
      // a search result. A root that is not a RelativeLayout throws ClassCastException here,
      // before the indicator lookup runs.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_indicator;
      TextView indicator = (TextView) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      HackyViewPager viewPager = (HackyViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ShLayoutPreviewBinding((RelativeLayout) rootView, showOriginButton,
          centerProgressContainer, imageShowOriginContainer, closeButton, downloadButton,
          rootLayout, indicator, viewPager);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; this line
    // runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
