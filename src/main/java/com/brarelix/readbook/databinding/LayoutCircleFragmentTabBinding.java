/*
 * Wraps the circle fragment tab layout: a RelativeLayout root with one required TextView,
 * tvFragmentTab. The inflate overloads build the hierarchy and pass its root to bind. bind finds
 * the TextView by id or throws a NullPointerException carrying that id's resource name.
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

public final class LayoutCircleFragmentTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView tvFragmentTab;

  private LayoutCircleFragmentTabBinding(@NonNull RelativeLayout root,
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
  public static LayoutCircleFragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned with no parent, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircleFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is attached by addView below, which
    // throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_circle_fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircleFragmentTabBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    // id is set before the lookup, so the message after the block names the view that was not
    // found.
    missingId: {
      id = R.id.tv_fragment_tab;
      TextView tvFragmentTab = rootView.findViewById(id);
      if (tvFragmentTab == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new LayoutCircleFragmentTabBinding((RelativeLayout) rootView, tvFragmentTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
