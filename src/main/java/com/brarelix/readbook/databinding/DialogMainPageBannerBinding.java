/*
 * Binds the main-page banner dialog layout: a close image and a content image inside a
 * RelativeLayout root. inflate builds the tree, and bind looks up both images by ID and returns
 * the object. bind throws if either image is absent.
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

public final class DialogMainPageBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final ImageView contentImage;

  private DialogMainPageBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelImage, @NonNull ImageView contentImage) {
    this.rootView = rootView;
    this.cancelImage = cancelImage;
    this.contentImage = contentImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainPageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainPageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is added to it below when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_main_page_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainPageBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btn_cancel is read as an ImageView, so the view with that ID must be an ImageView or the
    // assignment fails with ClassCastException.
    missingId: {
      id = R.id.btn_cancel;
      ImageView cancelImage = rootView.findViewById(id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView contentImage = rootView.findViewById(id);
      if (contentImage == null) {
        break missingId;
      }

      // Both images were found. The root cast requires a RelativeLayout at the top of the layout.
      return new DialogMainPageBannerBinding((RelativeLayout) rootView, cancelImage, contentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
