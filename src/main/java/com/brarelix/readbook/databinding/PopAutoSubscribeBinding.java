/*
 * Binds the pop_auto_subscribe layout: four LinearLayout rows and a TextView, plus the root
 * LinearLayout, which is also exposed as llRoot. bind resolves five ids beneath the root and
 * reuses the root itself for llRoot. It returns the holder only when every lookup succeeds;
 * otherwise it throws with the name of the first id that failed.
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

public final class PopAutoSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBookComment;

  @NonNull
  public final LinearLayout llBookDetail;

  @NonNull
  public final LinearLayout llBookReport;

  @NonNull
  public final LinearLayout llOpenAutoSubscribe;

  /**
   * llRoot and getRoot() return the same object, because bind passes the one rootView for both.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvOpenAutoSubscribe;

  private PopAutoSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBookComment, @NonNull LinearLayout llBookDetail,
      @NonNull LinearLayout llBookReport, @NonNull LinearLayout llOpenAutoSubscribe,
      @NonNull LinearLayout llRoot, @NonNull TextView tvOpenAutoSubscribe) {
    this.rootView = rootView;
    this.llBookComment = llBookComment;
    this.llBookDetail = llBookDetail;
    this.llBookReport = llBookReport;
    this.llOpenAutoSubscribe = llOpenAutoSubscribe;
    this.llRoot = llRoot;
    this.tvOpenAutoSubscribe = tvOpenAutoSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAutoSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAutoSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it afterwards, so bind always works on the
    // inflated LinearLayout. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_auto_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAutoSubscribeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in this order; with ll_book_comment and tv_open_auto_subscribe both
      // missing, the message names ll_book_comment.
      id = R.id.ll_book_comment;
      LinearLayout llBookComment = (LinearLayout) rootView.findViewById(id);
      if (llBookComment == null) {
        break missingId;
      }

      id = R.id.ll_book_detail;
      LinearLayout llBookDetail = (LinearLayout) rootView.findViewById(id);
      if (llBookDetail == null) {
        break missingId;
      }

      id = R.id.ll_book_report;
      LinearLayout llBookReport = (LinearLayout) rootView.findViewById(id);
      if (llBookReport == null) {
        break missingId;
      }

      // The root view itself carries an id, so it is also exposed as a field
      LinearLayout llRoot = (LinearLayout) rootView;

      // The root cast just above needs no id. It throws ClassCastException on a root that is not a
      // LinearLayout, before the last two ids are checked.
      id = R.id.ll_open_auto_subscribe;
      LinearLayout llOpenAutoSubscribe = (LinearLayout) rootView.findViewById(id);
      if (llOpenAutoSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_open_auto_subscribe;
      TextView tvOpenAutoSubscribe = (TextView) rootView.findViewById(id);
      if (tvOpenAutoSubscribe == null) {
        break missingId;
      }

      return new PopAutoSubscribeBinding((LinearLayout) rootView, llBookComment, llBookDetail,
          llBookReport, llOpenAutoSubscribe, llRoot, tvOpenAutoSubscribe);
    }
    // id holds the failed lookup's id at this point; its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
