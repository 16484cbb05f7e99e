/*
 * Connects the bind-phone layout to typed view fields. inflate builds the tree from
 * R.layout.activity_bind_phone and hands its root to bind, which finds seven views by id: the
 * Button, two EditText fields, the LinearLayout llChooseMobilePrefix, its TextView, the
 * SendVerificationCodeButton and the TitleBar. All seven are stored with the RelativeLayout root
 * in final public fields. If any is missing, bind throws rather than returning, and names the
 * first one it failed to find.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.SendVerificationCodeButton;
import com.calnelor.baselib.view.TitleBar;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etVerifiCode;

  @NonNull
  public final LinearLayout llChooseMobilePrefix;

  @NonNull
  public final SendVerificationCodeButton sendVerificationCodeButton;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMobilePrefix;

  private ActivityBindPhoneBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBind,
      @NonNull EditText etPhoneNumber, @NonNull EditText etVerifiCode,
      @NonNull LinearLayout llChooseMobilePrefix,
      @NonNull SendVerificationCodeButton sendVerificationCodeButton, @NonNull TitleBar titleBar,
      @NonNull TextView tvMobilePrefix) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerifiCode = etVerifiCode;
    this.llChooseMobilePrefix = llChooseMobilePrefix;
    this.sendVerificationCodeButton = sendVerificationCodeButton;
    this.titleBar = titleBar;
    this.tvMobilePrefix = tvMobilePrefix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept from the inflater. parent only lends layout params, and addView below
    // attaches the root, requiring a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The search order matches the field order and stops at the first null. With btn_bind and
      // svcb both absent, only btn_bind appears in the message.
      id = R.id.btn_bind;
      Button btnBind = rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_verifi_code;
      EditText etVerifiCode = rootView.findViewById(id);
      if (etVerifiCode == null) {
        break missingId;
      }

      id = R.id.ll_choose_mobile_prefix;
      LinearLayout llChooseMobilePrefix = rootView.findViewById(id);
      if (llChooseMobilePrefix == null) {
        break missingId;
      }

      // The sendVerificationCodeButton field is looked up under the id svcb, so that is the name
      // an error for it would report.
      id = R.id.svcb;
      SendVerificationCodeButton sendVerificationCodeButton = rootView.findViewById(id);
      if (sendVerificationCodeButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_mobile_prefix;
      TextView tvMobilePrefix = rootView.findViewById(id);
      if (tvMobilePrefix == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups. A root of another type fails with
      // ClassCastException, not the missing-view message.
      return new ActivityBindPhoneBinding((RelativeLayout) rootView, btnBind, etPhoneNumber,
          etVerifiCode, llChooseMobilePrefix, sendVerificationCodeButton, titleBar, tvMobilePrefix);
    }
    // getResourceName resolves the retained int id to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
