/*
 * Holds direct references to the views of one book list row whose root is a LinearLayout: a cover
 * image, a rating bar and three text views. Either inflate overload builds the view tree and
 * passes it to bind. bind finds every child by id before the private constructor runs, and the
 * fields then point at those same views for the life of the object.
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

public final class IndexListItemType3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final MyRatingBar myRatingBar;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookIntro;

  @NonNull
  public final TextView tvBookName;

  /**
   * Private, so every instance comes from bind, which has already confirmed that none of these
   * views is null.
   */
  private IndexListItemType3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBook,
      @NonNull MyRatingBar myRatingBar, @NonNull TextView tvBookAuthor,
      @NonNull TextView tvBookIntro, @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.myRatingBar = myRatingBar;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookIntro = tvBookIntro;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexListItemType3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexListItemType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach but still gets the parent so the root can take layout
    // params from it; attaching happens below instead, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.index_list_item_type_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexListItemType3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a failure reports the first absent view: with iv_book found
    // but my_rating_bar absent, the error names my_rating_bar and the three text views are never
    // searched.
    missingId: {
      id = R.id.iv_book;
      ImageView ivBook = rootView.findViewById(id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.my_rating_bar;
      MyRatingBar myRatingBar = rootView.findViewById(id);
      if (myRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView tvBookAuthor = rootView.findViewById(id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_intro;
      TextView tvBookIntro = rootView.findViewById(id);
      if (tvBookIntro == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayout.
      return new IndexListItemType3Binding((LinearLayout) rootView, ivBook, myRatingBar,
          tvBookAuthor, tvBookIntro, tvBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
