/*
 * Binds the activity_new_main layout. inflate builds the tree, and bind looks up four children by
 * id: a tab view, a frame container, a bottom layout and a mask view. It then wraps them with the
 * root. The root also fills rootLayout, so that field and getRoot() return the same RelativeLayout
 * object. A missing id makes bind throw instead of returning a partial binding.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.MyTabView;

@SuppressWarnings("UnusedDeclaration")
public final class ActivityNewMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * Not found by id. bind fills it with the root view itself, cast to RelativeLayout, so it is the
   * very object that rootView holds.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout replacedContainer;

  /**
   * Typed as plain View, so any view class with id view_mask satisfies bind, and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final MyTabView myTabView;

  private ActivityNewMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout replacedContainer, @NonNull View maskView,
      @NonNull MyTabView myTabView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.rootLayout = rootLayout;
    this.replacedContainer = replacedContainer;
    this.maskView = maskView;
    this.myTabView = myTabView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. Any parent only supplies layout
    // params, and attaching happens on request just below.
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any id lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before missing children are even checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.my_tab_view;
      MyTabView myTabView = rootView.findViewById(id);
      if (myTabView == null) {
        break missingId;
      }

      id = R.id.replaced;
      FrameLayout replacedContainer = rootView.findViewById(id);
      if (replacedContainer == null) {
        break missingId;
      }

      id = R.id.rl_buttom;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      return new ActivityNewMainBinding((RelativeLayout) rootView, bottomLayout, rootLayout,
          replacedContainer, maskView, myTabView);
    }
    // id holds the last id tried, which is the one that failed. Example: with the tab view found
    // but the container absent, the message names replaced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
