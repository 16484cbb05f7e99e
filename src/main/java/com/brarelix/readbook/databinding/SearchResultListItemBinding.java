/*
 * Binds the search_result_list_item layout, a LinearLayout root, to typed fields for a book image,
 * a TagFlowLayout and six text views, plus a container reference that is the root itself. The
 * one-argument inflate forwards to the three-argument one, which inflates, optionally attaches,
 * then calls bind. bind performs eight lookups in order. The first null ends the search and
 * becomes a NullPointerException naming that id, so a returned binding has every looked-up field
 * non-null.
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
import com.brarelix.readbook.widget.flowlayout.TagFlowLayout;

public final class SearchResultListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TagFlowLayout tagFlowlayout;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookDesc;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookStatus;

  @NonNull
  public final TextView tvInteractiveNovel;

  @NonNull
  public final TextView tvWordNum;

  private SearchResultListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBook,
      @NonNull LinearLayout llContainer, @NonNull TagFlowLayout tagFlowlayout,
      @NonNull TextView tvAuthor, @NonNull TextView tvBookDesc, @NonNull TextView tvBookName,
      @NonNull TextView tvBookStatus, @NonNull TextView tvInteractiveNovel,
      @NonNull TextView tvWordNum) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.llContainer = llContainer;
    this.tagFlowlayout = tagFlowlayout;
    this.tvAuthor = tvAuthor;
    this.tvBookDesc = tvBookDesc;
    this.tvBookName = tvBookName;
    this.tvBookStatus = tvBookStatus;
    this.tvInteractiveNovel = tvInteractiveNovel;
    this.tvWordNum = tvWordNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from parent.
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.search_result_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_book;
      ImageView ivBook = rootView.findViewById(id);
      if (ivBook == null) {
        break missingId;
      }

      // llContainer is the root cast, not a lookup, so id still holds R.id.iv_book. Only a root of
      // another type can fail here, with ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tag_flowlayout;
      // If tag_flowlayout exists but is not a TagFlowLayout, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      TagFlowLayout tagFlowlayout = rootView.findViewById(id);
      if (tagFlowlayout == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_desc;
      TextView tvBookDesc = rootView.findViewById(id);
      if (tvBookDesc == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_book_status;
      TextView tvBookStatus = rootView.findViewById(id);
      if (tvBookStatus == null) {
        break missingId;
      }

      id = R.id.tv_interactive_novel;
      TextView tvInteractiveNovel = rootView.findViewById(id);
      if (tvInteractiveNovel == null) {
        break missingId;
      }

      id = R.id.tv_word_num;
      TextView tvWordNum = rootView.findViewById(id);
      if (tvWordNum == null) {
        break missingId;
      }

      return new SearchResultListItemBinding((LinearLayout) rootView, ivBook, llContainer,
          tagFlowlayout, tvAuthor, tvBookDesc, tvBookName, tvBookStatus, tvInteractiveNovel,
          tvWordNum);
    }
    // Example: if every view up to tv_interactive_novel is found and tv_word_num is absent, id is
    // R.id.tv_word_num and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
