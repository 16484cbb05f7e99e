/*
 * Gives typed access to the index screen: three ImageViews, a NoContentView, a TabLayout and a
 * ViewPager2 under a RelativeLayout root. inflate builds R.layout.fragment_index and passes its
 * root to bind, which looks up six child views by id and takes the root itself as rootLayout. The
 * first missing id stops bind with a NullPointerException naming it; otherwise all views go to the
 * private constructor.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brarelix.readbook.R;
import com.google.android.material.tabs.TabLayout;
import com.calnelor.baselib.view.NoContentView;

public final class FragmentIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFloatButton;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final NoContentView ncv;

  /**
   * Holds the same object as the private root; bind assigns it from the cast root instead of an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFloatButton, @NonNull ImageView ivSearch, @NonNull ImageView ivTopBg,
      @NonNull NoContentView ncv, @NonNull RelativeLayout rootLayout,
      @NonNull TabLayout tablayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivFloatButton = ivFloatButton;
    this.ivSearch = ivSearch;
    this.ivTopBg = ivTopBg;
    this.ncv = ncv;
    this.rootLayout = rootLayout;
    this.tablayout = tablayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, the non-null parent receives the
    // root through addView.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_float_button;
      ImageView ivFloatButton = rootView.findViewById(id);
      if (ivFloatButton == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ncv;
      NoContentView ncv = rootView.findViewById(id);
      if (ncv == null) {
        break missingId;
      }

      // The cast runs after the first four lookups, so a missing iv_float_button or ncv is
      // reported before a root of the wrong type throws ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootLayout is passed twice, filling both the private root and the public rootLayout field
      // with one view.
      return new FragmentIndexBinding(rootLayout, ivFloatButton, ivSearch, ivTopBg,
          ncv, rootLayout, tablayout, viewPager);
    }
    // Reports the first id, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
