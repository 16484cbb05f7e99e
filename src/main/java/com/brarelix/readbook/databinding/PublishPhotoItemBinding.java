/*
 * Binds the publish_photo_item layout to typed references: a RelativeLayout root plus two image
 * views, a re-upload row, a progress bar and a mask view. The one-argument inflate delegates to
 * the three-argument one, which inflates the layout and passes its root to bind. bind can also
 * wrap a root inflated elsewhere. A binding is built only after all five child lookups succeed,
 * and every field is final, set once by the private constructor.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class PublishPhotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llReupload;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View viewMask;

  private PublishPhotoItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout llReupload,
      @NonNull ProgressBar progressBar, @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivPhoto = ivPhoto;
    this.llReupload = llReupload;
    this.progressBar = progressBar;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against, and the
    // root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it, while attaching happens in the step below. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.publish_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishPhotoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_reupload;
      LinearLayout llReupload = rootView.findViewById(id);
      if (llReupload == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a RelativeLayout, so bind accepts
      // only roots of this layout's type.
      return new PublishPhotoItemBinding((RelativeLayout) rootView, ivDel, ivPhoto, llReupload,
          progressBar, viewMask);
    }
    // Reached only through a break. If iv_del and iv_photo are found but ll_reupload is not, id
    // still holds R.id.ll_reupload and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
