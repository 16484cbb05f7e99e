package com.ixlara.reader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixlara.reader.R;
import com.ixlara.reader.model.book.ChapterEntity;
import com.ixlara.reader.state.ReadSession;
import com.ixlara.reader.theme.ReaderMenuStyles;
import com.ixlara.reader.theme.ReaderUtils;

/**
 * The overlay over a locked chapter: the chapter's price and the user's balance, then either the
 * buy layout (buy this chapter, with the switch that buys the next ones automatically) or the
 * recharge layout when the balance is too low; a book that allows it also offers unlocking by an
 * ad. It only reports the user's choice to its OnLayoutClickListener: the purchase is the
 * server's, and the chapter stays locked until the host loads it again bought.
 */
public class NeedAutoBuyPopupWindow extends FrameLayout {

    public interface OnLayoutClickListener {
        void onBuyClick(boolean autoBuyOnToggle, ChapterEntity chapterEntity);

        void onAdUnlockClick();

        void onRechargeClick();
    }

    private TextView titleView;
    private TextView priceView;
    private TextView balanceView;
    private TextView tipView;
    private View buyLayout;
    private View rechargeLayout;
    private CheckBox autoBuyBox;
    private View adUnlockButton;
    private ChapterEntity chapter;
    private OnLayoutClickListener listener;

    public NeedAutoBuyPopupWindow(Context context) {
        super(context);
        init(context);
    }

    public NeedAutoBuyPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflated into this view itself; the ids looked up below must exist in that layout.
        LayoutInflater.from(context).inflate(R.layout.popup_need_auto_buy, this, true);
        titleView = findViewById(R.id.tv_buy_chapter_name);
        priceView = findViewById(R.id.tv_buy_price);
        balanceView = findViewById(R.id.tv_buy_balance);
        tipView = findViewById(R.id.tv_buy_not_enough);
        buyLayout = findViewById(R.id.ll_buy);
        rechargeLayout = findViewById(R.id.ll_recharge);
        autoBuyBox = findViewById(R.id.cb_auto_buy);
        adUnlockButton = findViewById(R.id.btn_ad_unlock);
        findViewById(R.id.btn_buy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing; the same holds for the buttons below.
                if (listener != null) {
                    // Sends the box's state at the moment of the tap, and the chapter last set,
                    // which is null before setChapterEntity.
                    listener.onBuyClick(autoBuyBox.isChecked(), chapter);
                }
            }
        });
        findViewById(R.id.btn_recharge).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRechargeClick();
                }
            }
        });
        adUnlockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdUnlockClick();
                }
            }
        });
        // The theme is read once here; refreshTheme must be called again when it changes.
        refreshTheme();
    }

    public void setOnLayoutClickListener(OnLayoutClickListener listener) {
        this.listener = listener;
    }

    public void setChapterEntity(ChapterEntity chapterEntity) {
        // chapterEntity must not be null. Set it before the overlay is shown, so the buy button
        // refers to this chapter.
        chapter = chapterEntity;
        titleView.setText(chapterEntity.getChapterName());
        priceView.setText(getResources().getString(R.string.reader_buy_price, chapterEntity.getPrice()));
        balanceView.setText(getResources().getString(R.string.reader_buy_balance, chapterEntity.getGold_amount()));
        // Each new chapter resets the box to the session's auto-buy setting, dropping a change
        // that was never confirmed.
        autoBuyBox.setChecked(ReadSession.getInstance().isAutoBuy());
        // Only adpay 1 offers the ad unlock; any other value hides it.
        adUnlockButton.setVisibility(ReadSession.getInstance().getAdpay() == 1 ? VISIBLE : GONE);
    }

    /**
     * The balance covers the price: buy, and choose whether the next chapters are bought too.
     */
    public void showAutoBuyLayout() {
        buyLayout.setVisibility(VISIBLE);
        rechargeLayout.setVisibility(GONE);
    }

    /**
     * The balance is below the price: recharge first.
     */
    public void showRechargeLayout() {
        buyLayout.setVisibility(GONE);
        rechargeLayout.setVisibility(VISIBLE);
    }

    /**
     * Takes the page colour of the stored reader theme, and the night text colours for theme 1.
     */
    public void refreshTheme() {
        // Theme 1 takes the night colours (mode 1); every other theme takes the day ones.
        int mode = ReaderMenuStyles.getTheme() == 1 ? 1 : 0;
        // getBackgroundColor gives a colour resource id, resolved here.
        setBackgroundColor(getResources().getColor(ReaderUtils.getBackgroundColor()));
        int textColor = ReaderMenuStyles.getMainTextColor(mode);
        titleView.setTextColor(textColor);
        autoBuyBox.setTextColor(textColor);
        priceView.setTextColor(ReaderMenuStyles.getMainTextGrayColor(mode));
        balanceView.setTextColor(ReaderMenuStyles.getMainTextGrayColor(mode));
        tipView.setTextColor(ReaderMenuStyles.getTipColor(mode));
    }
}
