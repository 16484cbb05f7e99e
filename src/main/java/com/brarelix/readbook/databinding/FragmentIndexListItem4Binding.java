/*
 * Inflates or wraps the fragment_index_list_item_4 layout and holds its LinearLayout root with a
 * LoopThreeViewBanner, a TextView and a plain View. The inflate overloads delegate to bind. bind
 * resolves banner, tv_index_name and view_style_name_guide in that order and constructs the holder
 * only if none of them is null. The first missing one is named in a NullPointerException built
 * from its resource name.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.calnelor.baselib.view.banner.LoopThreeViewBanner;

public final class FragmentIndexListItem4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoopThreeViewBanner banner;

  @NonNull
  public final TextView tvIndexName;

  /**
   * Kept as a plain View because bind applies no cast to it; only its presence is required.
   */
  @NonNull
  public final View viewStyleNameGuide;

  private FragmentIndexListItem4Binding(@NonNull LinearLayout rootView,
      @NonNull LoopThreeViewBanner banner, @NonNull TextView tvIndexName,
      @NonNull View viewStyleNameGuide) {
    this.rootView = rootView;
    this.banner = banner;
    this.tvIndexName = tvIndexName;
    this.viewStyleNameGuide = viewStyleNameGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexListItem4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexListItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. With attachToParent true it must be non-null, and the
    // root is attached before bind, so it remains in parent if bind throws.
    View root = inflater.inflate(R.layout.fragment_index_list_item_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexListItem4Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      // A view with this id but of another type makes the cast throw ClassCastException before the
      // null check. A null result passes the cast and is reported as missing.
      LoopThreeViewBanner banner = (LoopThreeViewBanner) rootView.findViewById(id);
      if (banner == null) {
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

      // The unchecked cast requires the layout root to be a LinearLayout.
      return new FragmentIndexListItem4Binding((LinearLayout) rootView, banner, tvIndexName,
          viewStyleNameGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
