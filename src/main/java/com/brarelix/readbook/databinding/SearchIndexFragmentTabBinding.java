/*
 * Binds the search_index_fragment_tab layout, a RelativeLayout root holding one text view, to
 * typed fields. inflate produces the root and calls bind. bind finds tv_fragment_tab and throws
 * NullPointerException naming it if the lookup returns null.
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

public final class SearchIndexFragmentTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFragmentTab;

  private SearchIndexFragmentTabBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFragmentTab) {
    this.rootView = rootView;
    this.tvFragmentTab = tvFragmentTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchIndexFragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchIndexFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.search_index_fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchIndexFragmentTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_fragment_tab;
      TextView tvFragmentTab = rootView.findViewById(id);
      if (tvFragmentTab == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a root that is not a
      // RelativeLayout.
      return new SearchIndexFragmentTabBinding((RelativeLayout) rootView, tvFragmentTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
