/*
 * Builds a reader overlay with a top title bar and a bottom bar (a chapter seek-bar row plus
 * catalog, day/night and settings buttons), all assembled during construction and kept hidden
 * until showMenu runs. showMenu and hideMenu change a small state field and start slide
 * animations, and onAnimationEnd finishes each transition by setting bar visibility and taking the
 * whole widget GONE once the state is idle. Most user actions are forwarded to a
 * MenuActionListener, while the shelf and auto-buy actions call the server through CustomApi and
 * update the shared ReadSession singleton. Theme colors come from ReaderMenuStyles and are
 * reapplied by changeTheme and setBookInfo. The widget registers itself with EventBus when built,
 * and release unregisters it.
 */
package com.brarelix.readbook.widget.bookmenu;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.BookDetailActivity;
import com.brarelix.readbook.model.ChapterListModel;
import com.brarelix.readbook.model.eventbus.RefreshChapterSeekbarNotify;
import com.brarelix.readbook.model.eventbus.book.RefreshBookShelfStatusNotify;
import com.brarelix.readbook.module.bookcontent.activity.BookCommentActivity;
import com.brarelix.readbook.module.bookcontent.activity.ReportActivity;
import com.brarelix.readbook.module.bookcontent.model.BookShelfStarModel;
import com.brarelix.readbook.presenter.ApiClient;
import com.brarelix.readbook.presenter.CustomApi;
import com.brarelix.readbook.util.AccountUtils;
import com.brarelix.readbook.util.AnalyticsTracker;
import com.brarelix.readbook.widget.dialog.ChapterTipDialog;
import com.ixlara.corelibrary.click.SafeClickListener;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.corelibrary.widget.seekbar.SeekBarCompat;
import com.ixlara.reader.state.ReadSession;
import com.ixlara.reader.theme.ReaderMenuStyles;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The widget is its own touch listener (for itself and both bars) and its own listener for all six
 * animations, so onAnimationEnd can tell them apart by object identity.
 */
public class BookMenuWidget extends FrameLayout implements View.OnTouchListener, Animation.AnimationListener {
    private static final String TAG = "BookMenuWidget";
    /**
     * May stay null; every forwarding path checks it first, so without a listener the menu still
     * opens and closes but its buttons do nothing beyond hiding.
     */
    public MenuActionListener menuListener;
    private Resources.Theme resourceTheme;
    /**
     * bookId is sent to the server as novel_id and is parsed with Integer.parseInt for the detail
     * and comment pages, so it must hold a decimal integer string before those actions run.
     */
    private String bookId;
    private String chapterId;
    private int chapterIndex;
    /**
     * sourceId, chapterIndex and fromShelf are stored only by setBookInfo; sourceType is handed to
     * ChapterSelectPopup.
     */
    private String sourceId;
    private boolean fromShelf;
    private int sourceType;
    private LinearLayout topBar;
    private LinearLayout bottomBar;
    private ChapterSelectPopup chapterPopup;
    /**
     * isShowing treats every value other than STATE_IDLE as showing. showMenu sets STATE_SHOWING,
     * and hideMenu returns STATE_SHOWING, STATE_PENDING, STATE_HIDING and STATE_OTHER to
     * STATE_IDLE.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_SHOWING = 1;
    private static final int STATE_PENDING = 2;
    private static final int STATE_HIDING = 3;
    private static final int STATE_OTHER = 4;
    /**
     * Holds a color resource id rather than a color value, because it is passed to
     * setBackgroundResource.
     */
    private int backgroundColor;
    /**
     * textColor and iconColor are color values read from ReaderMenuStyles in loadTheme; textColor
     * is applied to the chapter links and the initial button labels, iconColor to the button
     * labels on later refreshes.
     */
    private int textColor;
    private LinearLayout seekBarRow;
    private LinearLayout spareLayout;

    private LinearLayout menuRow;
    private LinearLayout catalogButton;
    private LinearLayout nightButton;
    private LinearLayout settingsButton;
    private ImageView catalogIcon;
    private ImageView nightIcon;
    private ImageView settingsIcon;
    private TextView catalogText;
    private TextView nightText;
    private TextView settingsText;

    /**
     * Field initializers run after super() returns, so getContext() is already set here. This
     * height is used for both the seek-bar row and the button row.
     */
    private int rowHeight = (int) getContext().getResources().getDimension(R.dimen.dimen_56dp);
    private int iconColor;
    private View dividerBottom;
    private View dividerTop;
    private ImageView backIcon;
    private ImageView addShelfIcon;
    private ImageView moreIcon;
    private ImageView rewardIcon;
    private RelativeLayout titleRoot;
    private TextView prevChapterText;
    private TextView nextChapterText;
    private SeekBarCompat chapterSeekBar;
    private ChapterTipDialog progressDialog;
    private com.brarelix.readbook.widget.AutoBuyPopup autoBuyPopup;
    /**
     * Each chapter link gets the large padding on its outer side and the small padding on the side
     * next to the seek bar.
     */
    private int paddingLarge = (int) getContext().getResources().getDimension(R.dimen.dimen_16dp);
    private int paddingSmall = (int) getContext().getResources().getDimension(R.dimen.dimen_8dp);
    private int state = STATE_IDLE;
    private Animation topInAnim;
    private Animation topOutAnim;
    private Animation bottomInAnim;
    private Animation bottomOutAnim;
    private Animation leftInAnim;
    private Animation leftOutAnim;

    /**
     * The 22 is replaced during construction, because loadTheme assigns themeMode from
     * ReaderMenuStyles before any view reads it.
     */
    public int themeMode = 22;
    /**
     * Replaced wholesale by setChapterList. It is indexed by chapter number minus one when a drag
     * ends, and a null list makes that step do nothing.
     */
    private ArrayList<ChapterListModel.DataBeanX.DataBean> chapterList = new ArrayList<>();

    public BookMenuWidget(Context context) {
        super(context);
        init();
    }

    public BookMenuWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookMenuWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order matters: loadTheme sets textColor and themeMode before the bars are built, because
     * createMenuItem and the seek-bar styling read them, and both bars must exist before their
     * visibility and animations are set.
     */
    private void init() {
        setOnTouchListener(BookMenuWidget.this);
        setBackgroundResource(R.color.transparent);
        loadTheme();
        initTopBar();
        initBottomBar();
        // Started as invisible and animate in when needed.
        topBar.setVisibility(INVISIBLE);

        bottomBar.setVisibility(INVISIBLE);


        // Animations
        topInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.book_menu_push_top_in);
        topOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.book_menu_push_top_out);
        bottomInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.book_menu_push_bottom_in);
        bottomOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.book_menu_push_bottom_out);
        leftInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.book_menu_push_left_in);
        leftOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.book_menu_push_left_out);
        // Only the four top and bottom animations are started in this class; the left pair is
        // registered so that their ends are handled as well.
        bottomInAnim.setAnimationListener(this);
        topInAnim.setAnimationListener(this);
        bottomOutAnim.setAnimationListener(this);
        topOutAnim.setAnimationListener(this);
        leftInAnim.setAnimationListener(this);
        leftOutAnim.setAnimationListener(this);
        // The widget starts GONE and occupies no space until showMenu makes it visible.
        setVisibility(GONE);
        // The guard prevents registering the same subscriber twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The context is cast to Activity, so the widget must be created with an Activity context
        // or construction fails with a ClassCastException.
        Window window = ((Activity) getContext()).getWindow();
        View decorView = window.getDecorView();
        decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {

                // This listener takes over from the decor view's default handling. It first lets
                // the view apply the insets normally, then returns a copy with the top inset set
                // to zero. For example, insets of left 0, top 63, right 0, bottom 48 come back as
                // 0, 0, 0, 48.
                WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                return defaultInsets.replaceSystemWindowInsets(defaultInsets.getSystemWindowInsetLeft(), 0, defaultInsets.getSystemWindowInsetRight(), defaultInsets.getSystemWindowInsetBottom());
            }
        });
        // Asks the system to dispatch insets again so the new listener takes effect at once rather
        // than on the next layout change.
        ViewCompat.requestApplyInsets(decorView);

        // With the top inset zeroed, content lays out under the status bar, which is made
        // transparent here so that content shows through it.
        window.setStatusBarColor(ContextCompat.getColor(getContext(), android.R.color.transparent));

    }

    // Event Listeners
    private void handleBack(View v) {
        // The menu starts hiding before the listener is told, so any screen the listener opens
        // does not appear with the menu still sliding out.
        hideMenu();
        if (menuListener != null) {
            menuListener.onBackClick(v);
        }
    }

    /**
     * The request runs only when ReadSession says the book is not on the shelf. A result code of 0
     * hides the icon, marks the book as shelved and posts a bookshelf refresh. Other codes show
     * the server message. Errors are ignored.
     */
    private void addToBookshelf(View v) {
        if (!ReadSession.getInstance().isStar()) {
            CustomApi customApi = ApiClient.getInstance().getCustomApi();
            HashMap<String, String> deleteShelfUtil = new HashMap<>();
            deleteShelfUtil.put("novel_id", bookId);
            // The request runs on the io scheduler, and results are delivered on the Android main
            // thread so that onNext can touch views and post to EventBus directly.
            customApi.bookShelfStar(deleteShelfUtil).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new io.reactivex.Observer<BookShelfStarModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BookShelfStarModel baseModel) {
                            if (baseModel.code == 0) {
                                addShelfIcon.setVisibility(View.GONE);
                                ToastUtil.show("\u5df2\u7ecf\u52a0\u5165\u4e66\u67b6");
                                AnalyticsTracker.trackAddBookshelf(getContext(), bookId);
                                ReadSession.getInstance().setStar(true);
                                RefreshBookShelfStatusNotify homeTypeNotify = new RefreshBookShelfStatusNotify(1);
                                EventBus.getDefault().post(homeTypeNotify);
                            } else {
                                ToastUtil.show(baseModel.msg);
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
    }

    private void onMoreClick(View v) {
        showMorePopup(moreIcon);
    }

    private void onRewardClick(View v) {
        if (menuListener != null) {
            menuListener.onRewardClick();
        }
    }

    /**
     * Any existing popup is dismissed first, so at most one auto-buy popup is referenced at a
     * time. The popup's toggle starts from ReadSession's current auto-buy flag.
     */
    private void showMorePopup(View anchor) {
        dismissMorePopup();
        autoBuyPopup = new com.brarelix.readbook.widget.AutoBuyPopup(getContext(), ReadSession.getInstance().isAutoBuy(), new com.brarelix.readbook.widget.AutoBuyPopup.AutoBuyListener() {
            @Override
            public void onAutoSubscribeToggled(boolean isEabled) {

                CustomApi customApi = ApiClient.getInstance().getCustomApi();
                HashMap<String, Object> deleteShelfUtil = new HashMap<>();
                deleteShelfUtil.put("novel_id", bookId);
                // The toggle is sent as 1 or 0 under auto_buy_flag, together with the book id.
                deleteShelfUtil.put("auto_buy_flag", isEabled ? 1 : 0);

                customApi.autoBuyFlag(deleteShelfUtil).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseModel baseMode) {

                        // One of two toasts is chosen by the requested value. Then the session
                        // flag and the popup's switch are set to that value for any emitted
                        // response, whatever the response contains. Errors leave both unchanged.
                        if (isEabled) {
                            ToastUtil.show("\u5f00\u542f\u81ea\u52a8\u8ba2\u9605\u6210\u529f");
                        } else {
                            ToastUtil.show("\u5173\u95ed\u81ea\u52a8\u8ba2\u9605\u6210\u529f");
                        }
                        ReadSession.getInstance().setAutoBuy(isEabled);
                        autoBuyPopup.setAutoSubscribeState(isEabled);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }


            @Override
            public void onBookDetailClicked() {
                // Each popup action dismisses the popup before doing its work, so the popup never
                // stays above the page it opens.
                dismissMorePopup();
                openBookDetail(Integer.parseInt(bookId));
            }

            @Override
            public void onBookCommentClicked() {
                dismissMorePopup();
                openCommentPage(Integer.parseInt(bookId));
            }

            @Override
            public void close() {
                dismissMorePopup();
            }

            @Override
            public void onBookReportClicked() {
                dismissMorePopup();
                // Reporting requires login. A logged-out user is sent to the login page, and the
                // report page is not opened afterwards by this code.
                if (!ClickUtil.isLogin()) {
                    navigateToLogin();
                } else {
                    // The report uses target type 4 and the current chapter index from
                    // ReadSession, as a string, as the target id, with the book id as the extra
                    // id.
                    openReportPage(4, String.valueOf(ReadSession.getInstance().getChapterIndex()), bookId);
                }
            }
        });
        // The popup hangs below the more icon, shifted 100dp left and 22dp down; the offsets are
        // converted to pixels first.
        autoBuyPopup.showAsDropDown(anchor, -ClickUtil.dpToPx(100.0F), ClickUtil.dpToPx(22.0F));
    }

    /**
     * The bookId parameter shadows the field; the catalog button passes the field's value.
     */
    private void showChapterPopup(String bookId, View anchor) {
        dismissChapterPopup();
        chapterPopup = new ChapterSelectPopup(getContext(), bookId, themeMode, sourceType, new ChapterSelectPopup.ChapterSelectListener() {
            @Override
            public void onChapterSelected(View mView, String chapterId, int position, boolean buyFlag) {
                // Selections are forwarded only when a listener is set. The seek bar follows the
                // choice only when buyFlag is false, so a chapter that needs buying leaves the bar
                // where it was.
                if (menuListener != null) {
                    menuListener.onChapterSelected(mView, chapterId, position, buyFlag);
                    if (!buyFlag) {
                        chapterSeekBar.setProgress(position);
                    }
                }
            }
        });

        // The popup is pinned to the left edge of the window, and its chapter list is loaded only
        // after it is shown.
        chapterPopup.showAtLocation(anchor, Gravity.LEFT, 0, 0);
        chapterPopup.reloadChaptersDelayed();
    }

    private void openCommentPage(int novelId) {
        Intent intent = new Intent(getContext(), BookCommentActivity.class);
        // The comment page receives novel_id as a String, while the detail page below receives it
        // as an int, so each receiving activity must read the matching extra type.
        intent.putExtra("novel_id", String.valueOf(novelId));
        getContext().startActivity(intent);
    }

    private void openBookDetail(int novelId) {
        Intent intent = new Intent(getContext(), BookDetailActivity.class);
        intent.putExtra("novel_id", novelId);
        getContext().startActivity(intent);
    }

    private void navigateToLogin() {
        // Opens the login flow through AccountUtils with its flag set to false; no result is
        // awaited here.
        AccountUtils.startLoginPageOnlyFinish((Activity) this.getContext(), false);
    }

    private void openReportPage(int targetType, String targetId, String target_ext_id) {
        Intent intent = new Intent(getContext(), ReportActivity.class);
        intent.putExtra("target_type", targetType);
        intent.putExtra("target_id", targetId);
        intent.putExtra("target_ext_id", target_ext_id);
        getContext().startActivity(intent);
    }

    // Create the top menu.
    private void initTopBar() {
        topBar = new LinearLayout(getContext());
        topBar.setOrientation(LinearLayout.VERTICAL);
        addView(topBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        initTitleBar();
        topBar.requestLayout();
        topBar.setOnTouchListener(BookMenuWidget.this);

    }

    /**
     * The bottom bar's children are added in this order: top divider, seek-bar row, bottom
     * divider, button row. onAnimationEnd hides and restores the bottom divider and the button row
     * as one pair.
     */
    private void initBottomBar() {
        // Create Bottom menu.
        bottomBar = new LinearLayout(getContext());
        bottomBar.setOrientation(LinearLayout.VERTICAL);
        bottomBar.removeAllViews();

        dividerBottom = new View(getContext());
        // Both dividers are one pixel tall and stretch across the full width.
        LinearLayout.LayoutParams dividerBottomParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        dividerBottom.setLayoutParams(dividerBottomParams);

        dividerTop = new View(getContext());
        LinearLayout.LayoutParams dividerTopParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        dividerTop.setLayoutParams(dividerTopParams);


        bottomBar.requestLayout();
        addView(bottomBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Create the chapter change seekbar.
        bottomBar.addView(dividerTop);

        // themeMode is read again here because initSeekBarRow picks its thumb and progress colors
        // from it.
        themeMode = ReaderMenuStyles.getTheme();
        initSeekBarRow();
        // Create bottom Menu
        bottomBar.addView(dividerBottom);
        initBottomMenu();
        bottomBar.setOnTouchListener(this);
    }

    private void initTitleBar() {
        // Inflating with a null parent means the root's layout_ attributes from XML are not
        // applied; topBar.addView gives it default parameters.
        RelativeLayout titleBar = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.book_content_title_bar, null);
        titleRoot = (RelativeLayout) titleBar.findViewById(R.id.rl_item_root);
        backIcon = (ImageView) titleBar.findViewById(R.id.iv_left);
        addShelfIcon = (ImageView) titleBar.findViewById(R.id.iv_add_shelf);
        moreIcon = (ImageView) titleBar.findViewById(R.id.iv_more);
        rewardIcon = (ImageView) titleBar.findViewById(R.id.iv_reward);
        topBar.addView(titleBar);
        // Each title-bar icon is wired to its handler method through ViewClickHelper.
        ViewClickHelper.setOnSafeClick(backIcon, this::handleBack);
        ViewClickHelper.setOnSafeClick(addShelfIcon, this::addToBookshelf);
        ViewClickHelper.setOnSafeClick(moreIcon, this::onMoreClick);
        ViewClickHelper.setOnSafeClick(rewardIcon, this::onRewardClick);
    }


    // Create an individual menu button object.
    private LinearLayout createMenuItem(ImageView image, TextView text, Drawable src, String tvText) {
        LinearLayout button = new LinearLayout(getContext());
        button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        button.setOrientation(LinearLayout.VERTICAL);
        button.setGravity(Gravity.CENTER);

        image.setImageDrawable(src);
        button.addView(image);

        text.setTextColor(textColor);
        text.setTextSize(11);
        if (TextUtils.isEmpty(tvText)) {
            int model = ReaderMenuStyles.getTheme();
            if (model == 1) {
                text.setText("\u65e5\u95f4\u6a21\u5f0f");
            } else {
                text.setText("\u591c\u95f4\u6a21\u5f0f");
            }
        } else {
            text.setText(tvText);
        }

        text.setGravity(Gravity.CENTER);
        button.addView(text);
        return button;
    }

    /**
     * Clearing the field after dismissing makes repeated calls no-ops and lets showMorePopup
     * always start fresh.
     */
    private void dismissMorePopup() {
        if (autoBuyPopup != null) {
            autoBuyPopup.dismiss();
            autoBuyPopup = null;
        }
    }

    // Create the row containing the chapter change seekbar.
    private void initSeekBarRow() {
        seekBarRow = new LinearLayout(getContext());
        LinearLayout.LayoutParams seekParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight);
        seekBarRow.setLayoutParams(seekParams);
        seekBarRow.setOrientation(LinearLayout.HORIZONTAL);
        seekBarRow.setGravity(Gravity.CENTER);

        LinearLayout leftView = new LinearLayout(getContext());
        leftView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        prevChapterText = new TextView(getContext());
        prevChapterText.setText("\u4e0a\u4e00\u7ae0");
        prevChapterText.setPadding(paddingLarge, 0, paddingSmall, 0);
        prevChapterText.setTextSize(12);
        prevChapterText.setGravity(Gravity.CENTER);
        prevChapterText.setTextColor(getContext().getResources().getColor(R.color.main_text_gray_color));
        leftView.addView(prevChapterText, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        seekBarRow.addView(leftView);


        chapterSeekBar = new SeekBarCompat(getContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setSplitTrack exists only from Lollipop on. Turning it off draws the track as one
            // unbroken line beneath the thumb.
            chapterSeekBar.setSplitTrack(false);
        }

        //设置滑块
        if (themeMode == 1) {
            // Theme 1 takes the night thumb and progress colors. Every other theme takes the
            // default set.
            chapterSeekBar.setThumb(getResources().getDrawable(R.drawable.ic_seek_bar_chapter_thumb_night));
            chapterSeekBar.setProgressColor(getResources().getColor(R.color.progress_color_night));
            chapterSeekBar.setProgressBackgroundColor(getResources().getColor(R.color.progress_background_color_night));
        } else {
            chapterSeekBar.setThumb(getResources().getDrawable(R.drawable.ic_seek_bar_chapter_thumb));
            chapterSeekBar.setProgressColor(getResources().getColor(R.color.progress_color));
            chapterSeekBar.setProgressBackgroundColor(getResources().getColor(R.color.progress_background_color));
        }

        chapterSeekBar.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        seekBarRow.addView(chapterSeekBar);

        LinearLayout rightView = new LinearLayout(getContext());
        rightView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        nextChapterText = new TextView(getContext());
        nextChapterText.setText("\u4e0b\u4e00\u7ae0");
        nextChapterText.setPadding(paddingSmall, 0, paddingLarge, 0);
        nextChapterText.setGravity(Gravity.CENTER);
        nextChapterText.setTextSize(12);
        nextChapterText.setTextColor(getContext().getResources().getColor(R.color.main_text_gray_color));
        rightView.addView(nextChapterText, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        seekBarRow.addView(rightView);

        bottomBar.addView(seekBarRow);

        chapterSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only changes made by the user's finger are forwarded. Programmatic setProgress
                // calls from setChapterProgress, the chapter popup or EventBus move the bar
                // silently.
                if (menuListener != null) {
                    if (fromUser && menuListener != null) {
                        menuListener.onSeekBarProgress(seekBar, progress, fromUser, seekBar.getMax());
                    }

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // A tip dialog opens when a drag starts, and the listener is sent the starting
                // position at once, reported as a user change.
                progressDialog = ChapterTipDialog.getInstance(getContext());
                progressDialog.create();
                progressDialog.show();
                if (menuListener != null) {
                    menuListener.onSeekBarProgress(seekBar, seekBar.getProgress(), true, seekBar.getMax());
                }

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The dialog dismissed here is the one created in onStartTrackingTouch, so this
                // relies on a drag having started first.
                progressDialog.dismissDialog();
                if (menuListener != null) {
                    int chapterValue = seekBar.getProgress();
                    // Progress is treated as a 1-based chapter number, with 0 mapped to chapter 1.
                    // For example, progress 5 reads list index 4, and with only 3 chapters loaded
                    // nothing happens at all.
                    if (seekBar.getProgress() == 0) {
                        chapterValue = 1;
                    } else {
                        chapterValue = seekBar.getProgress();
                    }
                    if (chapterList != null) {
                        if (chapterList.size() > chapterValue - 1) {
                            // A price of 0 means the chapter is opened with buyFlag false and the
                            // bar stays where the user dropped it.
                            if (chapterList.get(chapterValue - 1).price == 0) {
                                menuListener.onChapterSelected(chapterSeekBar, chapterId, chapterValue, false);
                            } else {
                                // A logged-in user always reaches the listener with buyFlag true.
                                // When the price exceeds ClickUtil.getBalance(), the bar first
                                // snaps back to ReadSession's chapter index. A logged-out user
                                // gets the snap-back and the login page, and the listener is not
                                // called.
                                if (ClickUtil.isLogin()) {
                                    if (chapterList.get(chapterValue - 1).price > ClickUtil.getBalance()) {
                                        chapterSeekBar.setProgress(ReadSession.getInstance().getChapterIndex());
                                    }
                                    menuListener.onChapterSelected(chapterSeekBar, chapterId, chapterValue, true);
                                } else {
                                    chapterSeekBar.setProgress(ReadSession.getInstance().getChapterIndex());
                                    AccountUtils.startLoginPageOnlyFinish((Activity) getContext(), false);
                                }
                            }
                        }
                    }
                }
            }
        });

        // The previous and next links only forward to the listener; the seek bar is not moved
        // here.
        prevChapterText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (menuListener != null) {
                    menuListener.goToPreviousChapter();
                }
            }

        });
        nextChapterText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (menuListener != null) {
                    menuListener.onNextChapterClick();
                }
            }
        });
    }

    /**
     * The links start with a fixed gray resource color and switch to the theme's textColor only
     * when applyTheme runs.
     */
    private void refreshChapterTexts() {
        prevChapterText.setTextColor(textColor);
        nextChapterText.setTextColor(textColor);
    }

    // Create bottom menu.
    private void initBottomMenu() {
        // Bottom menu container.
        menuRow = new LinearLayout(getContext());

        catalogIcon = new ImageView(getContext());
        nightIcon = new ImageView(getContext());
        settingsIcon = new ImageView(getContext());

        catalogText = new TextView(getContext());
        nightText = new TextView(getContext());
        settingsText = new TextView(getContext());


        catalogButton = createMenuItem(catalogIcon, catalogText, MenuIconProvider.getCatalogIcon(getContext(), themeMode), "\u76ee\u5f55");
        // The empty label makes createMenuItem choose the day/night text from the current theme.
        nightButton = createMenuItem(nightIcon, nightText, MenuIconProvider.getBookMenuModeIcon(getContext(), themeMode), "");
        settingsButton = createMenuItem(settingsIcon, settingsText, MenuIconProvider.getBookMenuModeSettingIcon(getContext(), themeMode), "\u8bbe\u7f6e");
        LinearLayout.LayoutParams menuRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight);
        menuRow.setLayoutParams(menuRowParams);

        bottomBar.addView(menuRow);

        LinearLayout catalogLayout = new LinearLayout(getContext());
        // One LayoutParams instance is shared by all three cells, so changing it would resize
        // every cell.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, rowHeight, 1);
        catalogLayout.setLayoutParams(layoutParams);
        catalogLayout.addView(catalogButton);
        menuRow.addView(catalogLayout);

        LinearLayout modelLayout = new LinearLayout(getContext());
        modelLayout.setLayoutParams(layoutParams);
        modelLayout.addView(nightButton);
        menuRow.addView(modelLayout);

        LinearLayout settingLayout = new LinearLayout(getContext());
        settingLayout.setLayoutParams(layoutParams);
        settingLayout.addView(settingsButton);
        menuRow.addView(settingLayout);

        catalogButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu hides before the chapter popup opens, anchored to the tapped button.
                hideMenu();
                showChapterPopup(bookId, v);
            }
        });

        nightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int model;
                // Leaving theme 1 goes to 22 when ReaderMenuStyles' eyes mode is 0 and to 2
                // otherwise; any other theme goes to 1. For example, a tap on 22 gives 1, and a
                // second tap with eyes mode 0 gives 22 again. The seek bar and label are restyled
                // here because applyTheme does not touch them.
                if (themeMode == 1) {
                    if (ReaderMenuStyles.getEyesMode() == 0) {
                        model = 22;
                    } else {
                        model = 2;
                    }
                    chapterSeekBar.setThumb(getResources().getDrawable(R.drawable.ic_seek_bar_chapter_thumb));
                    chapterSeekBar.setProgressColor(getResources().getColor(R.color.progress_color));
                    chapterSeekBar.setProgressBackgroundColor(getResources().getColor(R.color.progress_background_color));
                    nightText.setText("\u591c\u95f4\u6a21\u5f0f");
                } else {
                    model = 1;
                    nightText.setText("\u65e5\u95f4\u6a21\u5f0f");
                    chapterSeekBar.setThumb(getResources().getDrawable(R.drawable.ic_seek_bar_chapter_thumb_night));
                    chapterSeekBar.setProgressColor(getResources().getColor(R.color.progress_color_night));
                    chapterSeekBar.setProgressBackgroundColor(getResources().getColor(R.color.progress_background_color_night));
                }
                // changeTheme stores and reapplies the new mode before the listener is told, so
                // the listener sees ReaderMenuStyles already updated.
                changeTheme(model);
                if (menuListener != null) {
                    menuListener.applyReaderTheme(model);
                }
            }
        });

        settingsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is set, the settings tap does nothing, not even hide the menu.
                if (menuListener != null) {
                    hideMenu();
                    menuListener.onSettingsClick();
                }
            }
        });
    }

    /**
     * Icons are fetched again for the current themeMode, and the labels take iconColor. Clearing
     * the selected state resets any selected look on the labels.
     */
    private void refreshBottomMenu() {
        catalogIcon.setImageDrawable(MenuIconProvider.getCatalogIcon(getContext(), themeMode));
        nightIcon.setImageDrawable(MenuIconProvider.getBookMenuModeIcon(getContext(), themeMode));
        settingsIcon.setImageDrawable(MenuIconProvider.getBookMenuModeSettingIcon(getContext(), themeMode));
        catalogText.setTextColor(iconColor);
        nightText.setTextColor(iconColor);
        settingsText.setTextColor(iconColor);
        catalogText.setSelected(false);
        nightText.setSelected(false);
        settingsText.setSelected(false);
    }


    /**
     * themeMode is read back from ReaderMenuStyles, not from the field, so a caller changing the
     * theme must store it with ReaderMenuStyles.setTheme first, as changeTheme does, or this call
     * would restore the old mode.
     */
    private void loadTheme() {

        textColor = ReaderMenuStyles.getMainTextGrayColor(themeMode = ReaderMenuStyles.getTheme());
        iconColor = ReaderMenuStyles.getMainTextColor(themeMode);
        backgroundColor = R.color.base_bg_white;
        resourceTheme = getResources().newTheme();
        if (themeMode != 1) {
            resourceTheme.applyStyle(R.style.BookMenuDefault, false);
        } else {
            resourceTheme.applyStyle(R.style.BookMenuNight, false);
            // Only theme 1 uses the dark background and the night style; every other value falls
            // to the default style and the white background.
            backgroundColor = R.color.base_bg_white_dark;
        }
    }

    // Theme related view functions.

    private void applyTheme() {
        // Restyles the bottom bar: its background, both dividers (transparent in every theme), the
        // button icons and labels, and the chapter link colors. The seek bar itself is left alone.
        bottomBar.setBackgroundResource(backgroundColor);
        dividerBottom.setBackgroundResource(R.color.transparent);
        if (themeMode == 1) {
            dividerBottom.setBackgroundResource(R.color.transparent);
        }

        dividerTop.setBackgroundResource(R.color.transparent);
        if (themeMode == 1) {
            dividerTop.setBackgroundResource(R.color.transparent);
        }

        refreshBottomMenu();
        refreshChapterTexts();
    }

    /**
     * Theme 1 takes the night back icon; the add-to-shelf icon is refreshed from ReadSession at
     * the same time.
     */
    private void refreshTitleBar() {
        titleRoot.setBackgroundResource(backgroundColor);
        if (themeMode == 1) {
            backIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_read_back_night));
        } else {
            backIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_read_back));
        }
        refreshAddShelfIcon();
    }

    /**
     * The add-to-shelf icon is shown only when ReadSession reports the book is not on the shelf.
     */
    public void refreshAddShelfIcon() {
        if (ReadSession.getInstance().isStar()) {
            addShelfIcon.setVisibility(View.GONE);
        } else {
            addShelfIcon.setVisibility(View.VISIBLE);
        }
    }


    /**
     * hideMenu sets the state to STATE_IDLE before its slide-out animations end, so this returns
     * false while the bars are still moving out.
     */
    public boolean isShowing() {
        return !(state == STATE_IDLE);
    }

    /**
     * The bars become VISIBLE only in onAnimationEnd. Calling this while the menu is already shown
     * restarts both slide-in animations.
     */
    public void showMenu() {
        state = STATE_SHOWING;
        setVisibility(VISIBLE);
        if (topBar != null) {
            topBar.startAnimation(topInAnim);
        }
        if (bottomBar != null) {
            bottomBar.startAnimation(bottomInAnim);
        }
    }

    // -- Getters
    public String getBookId() {
        return bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    /**
     * Returns 0 before the bottom bar has been laid out.
     */
    public int getFooterHeight() {
        return bottomBar.getHeight();
    }

    public int getTheme() {
        return themeMode;
    }

    // Event listeners.
    @Override
    public void onAnimationEnd(Animation animation) {
        // Animations are matched by identity against the fields. Each one-way slide only flips the
        // affected bar's visibility, and the whole widget goes GONE only when the state is already
        // idle at the end.
        if (animation == topInAnim) {
            // Enable the top bar.
            if (topBar != null) {
                topBar.setVisibility(VISIBLE);
            }
        } else if (animation == topOutAnim) {
            // Disable the top bar.
            if (topBar != null) {
                topBar.setVisibility(INVISIBLE);
            }
            if (state == STATE_IDLE) {
                // Take the view out of action.
                setVisibility(GONE);
            }
        } else if (animation == bottomInAnim) {
            if (bottomBar != null) {
                bottomBar.setVisibility(VISIBLE);
            }
        } else if (animation == bottomOutAnim) {
            if (bottomBar != null) {
                bottomBar.setVisibility(INVISIBLE);
            }
            // On a full hide, the bottom divider and button row are made visible again, so the
            // next showMenu shows the complete bottom bar.
            if (state == STATE_IDLE) {
                dividerBottom.setVisibility(VISIBLE);
                menuRow.setVisibility(VISIBLE);
                setVisibility(GONE);
            }

            // In STATE_HIDING and STATE_OTHER, the bottom bar slides back in with only the divider
            // above and the seek-bar row, because the button row and its divider stay GONE.
            if (state == STATE_HIDING) {
                dividerBottom.setVisibility(GONE);
                menuRow.setVisibility(GONE);
                bottomBar.startAnimation(bottomInAnim);
            }
            if (state == STATE_OTHER) {
                dividerBottom.setVisibility(GONE);
                menuRow.setVisibility(GONE);
                bottomBar.startAnimation(bottomInAnim);
            }
        } else if (animation == leftInAnim) {
        } else if (animation == leftOutAnim) {
            // Ending the left slide-out while idle clears the background and removes the widget
            // from layout.
            if (state == STATE_IDLE) {
                setBackgroundResource(R.color.transparent);
                setVisibility(GONE);
            }
        }
    }

    /**
     * Delivered on the main thread, so the seek bar can be moved directly. A notify's order
     * becomes the progress value, and because it is not a user change it is not forwarded to the
     * listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshChapterSeekbarNotify notify) {
        int currentOrder = notify.getCurrentOrder();
        chapterSeekBar.setProgress(currentOrder);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches on either bar are consumed without effect. A touch anywhere else on the overlay
        // hides the menu, and returning true also keeps the touch away from the views underneath.
        if (v == topBar || v == bottomBar) {

        } else {
            // A touch outside of the child elements that did not handle it will dismiss the menu.
            hideMenu();
        }
        // Always consume the touch event.
        return true;
    }

    /**
     * true applies the default seek-bar thumb and colors, and false applies the night ones, each
     * with its own label. Neither changes themeMode, the stored theme or the other views.
     */
    public void setNightMode(boolean isChecked) {
        if (isChecked) {
            nightText.setText("\u591c\u95f4\u6a21\u5f0f");
            chapterSeekBar.setThumb(getResources().getDrawable(R.drawable.ic_seek_bar_chapter_thumb));
            chapterSeekBar.setProgressColor(getResources().getColor(R.color.progress_color));
            chapterSeekBar.setProgressBackgroundColor(getResources().getColor(R.color.progress_background_color));
        } else {
            nightText.setText("\u65e5\u95f4\u6a21\u5f0f");
            chapterSeekBar.setThumb(getResources().getDrawable(R.drawable.ic_seek_bar_chapter_thumb_night));
            chapterSeekBar.setProgressColor(getResources().getColor(R.color.progress_color_night));
            chapterSeekBar.setProgressBackgroundColor(getResources().getColor(R.color.progress_background_color_night));
        }
    }


    // Module specific functions.
    public void changeTheme(int themeMode) {
        // The field is set and stored before loadTheme, which reads the theme back from
        // ReaderMenuStyles. The title bar and bottom bar are then restyled from the reloaded
        // colors.
        this.themeMode = themeMode;

        ReaderMenuStyles.setTheme(themeMode);

        loadTheme();
        // Title bar theme.
        refreshTitleBar();
        // Footer theme.
        applyTheme();
    }

    /**
     * Unregisters from EventBus so no more seek-bar events arrive, then drops references to views,
     * animations and the listener. showMenu, hideMenu, setChapterMax and setChapterProgress check
     * for the nulled views.
     */
    public void release() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        topBar = null;
        bottomBar = null;
        menuRow = null;
        backIcon = null;
        prevChapterText = null;
        nextChapterText = null;
        chapterSeekBar = null;
        spareLayout = null;
        catalogButton = null;
        catalogIcon = null;
        resourceTheme = null;
        topInAnim = null;
        topOutAnim = null;
        bottomInAnim = null;
        bottomOutAnim = null;
        leftInAnim = null;
        leftOutAnim = null;
        menuListener = null;
    }

    /**
     * Stores the reference as given. Entries are read by chapter number minus one when a drag
     * ends, so the list order must follow the chapter order.
     */
    public void setChapterList(ArrayList<ChapterListModel.DataBeanX.DataBean> list) {
        chapterList = list;
    }

    /**
     * The maximum is the chapter count, which keeps the last progress value equal to the last
     * 1-based chapter number.
     */
    public void setChapterMax(int getChapterTotalNum) {
        if (chapterSeekBar != null) {
            chapterSeekBar.setMax(getChapterTotalNum);
        }
    }

    public void setChapterProgress(int getChapterCurrentPos) {
        if (chapterSeekBar != null) {
            chapterSeekBar.setProgress(getChapterCurrentPos);
        }
    }

    public void setCurrentChapter(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setOnMenuItemClickListener(MenuActionListener readerActivity) {
        menuListener = readerActivity;
    }

    /**
     * Clearing the field makes repeated calls harmless and lets showChapterPopup always start a
     * fresh popup.
     */
    public void dismissChapterPopup() {
        if (chapterPopup != null) {
            chapterPopup.dismiss();
            chapterPopup = null;
        }
    }

    /**
     * The state is set to idle before the animations start, so their ends take the branches that
     * hide the widget. STATE_PENDING only resets the state, STATE_OTHER and STATE_HIDING slide out
     * only the bottom bar, and an idle menu is left as it is.
     */
    public void hideMenu() {
        // Disable the elements and hide the menu.
        if (state == STATE_SHOWING) {
            state = STATE_IDLE;
            if (topBar != null) {
                topBar.startAnimation(topOutAnim);
            }
            if (bottomBar != null) {
                bottomBar.startAnimation(bottomOutAnim);
            }
        } else if (state == STATE_PENDING) {
            state = STATE_IDLE;
        } else if (state == STATE_OTHER || state == STATE_HIDING) {
            state = STATE_IDLE;
            if (bottomBar != null) {
                bottomBar.startAnimation(bottomOutAnim);
            }
        }
    }

    /**
     * Rereads the stored theme, records the book and chapter identifiers used by the shelf, popup
     * and report actions, and restyles both bars. This call is needed before those actions, which
     * parse or send bookId.
     */
    public void setBookInfo(String bookId, int sourceType, String sourceId, String chapterId, int chapterIndex, boolean fromShelf) {
        this.themeMode = ReaderMenuStyles.getTheme();
        this.sourceType = sourceType;
        this.bookId = bookId;
        this.sourceId = sourceId;
        this.chapterId = chapterId;
        this.chapterIndex = chapterIndex;
        this.fromShelf = fromShelf;
        loadTheme();
        refreshTitleBar();
        applyTheme();
    }

}
