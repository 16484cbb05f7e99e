/*
 * Binds a photo item whose root is a SquareRelativeLayout, exposing an image view and an inner
 * RelativeLayout container. Inflation delegates to bind, which looks up the image first and then
 * the container. It returns a binding only when both exist; otherwise it throws with the missing
 * view's resource name.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.SquareRelativeLayout;

public final class ShowDisscussPhotoItemBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout root;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RelativeLayout imageContainer;

  private ShowDisscussPhotoItemBinding(@NonNull SquareRelativeLayout root,
      @NonNull ImageView photo, @NonNull RelativeLayout imageContainer) {
    this.root = root;
    this.photo = photo;
    this.imageContainer = imageContainer;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShowDisscussPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise parent only supplies layout
   * parameters during inflation.
   */
  @NonNull
  public static ShowDisscussPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_disscuss_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDisscussPhotoItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves it holding the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_photo;
      ImageView photo = (ImageView) rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout imageContainer = (RelativeLayout) rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      // The root cast requires the inflated root to be a SquareRelativeLayout; any other type
      // raises ClassCastException.
      return new ShowDisscussPhotoItemBinding((SquareRelativeLayout) rootView, photo,
          imageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
