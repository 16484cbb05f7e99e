/*
 * Wraps the report pop window item layout: a LinearLayout root that must contain one TextView,
 * tvItem. The inflate overloads build the hierarchy and call bind. bind returns the holder or
 * throws a NullPointerException naming the id that was not found.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class LayoutPopWindowReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvItem;

  private LayoutPopWindowReportItemBinding(@NonNull LinearLayout root, @NonNull TextView tvItem) {
    this.root = root;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutPopWindowReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Since no parent is passed, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopWindowReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pop_window_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopWindowReportItemBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    // id is set before the lookup, so a failed lookup leaves the block with the id the message
    // names.
    missingId: {
      id = R.id.tv_item;
      TextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutPopWindowReportItemBinding((LinearLayout) rootView, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
