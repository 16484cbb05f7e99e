/*
 * Binds the activity_chapter_list layout to fifteen typed fields plus the root: a RelativeLayout
 * with a collapsing app bar, a cover area, chapter texts, tabs and a view pager. inflate turns the
 * layout resource into a view tree and passes its root to bind, which resolves fifteen ids one
 * after another. The binding is built only when every lookup succeeds. Any absent id stops the
 * lookups at once and becomes a NullPointerException whose message carries that id's resource
 * name. The Java types here and the element types in the layout must agree, or the assignments
 * fail with ClassCastException.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarelix.readbook.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityChapterListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView sortIcon;

  /**
   * Typed as plain View, so any element with the line id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Found under the root by the rl_cover id, so it is a child, not the root itself.
   */
  @NonNull
  public final RelativeLayout coverLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView chapterNameText;

  @NonNull
  public final TextView interactiveNovelText;

  @NonNull
  public final TextView lengthText;

  @NonNull
  public final TextView titleNameText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private: instances come only from bind, which has checked every argument for null.
   */
  private ActivityChapterListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button updateButton,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView backIcon,
      @NonNull ImageView coverImage, @NonNull ImageView sortIcon, @NonNull View divider,
      @NonNull RelativeLayout coverLayout, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView chapterNameText, @NonNull TextView interactiveNovelText,
      @NonNull TextView lengthText, @NonNull TextView titleNameText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.updateButton = updateButton;
    this.collapsingToolbar = collapsingToolbar;
    this.backIcon = backIcon;
    this.coverImage = coverImage;
    this.sortIcon = sortIcon;
    this.divider = divider;
    this.coverLayout = coverLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.chapterNameText = chapterNameText;
    this.interactiveNovelText = interactiveNovelText;
    this.lengthText = lengthText;
    this.titleNameText = titleNameText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chapter_list, parent, false);
    // Attaching needs a non-null parent; passing null with true throws here, after inflation has
    // already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups follow a fixed order, appbar first and viewPager last, and id is updated before each
    // one, so a break always leaves it on the failing lookup.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_update_chapter;
      Button updateButton = rootView.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_sort_type;
      ImageView sortIcon = rootView.findViewById(id);
      if (sortIcon == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so a line id anywhere in the tree
      // counts, and the first match in traversal order is taken.
      id = R.id.line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rl_cover;
      RelativeLayout coverLayout = rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView chapterNameText = rootView.findViewById(id);
      if (chapterNameText == null) {
        break missingId;
      }

      id = R.id.tv_interactive_novel;
      TextView interactiveNovelText = rootView.findViewById(id);
      if (interactiveNovelText == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView lengthText = rootView.findViewById(id);
      if (lengthText == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView titleNameText = rootView.findViewById(id);
      if (titleNameText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; the root cast needs the layout's top element to be a
      // RelativeLayout, otherwise ClassCastException is thrown instead.
      return new ActivityChapterListBinding((RelativeLayout) rootView, appBar, updateButton,
          collapsingToolbar, backIcon, coverImage, sortIcon, divider, coverLayout, tabLayout,
          toolbar, chapterNameText, interactiveNovelText, lengthText, titleNameText, viewPager);
    }
    // Example: if tv_interactive_novel is absent, id was set to it just before the break, so the
    // message names that id even when later views such as viewPager are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
