/*
 * Holds typed references to a search result row's icon image, two info texts and a name text,
 * resolved from a ConstraintLayout root. inflate builds the row from its layout and passes it to
 * bind. bind looks up the four children and constructs the object only if each one is found;
 * otherwise it throws with the missing view's resource name.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class AdapterSearchListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvName;

  private AdapterSearchListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSearch, @NonNull TextView tvInfo1, @NonNull TextView tvInfo2,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static AdapterSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // iv_search is checked first, so a layout missing several views reports iv_search before any
      // of the text views.
      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_info_1;
      TextView tvInfo1 = rootView.findViewById(id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_info_2;
      TextView tvInfo2 = rootView.findViewById(id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast happens last, so a complete set of children under a root that is not a
      // ConstraintLayout still fails with ClassCastException.
      return new AdapterSearchListItemBinding((ConstraintLayout) rootView, ivSearch, tvInfo1,
          tvInfo2, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate or bind need no throws clause, and
    // the failure appears when the row is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
