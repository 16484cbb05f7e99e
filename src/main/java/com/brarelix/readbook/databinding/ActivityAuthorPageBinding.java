/*
 * Connects the author page layout to typed view fields. inflate builds the tree from
 * R.layout.activity_author_page and passes its root to bind, which finds fourteen child views by
 * id and stores them with the RelativeLayout root; these include the AppBarLayout,
 * CollapsingToolbarLayout, TabLayout and ViewPager. The root appears twice: as the private
 * rootView returned by getRoot, and as the public rootLayout. bind returns only when every lookup
 * succeeds; otherwise it throws with the first missing id.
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
import androidx.viewpager.widget.ViewPager;

import com.brarelix.readbook.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.calnelor.baselib.view.TitleBar;

public final class ActivityAuthorPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clTopLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ivHeadFrame;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Refers to the same object as rootView, since bind assigns it from the root without a lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNovelLength;

  @NonNull
  public final TextView tvSignUpTag;

  @NonNull
  public final TextView tvWritingNum;

  @NonNull
  public final View viewMask;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAuthorPageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clTopLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView ivHeadFrame,
      @NonNull ImageView ivHeader, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rootLayout, @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvNickname, @NonNull TextView tvNovelLength,
      @NonNull TextView tvSignUpTag, @NonNull TextView tvWritingNum, @NonNull View viewMask,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clTopLayout = clTopLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.ivHeadFrame = ivHeadFrame;
    this.ivHeader = ivHeader;
    this.rlHeader = rlHeader;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvNickname = tvNickname;
    this.tvNovelLength = tvNovelLength;
    this.tvSignUpTag = tvSignUpTag;
    this.tvWritingNum = tvWritingNum;
    this.viewMask = viewMask;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent, when present, only supplies layout params, and
    // addView below does the attaching, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_author_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups go in field order and break at the first null. If both appbar and viewPager were
      // absent, the error names appbar only.
      id = R.id.appbar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_top_layout;
      ConstraintLayout clTopLayout = rootView.findViewById(id);
      if (clTopLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.iv_head_frame;
      ImageView ivHeadFrame = rootView.findViewById(id);
      if (ivHeadFrame == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      // rootLayout skips findViewById and leaves id unchanged, since the root itself is always
      // present. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_novel_length;
      TextView tvNovelLength = rootView.findViewById(id);
      if (tvNovelLength == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_tag;
      TextView tvSignUpTag = rootView.findViewById(id);
      if (tvSignUpTag == null) {
        break missingId;
      }

      id = R.id.tv_writing_num;
      TextView tvWritingNum = rootView.findViewById(id);
      if (tvWritingNum == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // This second cast of rootView matches the one made for rootLayout, so both fields end up
      // referencing the same RelativeLayout.
      return new ActivityAuthorPageBinding((RelativeLayout) rootView, appBar, clTopLayout,
          collapsingToolbar, ivHeadFrame, ivHeader, rlHeader, rootLayout, tabLayout, titleBar,
          tvNickname, tvNovelLength, tvSignUpTag, tvWritingNum, viewMask, viewPager);
    }
    // id still holds the failed lookup's id, and getResourceName converts it to the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
