/*
 * Binds the activity_splash layout: its RelativeLayout root, the ImageView iv_splash and the
 * TextView tv_time_count. Callers use inflate, or call bind on an existing tree, and get either
 * all three references or an exception naming the first id not found.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final TextView tvTimeCount;

  private ActivitySplashBinding(@NonNull RelativeLayout root, @NonNull ImageView ivSplash,
      @NonNull TextView tvTimeCount) {
    this.root = root;
    this.ivSplash = ivSplash;
    this.tvTimeCount = tvTimeCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds layout params only; attachment happens next so that bind always sees the splash
    // root.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      // iv_splash is checked first; if both ids are absent, the thrown message names iv_splash.
      id = R.id.iv_splash;
      ImageView ivSplash = rootView.findViewById(id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.tv_time_count;
      TextView tvTimeCount = rootView.findViewById(id);
      if (tvTimeCount == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, ivSplash, tvTimeCount);
    }
    // Converts the int id into its resource name so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
