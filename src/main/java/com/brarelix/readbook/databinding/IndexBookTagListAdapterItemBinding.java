/*
 * Wraps one index_book_tag_list_adapter_item tree, exposing a container layout and a label text as
 * final fields. Both inflate methods end in bind. bind looks up rl_container and then tv_label,
 * and throws a NullPointerException naming the first one that is absent.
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

public final class IndexBookTagListAdapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by rl_container rather than taken from the root. If the root itself carries that id it
   * is the same object as getRoot(), because findViewById also matches the view it is called on.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView labelText;

  private IndexBookTagListAdapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexBookTagListAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The inflater gets false so that it returns
   * the inflated item for bind to search.
   */
  @NonNull
  public static IndexBookTagListAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.index_book_tag_list_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexBookTagListAdapterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // rl_container is checked first, so a tree missing both views reports rl_container. The root
    // is cast to RelativeLayout only after both lookups succeed.
    missingId: {
      id = R.id.rl_container;
      RelativeLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      return new IndexBookTagListAdapterItemBinding((RelativeLayout) rootView, containerLayout,
          labelText);
    }
    // Builds the message from the resource name of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
