/*
 * Binds the views of the activity_fast_login layout, rooted in a LinearLayout, to typed fields:
 * two buttons, a check box, three image views and six text views. The inflate overloads create the
 * tree and pass its root to bind. bind checks the twelve views in a fixed order and throws, naming
 * the first one absent, so a returned binding always has every field set.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class ActivityFastLoginBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind and returned by getRoot; bind's cast needs the root to have
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFastLogin;

  @NonNull
  public final AppCompatCheckBox cbPb;

  @NonNull
  public final ImageView ivLoginSina;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final TextView tvBack;

  /**
   * A Button despite its tv prefix, bound to the id tv_login_by_sms.
   */
  @NonNull
  public final Button tvLoginBySms;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrivateProtocol;

  @NonNull
  public final TextView tvTelecomProtocol;

  @NonNull
  public final TextView tvUserProtocol;

  /**
   * Private so that instances come only from bind, after each argument is checked as non-null.
   */
  private ActivityFastLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnFastLogin,
      @NonNull AppCompatCheckBox cbPb, @NonNull ImageView ivLoginSina, @NonNull ImageView ivQq,
      @NonNull ImageView ivWeixin, @NonNull TextView tvBack, @NonNull Button tvLoginBySms,
      @NonNull TextView tvOperator, @NonNull TextView tvPhone,
      @NonNull TextView tvPrivateProtocol, @NonNull TextView tvTelecomProtocol,
      @NonNull TextView tvUserProtocol) {
    this.rootView = rootView;
    this.btnFastLogin = btnFastLogin;
    this.cbPb = cbPb;
    this.ivLoginSina = ivLoginSina;
    this.ivQq = ivQq;
    this.ivWeixin = ivWeixin;
    this.tvBack = tvBack;
    this.tvLoginBySms = tvLoginBySms;
    this.tvOperator = tvOperator;
    this.tvPhone = tvPhone;
    this.tvPrivateProtocol = tvPrivateProtocol;
    this.tvTelecomProtocol = tvTelecomProtocol;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches with addView only when attachToParent is true, so that case
   * needs a non-null parent; a non-null parent also supplies layout params for the root.
   */
  @NonNull
  public static ActivityFastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fast_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under rootView with findViewById and leaves the labelled block at the first null. For
   * example, if iv_qq is absent, the three lookups before it succeed, the break skips the
   * remaining eight, and id still holds iv_qq for the message.
   */
  @NonNull
  public static ActivityFastLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_fast_login;
      Button btnFastLogin = rootView.findViewById(id);
      if (btnFastLogin == null) {
        break missingId;
      }

      id = R.id.cb_pb;
      AppCompatCheckBox cbPb = rootView.findViewById(id);
      if (cbPb == null) {
        break missingId;
      }

      id = R.id.iv_login_sina;
      ImageView ivLoginSina = rootView.findViewById(id);
      if (ivLoginSina == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView ivWeixin = rootView.findViewById(id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_login_by_sms;
      Button tvLoginBySms = rootView.findViewById(id);
      if (tvLoginBySms == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = rootView.findViewById(id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_private_protocol;
      TextView tvPrivateProtocol = rootView.findViewById(id);
      if (tvPrivateProtocol == null) {
        break missingId;
      }

      id = R.id.tv_telecom_protocol;
      TextView tvTelecomProtocol = rootView.findViewById(id);
      if (tvTelecomProtocol == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView tvUserProtocol = rootView.findViewById(id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityFastLoginBinding((LinearLayout) rootView, btnFastLogin, cbPb, ivLoginSina,
          ivQq, ivWeixin, tvBack, tvLoginBySms, tvOperator, tvPhone, tvPrivateProtocol,
          tvTelecomProtocol, tvUserProtocol);
    }
    // Converts id to its resource name, e.g. one ending in id/iv_qq, so the exception names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
