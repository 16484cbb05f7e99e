/*
 * Holds typed references to the tag_config_sub_item layout, whose LinearLayout root doubles as the
 * tag container and holds one TextView. The inflate overloads create the tree and pass it to bind.
 * bind casts the root, looks up the text view and throws a NullPointerException naming the ID if
 * that view is missing.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class TagConfigSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView tvTag;

  private TagConfigSubItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tagLayout, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagConfigSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagConfigSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_config_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagConfigSubItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup happens here: the root itself is exposed as tagLayout, so tagLayout and
      // getRoot() return the same object. id is only assigned below, and that assignment comes
      // before the only break.
      LinearLayout tagLayout = (LinearLayout) rootView;

      id = R.id.tv_tag;
      // findViewById also matches the root itself, so a tv_tag ID placed on the root would be
      // returned here and fail the TextView cast.
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new TagConfigSubItemBinding((LinearLayout) rootView, tagLayout, tvTag);
    }
    // getResourceName yields a "package:type/name" string, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
