/*
 * Wraps one inflated progress layout and exposes its text view and progress bar as typed fields,
 * so callers avoid repeated lookups. Either inflate overload builds the view tree and passes it to
 * bind, which resolves both children or throws. bind can also be called directly on a tree that
 * was inflated elsewhere.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class ShDefaultProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ProgressBar progressView;

  private ShDefaultProgressLayoutBinding(@NonNull RelativeLayout root,
      @NonNull TextView progressText, @NonNull ProgressBar progressView) {
    this.root = root;
    this.progressText = progressText;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShDefaultProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated with attachToParent false and added afterwards, so parent only
   * supplies layout parameters during inflation. When attachToParent is true, parent must be
   * non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ShDefaultProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sh_default_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShDefaultProgressLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the ID of the first view not found.
    // The text view is checked before the progress bar.
    int id;
    missingId: {
      id = R.id.sh_progress_text;
      TextView progressText = (TextView) rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.sh_progress_view;
      ProgressBar progressView = (ProgressBar) rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      return new ShDefaultProgressLayoutBinding((RelativeLayout) rootView, progressText,
          progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
