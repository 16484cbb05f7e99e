/*
 * Inflates or wraps the fragment_index_list_item_3 layout and keeps its LinearLayout root plus a
 * RecyclerView and a TextView as final fields. Both inflate overloads delegate to bind. bind
 * resolves the two children by id and builds the holder only when both are found; otherwise it
 * throws with the resource name of the missing id.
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

public final class FragmentIndexListItem3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBookBigHorizontal;

  @NonNull
  public final TextView tvStyleName;

  private FragmentIndexListItem3Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBookBigHorizontal, @NonNull TextView tvStyleName) {
    this.rootView = rootView;
    this.rvBookBigHorizontal = rvBookBigHorizontal;
    this.tvStyleName = tvStyleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexListItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexListItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It must be non-null when attachToParent is true,
    // and the root is added before bind, so the root stays attached if bind throws.
    View root = inflater.inflate(R.layout.fragment_index_list_item_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexListItem3Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // rv_book_big_horizontal is checked first, so if both children are absent the exception names
    // that id rather than tv_style_name.
    missingId: {
      id = R.id.rv_book_big_horizontal;
      RecyclerView rvBookBigHorizontal = (RecyclerView) rootView.findViewById(id);
      if (rvBookBigHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_style_name;
      TextView tvStyleName = (TextView) rootView.findViewById(id);
      if (tvStyleName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even though
      // both children were found.
      return new FragmentIndexListItem3Binding((LinearLayout) rootView, rvBookBigHorizontal,
          tvStyleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
