/*
 * Holds the one image view of the long image widget layout: inflate creates the layout and passes
 * its root to bind, which finds iv_img1 and returns a binding, or throws naming that id when it is
 * absent.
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

public final class WidgetLongImageviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Private; instances come from bind, which has already checked that image is non-null.
   */
  private WidgetLongImageviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLongImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLongImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the root itself, then attaches it only on request; parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.widget_long_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLongImageviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_img1;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a RelativeLayout.
      return new WidgetLongImageviewBinding((RelativeLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
