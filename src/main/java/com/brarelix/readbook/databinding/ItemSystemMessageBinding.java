/*
 * Binds the item_system_message layout: a LinearLayout root holding a time TextView and an untyped
 * view, viewUnread. Both inflate overloads lead to bind, which finds the two children in order and
 * throws, naming the ID, at the first one it cannot find.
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

/**
 * <p>描述：系统通知列表</p>
 */
public final class ItemSystemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so bind needs no cast and the layout may use any view class for this ID.
   */
  @NonNull
  public final View viewUnread;

  private ItemSystemMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime,
      @NonNull View viewUnread) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.viewUnread = viewUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so the inflater returns the item root; passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_unread;
      // No cast is applied, unlike tvTime, because the field is a plain View.
      View viewUnread = rootView.findViewById(id);
      if (viewUnread == null) {
        break missingId;
      }

      return new ItemSystemMessageBinding((LinearLayout) rootView, tvTime, viewUnread);
    }
    // The ID left in id by the failed step is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
