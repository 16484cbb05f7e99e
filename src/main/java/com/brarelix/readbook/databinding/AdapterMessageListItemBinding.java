/*
 * Wraps an inflated message list row, a LinearLayout holding a header image, a name, comment and
 * time text, and an unread marker view, and exposes each of those views as a final field. Callers
 * get an instance through inflate, which inflates the row layout and then hands the root to bind,
 * or by calling bind on a root they already hold. bind resolves every child with findViewById and
 * builds the object only when all of them are present. The instance holds nothing but these view
 * references, fixed at construction.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class AdapterMessageListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  /**
   * This is the same object as the root, because bind assigns the root view itself here instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewUnread;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null.
   */
  private AdapterMessageListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeader, @NonNull LinearLayout mainLayout, @NonNull TextView tvComment,
      @NonNull TextView tvCommentTime, @NonNull TextView tvName, @NonNull View viewUnread) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.mainLayout = mainLayout;
    this.tvComment = tvComment;
    this.tvCommentTime = tvCommentTime;
    this.tvName = tvName;
    this.viewUnread = viewUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // the parent without adding the row to it. When attachment is requested, the explicit addView
    // below does it.
    View root = inflater.inflate(R.layout.adapter_message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException before the remaining children are checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_unread;
      View viewUnread = rootView.findViewById(id);
      if (viewUnread == null) {
        break missingId;
      }

      return new AdapterMessageListItemBinding((LinearLayout) rootView, ivHeader, mainLayout,
          tvComment, tvCommentTime, tvName, viewUnread);
    }
    // id still holds the lookup that failed. For example, if tv_comment_time is absent, the break
    // leaves R.id.tv_comment_time in id, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
