/*
 * Gives typed access to the circle layout's Banner, ImageView and RecyclerView. inflate builds
 * R.layout.fragment_circle and passes its root to bind, which finds the three views by id in the
 * order banner, iv_add_publish, recyclerview and stores them with the RelativeLayout root. The
 * first id not found aborts with a NullPointerException naming it, so no partly filled binding is
 * returned.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.calnelor.baselib.view.banner.Banner;

public final class FragmentCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivAddPublish;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentCircleBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivAddPublish, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivAddPublish = ivAddPublish;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attachToParent true requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_add_publish;
      ImageView ivAddPublish = rootView.findViewById(id);
      if (ivAddPublish == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, otherwise this cast throws ClassCastException
      // after all three lookups have passed.
      return new FragmentCircleBinding((RelativeLayout) rootView, banner, ivAddPublish,
          recyclerview);
    }
    // Turns the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
