/*
 * Inflates or wraps the fragment_index_list_item_6 layout and keeps its LinearLayout root, a
 * LinearLayout, a RecyclerView, three TextViews and a plain View as final fields. Both inflate
 * overloads delegate to bind. bind first casts the root to LinearLayout, then resolves six
 * children by id in a fixed order. It builds the holder only when every child is found and
 * otherwise throws naming the first missing id. The root is exposed twice, through getRoot() and
 * through rootLayout.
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

public final class FragmentIndexListItem6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind fills it from the cast root, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView rvBookList;

  @NonNull
  public final TextView tvHotest;

  @NonNull
  public final TextView tvIndexName;

  @NonNull
  public final TextView tvNewest;

  @NonNull
  public final View viewStyleNameGuide;

  private FragmentIndexListItem6Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout llMore,
      @NonNull RecyclerView rvBookList, @NonNull TextView tvHotest, @NonNull TextView tvIndexName,
      @NonNull TextView tvNewest, @NonNull View viewStyleNameGuide) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.llMore = llMore;
    this.rvBookList = rvBookList;
    this.tvHotest = tvHotest;
    this.tvIndexName = tvIndexName;
    this.tvNewest = tvNewest;
    this.viewStyleNameGuide = viewStyleNameGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexListItem6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexListItem6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. When attachToParent is true it must be non-null, and the
    // root is added before bind, so it stays attached if bind throws.
    View root = inflater.inflate(R.layout.fragment_index_list_item_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexListItem6Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    LinearLayout rootLayout = (LinearLayout) rootView;
    int id;
    // The cast above runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when every child exists.
    missingId: {
      id = R.id.ll_more;
      LinearLayout llMore = (LinearLayout) rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rv_book_list;
      RecyclerView rvBookList = (RecyclerView) rootView.findViewById(id);
      if (rvBookList == null) {
        break missingId;
      }

      // Lookups go ll_more, rv_book_list, tv_hotest, tv_index_name, tv_newest,
      // view_style_name_guide. If tv_hotest and tv_newest are both absent, only tv_hotest is
      // reported.
      id = R.id.tv_hotest;
      TextView tvHotest = (TextView) rootView.findViewById(id);
      if (tvHotest == null) {
        break missingId;
      }

      id = R.id.tv_index_name;
      TextView tvIndexName = (TextView) rootView.findViewById(id);
      if (tvIndexName == null) {
        break missingId;
      }

      id = R.id.tv_newest;
      TextView tvNewest = (TextView) rootView.findViewById(id);
      if (tvNewest == null) {
        break missingId;
      }

      id = R.id.view_style_name_guide;
      View viewStyleNameGuide = rootView.findViewById(id);
      if (viewStyleNameGuide == null) {
        break missingId;
      }

      // rootView and rootLayout refer to one object, so the binding holds the root in two fields.
      return new FragmentIndexListItem6Binding((LinearLayout) rootView, rootLayout, llMore,
          rvBookList, tvHotest, tvIndexName, tvNewest, viewStyleNameGuide);
    }
    // Reached only through a break; getResourceName turns id into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
