/*
 * Binds the lable_item layout: a RelativeLayout root that contains a second RelativeLayout and a
 * TextView label. The inflate overloads build the tree and pass its root to bind, which finds both
 * children by ID in order and throws a NullPointerException naming the first one that is absent.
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

public final class LableItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout found by the rl_container ID inside the root; it is not the object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvLabel;

  private LableItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns this layout's root rather than the parent;
    // attachment happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.lable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LableItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that a break carries the absent ID to the error path.
      id = R.id.rl_container;
      RelativeLayout rlContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      return new LableItemBinding((RelativeLayout) rootView, rlContainer, tvLabel);
    }
    // The failed numeric ID is converted to its resource name, so the message shows the ID's name
    // and not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
