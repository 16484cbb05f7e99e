/*
 * Binds the base_refresh_fragment layout, whose root is a LinearLayout. bind casts the root before
 * any lookup, so a root of the wrong type fails with ClassCastException before any ID is checked.
 * It then requires ncv, refreshLayout, rl_container and rl_head in that order. The first one
 * absent ends the block and is named in a NullPointerException. The root is stored twice, as the
 * private rootView and as the public rootView1.
 */
package com.calnelor.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calnelor.baselib.R;
import com.calnelor.baselib.view.NoContentView;

public final class BaseRefreshFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root, because bind hands the one cast root to both fields.
   */
  @NonNull
  public final LinearLayout rootView1;

  @NonNull
  public final NoContentView ncv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * There is no rl_bottom here, unlike the activity layouts.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlHead;

  private BaseRefreshFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootView1, @NonNull NoContentView ncv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlHead) {
    this.rootView = rootView;
    this.rootView1 = rootView1;
    this.ncv = ncv;
    this.refreshLayout = refreshLayout;
    this.rlContainer = rlContainer;
    this.rlHead = rlHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRefreshFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRefreshFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; addView below attaches when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.base_refresh_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRefreshFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so any break leaves it naming the view that was missing.
    missingId: {
      // The cast comes before every lookup, so a wrong root type surfaces before any missing-ID
      // error.
      LinearLayout rootView1 = (LinearLayout) rootView;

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

      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      // The root is cast again for the private field; it is the same object as rootView1.
      return new BaseRefreshFragmentBinding((LinearLayout) rootView, rootView1, ncv, refreshLayout,
          rlContainer, rlHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
