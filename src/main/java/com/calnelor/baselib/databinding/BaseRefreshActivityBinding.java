/*
 * Binds the base_refresh_activity layout, which has a title bar where the custom-header layout has
 * a header container. bind checks ncv, refreshLayout, rl_bottom, rl_container and title_bar in
 * that order. If several views are absent, only the earliest one in that order is named in the
 * thrown NullPointerException. The RelativeLayout root is kept both as getRoot's value and as
 * rootLayout.
 */
package com.calnelor.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calnelor.baselib.R;
import com.calnelor.baselib.view.NoContentView;
import com.calnelor.baselib.view.TitleBar;

public final class BaseRefreshActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoContentView ncv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Required, like every other field: bind throws if title_bar is absent.
   */
  @NonNull
  public final TitleBar titleBar;

  private BaseRefreshActivityBinding(@NonNull RelativeLayout rootView, @NonNull NoContentView ncv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rootLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.ncv = ncv;
    this.refreshLayout = refreshLayout;
    this.rlBottom = rlBottom;
    this.rlContainer = rlContainer;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRefreshActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRefreshActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.base_refresh_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRefreshActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that was not found.
    missingId: {
      id = R.id.ncv;
      NoContentView ncv = rootView.findViewById(id);
      if (ncv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      // The cast sits between lookups but does no search. A non-RelativeLayout root fails here
      // with ClassCastException before title_bar is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new BaseRefreshActivityBinding(rootLayout, ncv, refreshLayout,
          rlBottom, rlContainer, rootLayout, titleBar);
    }
    // Reached only via a break, so id names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
