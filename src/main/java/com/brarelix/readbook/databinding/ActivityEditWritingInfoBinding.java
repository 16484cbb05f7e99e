/*
 * Binds the views of the activity_edit_writing_info layout to typed fields: the pen-name input and
 * two password inputs, a check box, the classify and label rows with their arrows, a label
 * container, the title bar and the text labels. The inflate overloads build the tree and pass its
 * root to bind. bind checks twenty-three views by id in a fixed order and builds the binding only
 * when all are found. The root itself is exposed twice, through getRoot and through clContainer,
 * rather than being looked up as a child.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.calnelor.baselib.view.TitleBar;

public final class ActivityEditWritingInfoBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it, and it is the same object stored in clContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatCheckBox found by the id cb_pb within this layout; lookups run only under this
   * root, so the same id in another layout resolves separately.
   */
  @NonNull
  public final AppCompatCheckBox cbPb;

  @NonNull
  public final ConstraintLayout clAccountPassword;

  @NonNull
  public final ConstraintLayout clAccountPasswordAgain;

  @NonNull
  public final ConstraintLayout clCreatePenName;

  /**
   * Not a looked-up child: bind assigns the root view here, so this field and getRoot always
   * return one object.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clWritingClassify;

  @NonNull
  public final ConstraintLayout clWritingLabel;

  @NonNull
  public final EditText etAccountPassword;

  @NonNull
  public final EditText etAccountPasswordAgain;

  @NonNull
  public final EditText etPenName;

  @NonNull
  public final LinearLayout llLables;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAccountPassword;

  @NonNull
  public final TextView tvAccountPasswordAgain;

  @NonNull
  public final TextView tvAccountPasswordAgainTip;

  @NonNull
  public final TextView tvChooseClassify;

  @NonNull
  public final TextView tvChooseLabel;

  @NonNull
  public final TextView tvCreatePenName;

  @NonNull
  public final TextView tvCreatePenNameTip;

  /**
   * Bound to the id tv_private_protocal, whose spelling differs from this field name.
   */
  @NonNull
  public final TextView tvPrivateProtocol;

  @NonNull
  public final TextView tvWritingClassify;

  /**
   * An ImageView despite the tv prefix, so TextView methods cannot be called on it; the same holds
   * for tvWritingLabelArrow.
   */
  @NonNull
  public final ImageView tvWritingClassifyArrow;

  @NonNull
  public final TextView tvWritingLabel;

  @NonNull
  public final ImageView tvWritingLabelArrow;

  /**
   * Private so that instances come only from bind; rootView and clContainer receive the same view.
   */
  private ActivityEditWritingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbPb, @NonNull ConstraintLayout clAccountPassword,
      @NonNull ConstraintLayout clAccountPasswordAgain,
      @NonNull ConstraintLayout clCreatePenName, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clWritingClassify, @NonNull ConstraintLayout clWritingLabel,
      @NonNull EditText etAccountPassword, @NonNull EditText etAccountPasswordAgain,
      @NonNull EditText etPenName, @NonNull LinearLayout llLables, @NonNull TitleBar titleBar,
      @NonNull TextView tvAccountPassword, @NonNull TextView tvAccountPasswordAgain,
      @NonNull TextView tvAccountPasswordAgainTip, @NonNull TextView tvChooseClassify,
      @NonNull TextView tvChooseLabel, @NonNull TextView tvCreatePenName,
      @NonNull TextView tvCreatePenNameTip, @NonNull TextView tvPrivateProtocol,
      @NonNull TextView tvWritingClassify, @NonNull ImageView tvWritingClassifyArrow,
      @NonNull TextView tvWritingLabel, @NonNull ImageView tvWritingLabelArrow) {
    this.rootView = rootView;
    this.cbPb = cbPb;
    this.clAccountPassword = clAccountPassword;
    this.clAccountPasswordAgain = clAccountPasswordAgain;
    this.clCreatePenName = clCreatePenName;
    this.clContainer = clContainer;
    this.clWritingClassify = clWritingClassify;
    this.clWritingLabel = clWritingLabel;
    this.etAccountPassword = etAccountPassword;
    this.etAccountPasswordAgain = etAccountPasswordAgain;
    this.etPenName = etPenName;
    this.llLables = llLables;
    this.titleBar = titleBar;
    this.tvAccountPassword = tvAccountPassword;
    this.tvAccountPasswordAgain = tvAccountPasswordAgain;
    this.tvAccountPasswordAgainTip = tvAccountPasswordAgainTip;
    this.tvChooseClassify = tvChooseClassify;
    this.tvChooseLabel = tvChooseLabel;
    this.tvCreatePenName = tvCreatePenName;
    this.tvCreatePenNameTip = tvCreatePenNameTip;
    this.tvPrivateProtocol = tvPrivateProtocol;
    this.tvWritingClassify = tvWritingClassify;
    this.tvWritingClassifyArrow = tvWritingClassifyArrow;
    this.tvWritingLabel = tvWritingLabel;
    this.tvWritingLabelArrow = tvWritingLabelArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static ActivityEditWritingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does it afterwards when attachToParent is true, which
   * needs a non-null parent. bind then runs on the root even though it is already attached.
   */
  @NonNull
  public static ActivityEditWritingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_writing_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses findViewById under rootView and leaves the labelled block at the first null,
   * with id naming that view. clContainer is taken from the root by a cast between the fourth and
   * fifth lookups. Once the first four views are found, a root that is not a ConstraintLayout
   * throws ClassCastException there, before cl_writing_classify is checked. If one of the first
   * four is absent, the missing-view exception comes first.
   */
  @NonNull
  public static ActivityEditWritingInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_pb;
      AppCompatCheckBox cbPb = rootView.findViewById(id);
      if (cbPb == null) {
        break missingId;
      }

      id = R.id.cl_account_password;
      ConstraintLayout clAccountPassword = rootView.findViewById(id);
      if (clAccountPassword == null) {
        break missingId;
      }

      id = R.id.cl_account_password_again;
      ConstraintLayout clAccountPasswordAgain = rootView.findViewById(id);
      if (clAccountPasswordAgain == null) {
        break missingId;
      }

      id = R.id.cl_create_pen_name;
      ConstraintLayout clCreatePenName = rootView.findViewById(id);
      if (clCreatePenName == null) {
        break missingId;
      }

      // No id is set here, so this step can never be reported as a missing view; the cast either
      // succeeds or throws.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.cl_writing_classify;
      ConstraintLayout clWritingClassify = rootView.findViewById(id);
      if (clWritingClassify == null) {
        break missingId;
      }

      id = R.id.cl_writing_label;
      ConstraintLayout clWritingLabel = rootView.findViewById(id);
      if (clWritingLabel == null) {
        break missingId;
      }

      id = R.id.et_account_password;
      EditText etAccountPassword = rootView.findViewById(id);
      if (etAccountPassword == null) {
        break missingId;
      }

      id = R.id.et_account_password_again;
      EditText etAccountPasswordAgain = rootView.findViewById(id);
      if (etAccountPasswordAgain == null) {
        break missingId;
      }

      id = R.id.et_pen_name;
      EditText etPenName = rootView.findViewById(id);
      if (etPenName == null) {
        break missingId;
      }

      // The id is spelled ll_lables, matching the field llLables.
      id = R.id.ll_lables;
      LinearLayout llLables = rootView.findViewById(id);
      if (llLables == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_account_password;
      TextView tvAccountPassword = rootView.findViewById(id);
      if (tvAccountPassword == null) {
        break missingId;
      }

      id = R.id.tv_account_password_again;
      TextView tvAccountPasswordAgain = rootView.findViewById(id);
      if (tvAccountPasswordAgain == null) {
        break missingId;
      }

      id = R.id.tv_account_password_again_tip;
      TextView tvAccountPasswordAgainTip = rootView.findViewById(id);
      if (tvAccountPasswordAgainTip == null) {
        break missingId;
      }

      id = R.id.tv_choose_classify;
      TextView tvChooseClassify = rootView.findViewById(id);
      if (tvChooseClassify == null) {
        break missingId;
      }

      id = R.id.tv_choose_label;
      TextView tvChooseLabel = rootView.findViewById(id);
      if (tvChooseLabel == null) {
        break missingId;
      }

      id = R.id.tv_create_pen_name;
      TextView tvCreatePenName = rootView.findViewById(id);
      if (tvCreatePenName == null) {
        break missingId;
      }

      id = R.id.tv_create_pen_name_tip;
      TextView tvCreatePenNameTip = rootView.findViewById(id);
      if (tvCreatePenNameTip == null) {
        break missingId;
      }

      // The lookup id is tv_private_protocal, so a layout that declares tv_private_protocol
      // instead makes bind throw with this name.
      id = R.id.tv_private_protocal;
      TextView tvPrivateProtocol = rootView.findViewById(id);
      if (tvPrivateProtocol == null) {
        break missingId;
      }

      id = R.id.tv_writing_classify;
      TextView tvWritingClassify = rootView.findViewById(id);
      if (tvWritingClassify == null) {
        break missingId;
      }

      id = R.id.tv_writing_classify_arrow;
      ImageView tvWritingClassifyArrow = rootView.findViewById(id);
      if (tvWritingClassifyArrow == null) {
        break missingId;
      }

      id = R.id.tv_writing_label;
      TextView tvWritingLabel = rootView.findViewById(id);
      if (tvWritingLabel == null) {
        break missingId;
      }

      id = R.id.tv_writing_label_arrow;
      ImageView tvWritingLabelArrow = rootView.findViewById(id);
      if (tvWritingLabelArrow == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the first argument casts the root
      // again, giving the same object already held in clContainer.
      return new ActivityEditWritingInfoBinding((ConstraintLayout) rootView, cbPb,
          clAccountPassword, clAccountPasswordAgain, clCreatePenName, clContainer,
          clWritingClassify, clWritingLabel, etAccountPassword, etAccountPasswordAgain, etPenName,
          llLables, titleBar, tvAccountPassword, tvAccountPasswordAgain, tvAccountPasswordAgainTip,
          tvChooseClassify, tvChooseLabel, tvCreatePenName, tvCreatePenNameTip, tvPrivateProtocol,
          tvWritingClassify, tvWritingClassifyArrow, tvWritingLabel, tvWritingLabelArrow);
    }
    // Resolves the failed id to its resource name for the message, e.g. one ending in
    // id/et_pen_name when the pen-name input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
