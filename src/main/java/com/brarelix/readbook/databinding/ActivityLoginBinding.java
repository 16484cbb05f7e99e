/*
 * Binds the activity_login layout: a LinearLayout root and thirteen child views. These are a check
 * box, two text inputs, three image views, a prefix row, a SendVerificationCodeButton and five
 * text views. inflate produces the tree and passes it to bind, which resolves each id in
 * declaration order and stops at the first absent one. Only a fully resolved set reaches the
 * private constructor, so every public field of a returned binding is non-null.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.SendVerificationCodeButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final EditText mobileInput;

  @NonNull
  public final EditText verifyCodeInput;

  @NonNull
  public final ImageView sinaLoginIcon;

  @NonNull
  public final ImageView qqLoginIcon;

  @NonNull
  public final ImageView weixinLoginIcon;

  @NonNull
  public final LinearLayout mobilePrefixLayout;

  @NonNull
  public final SendVerificationCodeButton sendCodeButton;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView mobilePrefix;

  @NonNull
  public final TextView privateProtocol;

  @NonNull
  public final TextView userProtocol;

  /**
   * Private so that instances come only from bind, after all thirteen lookups have succeeded.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox checkBox,
      @NonNull EditText mobileInput, @NonNull EditText verifyCodeInput,
      @NonNull ImageView sinaLoginIcon, @NonNull ImageView qqLoginIcon,
      @NonNull ImageView weixinLoginIcon, @NonNull LinearLayout mobilePrefixLayout,
      @NonNull SendVerificationCodeButton sendCodeButton, @NonNull TextView backText,
      @NonNull TextView loginText, @NonNull TextView mobilePrefix, @NonNull TextView privateProtocol,
      @NonNull TextView userProtocol) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.mobileInput = mobileInput;
    this.verifyCodeInput = verifyCodeInput;
    this.sinaLoginIcon = sinaLoginIcon;
    this.qqLoginIcon = qqLoginIcon;
    this.weixinLoginIcon = weixinLoginIcon;
    this.mobilePrefixLayout = mobilePrefixLayout;
    this.sendCodeButton = sendCodeButton;
    this.backText = backText;
    this.loginText = loginText;
    this.mobilePrefix = mobilePrefix;
    this.privateProtocol = privateProtocol;
    this.userProtocol = userProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, giving a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root, and passing parent still lets
    // its layout params be applied. Attaching then happens through addView, which needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so after a break id holds the first id not found.
    // Example: if cb_pb, ed_mobile and ed_verfiy_code resolve but iv_login_sina does not, id is
    // R.id.iv_login_sina and the remaining nine lookups are skipped.
    missingId: {
      id = R.id.cb_pb;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ed_mobile;
      EditText mobileInput = (EditText) rootView.findViewById(id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.ed_verfiy_code;
      EditText verifyCodeInput = (EditText) rootView.findViewById(id);
      if (verifyCodeInput == null) {
        break missingId;
      }

      id = R.id.iv_login_sina;
      ImageView sinaLoginIcon = (ImageView) rootView.findViewById(id);
      if (sinaLoginIcon == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView qqLoginIcon = (ImageView) rootView.findViewById(id);
      if (qqLoginIcon == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView weixinLoginIcon = (ImageView) rootView.findViewById(id);
      if (weixinLoginIcon == null) {
        break missingId;
      }

      id = R.id.ll_choose_mobile_prefix;
      LinearLayout mobilePrefixLayout = (LinearLayout) rootView.findViewById(id);
      if (mobilePrefixLayout == null) {
        break missingId;
      }

      id = R.id.svcb;
      // If a view with this id exists but is not a SendVerificationCodeButton, the cast throws
      // ClassCastException rather than the NullPointerException reserved for a missing id.
      SendVerificationCodeButton sendCodeButton = (SendVerificationCodeButton) rootView.findViewById(id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView backText = (TextView) rootView.findViewById(id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView loginText = (TextView) rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tv_mobile_prefix;
      TextView mobilePrefix = (TextView) rootView.findViewById(id);
      if (mobilePrefix == null) {
        break missingId;
      }

      id = R.id.tv_private_protocol;
      TextView privateProtocol = (TextView) rootView.findViewById(id);
      if (privateProtocol == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView userProtocol = (TextView) rootView.findViewById(id);
      if (userProtocol == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, checkBox, mobileInput,
          verifyCodeInput, sinaLoginIcon, qqLoginIcon, weixinLoginIcon, mobilePrefixLayout,
          sendCodeButton, backText, loginText, mobilePrefix, privateProtocol, userProtocol);
    }
    // Reached only through a break; the id's resource name is added to the message so the missing
    // view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
