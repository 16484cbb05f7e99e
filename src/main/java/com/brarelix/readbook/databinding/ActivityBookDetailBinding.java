/*
 * Wraps an inflated activity_book_detail layout, whose root is a ConstraintLayout, and exposes
 * typed references to its many child views. Both inflate overloads lead into bind. bind looks up
 * every child by id in a fixed order, stops at the first one that is absent and throws with that
 * id's resource name; otherwise it passes all the views it found to the private constructor.
 * Because the lookups are all-or-nothing, every public field is non-null in any instance that
 * exists. The fields are final, so each keeps pointing at the same view for the binding's whole
 * life.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.flowlayout.TagFlowLayout;
import com.lihang.ShadowLayout;

public final class ActivityBookDetailBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. Every view field below is found by
   * searching from it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found at R.id.cl_catalogs. Each field here is its id written in camel case, for example
   * rvSameType for rv_same_type, which is the way to map a field back to its layout entry.
   */
  @NonNull
  public final ConstraintLayout clCatalogs;

  @NonNull
  public final ConstraintLayout clFansGuide;

  @NonNull
  public final ConstraintLayout clRedEnvelope;

  /**
   * The two ic fields and ivBook are ImageViews. If a view with one of these ids is some other
   * class, bind throws ClassCastException at the assignment instead of the missing-view exception.
   */
  @NonNull
  public final ImageView icGetRedEnvelope;

  @NonNull
  public final ImageView icLookCatalogsEnter;

  @NonNull
  public final ImageView ivBook;

  /**
   * Five LinearLayouts follow, found at ll_author, ll_book_value, ll_bottom, ll_fans_container and
   * ll_write_comment.
   */
  @NonNull
  public final LinearLayout llAuthor;

  @NonNull
  public final LinearLayout llBookValue;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFansContainer;

  @NonNull
  public final LinearLayout llWriteComment;

  /**
   * Found at R.id.rl_fans_more. It is the only RelativeLayout this binding exposes.
   */
  @NonNull
  public final RelativeLayout rlFansMore;

  /**
   * Both RecyclerViews are handed over as found. No adapter or layout manager is set by this
   * class.
   */
  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvSameType;

  /**
   * Found at R.id.scroll. Its field name is the id unchanged, because the id has no prefix.
   */
  @NonNull
  public final NestedScrollView scroll;

  /**
   * ShadowLayout comes from an external library. The layout must declare these views with that
   * class for the typed lookup and assignment in bind to succeed.
   */
  @NonNull
  public final ShadowLayout slBook;

  @NonNull
  public final ShadowLayout slBookValue;

  /**
   * A project widget from the widget.flowlayout package, found at R.id.tag_flowlayout.
   */
  @NonNull
  public final TagFlowLayout tagFlowlayout;

  /**
   * The TextView fields run alphabetically from tvAddShelf to tvWordNum. That order matches both
   * the lookups in bind and the constructor parameters.
   */
  @NonNull
  public final TextView tvAddShelf;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookStatus;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvGetRedEnvelope;

  @NonNull
  public final TextView tvHotNum;

  @NonNull
  public final TextView tvInteractiveNovel;

  @NonNull
  public final TextView tvLookCatalogs;

  @NonNull
  public final TextView tvNovelName;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvRedEnvelope;

  @NonNull
  public final TextView tvSameType;

  @NonNull
  public final TextView tvScoreNum;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStoreNum;

  @NonNull
  public final TextView tvUpdateChapter;

  @NonNull
  public final TextView tvWordNum;

  /**
   * The fields from here on are typed as plain View, so callers get only the base View API without
   * a cast. bind accepts any view class at these ids.
   */
  @NonNull
  public final View viewCatalogsGuide;

  @NonNull
  public final View viewChapterNameLine;

  @NonNull
  public final View viewCommentGuide;

  @NonNull
  public final View viewCommentLine;

  @NonNull
  public final View viewDescLine;

  @NonNull
  public final View viewFansGuide;

  @NonNull
  public final View viewFansLine;

  /**
   * Found at R.id.view_mask and, like its neighbours, exposed only as a View.
   */
  @NonNull
  public final View viewMask;

  @NonNull
  public final View viewRedEnvelopeGuide;

  @NonNull
  public final View viewRedEnvelopeLine;

  @NonNull
  public final View viewSameTypeGuide;

  /**
   * Parameters are positional and many share a type, such as the long run of TextViews. Swapping
   * two of them still compiles but binds the wrong views, so parameter order, assignment order and
   * the argument order in bind must stay aligned.
   */
  private ActivityBookDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCatalogs, @NonNull ConstraintLayout clFansGuide,
      @NonNull ConstraintLayout clRedEnvelope, @NonNull ImageView icGetRedEnvelope,
      @NonNull ImageView icLookCatalogsEnter, @NonNull ImageView ivBook,
      @NonNull LinearLayout llAuthor, @NonNull LinearLayout llBookValue,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llFansContainer,
      @NonNull LinearLayout llWriteComment, @NonNull RelativeLayout rlFansMore,
      @NonNull RecyclerView rvComment, @NonNull RecyclerView rvSameType,
      @NonNull NestedScrollView scroll, @NonNull ShadowLayout slBook,
      @NonNull ShadowLayout slBookValue, @NonNull TagFlowLayout tagFlowlayout,
      @NonNull TextView tvAddShelf, @NonNull TextView tvAuthor, @NonNull TextView tvBookStatus,
      @NonNull TextView tvChapterName, @NonNull TextView tvComment, @NonNull TextView tvDesc,
      @NonNull TextView tvFans, @NonNull TextView tvGetRedEnvelope, @NonNull TextView tvHotNum,
      @NonNull TextView tvInteractiveNovel, @NonNull TextView tvLookCatalogs,
      @NonNull TextView tvNovelName, @NonNull TextView tvRead, @NonNull TextView tvRedEnvelope,
      @NonNull TextView tvSameType, @NonNull TextView tvScoreNum, @NonNull TextView tvSeeAll,
      @NonNull TextView tvState, @NonNull TextView tvStoreNum, @NonNull TextView tvUpdateChapter,
      @NonNull TextView tvWordNum, @NonNull View viewCatalogsGuide,
      @NonNull View viewChapterNameLine, @NonNull View viewCommentGuide,
      @NonNull View viewCommentLine, @NonNull View viewDescLine, @NonNull View viewFansGuide,
      @NonNull View viewFansLine, @NonNull View viewMask, @NonNull View viewRedEnvelopeGuide,
      @NonNull View viewRedEnvelopeLine, @NonNull View viewSameTypeGuide) {
    // Each argument is stored unchanged. No view is checked again here, because bind has already
    // confirmed that every one was found.
    this.rootView = rootView;
    this.clCatalogs = clCatalogs;
    this.clFansGuide = clFansGuide;
    this.clRedEnvelope = clRedEnvelope;
    this.icGetRedEnvelope = icGetRedEnvelope;
    this.icLookCatalogsEnter = icLookCatalogsEnter;
    this.ivBook = ivBook;
    this.llAuthor = llAuthor;
    this.llBookValue = llBookValue;
    this.llBottom = llBottom;
    this.llFansContainer = llFansContainer;
    this.llWriteComment = llWriteComment;
    this.rlFansMore = rlFansMore;
    this.rvComment = rvComment;
    this.rvSameType = rvSameType;
    this.scroll = scroll;
    this.slBook = slBook;
    this.slBookValue = slBookValue;
    this.tagFlowlayout = tagFlowlayout;
    this.tvAddShelf = tvAddShelf;
    this.tvAuthor = tvAuthor;
    this.tvBookStatus = tvBookStatus;
    this.tvChapterName = tvChapterName;
    this.tvComment = tvComment;
    this.tvDesc = tvDesc;
    this.tvFans = tvFans;
    this.tvGetRedEnvelope = tvGetRedEnvelope;
    this.tvHotNum = tvHotNum;
    this.tvInteractiveNovel = tvInteractiveNovel;
    this.tvLookCatalogs = tvLookCatalogs;
    this.tvNovelName = tvNovelName;
    this.tvRead = tvRead;
    this.tvRedEnvelope = tvRedEnvelope;
    this.tvSameType = tvSameType;
    this.tvScoreNum = tvScoreNum;
    this.tvSeeAll = tvSeeAll;
    this.tvState = tvState;
    this.tvStoreNum = tvStoreNum;
    this.tvUpdateChapter = tvUpdateChapter;
    this.tvWordNum = tvWordNum;
    this.viewCatalogsGuide = viewCatalogsGuide;
    this.viewChapterNameLine = viewChapterNameLine;
    this.viewCommentGuide = viewCommentGuide;
    this.viewCommentLine = viewCommentLine;
    this.viewDescLine = viewDescLine;
    this.viewFansGuide = viewFansGuide;
    this.viewFansLine = viewFansLine;
    this.viewMask = viewMask;
    this.viewRedEnvelopeGuide = viewRedEnvelopeGuide;
    this.viewRedEnvelopeLine = viewRedEnvelopeLine;
    this.viewSameTypeGuide = viewSameTypeGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance that bind received. It is not a copy and not re-inflated.
    return rootView;
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params. Use the three-argument form when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate suitable layout params. Attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after the root was added, the half-bound root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before every lookup, so after a break it names the view that was absent.
      id = R.id.cl_catalogs;
      // findViewById searches rootView and all its descendants. If an id appears more than once,
      // the first match found is the one bound.
      ConstraintLayout clCatalogs = rootView.findViewById(id);
      // The first null leaves the whole labelled block, and later ids are never looked up. A
      // layout missing several views therefore reports only the earliest one in this order.
      if (clCatalogs == null) {
        break missingId;
      }

      id = R.id.cl_fans_guide;
      ConstraintLayout clFansGuide = rootView.findViewById(id);
      if (clFansGuide == null) {
        break missingId;
      }

      id = R.id.cl_red_envelope;
      ConstraintLayout clRedEnvelope = rootView.findViewById(id);
      if (clRedEnvelope == null) {
        break missingId;
      }

      id = R.id.ic_get_red_envelope;
      // If the view at this id is not an ImageView, the assignment throws ClassCastException
      // rather than breaking out.
      ImageView icGetRedEnvelope = rootView.findViewById(id);
      if (icGetRedEnvelope == null) {
        break missingId;
      }

      id = R.id.ic_look_catalogs_enter;
      ImageView icLookCatalogsEnter = rootView.findViewById(id);
      if (icLookCatalogsEnter == null) {
        break missingId;
      }

      id = R.id.iv_book;
      ImageView ivBook = rootView.findViewById(id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.ll_author;
      LinearLayout llAuthor = rootView.findViewById(id);
      if (llAuthor == null) {
        break missingId;
      }

      id = R.id.ll_book_value;
      LinearLayout llBookValue = rootView.findViewById(id);
      if (llBookValue == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_fans_container;
      LinearLayout llFansContainer = rootView.findViewById(id);
      if (llFansContainer == null) {
        break missingId;
      }

      id = R.id.ll_write_comment;
      LinearLayout llWriteComment = rootView.findViewById(id);
      if (llWriteComment == null) {
        break missingId;
      }

      id = R.id.rl_fans_more;
      RelativeLayout rlFansMore = rootView.findViewById(id);
      if (rlFansMore == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      // A view that is present but GONE is still found, so visibility never triggers the
      // missing-view path.
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rv_same_type;
      RecyclerView rvSameType = rootView.findViewById(id);
      if (rvSameType == null) {
        break missingId;
      }

      id = R.id.scroll;
      // The local variable shares its name with the id. The id is read into id before the local is
      // declared, so the two do not clash.
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sl_book;
      // The library class must be on the classpath, and the layout must use it at this id.
      ShadowLayout slBook = rootView.findViewById(id);
      if (slBook == null) {
        break missingId;
      }

      id = R.id.sl_book_value;
      ShadowLayout slBookValue = rootView.findViewById(id);
      if (slBookValue == null) {
        break missingId;
      }

      id = R.id.tag_flowlayout;
      // Typed to the project widget, so a plain ViewGroup at this id fails the assignment.
      TagFlowLayout tagFlowlayout = rootView.findViewById(id);
      if (tagFlowlayout == null) {
        break missingId;
      }

      id = R.id.tv_add_shelf;
      // The TextView lookups below follow the same alphabetical order as the fields. A missing one
      // is reported before any of the plain View lookups that follow.
      TextView tvAddShelf = rootView.findViewById(id);
      if (tvAddShelf == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_status;
      TextView tvBookStatus = rootView.findViewById(id);
      if (tvBookStatus == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_get_red_envelope;
      TextView tvGetRedEnvelope = rootView.findViewById(id);
      if (tvGetRedEnvelope == null) {
        break missingId;
      }

      id = R.id.tv_hot_num;
      TextView tvHotNum = rootView.findViewById(id);
      if (tvHotNum == null) {
        break missingId;
      }

      id = R.id.tv_interactive_novel;
      TextView tvInteractiveNovel = rootView.findViewById(id);
      if (tvInteractiveNovel == null) {
        break missingId;
      }

      id = R.id.tv_look_catalogs;
      TextView tvLookCatalogs = rootView.findViewById(id);
      if (tvLookCatalogs == null) {
        break missingId;
      }

      id = R.id.tv_novel_name;
      TextView tvNovelName = rootView.findViewById(id);
      if (tvNovelName == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_red_envelope;
      TextView tvRedEnvelope = rootView.findViewById(id);
      if (tvRedEnvelope == null) {
        break missingId;
      }

      id = R.id.tv_same_type;
      TextView tvSameType = rootView.findViewById(id);
      if (tvSameType == null) {
        break missingId;
      }

      id = R.id.tv_score_num;
      TextView tvScoreNum = rootView.findViewById(id);
      if (tvScoreNum == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView tvSeeAll = rootView.findViewById(id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_store_num;
      TextView tvStoreNum = rootView.findViewById(id);
      if (tvStoreNum == null) {
        break missingId;
      }

      id = R.id.tv_update_chapter;
      TextView tvUpdateChapter = rootView.findViewById(id);
      if (tvUpdateChapter == null) {
        break missingId;
      }

      id = R.id.tv_word_num;
      TextView tvWordNum = rootView.findViewById(id);
      if (tvWordNum == null) {
        break missingId;
      }

      id = R.id.view_catalogs_guide;
      // These targets are declared as plain View, so any view class at these ids passes. Only
      // absence can fail.
      View viewCatalogsGuide = rootView.findViewById(id);
      if (viewCatalogsGuide == null) {
        break missingId;
      }

      id = R.id.view_chapter_name_line;
      View viewChapterNameLine = rootView.findViewById(id);
      if (viewChapterNameLine == null) {
        break missingId;
      }

      id = R.id.view_comment_guide;
      View viewCommentGuide = rootView.findViewById(id);
      if (viewCommentGuide == null) {
        break missingId;
      }

      id = R.id.view_comment_line;
      View viewCommentLine = rootView.findViewById(id);
      if (viewCommentLine == null) {
        break missingId;
      }

      id = R.id.view_desc_line;
      View viewDescLine = rootView.findViewById(id);
      if (viewDescLine == null) {
        break missingId;
      }

      id = R.id.view_fans_guide;
      View viewFansGuide = rootView.findViewById(id);
      if (viewFansGuide == null) {
        break missingId;
      }

      id = R.id.view_fans_line;
      View viewFansLine = rootView.findViewById(id);
      if (viewFansLine == null) {
        break missingId;
      }

      id = R.id.view_mask;
      // The same rule applies here: any class is accepted, and only a missing id breaks out.
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.view_red_envelope_guide;
      View viewRedEnvelopeGuide = rootView.findViewById(id);
      if (viewRedEnvelopeGuide == null) {
        break missingId;
      }

      id = R.id.view_red_envelope_line;
      View viewRedEnvelopeLine = rootView.findViewById(id);
      if (viewRedEnvelopeLine == null) {
        break missingId;
      }

      id = R.id.view_same_type_guide;
      View viewSameTypeGuide = rootView.findViewById(id);
      if (viewSameTypeGuide == null) {
        break missingId;
      }

      // The cast succeeds only if the root is a ConstraintLayout. Otherwise it throws
      // ClassCastException, not the missing-view exception. Arguments must follow the
      // constructor's parameter order exactly.
      return new ActivityBookDetailBinding((ConstraintLayout) rootView, clCatalogs, clFansGuide,
          clRedEnvelope, icGetRedEnvelope, icLookCatalogsEnter, ivBook, llAuthor, llBookValue,
          llBottom, llFansContainer, llWriteComment, rlFansMore, rvComment, rvSameType, scroll,
          slBook, slBookValue, tagFlowlayout, tvAddShelf, tvAuthor, tvBookStatus, tvChapterName,
          tvComment, tvDesc, tvFans, tvGetRedEnvelope, tvHotNum, tvInteractiveNovel, tvLookCatalogs,
          tvNovelName, tvRead, tvRedEnvelope, tvSameType, tvScoreNum, tvSeeAll, tvState, tvStoreNum,
          tvUpdateChapter, tvWordNum, viewCatalogsGuide, viewChapterNameLine, viewCommentGuide,
          viewCommentLine, viewDescLine, viewFansGuide, viewFansLine, viewMask, viewRedEnvelopeGuide,
          viewRedEnvelopeLine, viewSameTypeGuide);
    }
    // For example, if tv_score_num is absent, id still holds R.id.tv_score_num and the message
    // ends with com.brarelix.readbook:id/tv_score_num.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code that catches failures from
    // bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
