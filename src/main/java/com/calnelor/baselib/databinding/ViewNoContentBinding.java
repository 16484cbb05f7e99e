/*
 * Binds view_no_content, a RelativeLayout with an image and a text view, as typed fields. bind
 * looks up iv_no_content, then uses the root itself as contentLayout, then looks up tv_no_content.
 * The inflate overloads only create the tree and delegate to bind. getRoot and contentLayout
 * therefore return the same object.
 */
package com.calnelor.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnelor.baselib.R;

public final class ViewNoContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView noContentImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView noContentText;

  private ViewNoContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView noContentImage, @NonNull RelativeLayout contentLayout,
      @NonNull TextView noContentText) {
    this.rootView = rootView;
    this.noContentImage = noContentImage;
    this.contentLayout = contentLayout;
    this.noContentText = noContentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides the layout params. Attaching happens in the next step, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoContentBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_no_content;
      ImageView noContentImage = rootView.findViewById(id);
      if (noContentImage == null) {
        break missingId;
      }

      // The root is cast only after iv_no_content is found. When that image is missing, the
      // missing-view error comes first, even if the root is not a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tv_no_content;
      TextView noContentText = rootView.findViewById(id);
      if (noContentText == null) {
        break missingId;
      }

      return new ViewNoContentBinding((RelativeLayout) rootView, noContentImage, contentLayout,
          noContentText);
    }
    // getResourceName turns the numeric id into a package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
