/*
 * Binds activity_report, a LinearLayout root that contains a submit button, a RecyclerView for
 * report types and a TitleBar. All three lookups in bind must succeed before the private
 * constructor stores the views, so callers can use the fields without null checks. inflate is the
 * usual entry point and ends in bind.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.calnelor.baselib.view.TitleBar;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView rvReportType;

  @NonNull
  public final TitleBar titleBar;

  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull RecyclerView rvReportType, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rvReportType = rvReportType;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    // A parent must be given when attachToParent is true, or addView has nothing to be called on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the whole subtree under rootView, not only its direct children, so
    // these IDs may sit at any depth.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rv_report_type;
      RecyclerView rvReportType = rootView.findViewById(id);
      if (rvReportType == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityReportBinding((LinearLayout) rootView, btnSubmit, rvReportType, titleBar);
    }
    // Converts the failing ID into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
