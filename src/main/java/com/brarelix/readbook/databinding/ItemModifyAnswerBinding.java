/*
 * Binds the item_modify_answer row: an editable answer field, a left-hand container, a delete area
 * and a sort label, all under a LinearLayout root. inflate produces the view tree and bind
 * resolves the four children in a fixed order. bind stops at the first absent child and throws
 * with its resource name, so a returned binding always has every field set.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class ItemModifyAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final TextView tvSort;

  private ItemModifyAnswerBinding(@NonNull LinearLayout rootView, @NonNull EditText etAnswer,
      @NonNull LinearLayout llLeft, @NonNull RelativeLayout rlDelete, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.etAnswer = etAnswer;
    this.llLeft = llLeft;
    this.rlDelete = rlDelete;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModifyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModifyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added to parent below only if
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_modify_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModifyAnswerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path, carrying
    // the current id with it.
    missingId: {
      id = R.id.et_answer;
      EditText etAnswer = rootView.findViewById(id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a different root type throws ClassCastException.
      return new ItemModifyAnswerBinding((LinearLayout) rootView, etAnswer, llLeft, rlDelete,
          tvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
