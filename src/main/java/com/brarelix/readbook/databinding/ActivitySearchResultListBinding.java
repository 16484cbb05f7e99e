/*
 * Ties the activity_search_result_list layout to typed fields: a LinearLayout search list, a
 * RecyclerView, a TabLayout and a ViewPagerSlide, all under a ConstraintLayout root. inflate
 * produces the tree and delegates to bind. bind finds the four children by ID in a set order and
 * builds the binding only when all are present; otherwise it throws with the first missing
 * resource name. getRoot returns the root for display.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.ViewPagerSlide;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySearchResultListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSearchList;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPagerSlide viewPager;

  /**
   * Reached only from bind, after all four views were found, so no field can be null.
   */
  private ActivitySearchResultListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSearchList, @NonNull RecyclerView rvSearch,
      @NonNull TabLayout tabLayout, @NonNull ViewPagerSlide viewPager) {
    this.rootView = rootView;
    this.llSearchList = llSearchList;
    this.rvSearch = rvSearch;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the inflater returns the layout root; a non-null parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_search_result_list, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultListBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ll_search_list, rv_search, tabLayout, viewPager. The first null exits the
    // block with id set to that ID; for example, a missing tabLayout leaves id as R.id.tabLayout
    // and viewPager is never searched.
    missingId: {
      id = R.id.ll_search_list;
      LinearLayout llSearchList = rootView.findViewById(id);
      if (llSearchList == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The found view is assigned to a ViewPagerSlide, so the layout must declare that widget
      // type for this ID.
      ViewPagerSlide viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivitySearchResultListBinding((ConstraintLayout) rootView, llSearchList,
          rvSearch, tabLayout, viewPager);
    }
    // getResourceName gives the readable name of the failing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
