/*
 * Runs the book-reading screen. It takes the book passed in the launching intent, has a
 * BookContentPresenter open it and fetch chapters, and feeds each returned chapter into
 * ReaderWidget, keeping the previous and next chapters preloaded around the current one. As
 * ReaderCallback, MenuActionListener and ChapterView it receives page, tap and menu events and the
 * presenter's results, and turns them into further loadChapter calls with INIT, NEXT or PREVIOUS
 * page states. The ReadSession singleton holds the current chapter index and the auto-buy and
 * shelf flags, and is released in onDestroy. Theme codes come in pairs: 1 is night, 2 to 6 are
 * deep eye-protection colours, and 22 to 66 are their light counterparts.
 */
package com.brarelix.readbook.activity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.brarelix.readbook.R;
import com.brarelix.readbook.YokaApplication;
import com.brarelix.readbook.base.activity.IMreadActivity;
import com.brarelix.readbook.model.BookDetailEntity;
import com.brarelix.readbook.model.ChapterListModel;
import com.brarelix.readbook.model.eventbus.RefreshLockChapterNotify;
import com.brarelix.readbook.model.eventbus.book.HideRewardPopupWindowEvent;
import com.brarelix.readbook.model.eventbus.book.RefreshBookShelfStatusForBookMenuWidgetNotify;
import com.brarelix.readbook.model.eventbus.book.RefreshBookShelfStatusNotify;
import com.brarelix.readbook.model.eventbus.book.VolumeButtonControlNotify;
import com.brarelix.readbook.model.eventbus.user.LoginSuccessNotify;
import com.brarelix.readbook.module.bookcontent.activity.BookCommentActivity;
import com.brarelix.readbook.module.bookcontent.activity.RecommendNovelActivity;
import com.brarelix.readbook.module.bookcontent.model.BookDetailModel;
import com.brarelix.readbook.module.bookcontent.model.BookShelfStarModel;
import com.brarelix.readbook.module.bookcontent.model.ReportReadNovelTime;
import com.brarelix.readbook.presenter.ApiClient;
import com.brarelix.readbook.presenter.CustomApi;
import com.brarelix.readbook.util.BrowserUtils;
import com.brarelix.readbook.util.AccountUtils;
import com.brarelix.readbook.widget.ChooseAnswerWidget;
import com.brarelix.readbook.widget.FeiyeWidget;
import com.brarelix.readbook.widget.RewardPopupWindow;
import com.brarelix.readbook.widget.bookmenu.BookMenuWidget;
import com.brarelix.readbook.widget.bookmenu.MenuActionListener;
import com.brarelix.readbook.widget.bookmenu.SettingMenuPopup;
import com.brarelix.readbook.widget.dialog.ChapterTipDialog;
import com.brarelix.readbook.bookcontent.presenter.BookContentPresenter;
import com.brarelix.readbook.bookcontent.presenter.impl.BookContentPresenterImpl;
import com.brarelix.readbook.chapter.view.ChapterView;
import com.ixlara.corelibrary.click.SafeClickListener;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.corelibrary.preferences.AppConfigPrefs;
import com.ixlara.corelibrary.utils.netstatus.NetStatusUtils;
import com.ixlara.reader.theme.ReaderUtils;
import com.ixlara.reader.callback.ReaderCallback;
import com.ixlara.reader.state.ReadSession;
import com.ixlara.reader.theme.ReaderMenuStyles;
import com.ixlara.reader.model.book.BookEntity;
import com.ixlara.reader.model.book.ChapterEntity;
import com.ixlara.reader.model.draw.DrawArea;
import com.ixlara.reader.model.draw.WordArea;
import com.ixlara.reader.view.PageBitmapCache;
import com.ixlara.reader.view.PageBitmapCache.PageState;
import com.ixlara.reader.view.ReaderEvent;
import com.ixlara.reader.widget.NeedAutoBuyPopupWindow;
import com.ixlara.reader.widget.ReaderWidget;
import com.calnelor.baselib.AppConfig;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.log.LogUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookContentActivity extends IMreadActivity implements ReaderCallback, MenuActionListener, ChapterView {
    private ReaderWidget readerWidget;
    private RelativeLayout contentLayout;
    private BookMenuWidget bookMenuWidget;
    private View flyPageView;
    private TextView messageInfo;
    private ImageView messageIcon;
    private TextView gotoButton;
    private LinearLayout failedView;
    private BookContentPresenter chapterPresenter;
    private String lastChapterId;
    /**
     * Book passed in the launch intent. It is package-private because ChapterLoadTask and
     * ChapterDetailObserver read its book id and current chapter id. Server responses and EventBus
     * notifications overwrite its is_star, current chapter and auto-buy values.
     */
    BookDetailEntity bookDetail;
    /**
     * Set to this activity in initView. The observer loads its strings through this field.
     */
    Context context;
    private BatteryReceiver batteryReceiver;
    /**
     * Same object as ReadSession.getInstance(), cached in initView. ChapterLoadTask and
     * ChapterDetailObserver reach the same session directly for the chapter index and the auto-buy
     * flag.
     */
    private ReadSession chapterManager;
    private SettingMenuPopup settingsMenu;
    private com.brarelix.readbook.widget.dialog.AddShelfDialog dialog;
    private AudioManager audioManager;
    /**
     * False on the first press of a volume key and true once the key starts repeating. Only
     * onKeyDown writes it.
     */
    private boolean volumeKeyHeld;
    /**
     * Package-private so ChapterDetailObserver can check whether the unlock panel is visible
     * before it shows a freshly bought chapter.
     */
    NeedAutoBuyPopupWindow autoBuyPopup;
    private RewardPopupWindow rewardPopup;
    /**
     * Replaced as a whole by loadChapterList on a code 0 response, then handed to the menu's
     * chapter list.
     */
    private ArrayList<ChapterListModel.DataBeanX.DataBean> chapterList = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * Set to false when an ad object loads and to true when the SDK reports the video cached.
     */
    private boolean rewardVideoCached;
    /**
     * Latest loaded reward ad. onRewardVideoCached plays it, and onDestroy drops the reference.
     */
    private TTRewardVideoAd rewardVideoAd;
    private FeiyeWidget feiyeWidget;
    private ChooseAnswerWidget chooseAnswerWidget;

    /**
     * Turns battery broadcasts into the reader's status codes. Charging gives 5. Otherwise the
     * code comes from level/scale*100: 0 at 100% or more, 1 for 75 to 99, 2 for 50 to 74, 3 for 5
     * to 49 and 4 below 5. For example, level 60 with scale 100 gives 60 and status 2.
     */
    class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase(Intent.ACTION_BATTERY_CHANGED)) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                int status = 1;
                if (intent.getIntExtra(BatteryManager.EXTRA_STATUS, 1) == BatteryManager.BATTERY_STATUS_CHARGING) {
                    status = 5;
                } else {
                    // If both extras are missing, -1/-1 gives 1.0, so the percentage is 100 and
                    // the status is 0.
                    int percentage = (int) ((((float) level) * 1.0f) / (((float) scale) * 1.0f) * 100.0f);
                    if (percentage >= 100) {
                        status = 0;
                    } else if (percentage < 75) {
                        if (percentage >= 50) {
                            status = 2;
                        } else if (percentage >= 5) {
                            status = 3;
                        } else {
                            status = 4;
                        }
                    }
                }
                if (readerWidget != null) {
                    // getBatteryStatus is static. updateBattery runs only when the new code
                    // differs, so repeated broadcasts at the same level are not passed on.
                    int batteryStatus = ReaderWidget.getBatteryStatus();
                    if (batteryStatus != status) {
                        readerWidget.updateBattery(status);
                    }
                }
            }
        }
    }

    /**
     * 退出阅读
     * 先调用上报阅读接口，再在回调中关闭页面
     */
    private void exitWithReadTime() {
        // Nothing happens unless bookMenuWidget is set, so once onDestroy has nulled it this
        // method does nothing. The menu and chapter popup close first. The activity finishes only
        // inside the report callback, on onNext or onError, so the screen stays up until the
        // request settles.
        if (bookMenuWidget != null) {
            if (bookMenuWidget.isShowing()) {
                bookMenuWidget.hideMenu();
            }
            bookMenuWidget.dismissChapterPopup();

            // Read time counts from the open timestamp stored when the screen was set up.
            long openTime = AppConfigPrefs.getInstance().getLong("open_novel_time", 0L);
            long nowTime = System.currentTimeMillis();
            long readTime = nowTime - openTime;

            CustomApi customApi = ApiClient.getInstance().getCustomApi();
            HashMap<String, String> map = new HashMap<>();
            map.put("novel_id", bookDetail.getBook_id());
            // The long difference is cast to int before the division, so 125000 ms is sent as
            // "125".
            map.put("read_time", String.valueOf((int) readTime / 1000));
            // The request runs on the io scheduler, and its result comes back on the main thread,
            // where finish() is called.
            customApi.reportReadNovelTime(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ReportReadNovelTime>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(final ReportReadNovelTime reportReadNovelTime) {
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    finish();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * 拦截返回键，弹出收藏的弹窗
     */
    private void handleBackPress() {
        // An open question panel takes the back action and is only hidden. Otherwise nothing
        // happens until the reader has finished initialising. After that, a book already on the
        // shelf (is_star 1) exits with the reading-time report, and any other book shows the
        // add-to-shelf dialog first.
        if (chooseAnswerWidget.getVisibility() == View.VISIBLE) {
            chooseAnswerWidget.setVisibility(View.GONE);
        } else {
            if (readerWidget != null && readerWidget.getIsInitAready()) {
                if (bookDetail.getIs_star() == 1) {
                    exitWithReadTime();
                } else {
                    showStarDialog();
                }
            }
        }
    }

    @Override
    public void onBackClick(View v) {
        handleBackPress();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        handleBackPress();
    }

    private void applyReadPosition(int size, int spacingIndex) {
        // Saves the new text size and spacing index, then reloads the reader at the progress
        // fraction the presenter returns for that size. Both cached neighbours were laid out for
        // the old size, so both are cleared. Only the previous chapter is requested again here: at
        // index 5 chapter 4 is requested as PREVIOUS, and at index 1 nothing is.
        if (readerWidget != null) {
            ReaderMenuStyles.setTextSize(size, spacingIndex);
            float progress = chapterPresenter.getChapterProgress(size);
            readerWidget.setTextSizeAndReload(progress);
            readerWidget.clearPreChapter();
            readerWidget.clearNextChapter();
            if (chapterManager.getChapterIndex() >= 2) {
                chapterPresenter.loadChapter("", chapterManager.getChapterIndex() - 1, 0, 0, com.ixlara.reader.view.PageBitmapCache.PageState.PREVIOUS);
            }
        }
    }

    @Override
    @TargetApi(23)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On Android 6.0 and later, request 9999 queries whether the app may write system
        // settings.
        if (requestCode == 9999 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.System.canWrite(this);
        }
        // Any RESULT_OK result returns immediately, whatever the request code.
        if (resultCode == RESULT_OK) {
            if ((requestCode == 9 || requestCode == 10103) && bookDetail == null) {
                return;
            }
            return;
        }
        // From here on only RESULT_CANCELED continues; the listed request codes then rebuild
        // the reader page.
        if (resultCode != RESULT_CANCELED) {
            return;
        }
        // resetAndRefresh is skipped once the reader has been released in onDestroy.
        switch (requestCode) {
            case 2000:
            case 2001:
            case 2005:
            case 2010:
            case 2011:
                if (readerWidget != null) {
                    readerWidget.resetAndRefresh();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back, both volume keys and menu return true, so the system does not handle them. Back
        // goes through handleBackPress. Menu opens the book menu only when the reader and menu
        // exist and the menu is not already showing.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBackPress();
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Only the first event of a press turns a page. It does so by posting a
                // VolumeButtonControlNotify, which this activity receives back on the main thread.
                // Repeats while the key is held only set volumeKeyHeld, so holding the key turns a
                // single page. startTracking lets the long press reach onKeyLongPress.
                if (event.getRepeatCount() == 0) {
                    event.startTracking();
                    volumeKeyHeld = false;
                    EventBus.getDefault().post(new VolumeButtonControlNotify(true));
                } else {
                    volumeKeyHeld = true;
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // Same scheme as volume up, but posting false so the page goes the other way.
                if (event.getRepeatCount() == 0) {
                    event.startTracking();
                    volumeKeyHeld = false;
                    EventBus.getDefault().post(new VolumeButtonControlNotify(false));
                } else {
                    volumeKeyHeld = true;
                }
                return true;
            case KeyEvent.KEYCODE_MENU:
                if (!(readerWidget == null || bookMenuWidget == null || bookMenuWidget.isShowing())) {
                    bookMenuWidget.showMenu();
                }
                return true;
            default:
                LogUtil.info("Rowan", "keyCode--->" + keyCode);
                return super.onKeyLongPress(keyCode, event);
        }
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // Volume long presses return false and are not consumed here. onKeyDown has already
        // absorbed their repeats.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return false;
        }
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_content;
    }

    @Override
    protected void initView() {

        BrowserUtils.init();

        this.readerWidget = (ReaderWidget) findViewById(R.id.read_content_view);
        contentLayout = findViewById(R.id.lt_content);
        this.bookMenuWidget = (BookMenuWidget) findViewById(R.id.book_menu_widget);
        flyPageView = findViewById(R.id.book_fly_page);
        messageInfo = (TextView) findViewById(R.id.message_info);
        messageIcon = (ImageView) findViewById(R.id.message_icon);
        gotoButton = (TextView) findViewById(R.id.goto_btn);
        failedView = (LinearLayout) findViewById(R.id.lt_failed_view);
        autoBuyPopup = findViewById(R.id.popup_window_auto_buy);

        feiyeWidget = findViewById(R.id.feiye_widget);
        chooseAnswerWidget = findViewById(R.id.choose_answer_widget);
        // Finishing the question hides the panel and moves to the next chapter through the same
        // path as the next-chapter action. Closing the panel only hides it.
        chooseAnswerWidget.setWidgetListener(new ChooseAnswerWidget.ActionListener() {
            @Override
            public void onFinished() {
                chooseAnswerWidget.setVisibility(View.GONE);
                onNextChapterClick();
            }

            @Override
            public void close() {
                chooseAnswerWidget.setVisibility(View.GONE);
            }
        });

        context = this;
        Bundle extras = getIntent().getExtras();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // bookDetail and chapterPresenter are assigned only in this block, and most methods below
        // use them directly.
        if (extras != null) {
            bookDetail = extras.getParcelable("intent_entity");
            // exitWithReadTime reads this key back to compute the reading time, so both must use
            // the same name.
            AppConfigPrefs.getInstance().putLong("open_novel_time", System.currentTimeMillis());
            // The fly page covers the reader in the theme background until onFlyPageToggle(false)
            // hides it.
            showFlyPage();
            chapterPresenter = new BookContentPresenterImpl(context, bookDetail, this);
            chapterPresenter.openBook();

            bookMenuWidget.setChapterMax(bookDetail.getChapter_count());
            if (bookDetail.getCurrent_chapter_index() == 1) {
                bookMenuWidget.setChapterProgress(1);
            } else {
                bookMenuWidget.setChapterProgress(bookDetail.getCurrent_chapter_index());
            }

            // The flyleaf appears only when the book's flyleaf flag is 1 and it opens at chapter 1
            // with offset 1. goToNextChapter and onChapterSelected hide it again.
            if (1 == bookDetail.getFlyleaf() && 1 == bookDetail.getCurrent_chapter_index() && 1 == bookDetail.getCurrent_chapter_offest()) {
                feiyeWidget.setVisibility(View.VISIBLE);
            } else {
                feiyeWidget.setVisibility(View.GONE);
            }
            feiyeWidget.bindBook(bookDetail);
            // Options go into the question panel only when there are at least two.
            // onChapterPreload is what makes the panel visible.
            if (bookDetail.getOptionsList().size() > 1) {
                chooseAnswerWidget.setData(bookDetail.getOptionsList(), bookDetail.getOption_left_time(), bookDetail.getBook_id(), bookDetail.getQuestion());
            }
        }
        failedView.setVisibility(View.GONE);
        chapterManager = ReadSession.getInstance();
        // When the notch callback's d() returns true, the content layout's top margin is set to 0
        // and layout is requested again.
        com.wcl.notchfit.b_2.d(this, com.wcl.notchfit.c.b_2.FULL_SCREEN, new com.wcl.notchfit.e.d_2() {
            @Override
            public void a(com.wcl.notchfit.c.a_2 notchProperty) {
                if (notchProperty.d()) {
                    ViewGroup.MarginLayoutParams layoutParams =
                            (ViewGroup.MarginLayoutParams) contentLayout.getLayoutParams();
                    layoutParams.topMargin = 0;
                    contentLayout.requestLayout();
                }
            }
        });
        // Buy passes the toggle state and the locked chapter to the presenter. Ad unlock ignores
        // fast repeat taps, shows the progress indicator and loads a reward video. Recharge opens
        // the recharge page in the browser, with this book's id and the current ReadSession
        // chapter index as the order.
        autoBuyPopup.setOnLayoutClickListener(new NeedAutoBuyPopupWindow.OnLayoutClickListener() {
            @Override
            public void onBuyClick(boolean autoBuyOnToggle, ChapterEntity chapterEntity) {
                chapterPresenter.loadInitialChapter(autoBuyOnToggle, chapterEntity);
            }

            @Override
            public void onAdUnlockClick() {
                if (!ClickUtil.isFastClick()) {
                    //打开广告弹窗
                    onFlyPageToggle(true);
                    loadRewardVideoAd();
                }
            }

            @Override
            public void onRechargeClick() {
                BrowserUtils.openUrl(BookContentActivity.this, AppConfig.ALPHA_BASE_URL + "/Recharge?backStr=Read&novelId="
                        + bookDetail.getBook_id() + "&order=" + chapterManager.getChapterIndex());
            }
        });
        // One second after setup, the saved theme is applied. Eye-protection mode decides between
        // the deep and light style in each colour family, not the stored code. So a stored 33 with
        // eye mode on still draws ReaderGreenTheme, while 33 is saved back. Each branch also saves
        // the code, updates the menu and calls the menu listener's applyReaderTheme when one is
        // set. Theme 1 is night whatever the eye mode, and unknown codes change nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The widget is nulled in onDestroy, so a screen closed within the delay skips the
                // theme work.
                if (readerWidget == null) {
                    return;
                }

                int theme = ReaderMenuStyles.getTheme();
                int eyesMode = ReaderMenuStyles.getEyesMode() != 0 ? 1 : 0;
                switch (theme) {
                    case 1:
                        setThemeColor(R.color.reader_night_bg);
                        readerWidget.setTheme(R.style.ReaderNightTheme);
                        bookMenuWidget.changeTheme(1);
                        ReaderMenuStyles.setTheme(theme);
                        bookMenuWidget.changeTheme(theme);
                        if (bookMenuWidget.menuListener != null) {
                            bookMenuWidget.menuListener.applyReaderTheme(theme);
                            return;
                        }
                        return;
                    case 2:
                    case 22:
                        if (eyesMode != 0) {
                            setThemeColor(R.color.reader_bg_gray_protect_eyes);
                            readerWidget.setTheme(R.style.ReaderGrayTheme);
                            ReaderMenuStyles.setTheme(theme);
                            bookMenuWidget.changeTheme(theme);
                            if (bookMenuWidget.menuListener != null) {
                                bookMenuWidget.menuListener.applyReaderTheme(theme);
                            }
                            // Of the branches here, only the gray eye-protection one marks the
                            // menu as night mode.
                            bookMenuWidget.setNightMode(true);
                            return;
                        }
                        setThemeColor(R.color.reader_bg_light_gray);
                        readerWidget.setTheme(R.style.ReaderLightGrayTheme);
                        ReaderMenuStyles.setTheme(theme);
                        bookMenuWidget.changeTheme(theme);
                        if (bookMenuWidget.menuListener != null) {
                            bookMenuWidget.menuListener.applyReaderTheme(theme);
                            return;
                        }
                        return;
                    case 3:
                    case 33:
                        if (eyesMode != 0) {
                            setThemeColor(R.color.reader_bg_green);
                            readerWidget.setTheme(R.style.ReaderGreenTheme);
                            ReaderMenuStyles.setTheme(theme);
                            bookMenuWidget.changeTheme(theme);
                            if (bookMenuWidget.menuListener != null) {
                                bookMenuWidget.menuListener.applyReaderTheme(theme);
                                return;
                            }
                            return;
                        }
                        setThemeColor(R.color.reader_bg_light_green);
                        readerWidget.setTheme(R.style.ReaderLightGreenTheme);
                        ReaderMenuStyles.setTheme(theme);
                        bookMenuWidget.changeTheme(theme);
                        if (bookMenuWidget.menuListener != null) {
                            bookMenuWidget.menuListener.applyReaderTheme(theme);
                            return;
                        }
                        return;
                    case 4:
                    case 44:
                        if (eyesMode != 0) {
                            setThemeColor(R.color.reader_bg_blue);
                            readerWidget.setTheme(R.style.ReaderBlueTheme);
                            ReaderMenuStyles.setTheme(theme);
                            bookMenuWidget.changeTheme(theme);
                            if (bookMenuWidget.menuListener != null) {
                                bookMenuWidget.menuListener.applyReaderTheme(theme);
                                return;
                            }
                            return;
                        }
                        setThemeColor(R.color.reader_bg_light_blue);
                        readerWidget.setTheme(R.style.ReaderLightBlueTheme);
                        ReaderMenuStyles.setTheme(theme);
                        bookMenuWidget.changeTheme(theme);
                        if (bookMenuWidget.menuListener != null) {
                            bookMenuWidget.menuListener.applyReaderTheme(theme);
                            return;
                        }
                        return;
                    case 5:
                    case 55:
                        if (eyesMode != 0) {
                            setThemeColor(R.color.reader_bg_red);
                            readerWidget.setTheme(R.style.ReaderRedTheme);
                            ReaderMenuStyles.setTheme(theme);
                            bookMenuWidget.changeTheme(theme);
                            if (bookMenuWidget.menuListener != null) {
                                bookMenuWidget.menuListener.applyReaderTheme(theme);
                                return;
                            }
                            return;
                        }
                        setThemeColor(R.color.reader_bg_light_red);
                        readerWidget.setTheme(R.style.ReaderLightRedTheme);
                        ReaderMenuStyles.setTheme(theme);
                        bookMenuWidget.changeTheme(theme);
                        if (bookMenuWidget.menuListener != null) {
                            bookMenuWidget.menuListener.applyReaderTheme(theme);
                            return;
                        }
                        return;
                    case 6:
                    case 66:
                        if (eyesMode != 0) {
                            setThemeColor(R.color.reader_bg_yellow);
                            readerWidget.setTheme(R.style.ReaderYellowTheme);
                            bookMenuWidget.changeTheme(6);
                            ReaderMenuStyles.setTheme(theme);
                            bookMenuWidget.changeTheme(theme);
                            if (bookMenuWidget.menuListener != null) {
                                bookMenuWidget.menuListener.applyReaderTheme(theme);
                                return;
                            }
                            return;
                        }
                        setThemeColor(R.color.reader_bg_light_yellow);
                        readerWidget.setTheme(R.style.ReaderLightYellowTheme);
                        bookMenuWidget.changeTheme(66);
                        ReaderMenuStyles.setTheme(theme);
                        bookMenuWidget.changeTheme(theme);
                        if (bookMenuWidget.menuListener != null) {
                            bookMenuWidget.menuListener.applyReaderTheme(theme);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        }, 1000);

        // Tapping the middle of the flyleaf opens the book menu.
        feiyeWidget.setFeiyeListener(new FeiyeWidget.FeiyeListener() {
            @Override
            public void onCenterClick() {
                if (bookMenuWidget != null) {
                    bookMenuWidget.showMenu();
                }
            }
        });
    }

    /**
     * Also dismisses the progress indicator, whether or not the failure view was visible.
     */
    private void hideFailedView() {
        if (failedView.getVisibility() == View.VISIBLE) {
            failedView.setVisibility(View.GONE);
        }
        hideProgress();
    }

    private void loadNextPage(String chapterId, int chapterIndex) {
        // Requests the next chapter only while ReadSession reports it as not yet loaded.
        // chapterIndex is what reaches loadNextChapter.
        if (readerWidget != null && !chapterManager.isLoaded()) {
            chapterPresenter.loadNextChapter(chapterIndex);
        }
    }

    private void loadPreviousPage(String chapterId, int chapterIndex) {
        // Requests the previous chapter only when the reader has none ready, so repeated page
        // events do not request it twice.
        if (readerWidget != null && !readerWidget.isPreChapterReady()) {
            chapterPresenter.loadPreviousChapter(chapterId, chapterIndex);
        }
    }

    @Override
    protected void onResume() {
        // The receiver is registered once; later calls find it already set. Battery changes are a
        // sticky broadcast, so registering delivers the current level straight away. The reader is
        // reset and redrawn every time the screen resumes.
        registerBatteryReceiver();
        if (readerWidget != null) {
            readerWidget.resetAndRefresh();
        }
        if (isProgressShowing()) {
            hideProgress();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (readerWidget != null) {
            // Cached pages are invalidated here and again in onDestroy, before the widget is
            // released.
            readerWidget.invalidatePageBuffer();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy. The menu widget is taken off
        // EventBus before release if it is registered, then both widgets are nulled.
        // exitWithReadTime and the delayed theme task check for that null. The shared ReadSession
        // is released last.
        unregisterBatteryReceiver();
        super.onDestroy();
        if (this.bookMenuWidget != null) {
            if (EventBus.getDefault().isRegistered(bookMenuWidget))
                EventBus.getDefault().unregister(bookMenuWidget);
            bookMenuWidget.release();
            bookMenuWidget = null;
        }
        if (this.readerWidget != null) {
            this.readerWidget.invalidatePageBuffer();
            this.readerWidget.release();
            this.readerWidget = null;
        }
        if (dialog != null) {
            dialog.dismissDialog();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd=null;
        }
        ReadSession.getInstance().release();
    }

    private IntentFilter createBatteryFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        return intentFilter;
    }

    private void registerBatteryReceiver() {
        // The null check keeps repeated onResume calls from registering a second receiver.
        if (this.batteryReceiver == null) {
            this.batteryReceiver = new BatteryReceiver();
            this.registerReceiver(this.batteryReceiver, createBatteryFilter());
        }
    }

    private void unregisterBatteryReceiver() {
        if (this.batteryReceiver != null) {
            this.unregisterReceiver(this.batteryReceiver);
        }
    }

    private void scrollPageByVolume(boolean isUp) {
        // Called from the VolumeButtonControlNotify handler. isUp tells which volume key started
        // the flip.
        if (readerWidget != null) {
            readerWidget.flipPage(isUp);
        }
    }

    /**
     * ChapterDetailObserver calls this for a locked chapter whose price the user's gold covers.
     * The panel shows its auto-buy layout for that chapter and is handed to the reader.
     */
    @Override
    public void showChapterContent(ChapterEntity chapterInfo) {
        LogUtil.debug("Rowan", "showNeedBuyUi");
        autoBuyPopup.setVisibility(View.VISIBLE);
        autoBuyPopup.showAutoBuyLayout();
        autoBuyPopup.setChapterEntity(chapterInfo);
        if (readerWidget != null) {
            readerWidget.setNeedAutoBuyPopupWindow(autoBuyPopup);
        }
    }

    @Override
    public void hideLoading() {
        // Hides the unlock panel. ChapterDetailObserver calls this before it shows a chapter that
        // has just been bought.
        autoBuyPopup.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        feiyeWidget.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNextChapterClick() {
        goToNextChapter();
    }

    @Override
    public void goToPreviousChapter() {
        // Ignored while the progress indicator is up, so a second tap does not start another load.
        // A previous index above 0 is loaded as INIT, and from index 2 up its own predecessor is
        // loaded as PREVIOUS: a previous index of 3 requests chapters 3 and 2. At 0 or below only
        // the first-chapter toast appears.
        if (!isProgressShowing() && readerWidget != null) {
            if (readerWidget.getPreChapterIndex() > 0) {
                ChapterEntity curChapterInfo = readerWidget.getChapterEntity();
                chapterPresenter.loadChapter(curChapterInfo.getChapterId(), readerWidget.getPreChapterIndex(), 0, 0, com.ixlara.reader.view.PageBitmapCache.PageState.INIT);
                if (readerWidget.getPreChapterIndex() >= 2) {
                    chapterPresenter.loadChapter("", readerWidget.getPreChapterIndex() - 1, 0, 0, com.ixlara.reader.view.PageBitmapCache.PageState.PREVIOUS);
                }
            } else {
                ToastUtil.show(context.getResources().getString(R.string.bookcontent_fist_chapter));
            }
        }
    }

    @Override
    public void showBookChapter(BookEntity bookEntity, ChapterEntity chapterEntity) {
        // Presenter callback once the book is open. The reader starts at the progress computed for
        // the current text size, and this activity becomes the menu's listener. The auto-buy and
        // shelf flags from bookDetail go into ReadSession, and the full chapter list is fetched
        // for the menu.
        BrowserUtils.init();
        if (readerWidget != null) {
            float progress = chapterPresenter.getChapterProgress(ReaderMenuStyles.getTextSize());
            readerWidget.initReader(bookEntity, chapterEntity, progress, this);
            bookMenuWidget.setOnMenuItemClickListener(this);
            ReadSession.getInstance().setAutoBuy(bookDetail.getUser_auto_buy_chapter() == 1);
            ReadSession.getInstance().setStar(bookDetail.getIs_star() == 1);
            bookMenuWidget.setBookInfo(bookDetail.getBook_id(), bookDetail.getChapter_count(), bookDetail.getBook_name(), chapterEntity.getChapterId(),
                    bookDetail.getCurrent_chapter_offest(), bookDetail.getReview_status() != 0);
            loadChapterList();
        }
    }

    public void goToNextChapter() {
        // While the flyleaf is showing, the first forward action only hides it. Otherwise a next
        // index above 0 is requested as NEXT, together with the chapter before it as PREVIOUS; a
        // next index of 6 requests 6 and 5. An index of 0 or below opens the recommendation screen
        // with the book id, name, finished flag and category id.
        if (!isProgressShowing() && readerWidget != null) {
            if (feiyeWidget.getVisibility() == View.VISIBLE) {
                feiyeWidget.setVisibility(View.GONE);
            } else {
                if (readerWidget.getNextChapterIndex() > 0) {
                    ChapterEntity curChapterInfo = readerWidget.getChapterEntity();
                    chapterPresenter.loadChapter(curChapterInfo.getChapterId(), readerWidget.getNextChapterIndex(), 0, 0, com.ixlara.reader.view.PageBitmapCache.PageState.NEXT);
                    if (readerWidget.getNextChapterIndex() >= 2) {
                        chapterPresenter.loadChapter("", readerWidget.getNextChapterIndex() - 1, 0, 0, com.ixlara.reader.view.PageBitmapCache.PageState.PREVIOUS);
                    }
                } else {
                    Intent intent = new Intent(context, RecommendNovelActivity.class);
                    intent.putExtra("novel_id", bookDetail.getBook_id());
                    intent.putExtra("novel_name", bookDetail.getBook_name());
                    intent.putExtra("is_end", bookDetail.isIs_end());
                    intent.putExtra("pcid", bookDetail.getCategorie_id());
                    startActivity(intent);
                }
            }
        }
    }


    @Override
    public void onSeekBarProgress(SeekBar seekBar, int progress, boolean fromUser, int chapterIndex) {
        if (readerWidget != null) {
            // Seek-bar moves jump the reader directly; no presenter request is made here.
            readerWidget.jumpToChapter(progress, chapterIndex);
        }
    }

    @Override
    public void onChapterSelected(View clickView, String chapterId, int chapterIndex, boolean isLock) {
        // Picking a chapter from the menu hides the flyleaf and the menu and drops both cached
        // neighbours. It then loads the chosen index as INIT and the chapter before it as
        // PREVIOUS, so chapter 1 loads alone. The id passed is the book's stored current chapter
        // id, not the selected entry's id.
        if (feiyeWidget.getVisibility() == View.VISIBLE) {
            feiyeWidget.setVisibility(View.GONE);
        }
        if (bookMenuWidget != null) {
            bookMenuWidget.hideMenu();
        }

        if (readerWidget != null) {
            readerWidget.clearPreChapter();
            readerWidget.clearNextChapter();
        }
        chapterPresenter.loadChapter(bookDetail.getCurrent_chapter_id(), chapterIndex, 0, 0, PageState.INIT);
        if (chapterIndex >= 2) {
            chapterPresenter.loadChapter("", chapterIndex - 1, 0, 0, PageState.PREVIOUS);
        }
    }

    @Override
    public void showNextChapter(ChapterEntity chapterInfo) {
        if (readerWidget != null) {
            // Every chapter that ChapterDetailObserver builds comes through here, bought or
            // locked. The menu progress follows the chapter index, the reader loads the entity,
            // and the failure view and progress indicator are cleared.
            bookMenuWidget.setChapterProgress(chapterInfo.getChapterIndex());
            readerWidget.loadChapter(chapterInfo);
            hideFailedView();
        }
    }

    @Override
    public void onFlyPageToggle(boolean isFly) {
        // True only shows the progress indicator. False hides the indicator and, if it is visible,
        // the fly page.
        if (isFly) {
            showProgress();
            return;
        }
        hideProgress();
        if (flyPageView == null) {
            return;
        }
        if (flyPageView.getVisibility() == View.VISIBLE) {
            flyPageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChapterLoaded(ChapterEntity chapterEntity) {
        // Requests the chapter after the given one as NEXT, so the reader has the following
        // chapter ready.
        chapterPresenter.loadChapter(chapterEntity.getChapterId(), chapterEntity.getNextChapterIndex(), 0, 0, PageState.NEXT);
        LogUtil.debug("Rowan", "onReaderNextChapter");
    }

    @Override
    public void onChapterChanged(ChapterEntity chapterEntity) {
    }

    @Override
    public void onChapterEnd(ChapterEntity chapterEntity) {
        // Requests the chapter before the given one as PREVIOUS.
        chapterPresenter.loadChapter(chapterEntity.getChapterId(), chapterEntity.getPreChapterIndex(), 0, 0, PageState.PREVIOUS);
        LogUtil.debug("Rowan", "onReaderPreChapter");
    }

    @Override
    public void onChapterPreload(ChapterEntity chapterEntity) {
        // The question panel is re-themed on every call. It is shown only when the chapter has at
        // least two options, filled with their left time, the book id and the question.
        chooseAnswerWidget.applyTheme();
        if (chapterEntity.getOptionsList().size() > 1) {
            chooseAnswerWidget.setVisibility(View.VISIBLE);
            chooseAnswerWidget.setData(chapterEntity.getOptionsList(), chapterEntity.getOption_left_time(), bookDetail.getBook_id(), chapterEntity.getQuestion());
        }
    }

    private void onNightMode(int themeId, boolean isNightMode) {
        // Saves the chosen code and applies it to the menu and the reader. The menu's night mode
        // is set to true for every code; isNightMode only reaches the settings popup, where it
        // sets the eye-protection box. The popup is synced only after onSettingsClick has created
        // one.
        ReaderMenuStyles.setTheme(themeId);
        bookMenuWidget.changeTheme(themeId);
        applyReaderTheme(themeId);
        bookMenuWidget.setNightMode(true);
        if (settingsMenu != null) {
            settingsMenu.selectThemeButton(themeId);
            settingsMenu.setProtectEyesChecked(isNightMode);
            settingsMenu.setTheme(themeId);
        }
    }

    @Override
    public void applyReaderTheme(int theme) {
        // Does nothing once the reader is released. isDarkMode is cleared first and set again only
        // for theme 1, and showMessage reads it to choose dark or light icons. An unknown code
        // still saves the code, clears dark mode and refreshes the panel, but leaves the reader
        // style unchanged.
        if (readerWidget == null) {
            return;
        }
        contentLayout.setBackgroundColor(ReaderUtils.getReaderTheme(this).getReaderBackgroundColor());
        ReaderMenuStyles.setTheme(theme);
        YokaApplication.isDarkMode = false;
        autoBuyPopup.refreshTheme();
        if (feiyeWidget != null) {
            feiyeWidget.applyBackgroundTheme(theme);
        }
        switch (theme) {
            case 1:
                YokaApplication.isDarkMode = true;
                setThemeColor(R.color.reader_night_bg);
                readerWidget.setTheme(R.style.ReaderNightTheme);
                return;
            case 2:
                setReaderBackground(R.color.reader_bg_gray_protect_eyes);
                readerWidget.setTheme(R.style.ReaderGrayTheme);
                return;
            case 3:
                setReaderBackground(R.color.reader_bg_green);
                readerWidget.setTheme(R.style.ReaderGreenTheme);
                return;
            case 4:
                setReaderBackground(R.color.reader_bg_blue);
                readerWidget.setTheme(R.style.ReaderBlueTheme);
                return;
            case 5:
                setReaderBackground(R.color.reader_bg_red);
                readerWidget.setTheme(R.style.ReaderRedTheme);
                return;
            case 6:
                setReaderBackground(R.color.reader_bg_yellow);
                readerWidget.setTheme(R.style.ReaderYellowTheme);
                return;
            case 22:
                setReaderBackground(R.color.reader_bg_light_gray);
                readerWidget.setTheme(R.style.ReaderLightGrayTheme);
                return;
            case 33:
                setReaderBackground(R.color.reader_bg_light_green);
                readerWidget.setTheme(R.style.ReaderLightGreenTheme);
                return;
            case 44:
                setReaderBackground(R.color.reader_bg_light_blue);
                readerWidget.setTheme(R.style.ReaderLightBlueTheme);
                return;
            case 55:
                setReaderBackground(R.color.reader_bg_light_red);
                readerWidget.setTheme(R.style.ReaderLightRedTheme);
                return;
            case 66:
                setReaderBackground(R.color.reader_bg_light_yellow);
                readerWidget.setTheme(R.style.ReaderLightYellowTheme);
                return;
            default:
                return;
        }
    }

    @Override
    public void onFlipTypeSelected(View clickView, int flipType) {
        // Ignored while progress is showing. Otherwise the flip type is saved and the presenter
        // sets the matching page animation on the reader.
        if (readerWidget != null && !isProgressShowing()) {
            ReaderMenuStyles.setFlipType(flipType);
            chapterPresenter.setPageAnimation(readerWidget, flipType);
        }
    }

    @Override
    public void onSettingsClick() {
        LogUtil.debug("Rowan", "openSettingMenu");
        // Each call builds a new popup from the current theme and stores it in settingsMenu, which
        // onNightMode uses to keep the popup's buttons in sync. The popup is shown at the bottom
        // of the content layout.
        int themeId = ReaderMenuStyles.getTheme();

        settingsMenu = new SettingMenuPopup(context, themeId, new SettingMenuPopup.MenuListener() {
            @Override
            public void onProgressChanged(int progress, int position) {
                // Text-size changes go through applyReadPosition with the size and spacing
                // position.
                applyReadPosition(progress, position);
            }

            @Override
            public void onGreenTheme(View clickView, boolean isNightMode) {
                int theme;
                if (isNightMode) {
                    theme = 3;
                } else {
                    theme = 33;
                }
                onNightMode(theme, isNightMode);
            }

            @Override
            public void onBlueTheme(View clickView, boolean isNightMode) {
                int theme;
                if (isNightMode) {
                    theme = 4;
                } else {
                    theme = 44;
                }
                onNightMode(theme, isNightMode);
            }

            @Override
            public void onYellowTheme(View clickView, boolean isNightMode) {
                int theme;
                if (isNightMode) {
                    theme = 6;
                } else {
                    theme = 66;
                }
                onNightMode(theme, isNightMode);
            }

            @Override
            public void onGrayTheme(View clickView, boolean isNightMode) {
                int theme;
                if (isNightMode) {
                    theme = 2;
                } else {
                    theme = 22;
                }
                onNightMode(theme, isNightMode);
            }

            @Override
            public void onRedTheme(View clickView, boolean isNightMode) {
                int theme;
                if (isNightMode) {
                    theme = 5;
                } else {
                    theme = 55;
                }
                onNightMode(theme, isNightMode);
            }

            @Override
            public void onProtectEyesChanged(boolean isNightMode) {
                // Keeps the colour family of the current theme and switches between its deep and
                // light code; gray 22 with the switch on becomes 2. Night theme 1 and unknown
                // codes match no case, and only isDarkMode is cleared. The deep branches pass
                // true, and the light ones pass the flag, which is false there.
                if (readerWidget == null) {
                    return;
                }
                int theme = ReaderMenuStyles.getTheme();
                switch (theme) {
                    case 2:
                    case 22:
                        if (isNightMode) {
                            setThemeColor(R.color.reader_bg_gray_protect_eyes);
                            readerWidget.setTheme(R.style.ReaderGrayTheme);
                            onNightMode(2, true);
                            break;
                        } else {
                            setThemeColor(R.color.reader_bg_light_gray);
                            readerWidget.setTheme(R.style.ReaderLightGrayTheme);
                            onNightMode(22, isNightMode);
                            break;
                        }
                    case 3:
                    case 33:
                        if (isNightMode) {
                            setThemeColor(R.color.reader_bg_green);
                            readerWidget.setTheme(R.style.ReaderGreenTheme);
                            onNightMode(3, true);
                            break;
                        } else {
                            setThemeColor(R.color.reader_bg_light_green);
                            readerWidget.setTheme(R.style.ReaderLightGreenTheme);
                            onNightMode(33, isNightMode);
                            break;
                        }
                    case 4:
                    case 44:
                        if (isNightMode) {
                            setThemeColor(R.color.reader_bg_blue);
                            readerWidget.setTheme(R.style.ReaderBlueTheme);
                            onNightMode(4, true);
                            break;
                        } else {
                            setThemeColor(R.color.reader_bg_light_blue);
                            readerWidget.setTheme(R.style.ReaderLightBlueTheme);
                            onNightMode(44, isNightMode);
                            break;
                        }
                    case 5:
                    case 55:
                        if (isNightMode) {
                            setThemeColor(R.color.reader_bg_red);
                            readerWidget.setTheme(R.style.ReaderRedTheme);
                            onNightMode(5, true);
                            break;
                        } else {
                            setThemeColor(R.color.reader_bg_light_red);
                            readerWidget.setTheme(R.style.ReaderLightRedTheme);
                            onNightMode(55, isNightMode);
                            break;
                        }
                    case 6:
                    case 66:
                        if (isNightMode) {
                            setThemeColor(R.color.reader_bg_yellow);
                            readerWidget.setTheme(R.style.ReaderYellowTheme);
                            bookMenuWidget.changeTheme(6);
                            onNightMode(6, true);
                            break;
                        } else {
                            setThemeColor(R.color.reader_bg_light_yellow);
                            readerWidget.setTheme(R.style.ReaderLightYellowTheme);
                            bookMenuWidget.changeTheme(66);
                            onNightMode(66, isNightMode);
                            break;
                        }
                }
                // Runs after every case. For the codes handled above, onNightMode's
                // applyReaderTheme has already cleared it.
                YokaApplication.isDarkMode = false;
            }

            @Override
            public void onFlipModeChanged(View buttonView, boolean isChecked) {
                // Checked selects flip type 2 and unchecked type 1. Both go through the menu
                // listener rather than calling onFlipTypeSelected directly.
                if (isChecked) {
                    if (bookMenuWidget.menuListener != null) {
                        bookMenuWidget.menuListener.onFlipTypeSelected(buttonView, 2);
                    }
                } else if (bookMenuWidget.menuListener != null) {
                    bookMenuWidget.menuListener.onFlipTypeSelected(buttonView, 1);
                }
            }

            @Override
            public void onLineSpacingChanged(boolean isChecked) {
                // Checked saves and applies spacing 0, and unchecked spacing 1. The change is
                // dropped while progress is showing.
                if (readerWidget == null) {
                    return;
                }
                if (isChecked) {
                    if (!isProgressShowing()) {
                        ReaderMenuStyles.setSpacingSize(0);
                        readerWidget.setSpacing(0);
                    }
                } else if (!isProgressShowing()) {
                    ReaderMenuStyles.setSpacingSize(1);
                    readerWidget.setSpacing(1);
                }
            }
        });

        settingsMenu.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onRewardClick() {
        // Logged-in users get the reward popup. Others go to the login page, and
        // LoginSuccessNotify later reloads the chapter list and book detail.
        if (ClickUtil.isLogin()) {
            showRewardPopup();
        } else {
            AccountUtils.startLoginPageOnlyFinish(this, false);
        }
    }

    private void showRewardPopup() {
        // Any earlier popup is dismissed first, so rewardPopup holds at most one.
        // HideRewardPopupWindowEvent also closes it.
        bookMenuWidget.hideMenu();
        dismissRewardPopup();
        rewardPopup = new RewardPopupWindow(bookDetail.getBook_id());
        rewardPopup.show(getSupportFragmentManager(), "");
    }

    private void dismissRewardPopup() {
        if (rewardPopup != null) {
            rewardPopup.dismiss();
            rewardPopup = null;
        }
    }

    @Override
    public void onPageRendered(String bookId, int totalWords, int currentWord, int beginWordIndex, int endWordIndex, int chapterIndex, boolean isCacheReady, String chapterName) {
        // Preloads toward the side the reader is heading. The position as a whole percentage of
        // totalWords picks previous below 50 and next above 50; exactly 50 requests nothing. Word
        // 30 of 200 gives 15, so loadPreviousPage runs with bookId and beginWordIndex. If
        // totalWords is 0, word 0 gives NaN, which casts to 0 (previous). Any later word gives
        // infinity, which casts to Integer.MAX_VALUE (next).
        int scrollPercentage = (int) (((((float) currentWord) * 1.0f) / (((float) totalWords) * 1.0f)) * 100.0f);
        if (scrollPercentage < 50) {
            loadPreviousPage(bookId, beginWordIndex);
        } else if (scrollPercentage > 50) {
            loadNextPage(bookId, endWordIndex);
        }
    }

    @Override
    public void onPageUpdated(String bookId, int totalWords, int currentWord, int beginWordIndex, int endWordIndex, int chapterIndex, boolean isCacheReady, String chapterName) {
        // Unlike onPageRendered, both directions are tried. Each helper still skips its request
        // when that side is already loaded or ready.
        loadPreviousPage(bookId, beginWordIndex);
        loadNextPage(bookId, endWordIndex);
    }

    /**
     * 跳转到评论页
     */
    private void openComments(String bookId) {
        Intent mIntent = new Intent(BookContentActivity.this, BookCommentActivity.class);
        mIntent.putExtra("novel_id", bookId);
        startActivity(mIntent);
    }

    @Override
    public void onDrawAreas(String bookId, String drawAreaName, List<DrawArea> drawAreas, ReaderEvent readerEvent) {
        // Action 0 opens the book menu. Action 1 on a text area follows its link: "joinDiscuss"
        // opens the comments page and "sendGift" starts the reward flow. These are the two links
        // ChapterDetailObserver appends to chapter text. Other actions and links do nothing.
        int action = readerEvent.getAction();
        if (action != 0) {
            if (action == 1 && (drawAreas.get(0) instanceof WordArea)) {
                String url = drawAreas.get(0).getLinkUrl();
                LogUtil.debug("Rowan", "url = " + url);
                if (url.equals("joinDiscuss")) {
                    openComments(bookDetail.getBook_id());
                } else if (url.equals("sendGift")) {
                    onRewardClick();
                }
            }
        } else {
            bookMenuWidget.showMenu();
        }
    }

    @Override
    public void onPageChanged(String bookId, int totalWords, int currentWord, String chapterName) {
        // Only while the chapter tip dialog is showing, its text is set to the position over the
        // book's chapter count. A position of 0 is shown as 1, so 0 of 120 reads 1/120.
        if (bookMenuWidget != null) {
            if (ChapterTipDialog.getInstance(this) != null && ChapterTipDialog.getInstance(this).isShowing()) {
                if (currentWord == 0) {
                    currentWord = 1;
                }
                ChapterTipDialog.getInstance(this).setTip("跳转至：" + currentWord + "/" + bookDetail.getChapter_count());
            }
        }
    }

    @Override
    public void showError() {
        // Load errors only tell the reader to finish its pending page render.
        if (this.readerWidget != null) {
            this.readerWidget.notifyPageRendered();
        }
    }

    @Override
    public void showMessage(final String chapterId, final int chapterIndex) {
        // Shows the failure view with a reload button. The chapter id and the passed index are
        // written into bookDetail, the index as the current offset. The retry reloads bookDetail's
        // current chapter id and index with a null page state. The text depends on whether the
        // network is connected, and the icon on that and YokaApplication.isDarkMode.
        hideProgress();
        bookDetail.setCurrent_chapter_id(chapterId);
        bookDetail.setCurrent_chapter_offest(chapterIndex);
        failedView.setVisibility(View.VISIBLE);
        gotoButton.setText(getResources().getString(R.string.expert_reload));
        if (NetStatusUtils.isNetworkConnected(this)) {
            messageInfo.setText(getResources().getString(R.string.expert_load_fail));
            if (YokaApplication.isDarkMode) {
                messageIcon.setImageResource(R.mipmap.dark_no_data);
            } else {
                messageIcon.setImageResource(R.mipmap.light_no_data);
            }
        } else {
            if (YokaApplication.isDarkMode) {
                messageIcon.setImageResource(R.mipmap.dark_net_error);
            } else {
                messageIcon.setImageResource(R.mipmap.light_net_error);
            }
            messageInfo.setText(getResources().getString(R.string.expert_network_error_check));
        }
        gotoButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View clickView) {
                showProgress();
                chapterPresenter.loadChapter(bookDetail.getCurrent_chapter_id(), bookDetail.getCurrent_chapter_index(), 0, 0, null);
            }
        });
    }

    @Override
    public void onAnnotationAdded(String bookName, String annotationName, int chapterIndex, String annotationPosition) {
        // Updates the menu's current chapter and progress and shows the loading dialog. Half a
        // second later it runs ChapterLoadTask for chapterIndex, and ChapterDetailObserver closes
        // the dialog when the response or an error arrives.
        if (bookMenuWidget != null) {
            bookMenuWidget.setCurrentChapter(bookName);
            bookMenuWidget.setChapterProgress(chapterIndex);
            showLoadingDialog();
            new Handler().postDelayed(new ChapterLoadTask(this,chapterIndex), 500);
        }
    }

    /**
     * 加载广告
     */
    private void loadRewardVideoAd() {
        // Requests a reward video with a reward amount of 1. When the ad object arrives it is
        // stored and its listener attached, but it is played only once onRewardVideoCached fires.
        // Load errors close the loading dialog and the progress indicator that onAdUnlockClick
        // opened.
        TTAdSdk.getAdManager().createAdNative(this).loadRewardVideoAd(new AdSlot.Builder()
                .setCodeId(AppConfig.APP_KEY)
                .setRewardName("解锁章节")
                .setRewardAmount(1)
                .setExpressViewAcceptedSize(500, 500)
                .setUserID(ClickUtil.getUserId())
                .setMediaExtra("")
                .setOrientation(0).build(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtil.debug("Rowan", "code = " + i + " message = " + s);
                dismissLoadingDialog();
                hideProgress();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                dismissLoadingDialog();
                rewardVideoCached = false;
                rewardVideoAd = ttRewardVideoAd;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtil.debug("Rowan", "onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtil.debug("Rowan", "onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        LogUtil.debug("Rowan", "onAdClose");
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtil.debug("Rowan", "onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        LogUtil.debug("Rowan", "onVideoError");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        LogUtil.debug("Rowan", "onRewardVerify");
                        /**刷新当前章节
                         */
                        if (bookMenuWidget != null) {
                            bookMenuWidget.hideMenu();
                        }

                        if (readerWidget != null) {
                            readerWidget.clearPreChapter();
                            readerWidget.clearNextChapter();
                        }
                        // Both neighbours have just been cleared. The current ReadSession chapter
                        // is requested again as INIT, with 1 as the fourth argument where every
                        // other call passes 0, followed by the chapter before it as PREVIOUS.
                        chapterPresenter.loadChapter(bookDetail.getCurrent_chapter_id(), ReadSession.getInstance().getChapterIndex(), 0, 1, PageState.INIT);
                        if (ReadSession.getInstance().getChapterIndex() >= 2) {
                            chapterPresenter.loadChapter("", ReadSession.getInstance().getChapterIndex() - 1, 0, 0, PageState.PREVIOUS);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtil.debug("Rowan", "onSkippedVideo");
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                /**缓存成功
                 */
                rewardVideoCached = true;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                dismissLoadingDialog();
                rewardVideoCached = true;
                // Plays the rewardVideoAd stored in onRewardVideoAdLoad, not the object passed in.
                // If none was stored, nothing plays.
                if (rewardVideoAd != null) {
                    rewardVideoAd.showRewardVideoAd(BookContentActivity.this);
                }
            }
        });
    }

    /**
     * 收藏的dialog
     */
    private void showStarDialog() {
        // A new dialog instance is fetched and shown each time. Declining still exits through the
        // reading-time report.
        dialog = com.brarelix.readbook.widget.dialog.AddShelfDialog.getInstance(this);
        dialog.create();
        dialog.show();
        dialog.setListener(new com.brarelix.readbook.widget.dialog.AddShelfDialog.AddShelfListener() {
            @Override
            public void onNegative() {
                dialog.dismissDialog();

                exitWithReadTime();
            }

            @Override
            public void onPositive() {
                // Accepting sends the shelf request and exits on any response code, showing the
                // server message when the code is not 0. A network error ends in the empty
                // onError, so the dialog is closed and the screen stays open.
                dialog.dismissDialog();
                CustomApi customApi = ApiClient.getInstance().getCustomApi();
                HashMap<String, String> map = new HashMap<>();
                map.put("novel_id", bookDetail.getBook_id());
                customApi.bookShelfStar(map).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BookShelfStarModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final BookShelfStarModel bookShelfStarModel) {
                        if (bookShelfStarModel.code == 0) {
                            exitWithReadTime();
                        } else {
                            exitWithReadTime();
                            //请求失败的时候提示一下。
                            ToastUtil.show(bookShelfStarModel.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshLockChapterNotify notify) {
        // The lock order from the event is loaded as a fresh INIT chapter, under the book's stored
        // current chapter id.
        int position = notify.getLockOrder();
        chapterPresenter.loadChapter(bookDetail.getCurrent_chapter_id(), position, 0, 0, PageBitmapCache.PageState.INIT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VolumeButtonControlNotify notify) {
        // Page flips for the volume keys arrive here from onKeyDown.
        scrollPageByVolume(notify.isUp());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HideRewardPopupWindowEvent event) {
        dismissRewardPopup();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBookShelfStatusNotify notify) {
        // Keeps is_star current, so handleBackPress skips the shelf dialog once the book has been
        // added elsewhere.
        bookDetail.setIs_star(notify.getIsStar());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessNotify loginSuccessNotify) {
        // After login, the chapter popup is closed and the chapter list and book detail are
        // fetched again for the signed-in account.
        bookMenuWidget.dismissChapterPopup();
        loadChapterList();
        loadNovelDetail();
    }

    /**
     * 获取全部章节目录的list
     */
    private void loadChapterList() {
        // Asks for page 1 with the limit set to the book's chapter count, so the whole list comes
        // in one page, with sort 0. Only a code 0 response replaces chapterList; other codes and
        // errors keep the earlier list.
        CustomApi customApi = ApiClient.getInstance().getCustomApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("novel_id", bookDetail.getBook_id());
        map.put("page", "1");
        map.put("limit", String.valueOf(bookDetail.getChapter_count()));
        map.put("sort", "0");
        customApi.novelChapterList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ChapterListModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final ChapterListModel chapterListModel) {
                if (chapterListModel.code == 0) {
                    chapterList = chapterListModel.data.data;
                    if (bookMenuWidget != null) {
                        bookMenuWidget.setChapterList(chapterList);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshBookShelfStatusForBookMenuWidgetNotify notify) {
        // Updates the star flag in both bookDetail and ReadSession before the menu redraws its
        // shelf icon.
        bookDetail.setIs_star(notify.getIsStar());
        ReadSession.getInstance().setStar(notify.getIsStar() == 1);
        bookMenuWidget.refreshAddShelfIcon();
    }

    private void loadNovelDetail() {
        // Re-reads the reading position and the auto-buy and shelf flags from the server and
        // copies them into bookDetail and ReadSession. It then reloads the reader at
        // user_read_order: both neighbours cleared, that chapter as INIT and, from order 2 up, the
        // one before as PREVIOUS. Errors leave everything unchanged.
        CustomApi customApi = ApiClient.getInstance().getCustomApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("novel_id", bookDetail.getBook_id());
        map.put("click_source", "index_recmd_book_shelf_remd_novel");
        customApi.getNovelDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookDetailModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BookDetailModel bookDetailModel) {

                        bookDetail.setCurrent_chapter_index(bookDetailModel.data.user_read_order);
                        bookDetail.setUser_auto_buy_chapter(bookDetailModel.data.user_auto_buy_chapter);
                        chapterManager.setAutoBuy(bookDetailModel.data.user_auto_buy_chapter == 1);
                        bookDetail.setIs_star(bookDetailModel.data.is_star);
                        chapterManager.setStar(bookDetail.getIs_star() == 1);
                        bookMenuWidget.refreshAddShelfIcon();

                        if (bookDetail.getCurrent_chapter_index() == 1) {
                            bookMenuWidget.setChapterProgress(1);
                        } else {
                            bookMenuWidget.setChapterProgress(bookDetailModel.data.user_read_order);
                        }

                        if (readerWidget != null) {
                            readerWidget.clearPreChapter();
                            readerWidget.clearNextChapter();
                        }
                        chapterPresenter.loadChapter(bookDetail.getCurrent_chapter_id(), bookDetailModel.data.user_read_order, 0, 0, PageState.INIT);
                        if (bookDetailModel.data.user_read_order >= 2) {
                            chapterPresenter.loadChapter("", bookDetailModel.data.user_read_order - 1, 0, 0, PageState.PREVIOUS);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Paints the cover with the reader's background colour resource before showing it.
     */
    private void showFlyPage() {
        flyPageView.setBackgroundColor(getResources().getColor(ReaderUtils.getBackgroundColor()));
        flyPageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showChapterComments(ChapterEntity chapterEntity) {
        // ChapterDetailObserver calls this when the user's gold is below the chapter price. It
        // uses the same panel as showChapterContent, but with the recharge layout.
        LogUtil.debug("Rowan", "showNeedRechargeUi");
        autoBuyPopup.setVisibility(View.VISIBLE);
        autoBuyPopup.showRechargeLayout();
        autoBuyPopup.setChapterEntity(chapterEntity);
        if (readerWidget != null) {
            readerWidget.setNeedAutoBuyPopupWindow(autoBuyPopup);
        }
    }

    @Override
    public void showChapterWithMenu(ChapterEntity curChapterEntity, PageState pageState) {
        // Presenter results arrive here with their page state. NEXT and PREVIOUS fill the reader's
        // neighbour slots; any other state, INIT included, is only recorded in lastChapterId.
        lastChapterId = curChapterEntity.getChapterId();
        if (readerWidget != null) {
            if (pageState == PageState.NEXT) {
                readerWidget.setNextChapter(curChapterEntity);
            } else if (pageState == PageState.PREVIOUS) {
                readerWidget.setPreChapter(curChapterEntity);
            }
        }
    }

}
