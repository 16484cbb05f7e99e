/*
 * Binds the book_detail_chapter_item layout, exposing a RelativeLayout, a ConstraintLayout, two
 * ImageViews and two TextViews under a RelativeLayout root. The inflate overloads build the tree
 * from the resource and hand it to bind. bind finds each child by ID in a set order and, on the
 * first absent one, leaves its labelled block and throws a NullPointerException naming that
 * resource ID, so every field of a returned instance is non-null.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

/**
 * Fields are final and set once in the constructor, so a binding keeps pointing at the same views
 * even if they are later removed from the tree.
 */
public final class BookDetailChapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout btnChapter;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivAnswerOptions;

  @NonNull
  public final ImageView ivChapterLock;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvTimeAndLength;

  private BookDetailChapterItemBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout btnChapter, @NonNull ConstraintLayout clLayout,
      @NonNull ImageView ivAnswerOptions, @NonNull ImageView ivChapterLock,
      @NonNull TextView tvChapterName, @NonNull TextView tvTimeAndLength) {
    this.root = root;
    this.btnChapter = btnChapter;
    this.clLayout = clLayout;
    this.ivAnswerOptions = ivAnswerOptions;
    this.ivChapterLock = ivChapterLock;
    this.tvChapterName = tvChapterName;
    this.tvTimeAndLength = tvTimeAndLength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookDetailChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDetailChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent in place of the new root;
    // parent only supplies layout parameters here and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.book_detail_chapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDetailChapterItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check below jumps past the return straight to the throw.
    missingId: {
      id = R.id.btn_chapter;
      RelativeLayout btnChapter = (RelativeLayout) rootView.findViewById(id);
      if (btnChapter == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      ConstraintLayout clLayout = (ConstraintLayout) rootView.findViewById(id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.iv_answer_options;
      ImageView ivAnswerOptions = (ImageView) rootView.findViewById(id);
      if (ivAnswerOptions == null) {
        break missingId;
      }

      id = R.id.iv_chapter_lock;
      ImageView ivChapterLock = (ImageView) rootView.findViewById(id);
      if (ivChapterLock == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = (TextView) rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_time_and_length;
      TextView tvTimeAndLength = (TextView) rootView.findViewById(id);
      if (tvTimeAndLength == null) {
        break missingId;
      }

      return new BookDetailChapterItemBinding((RelativeLayout) rootView, btnChapter, clLayout,
          ivAnswerOptions, ivChapterLock, tvChapterName, tvTimeAndLength);
    }
    // For example, a layout that has btn_chapter, cl_layout and iv_answer_options but lacks
    // iv_chapter_lock fails on the fourth lookup and reports
    // com.brarelix.readbook:id/iv_chapter_lock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
