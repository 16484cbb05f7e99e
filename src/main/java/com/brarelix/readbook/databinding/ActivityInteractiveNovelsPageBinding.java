/*
 * Binds the activity_interactive_novels_page layout, which must have a LinearLayout root holding
 * one X5WebView with the id webview_x5. inflate builds the tree and hands it to bind, which
 * returns the binding or throws if that view is missing.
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
import com.brarelix.readbook.widget.X5WebView;

public final class ActivityInteractiveNovelsPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final X5WebView webView;

  private ActivityInteractiveNovelsPageBinding(@NonNull LinearLayout rootView,
      @NonNull X5WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInteractiveNovelsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInteractiveNovelsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the result. With attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_interactive_novels_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInteractiveNovelsPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webview_x5;
      // This is the only lookup, so a break here always reports webview_x5; a view of another type
      // fails the cast instead.
      X5WebView webView = (X5WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityInteractiveNovelsPageBinding((LinearLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
