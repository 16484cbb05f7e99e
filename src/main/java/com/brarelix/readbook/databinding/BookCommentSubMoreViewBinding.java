/*
 * Binds the book_comment_sub_more_view layout, whose only exposed view is its LinearLayout root;
 * inflate builds the tree from the resource and passes it to bind.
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

public final class BookCommentSubMoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private BookCommentSubMoreViewBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookCommentSubMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookCommentSubMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_comment_sub_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookCommentSubMoreViewBinding bind(@NonNull View rootView) {
    // With no child IDs to check, a null root is the only input rejected here, with a
    // NullPointerException whose message is rootView; a root that is not a LinearLayout fails the
    // cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new BookCommentSubMoreViewBinding((LinearLayout) rootView);
  }
}
