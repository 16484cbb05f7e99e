/*
 * Holds direct references to the views of the activity_send_red_envelope layout, so callers can
 * read and change them without doing their own lookups. An instance comes only from inflate or
 * bind. inflate builds the view tree from the layout resource and hands its root to bind. bind
 * looks up twenty-two child views by id and passes them, with the root, to the private
 * constructor. Every field is final and is set once, so a layout edit that removes or renames one
 * of these ids makes bind throw until it is matched here.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.calnelor.baselib.view.TitleBar;

public final class ActivitySendRedEnvelopeBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound to R.id.btn_recharge but typed as TextView, so the layout may put any TextView subclass
   * there, Button included.
   */
  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etCoinNum;

  @NonNull
  public final EditText etRedEnvelopeNum;

  @NonNull
  public final LinearLayout llChangeNovel;

  @NonNull
  public final RadioButton rbBookCommentRedEnvelope;

  @NonNull
  public final RadioButton rbCollectRedEnvelope;

  @NonNull
  public final RadioButton rbFansRedEnvelope;

  @NonNull
  public final RadioGroup rgRedEnvelopeType;

  /**
   * Typed as TitleBar, so the view under R.id.title_bar must be that class or a subclass; bind
   * casts the generic findViewById result when it assigns it, and a different type throws
   * ClassCastException there.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvLeftCoin;

  @NonNull
  public final TextView tvNovelName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRedEnvelope;

  @NonNull
  public final TextView tvRedEnvelopeNum;

  @NonNull
  public final TextView tvRedEnvelopeTotal;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  @NonNull
  public final View viewRedEnvelopeGuide;

  private ActivitySendRedEnvelopeBinding(@NonNull ConstraintLayout root,
      @NonNull TextView btnRecharge, @NonNull Button btnSure, @NonNull EditText etCoinNum,
      @NonNull EditText etRedEnvelopeNum, @NonNull LinearLayout llChangeNovel,
      @NonNull RadioButton rbBookCommentRedEnvelope, @NonNull RadioButton rbCollectRedEnvelope,
      @NonNull RadioButton rbFansRedEnvelope, @NonNull RadioGroup rgRedEnvelopeType,
      @NonNull TitleBar titleBar, @NonNull TextView tvCoin, @NonNull TextView tvLeftCoin,
      @NonNull TextView tvNovelName, @NonNull TextView tvNum, @NonNull TextView tvRedEnvelope,
      @NonNull TextView tvRedEnvelopeNum, @NonNull TextView tvRedEnvelopeTotal,
      @NonNull View viewDivider, @NonNull View viewDivider1, @NonNull View viewDivider2,
      @NonNull View viewDivider3, @NonNull View viewRedEnvelopeGuide) {
    this.root = root;
    this.btnRecharge = btnRecharge;
    this.btnSure = btnSure;
    this.etCoinNum = etCoinNum;
    this.etRedEnvelopeNum = etRedEnvelopeNum;
    this.llChangeNovel = llChangeNovel;
    this.rbBookCommentRedEnvelope = rbBookCommentRedEnvelope;
    this.rbCollectRedEnvelope = rbCollectRedEnvelope;
    this.rbFansRedEnvelope = rbFansRedEnvelope;
    this.rgRedEnvelopeType = rgRedEnvelopeType;
    this.titleBar = titleBar;
    this.tvCoin = tvCoin;
    this.tvLeftCoin = tvLeftCoin;
    this.tvNovelName = tvNovelName;
    this.tvNum = tvNum;
    this.tvRedEnvelope = tvRedEnvelope;
    this.tvRedEnvelopeNum = tvRedEnvelopeNum;
    this.tvRedEnvelopeTotal = tvRedEnvelopeTotal;
    this.viewDivider = viewDivider;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
    this.viewRedEnvelopeGuide = viewRedEnvelopeGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root is inflated detached, and its XML layout params have no container to
   * be resolved against.
   */
  @NonNull
  public static ActivitySendRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root that suit the parent's
    // type, while false stops it from attaching. Attaching is done below, so bind always receives
    // the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_send_red_envelope, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendRedEnvelopeBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, id holds its resource id.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the exception below.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure; if btn_recharge exists but
      // btn_sure does not, id is left at R.id.btn_sure and the later views are never searched.
      id = R.id.btn_recharge;
      TextView btnRecharge = rootView.findViewById(id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_coin_num;
      EditText etCoinNum = rootView.findViewById(id);
      if (etCoinNum == null) {
        break missingId;
      }

      id = R.id.et_red_envelope_num;
      EditText etRedEnvelopeNum = rootView.findViewById(id);
      if (etRedEnvelopeNum == null) {
        break missingId;
      }

      id = R.id.ll_change_novel;
      LinearLayout llChangeNovel = rootView.findViewById(id);
      if (llChangeNovel == null) {
        break missingId;
      }

      // findViewById searches the whole tree under rootView, so these radio buttons are found by
      // id whether or not they sit inside the RadioGroup that is looked up next.
      id = R.id.rb_book_comment_red_envelope;
      RadioButton rbBookCommentRedEnvelope = rootView.findViewById(id);
      if (rbBookCommentRedEnvelope == null) {
        break missingId;
      }

      id = R.id.rb_collect_red_envelope;
      RadioButton rbCollectRedEnvelope = rootView.findViewById(id);
      if (rbCollectRedEnvelope == null) {
        break missingId;
      }

      id = R.id.rb_fans_red_envelope;
      RadioButton rbFansRedEnvelope = rootView.findViewById(id);
      if (rbFansRedEnvelope == null) {
        break missingId;
      }

      id = R.id.rg_red_envelope_type;
      RadioGroup rgRedEnvelopeType = rootView.findViewById(id);
      if (rgRedEnvelopeType == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_left_coin;
      TextView tvLeftCoin = rootView.findViewById(id);
      if (tvLeftCoin == null) {
        break missingId;
      }

      id = R.id.tv_novel_name;
      TextView tvNovelName = rootView.findViewById(id);
      if (tvNovelName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_red_envelope;
      TextView tvRedEnvelope = rootView.findViewById(id);
      if (tvRedEnvelope == null) {
        break missingId;
      }

      id = R.id.tv_red_envelope_num;
      TextView tvRedEnvelopeNum = rootView.findViewById(id);
      if (tvRedEnvelopeNum == null) {
        break missingId;
      }

      id = R.id.tv_red_envelope_total;
      TextView tvRedEnvelopeTotal = rootView.findViewById(id);
      if (tvRedEnvelopeTotal == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = rootView.findViewById(id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = rootView.findViewById(id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_divider_3;
      View viewDivider3 = rootView.findViewById(id);
      if (viewDivider3 == null) {
        break missingId;
      }

      id = R.id.view_red_envelope_guide;
      View viewRedEnvelopeGuide = rootView.findViewById(id);
      if (viewRedEnvelopeGuide == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here, even after all lookups have passed.
      return new ActivitySendRedEnvelopeBinding((ConstraintLayout) rootView, btnRecharge, btnSure,
          etCoinNum, etRedEnvelopeNum, llChangeNovel, rbBookCommentRedEnvelope, rbCollectRedEnvelope,
          rbFansRedEnvelope, rgRedEnvelopeType, titleBar, tvCoin, tvLeftCoin, tvNovelName, tvNum,
          tvRedEnvelope, tvRedEnvelopeNum, tvRedEnvelopeTotal, viewDivider, viewDivider1,
          viewDivider2, viewDivider3, viewRedEnvelopeGuide);
    }
    // getResourceName returns the full package:type/entry name, so a missing btn_sure is reported
    // by a name ending in id/btn_sure instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, so callers of inflate or bind never hold a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
