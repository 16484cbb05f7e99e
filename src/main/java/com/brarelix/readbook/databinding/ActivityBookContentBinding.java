/*
 * Wraps an inflated activity_book_content layout whose root is a CoordinatorLayout and exposes
 * only that root, because bind looks up no child views. Both inflate overloads end in bind, which
 * checks for null and then casts.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

import java.util.Objects;

public final class ActivityBookContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityBookContentBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens below. That step needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_book_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookContentBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView". A non-null
    // root of another class fails at the cast below with ClassCastException instead.
    Objects.requireNonNull(rootView, "rootView");

    return new ActivityBookContentBinding((CoordinatorLayout) rootView);
  }
}
