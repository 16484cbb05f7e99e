/*
 * Holds typed references to the tag item layout's container and label. inflate builds the layout
 * and calls bind, which checks rl_container and then tv_label. It returns a binding only if both
 * are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class WriteBookTagItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView label;

  private WriteBookTagItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull TextView label) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteBookTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteBookTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root that bind expects, not parent;
    // with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.write_book_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteBookTagItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the message after a break names the missing view.
    int id;
    missingId: {
      id = R.id.rl_container;
      RelativeLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout and kept as rootView for getRoot; a root of another
      // type throws ClassCastException.
      return new WriteBookTagItemBinding((RelativeLayout) rootView, containerLayout, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
