/*
 * Holds typed references to the tag_list_adapter_item layout: a RelativeLayout root containing an
 * icon, an inner RelativeLayout container and a label. Both inflate overloads create the tree and
 * pass it to bind. bind checks the three children in a fixed order and builds the binding only
 * when all of them exist. A failed check ends the labelled block early, and the ID of the first
 * missing view goes into the thrown exception.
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

public final class TagListAdapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvLabel;

  private TagListAdapterItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlContainer = rlContainer;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagListAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagListAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the explicit addView call so that bind always receives the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.tag_list_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagListAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before its null check, so the exception always reports the view
      // that failed. For example, if iv_icon exists but rl_container does not, the message names
      // rl_container.
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // rlContainer comes from a lookup by ID, so it is a separate view from the root even though
      // both are RelativeLayouts.
      return new TagListAdapterItemBinding((RelativeLayout) rootView, ivIcon, rlContainer, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
