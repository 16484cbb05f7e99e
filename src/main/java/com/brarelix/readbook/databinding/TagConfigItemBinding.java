/*
 * Holds typed references to the views of the tag_config_item layout: a LinearLayout root with a
 * RecyclerView and a title TextView. The inflate overloads create the tree and delegate to bind,
 * which looks up each child in turn and builds the binding only when all are present. If any child
 * is missing, it throws a NullPointerException naming that ID.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class TagConfigItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvTitle;

  private TagConfigItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagConfigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false but with a non-null parent still yields layout params
    // that suit that parent.
    View root = inflater.inflate(R.layout.tag_config_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagConfigItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order matters: when both views are missing, only recycle_view is reported,
      // because the search stops at the first failure.
      id = R.id.recycle_view;
      RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with a ClassCastException rather than the NullPointerException below.
      return new TagConfigItemBinding((LinearLayout) rootView, recycleView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
