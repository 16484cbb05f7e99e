/*
 * Holds typed references to the views of the base_custom_header_refresh_activity layout. inflate
 * builds the view tree and passes it to bind. bind looks up each required child by ID in a fixed
 * order: ncv, refreshLayout, rl_bottom, rl_container, rl_header_container. It stops at the first
 * one that is absent and throws a NullPointerException naming that ID. bind casts the root to
 * RelativeLayout and stores it twice, as the private root and as the public rootLayout field.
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

public final class BaseCustomHeaderRefreshActivityBinding implements ViewBinding {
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
  public final RelativeLayout rlHeaderContainer;

  /**
   * Same object as the private root, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private BaseCustomHeaderRefreshActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull NoContentView ncv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlHeaderContainer, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.ncv = ncv;
    this.refreshLayout = refreshLayout;
    this.rlBottom = rlBottom;
    this.rlContainer = rlContainer;
    this.rlHeaderContainer = rlHeaderContainer;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCustomHeaderRefreshActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCustomHeaderRefreshActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and addView does the attaching. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.base_custom_header_refresh_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCustomHeaderRefreshActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block sends every failed lookup to one throw. id always holds the ID tried
    // last, which is the missing one.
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

      id = R.id.rl_header_container;
      RelativeLayout rlHeaderContainer = rootView.findViewById(id);
      if (rlHeaderContainer == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-ID error if the root is not a
      // RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new BaseCustomHeaderRefreshActivityBinding(rootLayout, ncv,
          refreshLayout, rlBottom, rlContainer, rlHeaderContainer, rootLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
