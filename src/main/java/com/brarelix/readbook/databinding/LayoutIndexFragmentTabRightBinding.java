/*
 * Wraps the right-hand index tab layout: a RelativeLayout root that must contain the TextView
 * tvFragmentTabRight. The inflate overloads inflate the layout and call bind. bind returns the
 * filled holder or throws a NullPointerException that names the missing id by its resource name.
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

public final class LayoutIndexFragmentTabRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView tvFragmentTabRight;

  private LayoutIndexFragmentTabRightBinding(@NonNull RelativeLayout root,
      @NonNull TextView tvFragmentTabRight) {
    this.root = root;
    this.tvFragmentTabRight = tvFragmentTabRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutIndexFragmentTabRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexFragmentTabRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView rather than the inflater. With attachToParent true, a
    // null parent makes that call throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_index_fragment_tab_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndexFragmentTabRightBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    // The id is recorded before the search, so the message after the block reports the view that
    // was absent.
    missingId: {
      id = R.id.tv_fragment_tab_right;
      TextView tvFragmentTabRight = rootView.findViewById(id);
      if (tvFragmentTabRight == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast fails with ClassCastException.
      return new LayoutIndexFragmentTabRightBinding((RelativeLayout) rootView, tvFragmentTabRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
