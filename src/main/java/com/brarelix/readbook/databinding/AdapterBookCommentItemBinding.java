/*
 * Gives typed access to the ten required children of the adapter_book_comment_item layout,
 * including a MyRatingBar and a TagFlowLayout from the app's own widget package. Both inflate
 * overloads pass the new tree to bind, which checks each id in order and creates the binding only
 * when all of them are found. A missing view makes bind throw with that view's resource name, so
 * no instance ever has a null field. The root is expected to be a LinearLayout, and bind casts it
 * to that type.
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
import com.brarelix.readbook.widget.MyRatingBar;
import com.brarelix.readbook.widget.flowlayout.TagFlowLayout;

/**
 * Exposes the views as final public fields, so callers reach them directly without further
 * lookups.
 */
public final class AdapterBookCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout subCommentLayout;

  /**
   * For these two fields, bind assigns the found views to the app's own widget types. The layout
   * must therefore declare my_rating_bar and tag_flowlayout as those types, or the assignment
   * fails at runtime.
   */
  @NonNull
  public final MyRatingBar ratingBar;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView authorTagText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView signUpTagText;

  @NonNull
  public final TextView timeText;

  /**
   * Only bind calls this. Several parameters share a type (two ImageViews and five TextViews), so
   * the argument order in bind must match this list exactly.
   */
  private AdapterBookCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headerIcon, @NonNull ImageView moreIcon,
      @NonNull LinearLayout subCommentLayout, @NonNull MyRatingBar ratingBar,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView authorTagText,
      @NonNull TextView commentText, @NonNull TextView nameText, @NonNull TextView signUpTagText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.moreIcon = moreIcon;
    this.subCommentLayout = subCommentLayout;
    this.ratingBar = ratingBar;
    this.tagFlowLayout = tagFlowLayout;
    this.authorTagText = authorTagText;
    this.commentText = commentText;
    this.nameText = nameText;
    this.signUpTagText = signUpTagText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBookCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBookCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while attach stays false. The view is added below only when
    // asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_book_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBookCommentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break jumps to the throw with id set to the failed lookup. For example, if tag_flowlayout
    // is missing, the first four lookups have succeeded, id equals R.id.tag_flowlayout, and the
    // five tv_ lookups never run.
    missingId: {
      id = R.id.iv_header;
      ImageView headerIcon = rootView.findViewById(id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreIcon = rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.ll_sub_comment;
      LinearLayout subCommentLayout = rootView.findViewById(id);
      if (subCommentLayout == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants, so views nested inside
      // subCommentLayout are found as well.
      id = R.id.my_rating_bar;
      MyRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tag_flowlayout;
      TagFlowLayout tagFlowLayout = rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_author_tag;
      TextView authorTagText = rootView.findViewById(id);
      if (authorTagText == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_tag;
      TextView signUpTagText = rootView.findViewById(id);
      if (signUpTagText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Runs only after all ten lookups are non-null. The cast requires the layout's root to be a
      // LinearLayout.
      return new AdapterBookCommentItemBinding((LinearLayout) rootView, headerIcon, moreIcon,
          subCommentLayout, ratingBar, tagFlowLayout, authorTagText, commentText, nameText,
          signUpTagText, timeText);
    }
    // Converts the failed id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
