/*
 * Holds direct references to the twenty-two child views of the circle_activity_top_detail_head
 * layout, so callers can reach them without repeated lookups. To get a binding, either inflate the
 * layout through one of the inflate methods, which delegate to bind, or call bind on a tree that
 * is already inflated. bind resolves each ID in a fixed order and passes the results to the
 * private constructor. Because only bind calls that constructor, a built instance holds no null
 * views. If any ID is absent, bind stops and throws a NullPointerException that names the missing
 * resource.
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

public final class CircleActivityTopDetailHeadBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot. bind casts the passed view to
   * LinearLayout to fill it, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivHeadFrame;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final LinearLayout llImageLayout;

  @NonNull
  public final LinearLayout llRecommendNovel;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlTag1;

  @NonNull
  public final RelativeLayout rlTag2;

  @NonNull
  public final TextView tvBookDesc;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInteractiveNovel;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSignUpTag;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after every lookup has returned non-null. The parameter order must match
   * the argument list at the end of bind: many neighbouring parameters share a type, so a swap
   * would still compile but bind the wrong views.
   */
  private CircleActivityTopDetailHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBook, @NonNull ImageView ivHeadFrame, @NonNull ImageView ivHeader,
      @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2, @NonNull LinearLayout llImageLayout,
      @NonNull LinearLayout llRecommendNovel, @NonNull LinearLayout llTag,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlTag1, @NonNull RelativeLayout rlTag2, @NonNull TextView tvBookDesc,
      @NonNull TextView tvBookName, @NonNull TextView tvCommentNum, @NonNull TextView tvContent,
      @NonNull TextView tvInteractiveNovel, @NonNull TextView tvLabel1,
      @NonNull TextView tvLabel2, @NonNull TextView tvNickname, @NonNull TextView tvSignUpTag,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.ivHeadFrame = ivHeadFrame;
    this.ivHeader = ivHeader;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.llImageLayout = llImageLayout;
    this.llRecommendNovel = llRecommendNovel;
    this.llTag = llTag;
    this.llTitle = llTitle;
    this.rlHeader = rlHeader;
    this.rlTag1 = rlTag1;
    this.rlTag2 = rlTag2;
    this.tvBookDesc = tvBookDesc;
    this.tvBookName = tvBookName;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvInteractiveNovel = tvInteractiveNovel;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvNickname = tvNickname;
    this.tvSignUpTag = tvSignUpTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static CircleActivityTopDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleActivityTopDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // but leaves attachment to the next step. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.circle_activity_top_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static CircleActivityTopDetailHeadBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so the error path names the view that was not found.
    // For example, if iv_book resolves but iv_head_frame does not, id is R.id.iv_head_frame when
    // the block is left.
    int id;
    // Each failed check leaves this labelled block through break, which skips the return, so the
    // only way past the block is the error path below it.
    missingId: {
      id = R.id.iv_book;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID. The cast fails with ClassCastException if the view with this ID is of another type.
      ImageView ivBook = (ImageView) rootView.findViewById(id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_head_frame;
      ImageView ivHeadFrame = (ImageView) rootView.findViewById(id);
      if (ivHeadFrame == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = (ImageView) rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_icon_1;
      ImageView ivIcon1 = (ImageView) rootView.findViewById(id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_2;
      ImageView ivIcon2 = (ImageView) rootView.findViewById(id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.ll_image_layout;
      LinearLayout llImageLayout = (LinearLayout) rootView.findViewById(id);
      if (llImageLayout == null) {
        break missingId;
      }

      id = R.id.ll_recommend_novel;
      LinearLayout llRecommendNovel = (LinearLayout) rootView.findViewById(id);
      if (llRecommendNovel == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = (LinearLayout) rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = (RelativeLayout) rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_tag_1;
      RelativeLayout rlTag1 = (RelativeLayout) rootView.findViewById(id);
      if (rlTag1 == null) {
        break missingId;
      }

      id = R.id.rl_tag_2;
      RelativeLayout rlTag2 = (RelativeLayout) rootView.findViewById(id);
      if (rlTag2 == null) {
        break missingId;
      }

      id = R.id.tv_book_desc;
      TextView tvBookDesc = (TextView) rootView.findViewById(id);
      if (tvBookDesc == null) {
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

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_interactive_novel;
      TextView tvInteractiveNovel = (TextView) rootView.findViewById(id);
      if (tvInteractiveNovel == null) {
        break missingId;
      }

      id = R.id.tv_label_1;
      TextView tvLabel1 = (TextView) rootView.findViewById(id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label_2;
      TextView tvLabel2 = (TextView) rootView.findViewById(id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_tag;
      TextView tvSignUpTag = (TextView) rootView.findViewById(id);
      if (tvSignUpTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty-two lookups, so a missing child is reported
      // before a wrong root type could be.
      return new CircleActivityTopDetailHeadBinding((LinearLayout) rootView, ivBook, ivHeadFrame,
          ivHeader, ivIcon1, ivIcon2, llImageLayout, llRecommendNovel, llTag, llTitle, rlHeader,
          rlTag1, rlTag2, tvBookDesc, tvBookName, tvCommentNum, tvContent, tvInteractiveNovel,
          tvLabel1, tvLabel2, tvNickname, tvSignUpTag, tvTime);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message. It
    // throws Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
