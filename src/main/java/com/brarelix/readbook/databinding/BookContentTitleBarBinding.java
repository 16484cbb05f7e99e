/*
 * Binds the book_content_title_bar layout: inflate builds the view tree from the resource, then
 * bind looks up four ImageView children by ID in a fixed order and wraps them together with the
 * RelativeLayout root. A missing child stops the lookups and throws a NullPointerException naming
 * its resource ID, so a returned instance has every field set.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class BookContentTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivAddShelf;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivReward;

  /**
   * Refers to the same object as the private root, so it is reachable both as a field and through
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private BookContentTitleBarBinding(@NonNull RelativeLayout root, @NonNull ImageView ivAddShelf,
      @NonNull ImageView ivLeft, @NonNull ImageView ivMore, @NonNull ImageView ivReward,
      @NonNull RelativeLayout rootLayout) {
    this.root = root;
    this.ivAddShelf = ivAddShelf;
    this.ivLeft = ivLeft;
    this.ivMore = ivMore;
    this.ivReward = ivReward;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookContentTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookContentTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself; attaching,
    // if requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.book_content_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookContentTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_add_shelf;
      ImageView ivAddShelf = (ImageView) rootView.findViewById(id);
      if (ivAddShelf == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = (ImageView) rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = (ImageView) rootView.findViewById(id);
      if (ivReward == null) {
        break missingId;
      }

      // No lookup is needed for rootLayout because it is rootView itself; this cast throws
      // ClassCastException if the root is of another type.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new BookContentTitleBarBinding((RelativeLayout) rootView, ivAddShelf, ivLeft, ivMore,
          ivReward, rootLayout);
    }
    // id still holds the ID that failed, so for an absent iv_more the message ends in
    // com.brarelix.readbook:id/iv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
