/*
 * Binds the layout_basepickerview layout, whose FrameLayout root holds a content_container
 * FrameLayout. Only content_container is looked up by ID; pickerView is set to the root itself, so
 * pickerView and getRoot return the same object. The inflate overloads build the tree and pass its
 * root to bind, which throws if content_container is absent.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class LayoutBasepickerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child located by ID, and the only lookup whose absence makes bind throw.
   */
  @NonNull
  public final FrameLayout contentContainer;

  /**
   * The same object as rootView, not a separate child; changes made through either reference
   * affect one view.
   */
  @NonNull
  public final FrameLayout pickerView;

  private LayoutBasepickerviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull FrameLayout pickerView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.pickerView = pickerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBasepickerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBasepickerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the inflater returns the FrameLayout root that bind expects; attaching
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_basepickerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBasepickerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = (FrameLayout) rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root layout itself doubles as the picker view.
      FrameLayout pickerView = (FrameLayout) rootView;

      // Both the root argument and pickerView come from the one cast, so a root that is not a
      // FrameLayout fails before either is stored.
      return new LayoutBasepickerviewBinding((FrameLayout) rootView, contentContainer, pickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
