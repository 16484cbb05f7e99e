/*
 * Binds the writing row layout, rooted at a ConstraintLayout, to typed references for its two
 * buttons, two images, a cover RelativeLayout and four text views. inflate inflates the layout and
 * passes the root to bind, and bind can also be called directly on an existing root. bind checks
 * all nine children in a fixed order before the private constructor stores them. After that the
 * instance holds only final references, so callers read the views directly with no further
 * lookups.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class AdapterMyWritingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpdateDetail;

  @NonNull
  public final Button btnUpdateWriting;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final TextView tvInteractiveNovel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewestChapter;

  @NonNull
  public final TextView tvTotalWords;

  /**
   * Each argument is stored exactly once. The public fields are final, so a binding always points
   * at the same views as long as it lives.
   */
  private AdapterMyWritingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpdateDetail, @NonNull Button btnUpdateWriting,
      @NonNull ImageView ivCover, @NonNull ImageView ivMore, @NonNull RelativeLayout rlCover,
      @NonNull TextView tvInteractiveNovel, @NonNull TextView tvName,
      @NonNull TextView tvNewestChapter, @NonNull TextView tvTotalWords) {
    this.rootView = rootView;
    this.btnUpdateDetail = btnUpdateDetail;
    this.btnUpdateWriting = btnUpdateWriting;
    this.ivCover = ivCover;
    this.ivMore = ivMore;
    this.rlCover = rlCover;
    this.tvInteractiveNovel = tvInteractiveNovel;
    this.tvName = tvName;
    this.tvNewestChapter = tvNewestChapter;
    this.tvTotalWords = tvTotalWords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which is the view a caller adds to a
    // container.
    return rootView;
  }

  @NonNull
  public static AdapterMyWritingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's XML
    // width and height take effect only once a container supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyWritingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_my_writing_item, parent, false);
    // With attachToParent true, the row is appended after parent's existing children, so parent
    // has to be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyWritingItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below and skip
    // construction. Reaching the return means all nine lookups succeeded.
    missingId: {
      id = R.id.btn_update_detail;
      Button btnUpdateDetail = rootView.findViewById(id);
      if (btnUpdateDetail == null) {
        break missingId;
      }

      id = R.id.btn_update_writing;
      Button btnUpdateWriting = rootView.findViewById(id);
      if (btnUpdateWriting == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rl_cover;
      RelativeLayout rlCover = rootView.findViewById(id);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.tv_interactive_novel;
      TextView tvInteractiveNovel = rootView.findViewById(id);
      if (tvInteractiveNovel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_newest_chapter;
      TextView tvNewestChapter = rootView.findViewById(id);
      if (tvNewestChapter == null) {
        break missingId;
      }

      id = R.id.tv_total_words;
      TextView tvTotalWords = rootView.findViewById(id);
      if (tvTotalWords == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child was found, so a root of
      // another type throws ClassCastException at this point.
      return new AdapterMyWritingItemBinding((ConstraintLayout) rootView, btnUpdateDetail,
          btnUpdateWriting, ivCover, ivMore, rlCover, tvInteractiveNovel, tvName, tvNewestChapter,
          tvTotalWords);
    }
    // For example, if btn_update_detail and btn_update_writing resolve but iv_cover does not, id
    // was last set to R.id.iv_cover, and that resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
