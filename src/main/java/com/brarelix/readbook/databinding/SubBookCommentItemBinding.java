/*
 * Binds a comment row with a ConstraintLayout root, an image view and two text views. The inflate
 * overloads create the tree and hand it to bind, which resolves the header image, then the
 * nickname, then the reply text. The first absent view ends the search, and its resource name goes
 * into a NullPointerException.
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

public final class SubBookCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView reply;

  private SubBookCommentItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView header,
      @NonNull TextView nickname, @NonNull TextView reply) {
    this.root = root;
    this.header = header;
    this.nickname = nickname;
    this.reply = reply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubBookCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout parameters. Attachment happens through
   * addView when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static SubBookCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_book_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubBookCommentItemBinding bind(@NonNull View rootView) {
    // id holds the ID being searched. Only the block's break paths reach the code after the block,
    // so there id always names a missing view.
    int id;
    missingId: {
      id = R.id.iv_header;
      ImageView header = (ImageView) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nickname = (TextView) rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView reply = (TextView) rootView.findViewById(id);
      if (reply == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the inflated root is of
      // another type.
      return new SubBookCommentItemBinding((ConstraintLayout) rootView, header, nickname, reply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
