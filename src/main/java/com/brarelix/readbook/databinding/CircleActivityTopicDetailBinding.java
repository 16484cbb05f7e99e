/*
 * Binds the circle_activity_topic_detail layout, whose NestedScrollView root contains a
 * RecyclerView and a bottom line view. The inflate methods build the tree and pass it to bind.
 * bind looks up the two children by ID and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class CircleActivityTopicDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as the root, not a separate child view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View viewBottomLine;

  private CircleActivityTopicDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_activity_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleActivityTopicDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The scroll view is the root itself, so no lookup or null check is needed. Only the cast
      // can fail, with ClassCastException, if the root is of another type.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.view_bottom_line;
      // No cast here, because the field is typed as plain View, so a view of any type with this ID
      // is accepted.
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new CircleActivityTopicDetailBinding((NestedScrollView) rootView, recyclerView,
          scrollView, viewBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
