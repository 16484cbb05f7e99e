/*
 * Binds the activity_choose_tag layout, a tag flow layout and a circular title bar in a
 * LinearLayout root. inflate builds the tree and hands it to bind, which checks the two ids in
 * order and either returns the binding or throws naming the first id not found.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.CircleTitleBar;
import com.brarelix.readbook.widget.flowlayout.TagFlowLayout;

public final class ActivityChooseTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  /**
   * Bound from the title_bar id but typed as CircleTitleBar, so the element under that id in this
   * layout has to be that type.
   */
  @NonNull
  public final CircleTitleBar circleTitleBar;

  private ActivityChooseTagBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull CircleTitleBar circleTitleBar) {
    this.rootView = rootView;
    this.tagFlowLayout = tagFlowLayout;
    this.circleTitleBar = circleTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_tag, parent, false);
    // addView uses the layout parameters that were generated from parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseTagBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tag_flowlayout;
      TagFlowLayout tagFlowLayout = rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CircleTitleBar circleTitleBar = rootView.findViewById(id);
      if (circleTitleBar == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new ActivityChooseTagBinding((LinearLayout) rootView, tagFlowLayout, circleTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
