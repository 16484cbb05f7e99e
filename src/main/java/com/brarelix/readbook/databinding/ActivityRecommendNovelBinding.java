/*
 * Binds the activity_recommend_novel layout, whose root is a NestedScrollView. inflate builds the
 * tree and hands it to bind. bind finds a RecyclerView and two TextViews by id and passes them
 * with the root to the private constructor. If any id is absent, bind throws with that id's
 * resource name instead of returning a binding.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

@SuppressWarnings("UnusedDeclaration")
public final class ActivityRecommendNovelBinding implements ViewBinding {
  /**
   * The root, returned by getRoot typed as NestedScrollView so callers can use scrolling methods
   * without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found through rv_book_list, the first id checked in bind.
   */
  @NonNull
  public final RecyclerView bookList;

  /**
   * Bound from id tv_recomment_read, and that exact id must exist in the layout.
   */
  @NonNull
  public final TextView recommendRead;

  @NonNull
  public final TextView tip;

  private ActivityRecommendNovelBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView bookList, @NonNull TextView recommendRead, @NonNull TextView tip) {
    this.rootView = rootView;
    this.bookList = bookList;
    this.recommendRead = recommendRead;
    this.tip = tip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendNovelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityRecommendNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recommend_novel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendNovelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The three ids are checked in alphabetical order of their names. Example: if both
    // rv_book_list and tv_tip are missing, only rv_book_list is reported.
    missingId: {
      id = R.id.rv_book_list;
      RecyclerView bookList = rootView.findViewById(id);
      if (bookList == null) {
        break missingId;
      }

      id = R.id.tv_recomment_read;
      TextView recommendRead = rootView.findViewById(id);
      if (recommendRead == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root. Any other root type fails with
      // ClassCastException after all three lookups succeed.
      return new ActivityRecommendNovelBinding((NestedScrollView) rootView, bookList, recommendRead,
          tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
