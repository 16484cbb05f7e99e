/*
 * Gives typed, final access to the views of the book shelf layout. Either inflate overload builds
 * the tree from R.layout.fragment_book_shelf and passes its root to bind, and bind can also be
 * called directly on a tree a caller already holds. bind looks up eighteen child views by id in a
 * fixed order and throws at the first one it cannot find. Otherwise it hands all of them, with the
 * RelativeLayout root, to the private constructor. A binding object therefore exists only when
 * every listed view was found, and its fields never change afterwards.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.flowlayout.TagFlowLayout;
import com.lihang.ShadowLayout;
import com.calnelor.baselib.view.NoContentView;

public final class FragmentBookShelfBinding implements ViewBinding {
  /**
   * Root of the tree that bind received. It is kept private and reached only through getRoot,
   * while the public fields point at its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clReconmendNovel;

  @NonNull
  public final Group groupNovel;

  @NonNull
  public final ImageView ivFloatButton;

  @NonNull
  public final ImageView ivReconmendNovel;

  @NonNull
  public final ImageView ivSmallGift;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final RecyclerView recyclerviewGrid;

  @NonNull
  public final RecyclerView recyclerviewList;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlReconmendNovel;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvInteractiveNovel;

  @NonNull
  public final TextView tvReconmendNovel;

  @NonNull
  public final TextView tvReconmendNovelDesc;

  /**
   * Declared as a Button, so bind throws ClassCastException if the view under R.id.tv_sign has
   * some other type; every typed field follows the same rule for its own id.
   */
  @NonNull
  public final Button tvSign;

  @NonNull
  public final TextView tvSignDesc;

  @NonNull
  public final View viewDashLine;

  @NonNull
  public final ShadowLayout viewReconmend;

  /**
   * Private, so instances come only from bind, after each argument has been found under rootView.
   */
  private FragmentBookShelfBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clReconmendNovel, @NonNull Group groupNovel,
      @NonNull ImageView ivFloatButton, @NonNull ImageView ivReconmendNovel,
      @NonNull ImageView ivSmallGift, @NonNull NoContentView noContentView,
      @NonNull RecyclerView recyclerviewGrid, @NonNull RecyclerView recyclerviewList,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlReconmendNovel,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView tvInteractiveNovel,
      @NonNull TextView tvReconmendNovel, @NonNull TextView tvReconmendNovelDesc,
      @NonNull Button tvSign, @NonNull TextView tvSignDesc, @NonNull View viewDashLine,
      @NonNull ShadowLayout viewReconmend) {
    this.rootView = rootView;
    this.clReconmendNovel = clReconmendNovel;
    this.groupNovel = groupNovel;
    this.ivFloatButton = ivFloatButton;
    this.ivReconmendNovel = ivReconmendNovel;
    this.ivSmallGift = ivSmallGift;
    this.noContentView = noContentView;
    this.recyclerviewGrid = recyclerviewGrid;
    this.recyclerviewList = recyclerviewList;
    this.rlContainer = rlContainer;
    this.rlReconmendNovel = rlReconmendNovel;
    this.tagFlowLayout = tagFlowLayout;
    this.tvInteractiveNovel = tvInteractiveNovel;
    this.tvReconmendNovel = tvReconmendNovel;
    this.tvReconmendNovelDesc = tvReconmendNovelDesc;
    this.tvSign = tvSign;
    this.tvSignDesc = tvSignDesc;
    this.viewDashLine = viewDashLine;
    this.viewReconmend = viewReconmend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as a RelativeLayout because bind already cast it to that type.
    return rootView;
  }

  @NonNull
  public static FragmentBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the root gets no layout params from a container
    // and the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so a non-null parent only supplies layout
    // params. Attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_book_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown while root
    // is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBookShelfBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in the order below and the first one not found decides the message. For
    // example, if tv_sign and view_dash_line are both absent, id still holds R.id.tv_sign when the
    // break fires, so only that name is reported.
    missingId: {
      id = R.id.cl_reconmend_novel;
      ConstraintLayout clReconmendNovel = rootView.findViewById(id);
      if (clReconmendNovel == null) {
        break missingId;
      }

      id = R.id.group_novel;
      Group groupNovel = rootView.findViewById(id);
      if (groupNovel == null) {
        break missingId;
      }

      id = R.id.iv_float_button;
      ImageView ivFloatButton = rootView.findViewById(id);
      if (ivFloatButton == null) {
        break missingId;
      }

      id = R.id.iv_reconmend_novel;
      ImageView ivReconmendNovel = rootView.findViewById(id);
      if (ivReconmendNovel == null) {
        break missingId;
      }

      id = R.id.iv_small_gift;
      ImageView ivSmallGift = rootView.findViewById(id);
      if (ivSmallGift == null) {
        break missingId;
      }

      id = R.id.noContentView;
      NoContentView noContentView = rootView.findViewById(id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.recyclerview_grid;
      RecyclerView recyclerviewGrid = rootView.findViewById(id);
      if (recyclerviewGrid == null) {
        break missingId;
      }

      id = R.id.recyclerview_list;
      RecyclerView recyclerviewList = rootView.findViewById(id);
      if (recyclerviewList == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_reconmend_novel;
      RelativeLayout rlReconmendNovel = rootView.findViewById(id);
      if (rlReconmendNovel == null) {
        break missingId;
      }

      id = R.id.tag_flowlayout;
      TagFlowLayout tagFlowLayout = rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_interactive_novel;
      TextView tvInteractiveNovel = rootView.findViewById(id);
      if (tvInteractiveNovel == null) {
        break missingId;
      }

      id = R.id.tv_reconmend_novel;
      TextView tvReconmendNovel = rootView.findViewById(id);
      if (tvReconmendNovel == null) {
        break missingId;
      }

      id = R.id.tv_reconmend_novel_desc;
      TextView tvReconmendNovelDesc = rootView.findViewById(id);
      if (tvReconmendNovelDesc == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      Button tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_desc;
      TextView tvSignDesc = rootView.findViewById(id);
      if (tvSignDesc == null) {
        break missingId;
      }

      id = R.id.view_dash_line;
      View viewDashLine = rootView.findViewById(id);
      if (viewDashLine == null) {
        break missingId;
      }

      id = R.id.view_reconmend;
      ShadowLayout viewReconmend = rootView.findViewById(id);
      if (viewReconmend == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new FragmentBookShelfBinding((RelativeLayout) rootView, clReconmendNovel, groupNovel,
          ivFloatButton, ivReconmendNovel, ivSmallGift, noContentView, recyclerviewGrid,
          recyclerviewList, rlContainer, rlReconmendNovel, tagFlowLayout, tvInteractiveNovel,
          tvReconmendNovel, tvReconmendNovelDesc, tvSign, tvSignDesc, viewDashLine, viewReconmend);
    }
    // getResourceName turns the int id into its package:type/entry form, such as one ending in
    // id/tv_sign, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
