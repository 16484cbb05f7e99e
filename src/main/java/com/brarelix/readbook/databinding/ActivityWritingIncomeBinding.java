/*
 * Gives typed access to the views of the activity_writing_income layout. Both inflate overloads
 * build the view tree and pass it to bind, which looks up each of the 25 required children by id
 * and stops at the first one that is absent. Only when every lookup succeeds does bind call the
 * private constructor, so every public field of a returned instance is non-null. The root must be
 * a NestedScrollView because bind casts it to that type. An instance keeps no mutable state: its
 * fields are final references into one inflated tree.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class ActivityWritingIncomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a NestedScrollView rather
   * than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout selectMonthLayout;

  /**
   * Each TextView field from here through totalIncome is bound to the tv_ id that matches its name
   * (for example, total to tv_total and thirdPlatformIncome to tv_third_platform_income).
   */
  @NonNull
  public final TextView copyrightAdaptationIncome;

  @NonNull
  public final TextView fullAttend;

  @NonNull
  public final TextView fullSignIn;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView onShelves;

  @NonNull
  public final TextView other;

  @NonNull
  public final TextView recommend;

  @NonNull
  public final TextView reward;

  @NonNull
  public final TextView signIn;

  @NonNull
  public final TextView signPlatformIncome;

  @NonNull
  public final TextView subscribe;

  @NonNull
  public final TextView thirdPlatformIncome;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalIncome;

  /**
   * The ten plain View fields are bound to view_divider, view_divider_1 through view_divider_8,
   * and view_guide. They are typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final View divider1View;

  @NonNull
  public final View divider2View;

  @NonNull
  public final View divider3View;

  @NonNull
  public final View divider4View;

  @NonNull
  public final View divider5View;

  @NonNull
  public final View divider6View;

  @NonNull
  public final View divider7View;

  @NonNull
  public final View divider8View;

  @NonNull
  public final View guideView;

  /**
   * Only bind calls this, after every lookup has succeeded, so it does no null checks. Most
   * parameters share a type, so arguments passed in the wrong order would still compile and bind
   * the wrong views. The parameter order must match the call in bind exactly.
   */
  private ActivityWritingIncomeBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout selectMonthLayout, @NonNull TextView copyrightAdaptationIncome,
      @NonNull TextView fullAttend, @NonNull TextView fullSignIn, @NonNull TextView month,
      @NonNull TextView onShelves, @NonNull TextView other, @NonNull TextView recommend,
      @NonNull TextView reward, @NonNull TextView signIn, @NonNull TextView signPlatformIncome,
      @NonNull TextView subscribe, @NonNull TextView thirdPlatformIncome,
      @NonNull TextView total, @NonNull TextView totalIncome, @NonNull View dividerView,
      @NonNull View divider1View, @NonNull View divider2View, @NonNull View divider3View,
      @NonNull View divider4View, @NonNull View divider5View, @NonNull View divider6View,
      @NonNull View divider7View, @NonNull View divider8View, @NonNull View guideView) {
    this.rootView = rootView;
    this.selectMonthLayout = selectMonthLayout;
    this.copyrightAdaptationIncome = copyrightAdaptationIncome;
    this.fullAttend = fullAttend;
    this.fullSignIn = fullSignIn;
    this.month = month;
    this.onShelves = onShelves;
    this.other = other;
    this.recommend = recommend;
    this.reward = reward;
    this.signIn = signIn;
    this.signPlatformIncome = signPlatformIncome;
    this.subscribe = subscribe;
    this.thirdPlatformIncome = thirdPlatformIncome;
    this.total = total;
    this.totalIncome = totalIncome;
    this.dividerView = dividerView;
    this.divider1View = divider1View;
    this.divider2View = divider2View;
    this.divider3View = divider3View;
    this.divider4View = divider4View;
    this.divider5View = divider5View;
    this.divider6View = divider6View;
    this.divider7View = divider7View;
    this.divider8View = divider8View;
    this.guideView = guideView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same view that was passed to bind; no lookup happens here.
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the root's layout attributes against a parent's
   * LayoutParams, and nothing is attached.
   */
  @NonNull
  public static ActivityWritingIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWritingIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build LayoutParams that match
    // the parent without adding the view. Adding happens below, so the view is attached at most
    // once.
    View root = inflater.inflate(R.layout.activity_writing_income, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as the ids below are present and the root is
   * a NestedScrollView.
   */
  @NonNull
  public static ActivityWritingIncomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break skips the return and falls through to the throw below, with id still holding the
    // lookup that failed. For example, if tv_month is absent, the first four lookups succeed, id
    // equals R.id.tv_month at the break, and no later lookup runs.
    missingId: {
      id = R.id.ll_select_month;
      LinearLayout selectMonthLayout = rootView.findViewById(id);
      if (selectMonthLayout == null) {
        break missingId;
      }

      id = R.id.tv_copyright_adaptation_income;
      TextView copyrightAdaptationIncome = rootView.findViewById(id);
      if (copyrightAdaptationIncome == null) {
        break missingId;
      }

      id = R.id.tv_full_attend;
      TextView fullAttend = rootView.findViewById(id);
      if (fullAttend == null) {
        break missingId;
      }

      id = R.id.tv_full_sign_in;
      TextView fullSignIn = rootView.findViewById(id);
      if (fullSignIn == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.tv_on_shelves;
      TextView onShelves = rootView.findViewById(id);
      if (onShelves == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView other = rootView.findViewById(id);
      if (other == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView recommend = rootView.findViewById(id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView reward = rootView.findViewById(id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView signIn = rootView.findViewById(id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.tv_sign_platform_income;
      TextView signPlatformIncome = rootView.findViewById(id);
      if (signPlatformIncome == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView subscribe = rootView.findViewById(id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.tv_third_platform_income;
      TextView thirdPlatformIncome = rootView.findViewById(id);
      if (thirdPlatformIncome == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      TextView totalIncome = rootView.findViewById(id);
      if (totalIncome == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants, so if an id appears twice, the first
      // match found is the one bound.
      id = R.id.view_divider;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View divider1View = rootView.findViewById(id);
      if (divider1View == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View divider2View = rootView.findViewById(id);
      if (divider2View == null) {
        break missingId;
      }

      id = R.id.view_divider_3;
      View divider3View = rootView.findViewById(id);
      if (divider3View == null) {
        break missingId;
      }

      id = R.id.view_divider_4;
      View divider4View = rootView.findViewById(id);
      if (divider4View == null) {
        break missingId;
      }

      id = R.id.view_divider_5;
      View divider5View = rootView.findViewById(id);
      if (divider5View == null) {
        break missingId;
      }

      id = R.id.view_divider_6;
      View divider6View = rootView.findViewById(id);
      if (divider6View == null) {
        break missingId;
      }

      id = R.id.view_divider_7;
      View divider7View = rootView.findViewById(id);
      if (divider7View == null) {
        break missingId;
      }

      id = R.id.view_divider_8;
      View divider8View = rootView.findViewById(id);
      if (divider8View == null) {
        break missingId;
      }

      id = R.id.view_guide;
      View guideView = rootView.findViewById(id);
      if (guideView == null) {
        break missingId;
      }

      // Reached only after all 25 lookups are non-null. The cast throws ClassCastException if the
      // layout's root is any type other than NestedScrollView.
      return new ActivityWritingIncomeBinding((NestedScrollView) rootView,
          selectMonthLayout, copyrightAdaptationIncome, fullAttend, fullSignIn, month,
          onShelves, other, recommend, reward, signIn, signPlatformIncome, subscribe,
          thirdPlatformIncome, total, totalIncome, dividerView, divider1View, divider2View,
          divider3View, divider4View, divider5View, divider6View, divider7View, divider8View,
          guideView);
    }
    // Converts the numeric id into its readable resource name, so the message names the view
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers that expect a binding never
    // receive a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
