/*
 * Wraps a layout whose LinearLayout root holds a RecyclerView with id recycle_view. inflate or
 * bind yields an instance only when that RecyclerView is present.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class AuthorChapterListRecyclerviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nothing in this class sets a layout manager or adapter on the RecyclerView, so the code that
   * uses the binding must configure it.
   */
  @NonNull
  public final RecyclerView recycleView;

  private AuthorChapterListRecyclerviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorChapterListRecyclerviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorChapterListRecyclerviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView explicitly means the binding is
    // built from the inflated root itself, not from the parent.
    View root = inflater.inflate(R.layout.author_chapter_list_recyclerview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorChapterListRecyclerviewLayoutBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its id.
    int id;
    // With a single child there is one exit from the block. If recycle_view is absent, id is
    // R.id.recycle_view, and that name is the one reported.
    missingId: {
      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout here throws ClassCastException if the layout root is
      // another type, even after the RecyclerView was found.
      return new AuthorChapterListRecyclerviewLayoutBinding((LinearLayout) rootView, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
