/*
 * Shows a small fixed-size popup menu with four tappable rows (an auto-subscribe toggle, book
 * detail, book comment and book report) and passes each tap to the AutoBuyListener given by the
 * caller. The constructor inflates the layout, sets size and touch handling, and then binds the
 * views, so the toggle label is set before the popup is shown. The toggle's label also stores its
 * state: setAutoSubscribeState writes it, and onOpenAutoSubscribeClick reads it back to decide
 * which value to report.
 */
package com.brarelix.readbook.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarelix.readbook.R;
import com.calnelor.baselib.util.DensityUtil;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

public class AutoBuyPopup extends PopupWindow {


    private Activity activity;
    private Context context;
    private View contentView;
    public LinearLayout rootLayout;
    private TextView openAutoSubscribeText;
    public LinearLayout openAutoSubscribeLayout;
    public LinearLayout bookDetailLayout;
    public LinearLayout bookCommentLayout;
    public LinearLayout bookReportLayout;
    private AutoBuyListener listener;

    /**
     * The context is cast to Activity without a check, so it must be one. The listener is called
     * from the touch and click handlers.
     */
    public AutoBuyPopup(Context context, boolean isAutoSubscribe, AutoBuyListener listener) {
        this.context = context;
        activity = (Activity) context;
        this.listener = listener;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with a null parent, so the window size comes from setPopupWindow
        // and not from the XML root.
        View contentView = inflater.inflate(R.layout.pop_auto_subscribe, null);
        this.contentView = contentView;
        setContentView(contentView);

        setPopupWindow();

        bindViews(contentView, isAutoSubscribe);

    }

    private void setPopupWindow() {
        // These pixel sizes also serve as the popup bounds that isTouchInside tests against.
        this.setWidth(DensityUtil.dp2px(132.0F));
        this.setHeight(DensityUtil.dp2px(145.0F));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press outside the popup closes it
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!isTouchInside(event)) {
                        // Closing is left to the listener, because the popup does not call dismiss
                        // itself here. Returning true consumes the press, while false lets touches
                        // inside reach the rows.
                        listener.close();
                        return true;
                    }
                }
                return false;
            }
        });
    }


    private void bindViews(View view, boolean isAutoSubscribe) {
        rootLayout = view.findViewById(R.id.ll_layout);
        openAutoSubscribeText = view.findViewById(R.id.tv_open_auto_subscribe);
        openAutoSubscribeLayout = view.findViewById(R.id.ll_open_auto_subscribe);
        bookDetailLayout = view.findViewById(R.id.ll_book_detail);
        bookCommentLayout = view.findViewById(R.id.ll_book_comment);
        bookReportLayout = view.findViewById(R.id.ll_book_report);

        setAutoSubscribeState(isAutoSubscribe);

        ViewClickHelper.setOnClickListener(openAutoSubscribeLayout, v -> {
            onOpenAutoSubscribeClick(v);
        });
        ViewClickHelper.setOnClickListener(bookDetailLayout, v -> {
            onBookDetailClick(v);
        });
        ViewClickHelper.setOnClickListener(bookCommentLayout, v -> {
            onBookCommentClick(v);
        });
        ViewClickHelper.setOnClickListener(bookReportLayout, v -> {
            onBookReportClick(v);
        });


    }


    private void onOpenAutoSubscribeClick(View view) {
        // Matches the exact text that setAutoSubscribeState writes for the on state. A match means
        // auto-subscribe is on, so the tap asks for false. Any other text asks for true.
        if (openAutoSubscribeText.getText().equals("取消自动订阅")) {
            listener.onAutoSubscribeToggled(false);
        } else {
            listener.onAutoSubscribeToggled(true);
        }
    }

    private void onBookDetailClick(View view) {
        listener.onBookDetailClicked();
    }

    private void onBookCommentClick(View view) {
        listener.onBookCommentClicked();
    }

    private void onBookReportClick(View view) {
        listener.onBookReportClicked();
    }

    /**
     * Compares raw screen coordinates with the content view's position on screen, using strict
     * inequalities. For example, a popup at x 100 with width 300 counts only x values from 101 to
     * 399 as inside, so touches on an edge count as outside.
     */
    public boolean isTouchInside(MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        int[] location = new int[2];
        contentView.getLocationOnScreen(location);

        int popupX = location[0];
        int popupY = location[1];
        int popupWidth = getWidth();
        int popupHeight = getHeight();

        return x > popupX && x < popupX + popupWidth && y > popupY && y < popupY + popupHeight;
    }

    /**
     * Callers use this to update the label after the state changes, because later taps read the
     * label as the current state.
     */
    public void setAutoSubscribeState(boolean isAutoSubscribe) {
        if (isAutoSubscribe) {
            openAutoSubscribeText.setText("取消自动订阅");
        } else {
            openAutoSubscribeText.setText("开启自动订阅");
        }
    }


    public interface AutoBuyListener {
        void close();

        /**
         * Receives the requested new state, not the current one.
         */
        void onAutoSubscribeToggled(boolean isChecked);

        void onBookDetailClicked();

        void onBookCommentClicked();

        void onBookReportClicked();
    }
}
