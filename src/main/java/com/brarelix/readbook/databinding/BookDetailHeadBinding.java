/*
 * Binds the book_detail_head layout: a RelativeLayout root with twenty-one required children,
 * among them two RecyclerViews, a TagFlowLayout and thirteen TextViews. inflate builds the tree
 * from the layout resource, optionally adds it to a parent, and hands it to bind. bind looks up
 * each child by ID, one after another, and stops at the first that is absent, throwing a
 * NullPointerException that carries that ID's full resource name. A returned instance therefore
 * has every field set, and the fields stay fixed for its lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.flowlayout.TagFlowLayout;

/**
 * Holds references only; no method here reads or changes any view's content.
 */
public final class BookDetailHeadBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ConstraintLayout clFansContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivWhiteRectBlur;

  @NonNull
  public final LinearLayout llFansContainer;

  /**
   * Looked up in bind by the ID R.id.recyclerview.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by R.id.reycle_comment; this and recyclerView are both RecyclerViews and are told apart
   * only by their IDs.
   */
  @NonNull
  public final RecyclerView reycleComment;

  /**
   * bind casts the view under tag_flowlayout to TagFlowLayout, so the XML must use that class or a
   * subclass there, or a ClassCastException follows.
   */
  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookStatus;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHotNum;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvNewsChapter;

  @NonNull
  public final TextView tvPublishAt;

  @NonNull
  public final TextView tvScoreNum;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvStoreNum;

  @NonNull
  public final TextView tvWordNum;

  @NonNull
  public final TextView tvWriteComment;

  /**
   * Parameters come in the same order as the lookups in bind and the fields above; since most are
   * TextViews, swapping two at the call site would still compile and bind the wrong views.
   */
  private BookDetailHeadBinding(@NonNull RelativeLayout root,
      @NonNull ConstraintLayout clFansContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivBook, @NonNull ImageView ivWhiteRectBlur,
      @NonNull LinearLayout llFansContainer, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView reycleComment, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull TextView tvAuthor, @NonNull TextView tvBookName, @NonNull TextView tvBookStatus,
      @NonNull TextView tvDesc, @NonNull TextView tvHotNum, @NonNull TextView tvLook,
      @NonNull TextView tvNewsChapter, @NonNull TextView tvPublishAt, @NonNull TextView tvScoreNum,
      @NonNull TextView tvSeeAll, @NonNull TextView tvStoreNum, @NonNull TextView tvWordNum,
      @NonNull TextView tvWriteComment) {
    this.root = root;
    this.clFansContainer = clFansContainer;
    this.ivBack = ivBack;
    this.ivBook = ivBook;
    this.ivWhiteRectBlur = ivWhiteRectBlur;
    this.llFansContainer = llFansContainer;
    this.recyclerView = recyclerView;
    this.reycleComment = reycleComment;
    this.tagFlowLayout = tagFlowLayout;
    this.tvAuthor = tvAuthor;
    this.tvBookName = tvBookName;
    this.tvBookStatus = tvBookStatus;
    this.tvDesc = tvDesc;
    this.tvHotNum = tvHotNum;
    this.tvLook = tvLook;
    this.tvNewsChapter = tvNewsChapter;
    this.tvPublishAt = tvPublishAt;
    this.tvScoreNum = tvScoreNum;
    this.tvSeeAll = tvSeeAll;
    this.tvStoreNum = tvStoreNum;
    this.tvWordNum = tvWordNum;
    this.tvWriteComment = tvWriteComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML root's layout_ attributes produce no layout parameters, which
    // matters if the caller later adds this root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs; when
    // attachToParent is true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.book_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDetailHeadBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it is the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in the field order above; if, say, both iv_back and tv_desc are missing, only
      // iv_back is reported because the first failed check ends the search.
      id = R.id.cl_fans_container;
      ConstraintLayout clFansContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clFansContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_book;
      ImageView ivBook = (ImageView) rootView.findViewById(id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_white_rect_blur;
      ImageView ivWhiteRectBlur = (ImageView) rootView.findViewById(id);
      if (ivWhiteRectBlur == null) {
        break missingId;
      }

      id = R.id.ll_fans_container;
      LinearLayout llFansContainer = (LinearLayout) rootView.findViewById(id);
      if (llFansContainer == null) {
        break missingId;
      }

      // The ID here is recyclerview, all lower case, while the field is recyclerView; renaming
      // either side must keep the lookup matched to the layout.
      id = R.id.recyclerview;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reycle_comment;
      RecyclerView reycleComment = (RecyclerView) rootView.findViewById(id);
      if (reycleComment == null) {
        break missingId;
      }

      id = R.id.tag_flowlayout;
      TagFlowLayout tagFlowLayout = (TagFlowLayout) rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = (TextView) rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      // The IDs tv_book_name and iv_book are also used by BookCommentHeadBinding; findViewById
      // searches only under this rootView, so the views found here belong to this layout.
      id = R.id.tv_book_name;
      TextView tvBookName = (TextView) rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_book_status;
      TextView tvBookStatus = (TextView) rootView.findViewById(id);
      if (tvBookStatus == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_hot_num;
      TextView tvHotNum = (TextView) rootView.findViewById(id);
      if (tvHotNum == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = (TextView) rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_news_chapter;
      TextView tvNewsChapter = (TextView) rootView.findViewById(id);
      if (tvNewsChapter == null) {
        break missingId;
      }

      id = R.id.tv_publish_at;
      TextView tvPublishAt = (TextView) rootView.findViewById(id);
      if (tvPublishAt == null) {
        break missingId;
      }

      id = R.id.tv_score_num;
      TextView tvScoreNum = (TextView) rootView.findViewById(id);
      if (tvScoreNum == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView tvSeeAll = (TextView) rootView.findViewById(id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_store_num;
      TextView tvStoreNum = (TextView) rootView.findViewById(id);
      if (tvStoreNum == null) {
        break missingId;
      }

      id = R.id.tv_word_num;
      TextView tvWordNum = (TextView) rootView.findViewById(id);
      if (tvWordNum == null) {
        break missingId;
      }

      id = R.id.tv_write_comment;
      TextView tvWriteComment = (TextView) rootView.findViewById(id);
      if (tvWriteComment == null) {
        break missingId;
      }

      // All twenty-one children have been found by this point; the cast of the root to
      // RelativeLayout is the last step that can fail, with ClassCastException.
      return new BookDetailHeadBinding((RelativeLayout) rootView, clFansContainer, ivBack, ivBook,
          ivWhiteRectBlur, llFansContainer, recyclerView, reycleComment, tagFlowLayout, tvAuthor,
          tvBookName, tvBookStatus, tvDesc, tvHotNum, tvLook, tvNewsChapter, tvPublishAt,
          tvScoreNum, tvSeeAll, tvStoreNum, tvWordNum, tvWriteComment);
    }
    // getResourceName turns the failing int ID into a name such as
    // com.brarelix.readbook:id/tv_write_comment, so the exception text names the view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
