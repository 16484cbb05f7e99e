/*
 * Binds the layout_choose_circle_tag_popup_window layout: a RelativeLayout root holding a
 * ConstraintLayout, a close ImageView and a RecyclerView. The inflate overloads build the tree and
 * pass its root to bind, which finds each child by ID in order and throws at the first one it
 * cannot find. A returned binding therefore holds all three children plus the root.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class LayoutChooseCircleTagPopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivClose;

  /**
   * Looked up by the rv ID even though the field is named recyclerView; an error for this view
   * therefore names rv.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private LayoutChooseCircleTagPopupWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseCircleTagPopupWindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseCircleTagPopupWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the inflater returns the popup's root and not the parent;
    // attachment follows only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_choose_circle_tag_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseCircleTagPopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order cl_layout, iv_close, rv, and each one sets id first so a break
    // reports the view that failed.
    missingId: {
      id = R.id.cl_layout;
      ConstraintLayout clLayout = (ConstraintLayout) rootView.findViewById(id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutChooseCircleTagPopupWindowBinding((RelativeLayout) rootView, clLayout,
          ivClose, recyclerView);
    }
    // The ID left in id becomes its resource name in the exception message, so an absent list
    // reports an entry of rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
