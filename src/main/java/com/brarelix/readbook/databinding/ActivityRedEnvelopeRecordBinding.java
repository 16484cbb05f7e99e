/*
 * Gives typed access to the activity_red_envelope_record layout, whose LinearLayout root holds a
 * TabLayout, a TitleBar and a ViewPager. inflate creates the tree and hands it to bind. bind finds
 * the three children by ID in turn and returns a binding only when all of them exist; otherwise it
 * throws with the name of the first missing ID.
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

public final class ActivityRedEnvelopeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so a binding can only come from bind, where each argument has already been checked
   * for null.
   */
  private ActivityRedEnvelopeRecordBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRedEnvelopeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedEnvelopeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching, if asked for, happens through
    // addView so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_red_envelope_record, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedEnvelopeRecordBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is tabLayout, title_bar, viewPager, so if both tabLayout and viewPager are
    // missing, only tabLayout is named.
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

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityRedEnvelopeRecordBinding((LinearLayout) rootView, tabLayout, titleBar,
          viewPager);
    }
    // At this point id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
