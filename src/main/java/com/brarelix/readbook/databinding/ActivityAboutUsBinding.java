/*
 * Connects the about-us layout to typed view fields. inflate builds the tree from
 * R.layout.activity_about_us and passes its root to bind, which finds the three LinearLayouts, the
 * TitleBar and the version TextView by id and stores them with the root in final fields. If any of
 * the five views is absent, bind throws instead of returning a partly filled object, so every
 * public field is non-null once an instance exists.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.calnelor.baselib.view.TitleBar;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llNormalProblem;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCurrentVersion;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llNormalProblem, @NonNull LinearLayout llPrivacy,
      @NonNull TitleBar titleBar, @NonNull TextView tvCurrentVersion) {
    this.rootView = rootView;
    this.llAgreement = llAgreement;
    this.llNormalProblem = llNormalProblem;
    this.llPrivacy = llPrivacy;
    this.titleBar = titleBar;
    this.tvCurrentVersion = tvCurrentVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the inflated root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only lends its layout params, and
    // attaching happens through addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.ll_agreement;
      LinearLayout llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_normal_problem;
      LinearLayout llNormalProblem = rootView.findViewById(id);
      if (llNormalProblem == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = rootView.findViewById(id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a top view that is not a LinearLayout
      // surfaces here as ClassCastException.
      return new ActivityAboutUsBinding((LinearLayout) rootView, llAgreement, llNormalProblem,
          llPrivacy, titleBar, tvCurrentVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
