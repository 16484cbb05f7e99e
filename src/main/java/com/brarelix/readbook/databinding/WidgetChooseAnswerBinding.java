/*
 * Holds typed references to the widget_choose_answer layout: a RelativeLayout root with a back
 * image, a NestedScrollView, an answer RecyclerView, hour, minute and second labels with their
 * dividers, question and tip texts, and two dash views. The inflate overloads create the tree and
 * delegate to bind. bind looks up the children one by one and builds the binding only when every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first missing ID. A tree
 * inflated elsewhere can be passed straight to bind.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

/**
 * Every public field is final and set once in the private constructor, so a binding always refers
 * to the same views for its whole life.
 */
public final class WidgetChooseAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final LinearLayout llTimeView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * rlRoot is not looked up; bind assigns the root view itself, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final TextView tvDistanceEnd;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTimeDividerLeft;

  @NonNull
  public final TextView tvTimeDividerRight;

  @NonNull
  public final TextView tvTip;

  /**
   * The two dash views are kept as plain View, so bind stores them without a cast and the layout
   * may use any view class for them.
   */
  @NonNull
  public final View viewLeftDash;

  @NonNull
  public final View viewRightDash;

  private WidgetChooseAnswerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llLine, @NonNull LinearLayout llTimeView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rlRoot,
      @NonNull RecyclerView rvAnswer, @NonNull TextView tvDistanceEnd, @NonNull TextView tvHour,
      @NonNull TextView tvMinute, @NonNull TextView tvQuestion, @NonNull TextView tvSecond,
      @NonNull TextView tvTimeDividerLeft, @NonNull TextView tvTimeDividerRight,
      @NonNull TextView tvTip, @NonNull View viewLeftDash, @NonNull View viewRightDash) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llLine = llLine;
    this.llTimeView = llTimeView;
    this.nestedScrollView = nestedScrollView;
    this.rlRoot = rlRoot;
    this.rvAnswer = rvAnswer;
    this.tvDistanceEnd = tvDistanceEnd;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvQuestion = tvQuestion;
    this.tvSecond = tvSecond;
    this.tvTimeDividerLeft = tvTimeDividerLeft;
    this.tvTimeDividerRight = tvTimeDividerRight;
    this.tvTip = tvTip;
    this.viewLeftDash = viewLeftDash;
    this.viewRightDash = viewRightDash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChooseAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetChooseAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned root as the inflated view itself,
    // which bind expects. The parent only contributes layout params.
    View root = inflater.inflate(R.layout.widget_choose_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetChooseAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, and each one writes id first. If, say, tv_hour and tv_tip
      // are both missing, only tv_hour is reported, because the block ends at the first failure.
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_line;
      LinearLayout llLine = (LinearLayout) rootView.findViewById(id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.ll_time_view;
      LinearLayout llTimeView = (LinearLayout) rootView.findViewById(id);
      if (llTimeView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root needs no null check, and id still holds nested_scroll_view's value until the
      // rv_answer line overwrites it, which happens before any further break.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rv_answer;
      RecyclerView rvAnswer = (RecyclerView) rootView.findViewById(id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_distance_end;
      TextView tvDistanceEnd = (TextView) rootView.findViewById(id);
      if (tvDistanceEnd == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = (TextView) rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = (TextView) rootView.findViewById(id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = (TextView) rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = (TextView) rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_time_divider_left;
      TextView tvTimeDividerLeft = (TextView) rootView.findViewById(id);
      if (tvTimeDividerLeft == null) {
        break missingId;
      }

      id = R.id.tv_time_divider_right;
      TextView tvTimeDividerRight = (TextView) rootView.findViewById(id);
      if (tvTimeDividerRight == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_left_dash;
      // findViewById already returns View, so no cast is needed; only the null check decides
      // whether bind can continue.
      View viewLeftDash = rootView.findViewById(id);
      if (viewLeftDash == null) {
        break missingId;
      }

      id = R.id.view_right_dash;
      View viewRightDash = rootView.findViewById(id);
      if (viewRightDash == null) {
        break missingId;
      }

      // This line is reached only when all fifteen lookups found their views. The unchecked root
      // cast still throws a ClassCastException if the root is not a RelativeLayout.
      return new WidgetChooseAnswerBinding((RelativeLayout) rootView, ivBack, llLine, llTimeView,
          nestedScrollView, rlRoot, rvAnswer, tvDistanceEnd, tvHour, tvMinute, tvQuestion,
          tvSecond, tvTimeDividerLeft, tvTimeDividerRight, tvTip, viewLeftDash, viewRightDash);
    }
    // Control reaches this line only through a break, so id is the ID of the view that was not
    // found, and its resource name identifies it in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
