/*
 * Binds the item_report_type layout, whose RelativeLayout root holds one required TextView,
 * tvDesc. Both inflate overloads end in bind, and bind throws if tvDesc is absent.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class ItemReportTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDesc;

  private ItemReportTypeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so it returns the layout's own root rather than the
    // parent; addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_report_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the failure path below can name the absent view.
      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails if the layout's root is another type.
      return new ItemReportTypeBinding((RelativeLayout) rootView, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
