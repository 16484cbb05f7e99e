/*
 * Holds typed references to the five views of activity_search under a ConstraintLayout root: a
 * LinearLayout search list, three RecyclerViews (hot, novel and search) and a hot-search TextView.
 * inflate builds the tree and calls bind, which resolves the views one by one and throws on the
 * first missing ID. On success the private constructor stores them in final fields that callers
 * read directly, and getRoot supplies the root for display.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSearchList;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvNovel;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvHotSearch;

  /**
   * Arguments arrive in the order bind looks them up. The three RecyclerView parameters share a
   * type, so swapping rvHot, rvNovel and rvSearch would still compile.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSearchList, @NonNull RecyclerView rvHot,
      @NonNull RecyclerView rvNovel, @NonNull RecyclerView rvSearch, @NonNull TextView tvHotSearch) {
    this.rootView = rootView;
    this.llSearchList = llSearchList;
    this.rvHot = rvHot;
    this.rvNovel = rvNovel;
    this.rvSearch = rvSearch;
    this.tvHotSearch = tvHotSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params; the tree is never attached by the
    // inflater itself.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in sequence. For example, with rv_novel absent, the block exits after two
    // successful lookups with id equal to R.id.rv_novel, and rv_search and tv_hot_search are never
    // searched.
    missingId: {
      id = R.id.ll_search_list;
      LinearLayout llSearchList = rootView.findViewById(id);
      if (llSearchList == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = rootView.findViewById(id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.rv_novel;
      RecyclerView rvNovel = rootView.findViewById(id);
      if (rvNovel == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tv_hot_search;
      TextView tvHotSearch = rootView.findViewById(id);
      if (tvHotSearch == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new ActivitySearchBinding((ConstraintLayout) rootView, llSearchList, rvHot, rvNovel,
          rvSearch, tvHotSearch);
    }
    // Only reached through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
