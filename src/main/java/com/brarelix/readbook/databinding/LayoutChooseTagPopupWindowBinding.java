/*
 * Holds typed references to the required views of the choose-tag popup layout, so callers use
 * fields instead of repeated lookups. Both inflate overloads end in bind. bind looks up eleven
 * child ids under the root in a fixed order and builds the holder only when every one is found.
 * Otherwise it throws a NullPointerException that names the first id it could not find. The root
 * must be a RelativeLayout, because bind casts it to that type.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.flowlayout.TagFlowLayout;

public final class LayoutChooseTagPopupWindowBinding implements ViewBinding {
  /**
   * Reachable from outside only through getRoot.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final RecyclerView rvChooseTag;

  /**
   * tagFlowlayoutElement, tagFlowlayoutTheme and tagHumanSet share the TagFlowLayout type, so they
   * are told apart only by the id bind found each under.
   */
  @NonNull
  public final TagFlowLayout tagFlowlayoutElement;

  @NonNull
  public final TagFlowLayout tagFlowlayoutTheme;

  @NonNull
  public final TagFlowLayout tagHumanSet;

  @NonNull
  public final TextView tvChooseTag;

  @NonNull
  public final TextView tvElement;

  @NonNull
  public final TextView tvHumanSet;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final View viewChooseTagLine;

  @NonNull
  public final View viewTop;

  /**
   * Only bind calls this, and only after all eleven lookups returned non-null, so every field of a
   * built instance is set.
   */
  private LayoutChooseTagPopupWindowBinding(@NonNull RelativeLayout root,
      @NonNull ConstraintLayout clLayout, @NonNull RecyclerView rvChooseTag,
      @NonNull TagFlowLayout tagFlowlayoutElement, @NonNull TagFlowLayout tagFlowlayoutTheme,
      @NonNull TagFlowLayout tagHumanSet, @NonNull TextView tvChooseTag,
      @NonNull TextView tvElement, @NonNull TextView tvHumanSet, @NonNull TextView tvTheme,
      @NonNull View viewChooseTagLine, @NonNull View viewTop) {
    this.root = root;
    this.clLayout = clLayout;
    this.rvChooseTag = rvChooseTag;
    this.tagFlowlayoutElement = tagFlowlayoutElement;
    this.tagFlowlayoutTheme = tagFlowlayoutTheme;
    this.tagHumanSet = tagHumanSet;
    this.tvChooseTag = tvChooseTag;
    this.tvElement = tvElement;
    this.tvHumanSet = tvHumanSet;
    this.tvTheme = tvTheme;
    this.viewChooseTagLine = viewChooseTagLine;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutChooseTagPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, and the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseTagPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attaching happens separately below.
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_choose_tag_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseTagPopupWindowBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    // id is stored before each lookup, so when a lookup returns null the break leaves id holding
    // exactly the missing view's id. Example: if cl_layout is found but rv_choose_tag is not, id
    // is R.id.rv_choose_tag at the break, and the nine later views are never searched.
    missingId: {
      id = R.id.cl_layout;
      ConstraintLayout clLayout = rootView.findViewById(id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.rv_choose_tag;
      RecyclerView rvChooseTag = rootView.findViewById(id);
      if (rvChooseTag == null) {
        break missingId;
      }

      id = R.id.tag_flowlayout_element;
      TagFlowLayout tagFlowlayoutElement = rootView.findViewById(id);
      if (tagFlowlayoutElement == null) {
        break missingId;
      }

      id = R.id.tag_flowlayout_theme;
      TagFlowLayout tagFlowlayoutTheme = rootView.findViewById(id);
      if (tagFlowlayoutTheme == null) {
        break missingId;
      }

      id = R.id.tag_human_set;
      TagFlowLayout tagHumanSet = rootView.findViewById(id);
      if (tagHumanSet == null) {
        break missingId;
      }

      id = R.id.tv_choose_tag;
      TextView tvChooseTag = rootView.findViewById(id);
      if (tvChooseTag == null) {
        break missingId;
      }

      id = R.id.tv_element;
      TextView tvElement = rootView.findViewById(id);
      if (tvElement == null) {
        break missingId;
      }

      id = R.id.tv_human_set;
      TextView tvHumanSet = rootView.findViewById(id);
      if (tvHumanSet == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = rootView.findViewById(id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.view_choose_tag_line;
      View viewChooseTagLine = rootView.findViewById(id);
      if (viewChooseTagLine == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. If the root is not a RelativeLayout, the cast
      // throws ClassCastException.
      return new LayoutChooseTagPopupWindowBinding((RelativeLayout) rootView, clLayout, rvChooseTag,
          tagFlowlayoutElement, tagFlowlayoutTheme, tagHumanSet, tvChooseTag, tvElement, tvHumanSet,
          tvTheme, viewChooseTagLine, viewTop);
    }
    // getResourceName turns the int id into its full "package:type/entry" name, so the message
    // shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
