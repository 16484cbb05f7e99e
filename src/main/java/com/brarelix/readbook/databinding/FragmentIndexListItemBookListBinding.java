/*
 * Inflates or wraps the fragment_index_list_item_book_list layout and keeps its LinearLayout root
 * and a single RecyclerView. Both inflate overloads delegate to bind. bind fails with a
 * NullPointerException naming rv_book_list if that view is absent.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class FragmentIndexListItemBookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBookList;

  private FragmentIndexListItemBookListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBookList) {
    this.rootView = rootView;
    this.rvBookList = rvBookList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexListItemBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexListItemBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. With attachToParent true it must be non-null, and the
    // root is attached before bind, so a bind failure leaves it in parent.
    View root = inflater.inflate(R.layout.fragment_index_list_item_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexListItemBookListBinding bind(@NonNull View rootView) {
    // id holds the looked-up view so a missing one can be reported by name.
    int id;
    // With a single lookup, id can only be rv_book_list when the block is left early.
    missingId: {
      id = R.id.rv_book_list;
      RecyclerView rvBookList = (RecyclerView) rootView.findViewById(id);
      if (rvBookList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though the
      // RecyclerView was found.
      return new FragmentIndexListItemBookListBinding((LinearLayout) rootView, rvBookList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
