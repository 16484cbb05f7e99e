/*
 * Binds the photo item layout, resolving a drag helper, a PhotoView, a subsampling image view and
 * a progress bar under a FrameLayout root, and fails fast if any is absent. Inflation always
 * funnels into bind, so every field of a constructed binding is non-null. rootFrame and the
 * private root refer to the same FrameLayout object.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.bigimageviewpager.view.helper.FingerDragHelper;
import com.brarelix.readbook.widget.bigimageviewpager.view.helper.SubsamplingScaleImageViewDragClose;
import com.brarelix.readbook.widget.bigimageviewpager.view.photoview.PhotoView;

public final class ShItemPhotoviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FingerDragHelper dragHelper;

  @NonNull
  public final PhotoView gifView;

  @NonNull
  public final SubsamplingScaleImageViewDragClose photoView;

  @NonNull
  public final ProgressBar progressView;

  /**
   * This field is not looked up by ID; bind casts the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout rootFrame;

  private ShItemPhotoviewBinding(@NonNull FrameLayout root, @NonNull FingerDragHelper dragHelper,
      @NonNull PhotoView gifView, @NonNull SubsamplingScaleImageViewDragClose photoView,
      @NonNull ProgressBar progressView, @NonNull FrameLayout rootFrame) {
    this.root = root;
    this.dragHelper = dragHelper;
    this.gifView = gifView;
    this.photoView = photoView;
    this.progressView = progressView;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShItemPhotoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters during inflation even when the view is not attached. If
   * attachToParent is true and parent is null, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ShItemPhotoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sh_item_photoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShItemPhotoviewBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order: drag helper, GIF view, photo view, then progress bar. id
    // always names the last lookup attempted, which is the missing one when the block is left by
    // break.
    int id;
    missingId: {
      id = R.id.fingerDragHelper;
      FingerDragHelper dragHelper = (FingerDragHelper) rootView.findViewById(id);
      if (dragHelper == null) {
        break missingId;
      }

      id = R.id.gif_view;
      PhotoView gifView = (PhotoView) rootView.findViewById(id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.photo_view;
      SubsamplingScaleImageViewDragClose photoView =
          (SubsamplingScaleImageViewDragClose) rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = (ProgressBar) rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // If rootView is not a FrameLayout, this cast throws ClassCastException instead of the
      // missing-view exception.
      FrameLayout rootFrame = (FrameLayout) rootView;

      return new ShItemPhotoviewBinding((FrameLayout) rootView, dragHelper, gifView, photoView,
          progressView, rootFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
