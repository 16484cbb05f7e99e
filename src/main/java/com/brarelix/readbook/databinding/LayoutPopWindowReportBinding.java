/*
 * Holds the required views of the report pop window layout: a Button and two LinearLayouts under a
 * RelativeLayout root. Both inflate overloads lead to bind. bind searches for cancelBtn,
 * ll_layout_pop and pop_layout in that order and builds the holder only when all are found.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class LayoutPopWindowReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout llLayoutPop;

  @NonNull
  public final LinearLayout popLayout;

  /**
   * Only bind calls this, once all three views were found, so every field is non-null.
   */
  private LayoutPopWindowReportBinding(@NonNull RelativeLayout root, @NonNull Button cancelBtn,
      @NonNull LinearLayout llLayoutPop, @NonNull LinearLayout popLayout) {
    this.root = root;
    this.cancelBtn = cancelBtn;
    this.llLayoutPop = llLayoutPop;
    this.popLayout = popLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutPopWindowReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopWindowReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. addView below attaches the root and fails
    // with a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_pop_window_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopWindowReportBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    // Setting id before each search means a null result breaks out with that view's id. Example:
    // if only pop_layout is missing, both earlier lookups pass and the message names pop_layout.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.ll_layout_pop;
      LinearLayout llLayoutPop = rootView.findViewById(id);
      if (llLayoutPop == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new LayoutPopWindowReportBinding((RelativeLayout) rootView, cancelBtn, llLayoutPop,
          popLayout);
    }
    // getResourceName converts the int id to its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
