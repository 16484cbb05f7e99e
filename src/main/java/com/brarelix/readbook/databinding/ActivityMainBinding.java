/*
 * Binds the activity_main layout, a LinearLayout root with two web views: a BaseWebView under the
 * id webview and an X5WebView under webview_x5. inflate creates the tree and calls bind. bind
 * returns a binding only when both views are present and otherwise throws, naming the first
 * missing id.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.brarelix.readbook.base.view.BaseWebView;
import com.brarelix.readbook.widget.X5WebView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseWebView webView;

  @NonNull
  public final X5WebView x5WebView;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull BaseWebView webView,
      @NonNull X5WebView x5WebView) {
    this.rootView = rootView;
    this.webView = webView;
    this.x5WebView = x5WebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // webview is checked before webview_x5, so if both are absent the exception names webview and
    // the second lookup never runs.
    missingId: {
      id = R.id.webview;
      BaseWebView webView = (BaseWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webview_x5;
      X5WebView x5WebView = (X5WebView) rootView.findViewById(id);
      if (x5WebView == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, webView, x5WebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
