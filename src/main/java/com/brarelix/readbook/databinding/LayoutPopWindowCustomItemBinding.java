/*
 * Wraps the custom pop window item layout: a LinearLayout root that must contain one Button,
 * btnItem. inflate builds the views and passes the root to bind. bind returns the holder or throws
 * a NullPointerException naming the id it could not find.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class LayoutPopWindowCustomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnItem;

  private LayoutPopWindowCustomItemBinding(@NonNull LinearLayout root, @NonNull Button btnItem) {
    this.root = root;
    this.btnItem = btnItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutPopWindowCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopWindowCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView, not by the inflater. That call throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_pop_window_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopWindowCustomItemBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    // id is assigned before the lookup, so the message after the block reports the missing view.
    missingId: {
      id = R.id.btn_item;
      Button btnItem = rootView.findViewById(id);
      if (btnItem == null) {
        break missingId;
      }

      // This root is cast to LinearLayout, and a root of any other type throws ClassCastException.
      return new LayoutPopWindowCustomItemBinding((LinearLayout) rootView, btnItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
