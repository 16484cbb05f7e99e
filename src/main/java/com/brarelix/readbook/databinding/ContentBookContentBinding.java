/*
 * Binds the content_book_content layout, whose RelativeLayout root contains twelve views found by
 * ID, including several custom widget classes such as ReaderWidget and NeedAutoBuyPopupWindow.
 * inflate builds the tree and hands it to bind. bind resolves each ID in a fixed order, casting
 * each view to the class declared for its field, and throws a NullPointerException naming the
 * first absent ID. The root is exposed twice, through getRoot and as contentRoot.
 */
package com.brarelix.readbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarelix.readbook.R;
import com.brarelix.readbook.widget.ChooseAnswerWidget;
import com.brarelix.readbook.widget.FeiyeWidget;
import com.brarelix.readbook.widget.bookmenu.BookMenuWidget;
import com.ixlara.reader.widget.NeedAutoBuyPopupWindow;
import com.ixlara.reader.widget.ReaderWidget;

public final class ContentBookContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgButton;

  /**
   * Held as plain View, so bind accepts a view of any type carrying book_fly_page, without a cast.
   */
  @NonNull
  public final View bookFlyPage;

  @NonNull
  public final BookMenuWidget bookMenuWidget;

  @NonNull
  public final ChooseAnswerWidget chooseAnswerWidget;

  @NonNull
  public final FeiyeWidget feiyeWidget;

  @NonNull
  public final TextView gotoBtn;

  /**
   * The same object as rootView, because bind passes the root in both positions.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final LinearLayout ltFailedView;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView messageInfo;

  /**
   * Found by findViewById like the other children, so this object lives in the inflated view tree
   * rather than being created separately.
   */
  @NonNull
  public final NeedAutoBuyPopupWindow popupWindowAutoBuy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ReaderWidget readContentView;

  private ContentBookContentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgButton, @NonNull View bookFlyPage,
      @NonNull BookMenuWidget bookMenuWidget, @NonNull ChooseAnswerWidget chooseAnswerWidget,
      @NonNull FeiyeWidget feiyeWidget, @NonNull TextView gotoBtn,
      @NonNull RelativeLayout contentRoot, @NonNull LinearLayout ltFailedView,
      @NonNull ImageView messageIcon, @NonNull TextView messageInfo,
      @NonNull NeedAutoBuyPopupWindow popupWindowAutoBuy, @NonNull ProgressBar progressBar,
      @NonNull ReaderWidget readContentView) {
    this.rootView = rootView;
    this.bgButton = bgButton;
    this.bookFlyPage = bookFlyPage;
    this.bookMenuWidget = bookMenuWidget;
    this.chooseAnswerWidget = chooseAnswerWidget;
    this.feiyeWidget = feiyeWidget;
    this.gotoBtn = gotoBtn;
    this.contentRoot = contentRoot;
    this.ltFailedView = ltFailedView;
    this.messageIcon = messageIcon;
    this.messageInfo = messageInfo;
    this.popupWindowAutoBuy = popupWindowAutoBuy;
    this.progressBar = progressBar;
    this.readContentView = readContentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBookContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_book_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBookContentBinding bind(@NonNull View rootView) {
    // id tracks the ID being looked up so the error path can report it. For example, if every
    // lookup through goto_btn succeeds and lt_failed_view is missing, id is R.id.lt_failed_view
    // when the block is left.
    int id;
    missingId: {
      id = R.id.bg_button;
      FrameLayout bgButton = (FrameLayout) rootView.findViewById(id);
      if (bgButton == null) {
        break missingId;
      }

      id = R.id.book_fly_page;
      View bookFlyPage = rootView.findViewById(id);
      if (bookFlyPage == null) {
        break missingId;
      }

      id = R.id.book_menu_widget;
      // If the layout gives this ID to a view of another class, the cast throws ClassCastException
      // rather than the missing-view error. The same holds for every cast to a custom widget
      // below.
      BookMenuWidget bookMenuWidget = (BookMenuWidget) rootView.findViewById(id);
      if (bookMenuWidget == null) {
        break missingId;
      }

      id = R.id.choose_answer_widget;
      ChooseAnswerWidget chooseAnswerWidget = (ChooseAnswerWidget) rootView.findViewById(id);
      if (chooseAnswerWidget == null) {
        break missingId;
      }

      id = R.id.feiye_widget;
      FeiyeWidget feiyeWidget = (FeiyeWidget) rootView.findViewById(id);
      if (feiyeWidget == null) {
        break missingId;
      }

      id = R.id.goto_btn;
      TextView gotoBtn = (TextView) rootView.findViewById(id);
      if (gotoBtn == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups, so a root that is not a
      // RelativeLayout fails with ClassCastException before lt_failed_view and the later IDs are
      // checked.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.lt_failed_view;
      LinearLayout ltFailedView = (LinearLayout) rootView.findViewById(id);
      if (ltFailedView == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = (ImageView) rootView.findViewById(id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_info;
      TextView messageInfo = (TextView) rootView.findViewById(id);
      if (messageInfo == null) {
        break missingId;
      }

      id = R.id.popup_window_auto_buy;
      NeedAutoBuyPopupWindow popupWindowAutoBuy =
          (NeedAutoBuyPopupWindow) rootView.findViewById(id);
      if (popupWindowAutoBuy == null) {
        break missingId;
      }

      // The lookup uses R.id.progressbar, so the field name progressBar does not follow the ID's
      // spelling; keep the ID in step with the layout when renaming.
      id = R.id.progressbar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.read_content_view;
      ReaderWidget readContentView = (ReaderWidget) rootView.findViewById(id);
      if (readContentView == null) {
        break missingId;
      }

      // contentRoot fills both the private root and the public contentRoot field, so getRoot and
      // contentRoot return the same object.
      return new ContentBookContentBinding(contentRoot, bgButton, bookFlyPage,
          bookMenuWidget, chooseAnswerWidget, feiyeWidget, gotoBtn, contentRoot, ltFailedView,
          messageIcon, messageInfo, popupWindowAutoBuy, progressBar, readContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
