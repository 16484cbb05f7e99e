/*
 * Binds an item layout with a RelativeLayout root and thirteen required children: four ImageViews,
 * one LinearLayout, four RelativeLayouts and four TextViews. The inflate methods create the tree
 * and call bind, and callers holding an existing tree call bind directly. bind looks up each child
 * in turn and fails fast on the first one that is absent, so a binding object exists only when
 * every field holds a view. No field refers to the root; it is reachable only through getRoot.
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

public final class DynamicAdapterPublicItemBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlTag1;

  @NonNull
  public final RelativeLayout rlTag2;

  @NonNull
  public final RelativeLayout rlZan;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvZan;

  /**
   * Private, so every instance comes from bind, whose null checks ensure all fourteen arguments
   * are non-null.
   */
  private DynamicAdapterPublicItemBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivComment, @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2,
      @NonNull ImageView ivZan, @NonNull LinearLayout llTag, @NonNull RelativeLayout rlComment,
      @NonNull RelativeLayout rlTag1, @NonNull RelativeLayout rlTag2, @NonNull RelativeLayout rlZan,
      @NonNull TextView tvComment, @NonNull TextView tvLabel1, @NonNull TextView tvLabel2,
      @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivZan = ivZan;
    this.llTag = llTag;
    this.rlComment = rlComment;
    this.rlTag1 = rlTag1;
    this.rlTag2 = rlTag2;
    this.rlZan = rlZan;
    this.tvComment = tvComment;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicAdapterPublicItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicAdapterPublicItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false keeps parent layout params while leaving attachment
    // to the addView call below; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dynamic_adapter_public_item_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicAdapterPublicItemBottomBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each findViewById, so whichever lookup breaks first decides the
    // reported name; if iv_zan is found but ll_tag is not, id still holds R.id.ll_tag and later
    // missing views go unreported.
    missingId: {
      id = R.id.iv_comment;
      // findViewById also checks the root view itself, so a root carrying this id would match; a
      // view of another type fails the cast with ClassCastException instead of reaching the null
      // check.
      ImageView ivComment = (ImageView) rootView.findViewById(id);
      if (ivComment == null) {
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

      id = R.id.iv_zan;
      ImageView ivZan = (ImageView) rootView.findViewById(id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = (LinearLayout) rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = (RelativeLayout) rootView.findViewById(id);
      if (rlComment == null) {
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

      id = R.id.rl_zan;
      RelativeLayout rlZan = (RelativeLayout) rootView.findViewById(id);
      if (rlZan == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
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

      id = R.id.tv_zan;
      TextView tvZan = (TextView) rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all thirteen lookups succeed, so a root of
      // the wrong type is reported as ClassCastException only once every child has been found.
      return new DynamicAdapterPublicItemBottomBinding((RelativeLayout) rootView, ivComment, ivIcon1,
          ivIcon2, ivZan, llTag, rlComment, rlTag1, rlTag2, rlZan, tvComment, tvLabel1, tvLabel2,
          tvZan);
    }
    // Reached only when a lookup returned null; the id is turned into its resource name so the
    // message names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
