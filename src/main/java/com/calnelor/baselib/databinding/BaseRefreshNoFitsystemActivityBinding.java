/*
 * Binds the base_refresh_no_fitsystem_activity layout, whose root is a ConstraintLayout and which
 * has no title bar. bind casts the root first, then requires ncv, refreshLayout, rl_bottom and
 * rl_container in that order. It throws a NullPointerException naming the first ID it cannot find.
 * getRoot and the public rootView1 field both return that same cast root.
 */
package com.calnelor.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calnelor.baselib.R;
import com.calnelor.baselib.view.NoContentView;

public final class BaseRefreshNoFitsystemActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Identical to the private root: bind passes the one cast view for both.
   */
  @NonNull
  public final ConstraintLayout rootView1;

  @NonNull
  public final NoContentView ncv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlContainer;

  private BaseRefreshNoFitsystemActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootView1, @NonNull NoContentView ncv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.rootView1 = rootView1;
    this.ncv = ncv;
    this.refreshLayout = refreshLayout;
    this.rlBottom = rlBottom;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRefreshNoFitsystemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRefreshNoFitsystemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only shapes layout params. attachToParent true
    // then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.base_refresh_no_fitsystem_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRefreshNoFitsystemActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every missing view breaks to the single throw below, with id holding its ID.
    missingId: {
      // If the root is not a ConstraintLayout, this throws ClassCastException before any ID is
      // looked up.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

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

      return new BaseRefreshNoFitsystemActivityBinding((ConstraintLayout) rootView, rootView1, ncv,
          refreshLayout, rlBottom, rlContainer);
    }
    // Converts the numeric ID to its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
