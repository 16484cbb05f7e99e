/*
 * Inflates or wraps the fragment_index_list_item_5 layout and keeps its LinearLayout root plus a
 * LinearLayout, a RecyclerView, a TextView and a plain View as final fields. Both inflate
 * overloads end in bind. bind looks up ll_more, rv_book_list, tv_index_name and
 * view_style_name_guide in that order and constructs the holder only when all four are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first id whose
 * lookup returned null.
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

public final class FragmentIndexListItem5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView rvBookList;

  @NonNull
  public final TextView tvIndexName;

  @NonNull
  public final View viewStyleNameGuide;

  private FragmentIndexListItem5Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMore, @NonNull RecyclerView rvBookList,
      @NonNull TextView tvIndexName, @NonNull View viewStyleNameGuide) {
    this.rootView = rootView;
    this.llMore = llMore;
    this.rvBookList = rvBookList;
    this.tvIndexName = tvIndexName;
    this.viewStyleNameGuide = viewStyleNameGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexListItem5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexListItem5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params. Attaching is done separately, so
    // attachToParent true requires a non-null parent, and a later bind failure leaves the root
    // attached.
    View root = inflater.inflate(R.layout.fragment_index_list_item_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexListItem5Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The order decides what is reported. For example, if ll_more is present but rv_book_list and
    // tv_index_name are both absent, the block exits at rv_book_list and the message names only
    // it.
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

      id = R.id.tv_index_name;
      TextView tvIndexName = (TextView) rootView.findViewById(id);
      if (tvIndexName == null) {
        break missingId;
      }

      id = R.id.view_style_name_guide;
      View viewStyleNameGuide = rootView.findViewById(id);
      if (viewStyleNameGuide == null) {
        break missingId;
      }

      // Only the children were checked; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new FragmentIndexListItem5Binding((LinearLayout) rootView, llMore, rvBookList,
          tvIndexName, viewStyleNameGuide);
    }
    // Runs only after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
