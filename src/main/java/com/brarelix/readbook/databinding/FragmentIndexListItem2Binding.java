/*
 * Inflates or wraps the fragment_index_list_item_2 layout and keeps its LinearLayout root plus six
 * child views as final fields: three LinearLayouts, a RecyclerView, a TextView and a plain View.
 * Both inflate overloads end in bind. bind looks each child up by id in a fixed order and builds
 * the holder only when every lookup has found a view. Otherwise it throws a NullPointerException
 * naming the first absent id. Fields never change after construction, so a holder always points at
 * the tree it was built from.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class FragmentIndexListItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llSeeAll;

  @NonNull
  public final RecyclerView rvBookList;

  @NonNull
  public final TextView tvStyleName;

  @NonNull
  public final View viewStyleNameGuide;

  /**
   * Private, so every instance comes from bind, which has already checked each child for null.
   */
  private FragmentIndexListItem2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llChange,
      @NonNull LinearLayout llSeeAll, @NonNull RecyclerView rvBookList,
      @NonNull TextView tvStyleName, @NonNull View viewStyleNameGuide) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llChange = llChange;
    this.llSeeAll = llSeeAll;
    this.rvBookList = rvBookList;
    this.tvStyleName = tvStyleName;
    this.viewStyleNameGuide = viewStyleNameGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. When attachToParent is true, parent must be non-null. The root is
    // added before bind runs, so it stays attached if bind throws.
    View root = inflater.inflate(R.layout.fragment_index_list_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexListItem2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A null lookup leaves the block with id still holding that view's id. For example, if
    // tv_style_name and view_style_name_guide are both absent, the checks stop at tv_style_name
    // and only that name is reported.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_change;
      LinearLayout llChange = (LinearLayout) rootView.findViewById(id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.ll_see_all;
      LinearLayout llSeeAll = (LinearLayout) rootView.findViewById(id);
      if (llSeeAll == null) {
        break missingId;
      }

      id = R.id.rv_book_list;
      RecyclerView rvBookList = (RecyclerView) rootView.findViewById(id);
      if (rvBookList == null) {
        break missingId;
      }

      id = R.id.tv_style_name;
      TextView tvStyleName = (TextView) rootView.findViewById(id);
      if (tvStyleName == null) {
        break missingId;
      }

      id = R.id.view_style_name_guide;
      View viewStyleNameGuide = rootView.findViewById(id);
      if (viewStyleNameGuide == null) {
        break missingId;
      }

      // The root is never looked up, only cast: a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new FragmentIndexListItem2Binding((LinearLayout) rootView, llBottom, llChange,
          llSeeAll, rvBookList, tvStyleName, viewStyleNameGuide);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
