/*
 * Binds the novel detail dialog layout. It holds thirteen views: a book image, a delete layout, an
 * inner pop layout and ten text views covering title, author, description, score, tags, word
 * count, heat, collections, the interactive marker and a more label. inflate builds the tree, and
 * bind resolves every view by ID in a fixed order. bind builds the object only when none is
 * missing and otherwise throws naming the first gap. Callers fill the views through the public
 * fields after binding.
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

public final class DialogNovelDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. It is distinct from popLayout, which is
   * found by ID beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final LinearLayout deleteLayout;

  /**
   * A RelativeLayout located by the pop_layout ID inside the root, held apart from rootView.
   */
  @NonNull
  public final RelativeLayout popLayout;

  @NonNull
  public final TextView bookAuthorText;

  @NonNull
  public final TextView bookNameText;

  @NonNull
  public final TextView collectNovelNumText;

  @NonNull
  public final TextView interactiveNovelText;

  @NonNull
  public final TextView novelDescText;

  @NonNull
  public final TextView novelHotNumText;

  @NonNull
  public final TextView novelScoreText;

  @NonNull
  public final TextView novelTagText;

  @NonNull
  public final TextView novelWordText;

  private DialogNovelDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bookImage, @NonNull TextView moreText,
      @NonNull LinearLayout deleteLayout, @NonNull RelativeLayout popLayout,
      @NonNull TextView bookAuthorText, @NonNull TextView bookNameText,
      @NonNull TextView collectNovelNumText, @NonNull TextView interactiveNovelText,
      @NonNull TextView novelDescText, @NonNull TextView novelHotNumText,
      @NonNull TextView novelScoreText, @NonNull TextView novelTagText,
      @NonNull TextView novelWordText) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.moreText = moreText;
    this.deleteLayout = deleteLayout;
    this.popLayout = popLayout;
    this.bookAuthorText = bookAuthorText;
    this.bookNameText = bookNameText;
    this.collectNovelNumText = collectNovelNumText;
    this.interactiveNovelText = interactiveNovelText;
    this.novelDescText = novelDescText;
    this.novelHotNumText = novelHotNumText;
    this.novelScoreText = novelScoreText;
    this.novelTagText = novelTagText;
    this.novelWordText = novelWordText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNovelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNovelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout's own top view. Attaching
    // happens below only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_novel_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNovelDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen sequential lookups share one exit. Each writes id before searching, so the break
    // carries the ID of the first view not found. For example, a layout without tv_novel_score
    // reports that ID after nine successful lookups.
    missingId: {
      id = R.id.iv_book;
      ImageView bookImage = rootView.findViewById(id);
      if (bookImage == null) {
        break missingId;
      }

      // findViewById is generic, so the declared type decides the cast. The view under iv_more
      // must be a TextView or this assignment throws ClassCastException.
      id = R.id.iv_more;
      TextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      RelativeLayout popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView bookAuthorText = rootView.findViewById(id);
      if (bookAuthorText == null) {
        break missingId;
      }

      // Each lookup searches under rootView, so a view nested anywhere inside pop_layout is still
      // found.
      id = R.id.tv_book_name;
      TextView bookNameText = rootView.findViewById(id);
      if (bookNameText == null) {
        break missingId;
      }

      id = R.id.tv_collect_novel_num;
      TextView collectNovelNumText = rootView.findViewById(id);
      if (collectNovelNumText == null) {
        break missingId;
      }

      id = R.id.tv_interactive_novel;
      TextView interactiveNovelText = rootView.findViewById(id);
      if (interactiveNovelText == null) {
        break missingId;
      }

      id = R.id.tv_novel_desc;
      TextView novelDescText = rootView.findViewById(id);
      if (novelDescText == null) {
        break missingId;
      }

      id = R.id.tv_novel_hot_num;
      TextView novelHotNumText = rootView.findViewById(id);
      if (novelHotNumText == null) {
        break missingId;
      }

      id = R.id.tv_novel_score;
      TextView novelScoreText = rootView.findViewById(id);
      if (novelScoreText == null) {
        break missingId;
      }

      id = R.id.tv_novel_tag;
      TextView novelTagText = rootView.findViewById(id);
      if (novelTagText == null) {
        break missingId;
      }

      id = R.id.tv_novel_word;
      TextView novelWordText = rootView.findViewById(id);
      if (novelWordText == null) {
        break missingId;
      }

      // Every lookup succeeded. The argument order must match the private constructor's
      // parameters, which are all views of the same few types, so a swap would still compile.
      return new DialogNovelDetailBinding((RelativeLayout) rootView, bookImage, moreText,
          deleteLayout, popLayout, bookAuthorText, bookNameText, collectNovelNumText,
          interactiveNovelText, novelDescText, novelHotNumText, novelScoreText, novelTagText,
          novelWordText);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
