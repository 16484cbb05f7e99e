/*
 * Wraps an inflated activity_book_comment layout and holds direct references to its write-comment
 * image, recycler view, scroll view, root layout and a nested header binding. Callers can inflate
 * a new hierarchy through either inflate overload, and both end in bind, or they can pass an
 * existing root view straight to bind. bind looks up each required child by id and either returns
 * a fully populated instance or throws. So every public field is non-null once an instance exists.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class ActivityBookCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWriteComment;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * This is the same object as rootView. It comes from casting the root, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollLayout;

  /**
   * A nested binding over the subtree found at R.id.view_header. It gives typed access to that
   * header's own children.
   */
  @NonNull
  public final BookCommentHeadBinding viewHeader;

  private ActivityBookCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWriteComment, @NonNull RecyclerView recycleView,
      @NonNull RelativeLayout rootLayout, @NonNull NestedScrollView scrollLayout,
      @NonNull BookCommentHeadBinding viewHeader) {
    this.rootView = rootView;
    this.ivWriteComment = ivWriteComment;
    this.recycleView = recycleView;
    this.rootLayout = rootLayout;
    this.scrollLayout = scrollLayout;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build layout params from
    // the parent's type, while attaching is done below. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_book_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      id = R.id.iv_write_comment;
      ImageView ivWriteComment = rootView.findViewById(id);
      if (ivWriteComment == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // Nothing is looked up here. The root itself must be a RelativeLayout, or this cast throws
      // ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }
      // The header view only needs to exist for the outer check. Its own children are checked by
      // this nested bind.
      BookCommentHeadBinding binding_viewHeader = BookCommentHeadBinding.bind(viewHeader);

      return new ActivityBookCommentBinding((RelativeLayout) rootView, ivWriteComment, recycleView,
          rootLayout, scrollLayout, binding_viewHeader);
    }
    // getResourceName gives the full resource name of the failing id. For example, a missing
    // recycler view yields com.brarelix.readbook:id/recycle_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
