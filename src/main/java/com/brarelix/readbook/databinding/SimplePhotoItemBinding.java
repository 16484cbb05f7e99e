/*
 * Binds a single-image layout made of a LinearLayout root and one image view looked up by ID.
 * Inflation always goes through bind, which either returns both views or throws naming the absent
 * ID.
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

public final class SimplePhotoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView photo;

  private SimplePhotoItemBinding(@NonNull LinearLayout root, @NonNull ImageView photo) {
    this.root = root;
    this.photo = photo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SimplePhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching, and the root is added to parent only when requested.
   * If attachToParent is true and parent is null, this throws a NullPointerException.
   */
  @NonNull
  public static SimplePhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePhotoItemBinding bind(@NonNull View rootView) {
    // There is a single lookup, so a break can only mean iv_photo was missing, and id still holds
    // that value for the message.
    int id;
    missingId: {
      id = R.id.iv_photo;
      ImageView photo = (ImageView) rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      return new SimplePhotoItemBinding((LinearLayout) rootView, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
