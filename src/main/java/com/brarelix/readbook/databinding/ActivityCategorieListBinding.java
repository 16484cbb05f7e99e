/*
 * Binds the activity_categorie_list layout, a LinearLayout holding a tab layout, title bar and
 * view pager, to final fields. Both inflate overloads funnel into bind, which resolves each id in
 * turn and returns the binding only when all three are present; otherwise it throws with the name
 * of the first missing id.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarelix.readbook.R;
import com.google.android.material.tabs.TabLayout;
import com.calnelor.baselib.view.TitleBar;

public final class ActivityCategorieListBinding implements ViewBinding {
  /**
   * Returned by getRoot; because every field is final, the binding keeps the same tree for its
   * whole lifetime.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCategorieListBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategorieListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, and the
    // tree stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategorieListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_categorie_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategorieListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Checks run in a fixed order, tabLayout, then title_bar, then viewPager; if both tabLayout
    // and viewPager are absent, only tabLayout is reported.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCategorieListBinding((LinearLayout) rootView, tabLayout, titleBar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
