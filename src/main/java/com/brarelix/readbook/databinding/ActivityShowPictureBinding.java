/*
 * Binds the activity_show_picture layout, whose RelativeLayout root holds a TextView tv_page and a
 * HackyViewPager. inflate turns the layout resource into views, and bind collects these two
 * children, throwing if either id is missing.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.calnelor.showpicture.HackyViewPager;

public final class ActivityShowPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView tvPage;

  /**
   * The field name differs from its id: it is looked up by R.id.viewPager_showPhoto, so a rename
   * of that id in the layout must be mirrored in bind.
   */
  @NonNull
  public final HackyViewPager viewPager;

  private ActivityShowPictureBinding(@NonNull RelativeLayout root, @NonNull TextView tvPage,
      @NonNull HackyViewPager viewPager) {
    this.root = root;
    this.tvPage = tvPage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityShowPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate attaches nothing itself; with attachToParent true the root is added to parent below,
    // so parent must not be null.
    View root = inflater.inflate(R.layout.activity_show_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPictureBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      id = R.id.tv_page;
      TextView tvPage = rootView.findViewById(id);
      if (tvPage == null) {
        break missingId;
      }

      // The view under this id must be a HackyViewPager or a subclass; any other type fails with
      // ClassCastException on assignment.
      id = R.id.viewPager_showPhoto;
      HackyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; the two children alone do not satisfy bind.
      return new ActivityShowPictureBinding((RelativeLayout) rootView, tvPage, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
