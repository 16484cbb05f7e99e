/*
 * Binds the activity_web_view layout, whose root is a NestedScrollView holding one BaseWebView.
 * The inflate methods create the tree and pass it to bind, which checks that the webview id is
 * present before building the binding.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.brarelix.readbook.base.view.BaseWebView;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BaseWebView webview;

  private ActivityWebViewBinding(@NonNull NestedScrollView rootView,
      @NonNull BaseWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below when
    // requested.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.webview;
      BaseWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; otherwise this cast fails even though the web view
      // was found.
      return new ActivityWebViewBinding((NestedScrollView) rootView, webview);
    }
    // Only one lookup exists, so when this line is reached, id is always the webview id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
