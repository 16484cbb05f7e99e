/*
 * Wraps the index fragment tab layout, whose RelativeLayout root must contain one TextView,
 * tvFragmentTab. inflate builds the views and passes the root to bind. bind returns the holder or
 * throws a NullPointerException naming the missing id.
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

public final class LayoutIndexFragmentTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView tvFragmentTab;

  private LayoutIndexFragmentTabBinding(@NonNull RelativeLayout root,
      @NonNull TextView tvFragmentTab) {
    this.root = root;
    this.tvFragmentTab = tvFragmentTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutIndexFragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below. That call throws a NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_index_fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndexFragmentTabBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    // Because id is assigned before the search, a failed search leaves the block with the id the
    // message reports.
    missingId: {
      id = R.id.tv_fragment_tab;
      TextView tvFragmentTab = rootView.findViewById(id);
      if (tvFragmentTab == null) {
        break missingId;
      }

      // Throws ClassCastException here when the root is not a RelativeLayout.
      return new LayoutIndexFragmentTabBinding((RelativeLayout) rootView, tvFragmentTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
