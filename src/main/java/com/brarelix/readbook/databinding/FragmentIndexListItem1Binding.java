/*
 * Gives typed access to one list item layout under a LinearLayout root: an ImageView, a
 * LinearLayout, a nested RecyclerView, a TagFlowLayout, four TextViews and a plain View. inflate
 * builds R.layout.fragment_index_list_item_1 and passes its root to bind, which looks up these
 * nine child views by id in a fixed order. The first id not found stops bind with a
 * NullPointerException naming it, so the private constructor only ever receives views that exist.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.flowlayout.TagFlowLayout;

public final class FragmentIndexListItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final LinearLayout llLayoutItem;

  @NonNull
  public final RecyclerView rvBookList;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvBookDesc;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvInteractiveNovel;

  @NonNull
  public final TextView tvStyleName;

  /**
   * Typed only as View, so any view class under R.id.view_style_name_guide passes; bind checks
   * only that it exists.
   */
  @NonNull
  public final View viewStyleNameGuide;

  private FragmentIndexListItem1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBook,
      @NonNull LinearLayout llLayoutItem, @NonNull RecyclerView rvBookList,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView tvBookDesc,
      @NonNull TextView tvBookName, @NonNull TextView tvInteractiveNovel,
      @NonNull TextView tvStyleName, @NonNull View viewStyleNameGuide) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.llLayoutItem = llLayoutItem;
    this.rvBookList = rvBookList;
    this.tagFlowLayout = tagFlowLayout;
    this.tvBookDesc = tvBookDesc;
    this.tvBookName = tvBookName;
    this.tvInteractiveNovel = tvInteractiveNovel;
    this.tvStyleName = tvStyleName;
    this.viewStyleNameGuide = viewStyleNameGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexListItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true relies on a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_index_list_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexListItem1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow field order and the first miss wins. For example, if rv_book_list and
    // tv_style_name are both absent, only rv_book_list is named in the exception.
    missingId: {
      id = R.id.iv_book;
      ImageView ivBook = rootView.findViewById(id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.ll_layout_item;
      LinearLayout llLayoutItem = rootView.findViewById(id);
      if (llLayoutItem == null) {
        break missingId;
      }

      id = R.id.rv_book_list;
      RecyclerView rvBookList = rootView.findViewById(id);
      if (rvBookList == null) {
        break missingId;
      }

      id = R.id.tag_flowlayout;
      // R.id.tag_flowlayout also appears in the book shelf binding, but findViewById searches only
      // this rootView's tree, so each binding gets its own view.
      TagFlowLayout tagFlowLayout = rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_book_desc;
      TextView tvBookDesc = rootView.findViewById(id);
      if (tvBookDesc == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_interactive_novel;
      TextView tvInteractiveNovel = rootView.findViewById(id);
      if (tvInteractiveNovel == null) {
        break missingId;
      }

      id = R.id.tv_style_name;
      TextView tvStyleName = rootView.findViewById(id);
      if (tvStyleName == null) {
        break missingId;
      }

      id = R.id.view_style_name_guide;
      View viewStyleNameGuide = rootView.findViewById(id);
      if (viewStyleNameGuide == null) {
        break missingId;
      }

      // Reached only after all nine lookups passed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentIndexListItem1Binding((LinearLayout) rootView, ivBook, llLayoutItem,
          rvBookList, tagFlowLayout, tvBookDesc, tvBookName, tvInteractiveNovel, tvStyleName,
          viewStyleNameGuide);
    }
    // The readable resource name replaces the int id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
