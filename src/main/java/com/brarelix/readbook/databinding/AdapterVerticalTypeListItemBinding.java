/*
 * Binds a type list row: a RelativeLayout root containing an inner RelativeLayout, a type text and
 * a plain view with id view_hover. inflate inflates the layout and delegates to bind. bind looks
 * up the three children in order and throws NullPointerException naming the first one that is
 * absent.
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

public final class AdapterVerticalTypeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * rlLayout is looked up by id rather than taken from the root, so it is a separate reference
   * from rootView even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvType;

  /**
   * The field is typed as View, so a view of any class carrying id view_hover satisfies the
   * lookup.
   */
  @NonNull
  public final View viewHover;

  private AdapterVerticalTypeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlLayout, @NonNull TextView tvType, @NonNull View viewHover) {
    this.rootView = rootView;
    this.rlLayout = rlLayout;
    this.tvType = tvType;
    this.viewHover = viewHover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVerticalTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVerticalTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attachToRoot is false here. Attachment
    // depends solely on attachToParent.
    View root = inflater.inflate(R.layout.adapter_vertical_type_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVerticalTypeListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // rl_layout is checked first, then tv_type, then view_hover. A missing rl_layout is reported
    // even if the later views are also absent.
    missingId: {
      id = R.id.rl_layout;
      RelativeLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_hover;
      View viewHover = rootView.findViewById(id);
      if (viewHover == null) {
        break missingId;
      }

      return new AdapterVerticalTypeListItemBinding((RelativeLayout) rootView, rlLayout, tvType,
          viewHover);
    }
    // id holds the last id assigned before the break, so the exception names the first child that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
