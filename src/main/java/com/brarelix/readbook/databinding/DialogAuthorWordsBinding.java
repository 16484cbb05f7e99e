/*
 * Binds the dialog_author_words layout, a RelativeLayout root with a positive button, an EditText
 * and a TextView. inflate builds the tree and hands it to bind, which looks up the three views by
 * ID in that order and throws a NullPointerException naming the first absent one.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;

public final class DialogAuthorWordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommonPositive;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvAuthorWords;

  private DialogAuthorWordsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCommonPositive, @NonNull EditText etContent,
      @NonNull TextView tvAuthorWords) {
    this.rootView = rootView;
    this.btnCommonPositive = btnCommonPositive;
    this.etContent = etContent;
    this.tvAuthorWords = tvAuthorWords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_author_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorWordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // DialogAddBookShelfBinding looks up the same btn_common_positive ID. Each lookup searches
      // only the tree passed to bind, so the two layouts do not interfere.
      id = R.id.btn_common_positive;
      Button btnCommonPositive = (Button) rootView.findViewById(id);
      if (btnCommonPositive == null) {
        break missingId;
      }

      id = R.id.et_content;
      // EditText is a TextView subclass, so a plain TextView given the et_content ID passes the
      // null check but fails this cast with ClassCastException.
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_author_words;
      TextView tvAuthorWords = (TextView) rootView.findViewById(id);
      if (tvAuthorWords == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root cast comes last, so missing views
      // are reported first.
      return new DialogAuthorWordsBinding((RelativeLayout) rootView, btnCommonPositive, etContent,
          tvAuthorWords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
