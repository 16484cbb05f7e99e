/*
 * Binds a layout that has no ID-bound children, so the binding holds only its LinearLayout root.
 * bind performs no lookups; it only checks the view for null and casts it.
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

import java.util.Objects;

public final class SubMoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SubMoreViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubMoreViewBinding bind(@NonNull View rootView) {
    // A null rootView throws a NullPointerException with the message "rootView" before the cast is
    // reached. A root that is not a LinearLayout then fails with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new SubMoreViewBinding((LinearLayout) rootView);
  }
}
