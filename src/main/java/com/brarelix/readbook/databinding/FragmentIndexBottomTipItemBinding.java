/*
 * Wraps a layout with no child views bound: inflate builds
 * R.layout.fragment_index_bottom_tip_item, and bind only checks the root and casts it to
 * LinearLayout.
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

public final class FragmentIndexBottomTipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentIndexBottomTipItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBottomTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBottomTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_index_bottom_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBottomTipItemBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path; a null rootView is the only case reported here,
    // under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of the layout is not a LinearLayout.
    return new FragmentIndexBottomTipItemBinding((LinearLayout) rootView);
  }
}
