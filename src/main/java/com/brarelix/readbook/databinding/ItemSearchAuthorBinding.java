/*
 * Binds the item_search_author layout: an image and four TextViews under a ConstraintLayout root.
 * The inflate overloads turn the layout into views and pass its root to bind, which finds each
 * child by ID, stops at the first one that is absent, and throws a NullPointerException naming it.
 * On success the binding holds final references, so a holder such as a list view holder can keep
 * it and reach the views without repeated lookups.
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

public final class ItemSearchAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAuthor;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvSignUpTag;

  @NonNull
  public final TextView tvWordNum;

  @NonNull
  public final TextView tvWritingNum;

  private ItemSearchAuthorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAuthor,
      @NonNull TextView tvAuthor, @NonNull TextView tvSignUpTag, @NonNull TextView tvWordNum,
      @NonNull TextView tvWritingNum) {
    this.rootView = rootView;
    this.ivAuthor = ivAuthor;
    this.tvAuthor = tvAuthor;
    this.tvSignUpTag = tvSignUpTag;
    this.tvWordNum = tvWordNum;
    this.tvWritingNum = tvWritingNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; attachment is done by hand below, so
    // bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_search_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAuthorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the single error path with id still holding
    // the ID it tried.
    missingId: {
      id = R.id.iv_author;
      ImageView ivAuthor = (ImageView) rootView.findViewById(id);
      if (ivAuthor == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = (TextView) rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_tag;
      TextView tvSignUpTag = (TextView) rootView.findViewById(id);
      if (tvSignUpTag == null) {
        break missingId;
      }

      id = R.id.tv_word_num;
      TextView tvWordNum = (TextView) rootView.findViewById(id);
      if (tvWordNum == null) {
        break missingId;
      }

      id = R.id.tv_writing_num;
      TextView tvWritingNum = (TextView) rootView.findViewById(id);
      if (tvWritingNum == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ItemSearchAuthorBinding((ConstraintLayout) rootView, ivAuthor, tvAuthor,
          tvSignUpTag, tvWordNum, tvWritingNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
