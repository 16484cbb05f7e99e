/*
 * Inflates or wraps the fragment_main_circle layout and keeps its RelativeLayout root with an
 * ImageView, a LinearLayout, a NoContentView, a TabLayout and a ViewPager2 as final fields. Both
 * inflate overloads end in bind. bind looks the five children up by id in a fixed order and
 * constructs the holder only when each is found. Otherwise it throws a NullPointerException naming
 * the first missing id. Unlike the list-item holders, this one requires a RelativeLayout root.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brarelix.readbook.R;
import com.google.android.material.tabs.TabLayout;
import com.calnelor.baselib.view.NoContentView;

public final class FragmentMainCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivForumTagAll;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final NoContentView ncv;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMainCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivForumTagAll, @NonNull LinearLayout llContainer,
      @NonNull NoContentView ncv, @NonNull TabLayout tablayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivForumTagAll = ivForumTagAll;
    this.llContainer = llContainer;
    this.ncv = ncv;
    this.tablayout = tablayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. When attachToParent is true it must
    // be non-null, and the root is added before bind runs, so it stays attached if bind throws.
    View root = inflater.inflate(R.layout.fragment_main_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCircleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups go iv_forum_tag_all, ll_container, ncv, tablayout, viewPager. If ncv and viewPager
    // are both absent, the block exits at ncv and only ncv is named.
    missingId: {
      id = R.id.iv_forum_tag_all;
      ImageView ivForumTagAll = (ImageView) rootView.findViewById(id);
      if (ivForumTagAll == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ncv;
      // A view with this id of another type throws ClassCastException here rather than being
      // reported as missing.
      NoContentView ncv = (NoContentView) rootView.findViewById(id);
      if (ncv == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = (TabLayout) rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a RelativeLayout.
      return new FragmentMainCircleBinding((RelativeLayout) rootView, ivForumTagAll, llContainer,
          ncv, tablayout, viewPager);
    }
    // Runs only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
