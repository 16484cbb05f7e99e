/*
 * Binds a selectable tag chip: a ConstraintLayout root containing one text view. bind exposes the
 * root a second time through the layout field and must find the tag text by id before an instance
 * exists.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class ItemChooseCircleTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, cast from it in bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvChooseTag;

  private ItemChooseCircleTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView tvChooseTag) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvChooseTag = tvChooseTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseCircleTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseCircleTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; addView below performs the attach and requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_choose_circle_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseCircleTagBinding bind(@NonNull View rootView) {
    // The root view is also exposed as the layout field.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    // Reached only after the root cast has succeeded, so a root that is not a ConstraintLayout
    // throws ClassCastException before the lookup.
    int id;
    // tv_choose_tag is the only required child, so its absence is the only path to the exception
    // below.
    missingId: {
      id = R.id.tv_choose_tag;
      TextView tvChooseTag = rootView.findViewById(id);
      if (tvChooseTag == null) {
        break missingId;
      }

      // The repeated cast cannot fail here, because the same cast already succeeded at the top of
      // bind.
      return new ItemChooseCircleTagBinding((ConstraintLayout) rootView, layout, tvChooseTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
