/*
 * Wraps the view tree of the book_comment_head layout and exposes its LinearLayout root plus nine
 * child views as typed final fields. The inflate methods build the tree from the layout resource
 * and pass it to bind. bind looks up each child by ID in a fixed order and either returns a fully
 * populated instance or throws on the first ID it cannot find.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.MyRatingBar;

/**
 * Instances exist only through bind, so every public field holds a view found under the root that
 * bind was given.
 */
public final class BookCommentHeadBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it as that type.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final MyRatingBar myRatingBar;

  @NonNull
  public final RelativeLayout rlAddShelf;

  @NonNull
  public final TextView tvAddShelf;

  @NonNull
  public final TextView tvBookFollowerNum;

  @NonNull
  public final TextView tvBookFollowerNumUnit;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvScore;

  /**
   * Private so that no instance can skip the lookups and null checks in bind.
   */
  private BookCommentHeadBinding(@NonNull LinearLayout root, @NonNull ImageView ivBook,
      @NonNull MyRatingBar myRatingBar, @NonNull RelativeLayout rlAddShelf,
      @NonNull TextView tvAddShelf, @NonNull TextView tvBookFollowerNum,
      @NonNull TextView tvBookFollowerNumUnit, @NonNull TextView tvBookName,
      @NonNull TextView tvCommentNum, @NonNull TextView tvScore) {
    this.root = root;
    this.ivBook = ivBook;
    this.myRatingBar = myRatingBar;
    this.rlAddShelf = rlAddShelf;
    this.tvAddShelf = tvAddShelf;
    this.tvBookFollowerNum = tvBookFollowerNum;
    this.tvBookFollowerNumUnit = tvBookFollowerNumUnit;
    this.tvBookName = tvBookName;
    this.tvCommentNum = tvCommentNum;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookCommentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookCommentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the inflated root rather
    // than the parent; parent still supplies layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.book_comment_head, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookCommentHeadBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the first view that was not found.
    int id;
    missingId: {
      id = R.id.iv_book;
      ImageView ivBook = (ImageView) rootView.findViewById(id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.my_rating_bar;
      MyRatingBar myRatingBar = (MyRatingBar) rootView.findViewById(id);
      if (myRatingBar == null) {
        break missingId;
      }

      id = R.id.rl_add_shelf;
      RelativeLayout rlAddShelf = (RelativeLayout) rootView.findViewById(id);
      if (rlAddShelf == null) {
        break missingId;
      }

      id = R.id.tv_add_shelf;
      TextView tvAddShelf = (TextView) rootView.findViewById(id);
      if (tvAddShelf == null) {
        break missingId;
      }

      id = R.id.tv_book_follower_num;
      TextView tvBookFollowerNum = (TextView) rootView.findViewById(id);
      if (tvBookFollowerNum == null) {
        break missingId;
      }

      id = R.id.tv_book_follower_num_unit;
      TextView tvBookFollowerNumUnit = (TextView) rootView.findViewById(id);
      if (tvBookFollowerNumUnit == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = (TextView) rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = (TextView) rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // This cast runs only after all nine lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException rather than a missing-ID error.
      return new BookCommentHeadBinding((LinearLayout) rootView, ivBook, myRatingBar, rlAddShelf,
          tvAddShelf, tvBookFollowerNum, tvBookFollowerNumUnit, tvBookName, tvCommentNum, tvScore);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_score yields a
    // message ending in com.brarelix.readbook:id/tv_score; lookups stop at the first failure, so
    // if tv_book_name and tv_score are both absent only tv_book_name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
