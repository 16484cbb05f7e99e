/*
 * Shows a chapter as a series of pages in a custom View and turns between them with touch-driven
 * animations. A background PageLoadThread lays out the current chapter into PageInfo pages and
 * posts them to the handler, which picks the start page, restores any saved position and draws the
 * page into the bitmap cache. Touches become taps, long presses or drags. Drags and side taps go
 * through changePage, which decides whether a turn stays inside the chapter, crosses into a
 * neighbour chapter laid out in advance, or asks the callback to load one. The animation provider
 * then moves between cached page bitmaps, and turnPage commits the turn, swaps chapter page lists
 * when needed, notifies listeners and saves a ReadRecord. The fields page, pageList and the
 * neighbour page lists are shared by the UI thread, the layout threads and the synchronized
 * drawing methods.
 */
package com.ixlara.reader.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.db.entity.ReadRecord;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.corelibrary.util.PreferenceUtil;
import com.ixlara.corelibrary.util.ReadRecordHelper;
import com.ixlara.reader.theme.ReaderUtils;
import com.ixlara.reader.R;
import com.ixlara.reader.animation.PageAnimation;
import com.ixlara.reader.animation.CurlAnimationProvider;
import com.ixlara.reader.animation.ShiftAnimationProvider;
import com.ixlara.reader.callback.ReaderCallback;
import com.ixlara.reader.callback.SettingListener;
import com.ixlara.reader.model.Content;
import com.ixlara.reader.model.book.BookEntity;
import com.ixlara.reader.model.book.ChapterEntity;
import com.ixlara.reader.model.draw.DrawArea;
import com.ixlara.reader.model.draw.LineInfo;
import com.ixlara.reader.model.draw.PageInfo;
import com.ixlara.reader.model.draw.ReaderLayout;
import com.ixlara.reader.model.draw.ReaderTheme;
import com.ixlara.reader.model.draw.WordArea;
import com.ixlara.reader.state.ReadSession;
import com.ixlara.reader.theme.ReaderMenuStyles;
import com.ixlara.reader.view.PageBitmapCache;
import com.ixlara.reader.view.PageBitmapCache.PageState;
import com.ixlara.reader.view.PageRenderer;
import com.ixlara.reader.view.ReaderEvent;
import com.youkagames.gameplatform.support.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ReaderWidget extends View {

    /**
     * Handler message codes. MSG_START, MSG_LOADED and MSG_ERROR carry the load generation in
     * arg1, so the handler can drop results from a superseded PageLoadThread. MSG_CHECK_READY is
     * sent empty and is handled without a generation check.
     */
    public static final int MSG_START = 0;
    public static final int MSG_LOADED = 1;
    public static final int MSG_ERROR = 2;
    public static final int MSG_CHECK_READY = 3;
    private ReadSession readSession;
    private int themeResId;
    private TextPaint textPaint;
    private TextPaint linkPaint;
    private Paint bgPaint;
    private TextPaint menuPaint;
    private TextPaint titlePaint;
    private ReaderTheme readerTheme;
    private BookEntity book;
    private ChapterEntity currentChapter;
    private ChapterEntity preChapter;
    /**
     * Pages of the current chapter. The page field indexes into this list starting from 1, so page
     * N is pageList.get(N - 1).
     */
    private ArrayList<PageInfo> pageList;
    private ChapterEntity nextChapter;
    /**
     * Layouts of the neighbouring chapters, filled by the background threads in setNextChapter and
     * setPreChapter. getPageInfo reads past either end of pageList into these lists, so an
     * animated turn can show the neighbour's first or last page before the turn is committed.
     */
    private ArrayList<PageInfo> nextPageList;
    private ArrayList<PageInfo> prePageList;
    private Context mContext;
    private int viewHeight;
    private int viewWidth;
    private volatile PendingTapTask pendingTapTask;
    private PageLoadThread loadThread;
    /**
     * Incremented by startPageLoading before each new PageLoadThread is built. The thread copies
     * the value at construction, and the handler compares it with msg.arg1 to ignore late messages
     * from older threads.
     */
    private volatile int loadGeneration;
    private ReaderLayout readerLayout;
    private ReaderCallback callback;
    private boolean scrolling = false;
    /**
     * Set by changePage. It decides whether drag moves, releases, tap animations and
     * turnToNextPage or turnToPreviousPage go on to animate or commit a turn.
     */
    private boolean isCanScroll = true;
    /**
     * True while the turn being looked up or committed crosses a chapter boundary. changePage and
     * getPageInfo both write it, and drawPage and turnPage read it to choose the neighbour
     * chapter's name, page count and page list.
     */
    private boolean isChapterSwitch = false;
    private boolean lockScroll = false;
    /**
     * Character index inside the chapter that MSG_LOADED uses to find its start page through
     * getOffSetPage. A value of -1 means no offset, so the existing page number is kept.
     * resetOffset restores -1.
     */
    private int chapterOffset = -1;
    /**
     * Becomes true once the first MSG_LOADED or MSG_ERROR has been handled. Callers read it
     * through getIsInitAready.
     */
    private boolean isInitReady = false;
    private boolean pageJumped;
    private NeedAutoBuyPopupWindow autoBuyPopup;
    /**
     * Current page, counted from 1. It stays 0 until a load completes, and most readers clamp it
     * into 1..pageList.size().
     */
    private int page;
    private PageBitmapCache pageCache;
    private SettingListener settingListener;
    private PageAnimation animationProvider;
    private PageAnimation.AnimationType animationType;
    private Scroller scroller;
    private volatile LongPressTask longPressTask;
    private int mX;
    private int mY;
    /**
     * Touch gesture flags. longPressHandled blocks drag handling after a consumed long click.
     * pendingPress stays true from ACTION_DOWN until a drag starts, so an ACTION_UP while it is
     * set is treated as a tap.
     */
    private volatile boolean longPressHandled;
    private volatile boolean pendingPress;
    private volatile boolean tapCancelled;
    private boolean touching;
    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that built the view. Load results therefore reach pageList and page on that thread, even
     * though the layout runs elsewhere.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_START:
                    // A message from an older PageLoadThread is ignored, so a slow layout started
                    // before a text-size change cannot replace pages built with the newer
                    // settings.
                    if (msg.arg1 != loadGeneration) {
                        break;
                    }
                    if (callback != null) {
                        // The load start is reported with true here, and MSG_CHECK_READY or
                        // MSG_ERROR later reports false.
                        callback.onFlyPageToggle(true);
                    }
                    break;
                case MSG_LOADED:
                    if (msg.arg1 != loadGeneration) {
                        break;
                    }
                    pageList = (ArrayList<PageInfo>) msg.obj;
                    // A chapter offset wins over the page number. getOffSetPage returns
                    // pageList.size() + 1 when no word matches, and the clamp below turns that
                    // into the last page. For example, a 12-page chapter gives 13, which becomes
                    // 12.
                    if (chapterOffset >= 0) {
                        page = getOffSetPage();
                    }
                    // Page 0 is the value before any load. Clamping to 1..size here keeps the
                    // following pageList.get(page - 1) calls in range.
                    if (page == 0)
                        page = 1;
                    if (page > pageList.size())
                        page = pageList.size();

                    // The cached bitmaps hold pages drawn from the previous layout, so they are
                    // recycled and resized to the current view before the new current page is
                    // drawn.
                    if (pageCache != null) {
                        pageCache.recycleBitmaps();
                        pageCache.setSize(viewWidth, viewHeight);
                    }

                    // The animation provider is created on the first successful load from the
                    // flip-type preference. Until then onDraw draws nothing.
                    if (animationProvider == null) {
                        initAnimationType();
                    }
                    drawPage(null, PageState.CURRENT);
                    // A saved reading position is applied only on the first load of a ReadSession.
                    // Later loads, such as chapter changes or relayouts, keep the page chosen
                    // above.
                    if (ClickUtil.isRecordEnabled()) {
                        ReadRecord readRecord = ReadRecordHelper.getReadRecord(mContext, book.getBook_id());
                        if (ReadSession.getInstance().isFirstLoad()) {
                            if (readRecord != null) {
                                // With the same text size level and spacing, the saved page number
                                // still points at the same text, so it is applied directly.
                                if (readRecord.textSizeLevel == ReaderMenuStyles.getTextSize() && readRecord.spacingSize == ReaderMenuStyles.getSpacingSize()) {
                                    setChapterPage(readRecord.page);
                                } else {
                                    // 字号或行距变了，按阅读位置的比例重新定位页码
                                    float ratio = (float) readRecord.globalIndex / currentChapter.getChapterContent().length();
                                    // Worked example: a saved globalIndex of 2500 in a chapter
                                    // 10000 characters long gives a ratio of 0.25. A 40-page
                                    // layout then maps to page 10. The int cast rounds down, and
                                    // setChapterPage clears chapterOffset again.
                                    int offset = (int) (pageList.size() * ratio);
                                    chapterOffset = offset;
                                    setChapterPage(chapterOffset);
                                    readRecord.textSizeLevel = ReaderMenuStyles.getTextSize();
                                    readRecord.page = page;
                                    ReadRecordHelper.save(mContext, readRecord);
                                }
                            }
                            // Clearing the flag stops later loads in the same session from jumping
                            // back to the saved record.
                            ReadSession.getInstance().setFirstLoad(false);
                        }
                    } else {
                        if (ReadSession.getInstance().isFirstLoad()) {
                            // With record keeping disabled, the first load of a session opens on
                            // page 1, whatever page the chapter offset selected.
                            setChapterPage(1);
                            ReadSession.getInstance().setFirstLoad(false);
                        }
                    }
                    isInitReady = true;

                    // A helper thread posts MSG_CHECK_READY one second after MSG_LOADED, so
                    // onFlyPageToggle(false) follows the load by at least that long. The flag is
                    // reported only if chapter and pages are still set at that point.
                    new Thread(new Runnable() {

                        @Override
                        public void run() {//强行在此等待一秒
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            ReaderWidget.this.handler.sendEmptyMessage(MSG_CHECK_READY);
                        }
                    }).start();

                    break;
                case MSG_CHECK_READY:
                    if (callback != null && pageList != null && currentChapter != null) {
                        callback.onFlyPageToggle(false);
                    }
                    break;
                case MSG_ERROR:
                    if (msg.arg1 != loadGeneration) {
                        break;
                    }
                    // On error, pageList is replaced only when the thread returned a list, which
                    // can be empty. When the result is null, the pages shown before stay in place.
                    if (msg.obj != null) {
                        pageList = (ArrayList<PageInfo>) msg.obj;
                    }
                    isInitReady = true;
                    if (callback != null) {
                        callback.onFlyPageToggle(false);
                    }
                    break;
                default:
                    break;
            }
            loadThread = null;
        }
    };

    /**
     * Both constructors end in initAttributes, which styles the view from the reader theme stored
     * in preferences and sets up paints, scroller and software layer.
     */
    public ReaderWidget(Context context) {
        super(context);
        mContext = context;
        initAttributes(null);
    }

    public ReaderWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReaderThemeAttr);
        initAttributes(typedArray);
    }

    /**
     * Paints are rebuilt before loading because line height and character width come from them,
     * and PageLoadThread lays out with the theme's new text size. It does nothing once release has
     * set readerTheme to null.
     */
    private void setTextSizeAndRefresh(float textSize) {
        if (readerTheme != null) {
            readerTheme.setTextSize(textSize);
            initPaints();
            startPageLoading();
        }
    }

    /**
     * Seeds the provider's touch points at the press position. The curl provider also snaps its
     * fold corner to that point.
     */
    private void setAnimationSize(PageAnimation animation, int x, int y) {
        animation.initPoints(x, y);
        if (animation instanceof CurlAnimationProvider) {
            ((CurlAnimationProvider) animation).snapCorner(x, y);
        }
    }

    /**
     * Taking the chapter's own offset makes the next MSG_LOADED open the page that contains that
     * character, not the page number left from the previous chapter.
     */
    private void setCurrentChapter(ChapterEntity chapter) {
        currentChapter = chapter;
        chapterOffset = chapter.getChapterOffSet();
    }

    /**
     * Builds every paint from readerTheme, so it must run after applyThemeAttributes or a theme
     * change. A non-positive size leaves that paint at Android's default text size.
     */
    private void initPaints() {
        //初始化内容字体
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(readerTheme.getTextColor());
        float textSize = readerTheme.getTextSize();
        if (textSize > 0f)
            textPaint.setTextSize(textSize);

        // Width of one full-width CJK glyph under the body paint.
        charWidth = textPaint.measureText("中");

        //标题字体
        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(readerTheme.getTitleTextColor());
        float titlesize = readerTheme.getTitleTextSize();
        if (titlesize > 0f)
            titlePaint.setTextSize(titlesize);

        //背景画笔
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(readerTheme.getReaderBackgroundColor());

        //菜单画笔
        menuPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        menuPaint.setColor(readerTheme.getTextColor());
        float menuTextSize = readerTheme.getMenuTextSize();
        if (menuTextSize > 0f)
            menuPaint.setTextSize(menuTextSize);
        // 链接颜色
        linkPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        linkPaint.setColor(readerTheme.getTextLinkColor());
        float textSize1 = readerTheme.getTextSize();
        if (textSize1 > 0f)
            linkPaint.setTextSize(textSize1);


        lineHeight = 0;
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Line height is the font's full extent rounded up. For example, an ascent of -38.2 and a
        // descent of 10.1 give 48.3, which rounds to 49.
        lineHeight = (float) (Math.ceil(fontMetrics.descent - fontMetrics.ascent));

        charWidth = textPaint.measureText("中");
    }

    private float lineHeight;
    private float charWidth;

    /**
     * Taps the last ACTION_DOWN position and then clears the pending-tap state. ACTION_DOWN and
     * ACTION_MOVE remove it if it is still queued.
     */
    private class PendingTapTask implements Runnable {

        @Override
        public void run() {
            ReaderWidget.this.onSingleTap(ReaderWidget.this.mX, ReaderWidget.this.mY);
            pendingPress = false;
            pendingTapTask = null;
        }
    }

    /**
     * Sets longPressHandled only when performLongClick reports the click as consumed. ACTION_MOVE
     * then stops starting or following drags for the rest of the gesture.
     */
    private class LongPressTask implements Runnable {

        @Override
        public void run() {
            if (ReaderWidget.this.performLongClick()) {
                ReaderWidget.this.longPressHandled = true;
            }
        }
    }

    /**
     * Waits twice the system long-press timeout. The task object is reused while it exists, and
     * ACTION_UP removes it and drops the reference, so the next press creates a fresh one.
     */
    private void startLongPressTimer() {
        longPressHandled = false;
        pendingPress = false;
        if (longPressTask == null) {
            longPressTask = new LongPressTask();
        }
        ReaderWidget.this.postDelayed(longPressTask, ViewConfiguration.getLongPressTimeout() * 2);
    }

    /**
     * Builds a new ReaderTheme from the styled attributes, falling back to resource defaults for
     * any attribute the style omits. Text size and line spacing come from ReaderUtils, not from
     * the style. A null array falls back to the light gray theme style.
     */
    private void applyThemeAttributes(int theme_id, TypedArray arr) {
        if (arr == null) {
            arr = mContext.obtainStyledAttributes(R.style.ReaderLightGrayTheme, R.styleable.ReaderThemeAttr);
        }
        readerTheme = new ReaderTheme();

        readerTheme.setTextColor(arr.getColor(R.styleable.ReaderThemeAttr_reader_textColor,
                getResources().getColor(R.color.reader_default)));
        readerTheme.setTitleTextColor(arr.getColor(R.styleable.ReaderThemeAttr_reader_titleTextColor,
                getResources().getColor(R.color.reader_default_light)));
        readerTheme.setTextSelectBackgroundColor(arr.getColor(R.styleable.ReaderThemeAttr_reader_textSelectBackgroundColor,
                getResources().getColor(R.color.reader_default_select)));
        readerTheme.setTextHighLightColor(arr.getColor(R.styleable.ReaderThemeAttr_reader_textHighLightColor,
                getResources().getColor(R.color.reader_default)));
        readerTheme.setTextHighLightBackGroundColor(arr.getColor(R.styleable.ReaderThemeAttr_reader_textHighLightBackgroundColor,
                getResources().getColor(R.color.reader_default_transparent)));
        readerTheme.setReaderBackgroundColor(arr.getColor(R.styleable.ReaderThemeAttr_reader_readerBackgroundColor,
                getResources().getColor(R.color.reader_bg_light_gray)));
        readerTheme.setShadowColor(arr.getColor(R.styleable.ReaderThemeAttr_reader_shadowColor,
                getResources().getColor(R.color.reader_shadow_default)));
        readerTheme.setMenuTextSize(arr.getDimension(R.styleable.ReaderThemeAttr_reader_menuTextSize,
                getResources().getDimension(R.dimen.reader_menuTextSize)));
        readerTheme.setTitleTextSize(arr.getDimension(R.styleable.ReaderThemeAttr_reader_titleTextSize, getResources().getDimension(
                R.dimen.reader_titleTextSize)));
        readerTheme.setSpacing(ReaderUtils.getLineSpacingRatio());
        readerTheme.setBatteryIcon(arr.getInteger(R.styleable.ReaderThemeAttr_reader_batteryIcon, 0));
        readerTheme.setTitlePosition(arr.getInteger(R.styleable.ReaderThemeAttr_reader_titlePosition, 0));
        readerTheme.setBatteryTimePosition(arr.getInteger(R.styleable.ReaderThemeAttr_reader_batteryTimePosition,
                3));
        readerTheme.setPageInfoPosition(arr.getInteger(R.styleable.ReaderThemeAttr_reader_pageInfoPosition,
                2));
        readerTheme.setPublisherIconPosition(arr.getInteger(R.styleable.ReaderThemeAttr_reader_publisherIconPosition, 1));
        readerTheme.setTextSize(ReaderUtils.getTextSize(getContext()));

        // The TypedArray is recycled here, so callers must not use it after this call.
        arr.recycle();
        // A fresh ReaderLayout replaces any layout set through setReaderLayout. It takes the
        // current view size, which is 0 by 0 before the first onSizeChanged.
        readerLayout = new ReaderLayout(getContext());
        readerLayout.setWidth(viewWidth);
        readerLayout.setHeight(viewHeight);

        Resources.Theme tmp = getResources().newTheme();
        tmp.applyStyle(theme_id, false);
    }

    /**
     * Switches colours at runtime. The theme and paints are rebuilt, and a new animation provider
     * is created from the flip-type preference. The cached page bitmaps drawn in the old colours
     * are recycled before the view is invalidated.
     */
    public void setTheme(int theme_id) {
        themeResId = theme_id;
        TypedArray arr = mContext.obtainStyledAttributes(theme_id, R.styleable.ReaderThemeAttr);
        applyThemeAttributes(theme_id, arr);
        initPaints();
        initAnimationType();
        if (pageCache != null) {
            pageCache.recycleBitmaps();
        }
        postInvalidate();
    }

    /**
     * Runs while a turn animation is on screen. Once the Scroller has finished but scrolling is
     * still set, the provider is aborted and the completed turn is handled. The state is read
     * before abortAnimation, and that earlier state decides which completion handleAnimationState
     * performs.
     */
    private void drawAnimation(Canvas canvas) {
        final PageAnimation.ScrollState oldState = animationProvider.getScrollState();
        if (scroller.isFinished() && scrolling) {
            scrolling = false;
            animationProvider.abortAnimation();
        }
        if (animationProvider.isScrolling()) {
            animationProvider.draw(canvas);
        } else {
            // 状态处理
            handleAnimationState(oldState);
            drawCurrentPage(canvas);
        }
    }

    /**
     * Completes an animation that has ended. A forward completion shifts the cached bitmaps toward
     * the target and commits the turn. A backward completion means the page slid back, so
     * turnPage(CURRENT) keeps the page but still notifies the callback and saves the record.
     */
    private void handleAnimationState(PageAnimation.ScrollState state) {
        switch (state) {

            case AnimatedScrollingForward:
                PageState targetState = animationProvider.getDirection();
                boolean forward = false;
                if (targetState == PageState.NEXT) {
                    forward = true;
                }
                // shift(true) is used only for NEXT, and any other target shifts the cache the
                // other way.
                pageCache.shift(forward);
                turnPage(targetState);
                break;

            case AnimatedScrollingBackward:
                turnPage(PageState.CURRENT);
                break;

            default:
                break;
        }
    }

    /**
     * Programmatic turn with no animation, for example from a volume key or a menu action.
     */
    public void flipPage(boolean next) {
        if (next) {
            turnToNextPage();
        } else {
            turnToPreviousPage();
        }
    }

    /**
     * Copies the cached current-page bitmap onto the view. A null bitmap or one already recycled
     * by recycleBitmaps is skipped, leaving the view blank for that frame.
     */
    private void drawCurrentPage(Canvas canvas) {
        Bitmap currentBuffer = pageCache.getBitmap(PageState.CURRENT);
        // 当前的页面赋值给画布 canvas
        if (currentBuffer != null && !currentBuffer.isRecycled()) {
            canvas.drawBitmap(currentBuffer, 0, 0, bgPaint);
        }
    }

    private void onSingleTap(int x, int y) {

        LogUtil.d("TouchLog", "onFingerSingleTap");

        handleTap(x, y);
    }

    /**
     * A link under the finger takes priority over page zones. Otherwise the screen splits into
     * thirds. For a 1080 by 1920 view, x at or below 360 turns back and x at or above 720 turns
     * forward. A middle tap opens the menu only when y lies between 480 and 1440. Other middle
     * taps do nothing.
     */
    private void handleTap(int x, int y) {

        DrawArea area = findTouchedArea(x, y);

        if (area instanceof WordArea && area.isLink()) {
            //超链
            LogUtil.e("ReaderLog", "点击超链：" + area.getLinkUrl());
            if (callback != null) {
                List<DrawArea> drawAreas = new ArrayList<>();
                drawAreas.add(area);
                callback.onDrawAreas(currentChapter.getChapterId(), currentChapter.getChapterName(), drawAreas, ReaderEvent.obtain(1, x, y));
            }
        } else {
            // 左三分之一为上一页，右三分之一为下一页，中间区域显示菜单
            float xx = viewWidth / 3;
            float yy = viewHeight / 4;
            if (x <= xx || x >= xx * 2) {
                if (x <= xx) {//上一页
                    // The fake drag (0,0) to (x,y) makes x < x2, so changePage takes the backward
                    // branch. The animation then starts at the tap point and moves one pixel right
                    // and down.
                    changePage(0, 0, x, y);
                    startAnimatedScroll(x, y, x + 1, y + 1);
                } else {
                    // Passing x and then 0 gives x > x2 for any tap right of 0, which selects the
                    // forward branch. The one-pixel move to the left matches a leftward flick.
                    changePage(x, y, 0, 0);//下一页
                    startAnimatedScroll(x, y, x - 1, y - 1);
                }
            } else if (y > yy && y < yy * 3) {//显示菜单
                if (callback != null) {
                    callback.onDrawAreas(currentChapter.getChapterId(), currentChapter.getChapterName(), null, ReaderEvent.obtain(0, x, y));
                }
            }
        }
    }

    /**
     * Hit-tests the current page's draw areas in line order and returns the first match. The test
     * is a box reaching the area's width and height on both sides of its start point. For an area
     * starting at x 100 with width 40, any x between 60 and 140 matches.
     */
    private DrawArea findTouchedArea(float x, float y) {
        PageInfo currentPageInfo = getCurrentPage();
        if (currentPageInfo == null || currentPageInfo.getLineInfoList().size() == 0) {
            return null;
        }
        List<LineInfo> lineInfoList = currentPageInfo.getLineInfoList();
        for (LineInfo lineInfo : lineInfoList) {
            List<DrawArea> drawAreaList = lineInfo.getDrawAreaList();
            for (int i = 0; i < drawAreaList.size(); i++) {
                DrawArea preArea = null;
                DrawArea nextArea = null;
                if (i > 0) {
                    preArea = drawAreaList.get(i - 1);
                }
                if (i + 1 < drawAreaList.size()) {
                    nextArea = drawAreaList.get(i + 1);
                }
                DrawArea drawArea = drawAreaList.get(i);

                float width = drawArea.getWidth();
                float height = drawArea.getHeight();

                float Dx = Math.abs(drawArea.getStartX() - x);
                float Dy = Math.abs(drawArea.getStartY() - y);
                if (Dx < width && Dy < height) {
                    return drawArea;
                }
            }
        }
        return null;
    }

    private static final String BATTERY_STATUS = "battery_status";

    /**
     * Reads the stored battery status. The -1 default means nothing has been stored, and it is
     * reported as 0.
     */
    public static int getBatteryStatus() {
        int status = PreferenceUtil.getInt(BATTERY_STATUS, -1);
        if (status == -1) {
            return 0;
        }
        return status;
    }

    /**
     * Clamps the page field into 1..size as a side effect before indexing, so callers that set
     * page out of range still get a valid page. It returns null when nothing is laid out.
     */
    private PageInfo getCurrentPage() {
        if (pageList == null || pageList.size() == 0) {
            return null;
        }
        if (page < 1) {
            page = 1;
        }
        if (page > pageList.size()) {
            page = pageList.size();
        }
        return pageList.get(page - 1);
    }

    /**
     * Classifies a turn from the press x against the current or fake-drag x: x greater than x2 is
     * forward. It returns the target PageState and sets isCanScroll and isChapterSwitch for the
     * caller. A running animation is aborted first, which can commit an unfinished turn through
     * handleAnimationState.
     */
    private PageState changePage(int x, int y, int x2, int y2) {

        abortAnimation();
        isCanScroll = false;
        scrolling = false;
        isChapterSwitch = false;

        if (pageList == null) {
            return PageState.CURRENT;
        }

        LogUtil.d("ReaderLog", "换章 x=" + x + "move_x=" + x2);
        if (x > x2) {            //换到下一章
            ReadSession.getInstance().setForward(true);

            // Nothing is laid out, so there is nothing to turn to.
            if (page == 0 && pageList.size() == 0) {
                isCanScroll = false;
                return PageState.CURRENT;
            }

            if (page < pageList.size()) {
                isCanScroll = true;

                LogUtil.d("ReaderLog", "换下一章 章节内翻页");

                return PageState.NEXT;
            } else if (page == pageList.size()) {

                // On the last page, a chapter with options and result_type 0 hands control to
                // onChapterPreload, and the turn does not happen.
                if (currentChapter.getOptionsList().size() > 0 && currentChapter.getResult_type() == 0) {
                    if (callback != null) {
                        callback.onChapterPreload(currentChapter);
                    }
                    return PageState.CURRENT;
                }

                readSession.setLoaded(false);
                if (nextChapter != null && !TextUtils.isEmpty(nextChapter.getChapterId())) {
                    // A cached next chapter is used only if its index matches the current
                    // chapter's next index and its layout is non-empty. Then the animation can
                    // cross into it, and onChapterChanged is reported.
                    if (nextChapter != null && nextChapter.getChapterIndex() == currentChapter.getNextChapterIndex()) { // 有缓存
                        if (nextPageList != null && nextPageList.size() > 0) {
                            isCanScroll = true;
                            isChapterSwitch = true;
                            if (callback != null) {
                                callback.onChapterChanged(currentChapter);
                            }
                            return PageState.NEXT;
                        }
                    }
                    // With no usable cache, isCanScroll stays false, so nothing animates, and the
                    // host is asked to provide the next chapter through onChapterLoaded.
                    isCanScroll = false;
                    isChapterSwitch = true;
                    if (callback != null) {
                        callback.onChapterLoaded(currentChapter);
                    }
                    return PageState.CURRENT;
                } else {
                    isCanScroll = false;
                    isChapterSwitch = true;
                    if (callback != null) {
                        callback.onChapterLoaded(currentChapter);
                    }
                    return PageState.CURRENT;
                }
            } else {
                return PageState.NEXT;
            }
        } else {
            //换到上一章
            LogUtil.d("ReaderLog", "换上一章");
            ReadSession.getInstance().setForward(false);

            // Same empty-layout guard as the forward branch, with no turn.
            if (page == 0 && pageList.size() == 0) {
                isCanScroll = false;
                LogUtil.d("ReaderLog", "解析失败重新解析");
                return PageState.CURRENT;
            } else if (page > 1) {
                isCanScroll = true;

                LogUtil.d("ReaderLog", "换上一章 章节内翻页");

                return PageState.PREVIOUS;
            } else if (page == 1 && pageList.size() != 0) {
                if (preChapter != null && !TextUtils.isEmpty(preChapter.getChapterId())) {
                    // The previous chapter is used only when its index matches the current
                    // chapter's previous index and its layout has pages. The turn then lands on
                    // its last page.
                    if (preChapter != null && preChapter.getChapterIndex() == currentChapter.getPreChapterIndex()) { // 有缓存
                        if (prePageList != null && prePageList.size() > 0) {
                            isCanScroll = true;
                            isChapterSwitch = true;
                            if (callback != null) {
                                callback.onChapterChanged(currentChapter);
                            }
                            LogUtil.d("ReaderLog", "需要换章 PREVIOUS 有缓存, onReaderFinished");
                            return PageState.PREVIOUS;
                        }
                    }
                    LogUtil.d("ReaderLog", "需要换章 无缓存 -----------");
                    isCanScroll = false;
                    isChapterSwitch = true;
                    // Chapter 1 has no earlier chapter to request, so the turn is refused without
                    // any callback.
                    if (currentChapter.getChapterIndex() == 1) {
                        return PageState.CURRENT;
                    } else {
                        // For later chapters, the host is told through onChapterEnd. The returned
                        // PREVIOUS state is not animated, because isCanScroll is false.
                        if (callback != null) {
                            callback.onChapterEnd(currentChapter);
                        }
                        return PageState.PREVIOUS;
                    }
                } else {
                    isCanScroll = false;
                    isChapterSwitch = true;
                    LogUtil.d("ReaderLog", "需要换章 无缓存 ChapterIndex = " + currentChapter.getChapterIndex());
                    if (currentChapter.getChapterIndex() == 1) {
                        // When the book has a flyleaf, turning back from chapter 1 asks the host to
                        // show it instead.
                        if (ReadSession.getInstance().getFlyleaf() == 1) {
                            if (callback != null) {
                                callback.onRefresh();
                            }
                            return PageState.PREVIOUS;
                        }
                        return PageState.CURRENT;
                    } else {
                        if (callback != null) {
                            callback.onChapterEnd(currentChapter);
                        }
                        return PageState.PREVIOUS;
                    }
                }
            } else {
                return PageState.PREVIOUS;
            }
        }
    }

    /**
     * Stores the number as given, without clamping. getCurrentPage, turnPage and MSG_LOADED clamp
     * it later.
     */
    public void setPage(int currentPage) {
        page = currentPage;
    }

    /**
     * Maps a target state to a page, reaching into a neighbour chapter past either end. With a
     * 20-page chapter on page 20, NEXT gives 21. That returns the first page of nextPageList,
     * labelled 1, when the list has pages, and the same page 20 when nextPageList is null. CURRENT
     * is always clamped into range.
     */
    private PageInfo getPageInfo(PageState state) {
        if (pageCache == null || pageList == null || pageList.size() == 0) {
            return null;
        }
        int pageNum = 0;
        // Every lookup rewrites isChapterSwitch. After drawing a neighbour page, the flag reflects
        // the last page looked up, and turnPage and drawPage read it later.
        isChapterSwitch = false;

        if (state == PageState.NEXT) {
            pageNum = page + 1;
        } else if (state == PageState.PREVIOUS) {
            pageNum = page - 1;
        } else if (state == PageState.CURRENT) {
            pageNum = page;
        }
        if (pageNum > pageList.size()) {
            if (nextPageList == null || state == PageState.CURRENT) {
                pageNum = pageList.size();
            } else {
                if (nextPageList == null || nextPageList.size() == 0) {
                    return null;
                }
                PageInfo info = nextPageList.get(0);
                // setPage writes into the shared PageInfo object, so the number drawn at the
                // footer follows the position the page was last looked up at.
                info.setPage(1);
                isChapterSwitch = true;
                return info;
            }
        }
        if (pageNum < 1) {
            if (prePageList == null || state == PageState.CURRENT) {
                pageNum = 1;
            } else {
                if (prePageList == null || prePageList.size() == 0) {
                    return null;
                }
                PageInfo info = prePageList.get(prePageList.size() - 1);
                info.setPage(prePageList.size());
                isChapterSwitch = true;
                return info;
            }
        }
        PageInfo info = pageList.get(pageNum - 1);
        info.setPage(pageNum);

        return info;
    }

    /**
     * Finds the page whose word areas include the exact chapterOffset character index, counted
     * from 1. Offset 0 maps straight to page 1. With no exact match on any WordArea, it returns
     * size + 1, which callers clamp to the last page.
     */
    private int getOffSetPage() {
        if (chapterOffset == 0) {
            return 1;
        }
        for (int i = 0; i < pageList.size(); i++) {
            PageInfo info = pageList.get(i);
            List<LineInfo> lineInfoList = info.getLineInfoList();
            for (LineInfo li : lineInfoList) {
                List<DrawArea> drawAreaList = li.getDrawAreaList();
                for (DrawArea da : drawAreaList) {
                    if (da instanceof WordArea) {
                        if (da.getGlobalIndex() == chapterOffset) {
                            return i + 1;
                        }
                    }
                }
            }
        }
        return pageList.size() + 1;
    }

    public ReaderLayout getReaderLayout() {
        return readerLayout;
    }

    /**
     * Replaces the layout used by later page loads and drawing, without laying the chapter out
     * again.
     */
    public void setReaderLayout(ReaderLayout layout) {
        readerLayout = layout;
    }

    public ReaderTheme getReaderTheme() {
        return readerTheme;
    }

    public void setReaderTheme(ReaderTheme theme) {
        readerTheme = theme;
    }

    public int getResTheme() {
        return themeResId;
    }

    public TextPaint getTextPaint() {
        return textPaint;
    }

    public ChapterEntity getChapterEntity() {
        return currentChapter;
    }

    /**
     * True after the first load result, whether successful or not, has been handled.
     */
    public boolean getIsInitAready() {
        return isInitReady;
    }

    public void setTurnPageListener(SettingListener listener) {
        settingListener = listener;
    }

    /**
     * All three of book, chapter and callback must be non-null to start. Otherwise only the
     * callback is stored. The bitmap cache is created with the view's current size, which
     * onSizeChanged updates later. Loading starts through setTextSizeAndRefresh, which applies the
     * given text size first.
     */
    public void initReader(BookEntity bookEntity, ChapterEntity chapter, float textSize, ReaderCallback readerCallback) {
        callback = readerCallback;
        if (chapter != null && bookEntity != null && readerCallback != null) {
            book = bookEntity;
            callback = readerCallback;
            pageCache = new PageBitmapCache(this);
            pageCache.setSize(viewWidth, viewHeight);
            setCurrentChapter(chapter);
            setTextSizeAndRefresh(textSize);
        }
    }

    /**
     * Renders the page for the given state into a bitmap supplied by the caller, using a new
     * renderer over it. The lookup rules are the same as in drawPage.
     */
    public void drawPageToBitmap(Bitmap bitmap, PageState ps) {
        Canvas canvas = new Canvas(bitmap);
        drawPage(new PageRenderer(canvas, readerTheme, readerLayout, bgPaint), ps);
    }

    /**
     * With no renderer, it draws into the cache bitmap for ps. The layers go clear, frame, header,
     * progress, lines, page number, battery and time. It is synchronized with turnPage, so a
     * commit cannot change page or pageList partway through a draw.
     */
    private synchronized void drawPage(PageRenderer pageRenderer, PageState ps) {
        PageInfo info = getPageInfo(ps);

        if (null == info) {
            return;
        }

        if (null == bgPaint) {
            return;
        }

        if (null == pageRenderer) {
            Bitmap bitmap = pageCache.getBitmap(ps);
            Canvas canvas = new Canvas(bitmap);
            pageRenderer = new PageRenderer(canvas, readerTheme, readerLayout, bgPaint);
        }

        pageRenderer.clearCanvas();
        pageRenderer.drawFrame();

        String curentChapterName = "";
        if (currentChapter != null) {
            curentChapterName = currentChapter.getChapterName();
        }

        // When the lookup crossed into a neighbour chapter, the header and page count use that
        // chapter's name and page list instead of the current one's.
        if (isChapterSwitch) {
            if (nextChapter != null && ps == PageState.NEXT) {
                curentChapterName = nextChapter.getChapterName();
            }
        }
        if (isChapterSwitch) {
            if (preChapter != null && ps == PageState.PREVIOUS) {
                curentChapterName = preChapter.getChapterName();
            }
        }

        // The header checks the current page field, not the page being drawn. Whenever page is 1,
        // it shows the book name.
        if (page == 1) {
            pageRenderer.drawHeader(book.getBookName(), titlePaint);
        } else {
            pageRenderer.drawHeader(curentChapterName, titlePaint);
        }


        if (currentChapter != null) {
            pageRenderer.drawProgress(currentChapter.getChapterIndex(), book.getChapterCount(), titlePaint);
        }

        pageRenderer.drawLines(info, textPaint);
        int totalSize = pageList.size();
        if (isChapterSwitch && nextChapter != null && ps == PageState.NEXT) {
            totalSize = nextPageList.size();
        }
        if (isChapterSwitch && preChapter != null && ps == PageState.PREVIOUS) {
            totalSize = prePageList.size();
        }
        pageRenderer.drawPageNumber(totalSize, info.getPage(), titlePaint);

        //电池
        pageRenderer.drawBattery(ReaderUtils.getBatteryDrawable(themeResId, getContext()));
        pageRenderer.drawTime(titlePaint);

        // postInvalidate is used because drawPage can run off the UI thread. The view then redraws
        // from the updated bitmap.
        postInvalidate();
    }

    /**
     * Commits a finished or programmatic turn. Crossing forward lands on page 1 of the next
     * chapter, and crossing back lands on the last page of the previous one. After that, page is
     * clamped, and listeners, the ReadSession and the ReadRecord store are updated. A CURRENT
     * state only repeats the notifications and the save.
     */
    public synchronized void turnPage(PageState ps) {

        if (isChapterSwitch && nextChapter != null && nextPageList != null && ps == PageState.NEXT) {
            page = 1;
            switchChapterPages(ps);

            if (callback != null && currentChapter != null) {
                // The session's chapter index and onAnnotationAdded follow the new current
                // chapter. The redraw here also depends on a callback being set.
                ReadSession.getInstance().setChapterIndex(currentChapter.getChapterIndex());
                callback.onAnnotationAdded(currentChapter.getChapterId(), currentChapter.getChapterName(), currentChapter.getChapterIndex(),
                        currentChapter.getChapterContent());

                drawPage(null, PageState.CURRENT);
            }
        } else if (isChapterSwitch && preChapter != null && prePageList != null && ps == PageState.PREVIOUS) {
            // The target page is read before switchChapterPages, which copies prePageList into
            // pageList and then clears it.
            page = prePageList.size();
            switchChapterPages(ps);
            if (callback != null && currentChapter != null) {
                ReadSession.getInstance().setChapterIndex(currentChapter.getChapterIndex());
                callback.onAnnotationAdded(currentChapter.getChapterId(), currentChapter.getChapterName(), currentChapter.getChapterIndex(),
                        currentChapter.getChapterContent());
                drawPage(null, PageState.CURRENT);
            }
        } else {
            switch (ps) {
                case CURRENT:
                    LogUtil.i("ReaderLog", "CURRENT");
                    break;
                case PREVIOUS: {
                    page = page - 1;
                    drawPage(null, PageState.CURRENT);
                    break;
                }
                case NEXT: {
                    page = page + 1;
                    drawPage(null, PageState.CURRENT);
                    break;
                }
                default:
                    break;
            }
        }
        // Clamped after every turn, so an in-chapter step past either end, or a smaller neighbour
        // layout, still leaves a valid index for the code below.
        if (page < 1) {
            page = 1;
        }
        if (page > pageList.size()) {
            page = pageList.size();
        }
        scrolling = false;
        if (callback != null && currentChapter != null) {
            callback.onPageUpdated(currentChapter.getChapterId(), pageList.size(), page, currentChapter.getPreChapterIndex(),
                    currentChapter.getNextChapterIndex(), currentChapter.getChapterIndex(), false, currentChapter.getChapterName());
        }
        if (settingListener != null) {
            // The page number is reported together with the pageJumped flag, which is then cleared
            // so it applies to one turn only.
            settingListener.onPageTurn(page, pageJumped);
            pageJumped = false;
        }

        // A new record is saved on every committed turn. It holds the text size level and spacing,
        // which MSG_LOADED compares on the next first load.
        ReadRecord entity = new ReadRecord();
        entity.bookId = book.getBook_id();
        if (currentChapter != null) {
            entity.chapterIndex = currentChapter.getChapterIndex();
        } else {
            entity.chapterIndex = 1;
        }
        entity.page = page;
        entity.textSizeLevel = ReaderMenuStyles.getTextSize();
        entity.spacingSize = ReaderMenuStyles.getSpacingSize();
        try {
            // Stores 100 plus the global index of the first draw area on the page. For example,
            // 2400 becomes 2500, which MSG_LOADED later divides by the chapter length. An empty
            // page or a missing line throws, is caught, and leaves globalIndex at its default.
            int drawAreIndex = 100 + pageList.get(page - 1).getLineInfoList().get(0).getDrawAreaList().get(0).getGlobalIndex();
            LogUtil.i("ReaderLog", "globalIndex--> " + drawAreIndex);
            entity.globalIndex = drawAreIndex;
        } catch (Exception e) {
            e.printStackTrace();
        }

        ReadRecordHelper.save(mContext, entity);
        updateBuyPopup();
    }

    /**
     * Shows or hides the purchase popup from the current chapter's result_type and its gold
     * against price. Type 0 hides it. Type 1 shows recharge when gold is short and auto-buy
     * otherwise. Type 2 shows recharge only when gold is short. Any other type leaves the popup
     * unchanged. It needs currentChapter to be set whenever a popup is attached.
     */
    private void updateBuyPopup() {
        if (autoBuyPopup != null) {
            if (currentChapter.getResult_type() == 0) {
                autoBuyPopup.setVisibility(GONE);
            } else if (currentChapter.getResult_type() == 1) {
                if (currentChapter.getGold_amount() < currentChapter.getPrice()) {
                    autoBuyPopup.setVisibility(VISIBLE);
                    autoBuyPopup.setChapterEntity(currentChapter);
                    autoBuyPopup.showRechargeLayout();
                } else {
                    autoBuyPopup.setVisibility(VISIBLE);
                    autoBuyPopup.setChapterEntity(currentChapter);
                    autoBuyPopup.showAutoBuyLayout();
                }
            } else if (currentChapter.getResult_type() == 2 && currentChapter.getGold_amount() < currentChapter.getPrice()) {
                autoBuyPopup.setVisibility(VISIBLE);
                autoBuyPopup.setChapterEntity(currentChapter);
                autoBuyPopup.showRechargeLayout();
            }
        }
    }

    /**
     * Makes the neighbour chapter current. The pageList object stays the same and only its
     * contents are replaced. The neighbour list is then cleared and its chapter reference nulled,
     * so the cached layout serves a single crossing. The chapter left behind is not kept as the
     * new opposite neighbour.
     */
    private void switchChapterPages(PageState ps) {

        if (ps == PageState.NEXT) {
            if (nextChapter != null) {
                LogUtil.d("ReaderLog", "将下一章节nextChapterEntity赋值为空，当前章节变成下一章节的对象");
                currentChapter = nextChapter;
                nextChapter = null;
            }
            pageList.clear();
            if (nextPageList != null) {
                pageList.addAll(nextPageList);
            }
            if (nextPageList != null) {
                nextPageList.clear();
            }
        } else if (ps == PageState.PREVIOUS) {
            if (preChapter != null) {
                currentChapter = preChapter;
                preChapter = null;
            }

            pageList.clear();
            if (prePageList != null) {
                pageList.addAll(prePageList);
            }
            if (prePageList != null) {
                prePageList.clear();
            }
        }
    }

    /**
     * Any animation still running is finished and committed first, so a new drag never starts on
     * top of an unfinished turn. The provider is then set up for the direction and the view size
     * and seeded at the touch point. It returns true in every case, including when no provider
     * exists.
     */
    public boolean startManualScrolling(int x, int y,
                                         PageAnimation.PageDirection direction) {
        if (animationProvider == null) {
            return true;
        }

        if (animationProvider.getScrollState() != PageAnimation.ScrollState.NoScrolling) {
            scrolling = false;
            stopScroll();
            handleAnimationState(animationProvider.getScrollState());
            animationProvider.abortAnimation();
        }

        animationProvider.configure(direction, viewWidth, viewHeight);
        animationProvider.startScroll(x, y);
        setAnimationSize(animationProvider, x, y);
        animationProvider.updatePoint(x, y);
        return true;
    }

    /**
     * Jumps within the loaded chapter and clears any pending chapter offset. An index above the
     * page count is ignored, and no lower bound is checked. The cached bitmaps are recycled so the
     * next draw shows the new page, and onPageUpdated is sent. It needs pageList and
     * currentChapter to be set.
     */
    public void setChapterPage(int mPageIndex) {

        synchronized (this) {
            resetOffset();

            if (mPageIndex <= pageList.size()) {
                this.page = mPageIndex;
                if (pageCache != null)
                    pageCache.recycleBitmaps();
                postInvalidate();

                if (callback != null) {
                    callback.onPageUpdated(currentChapter.getChapterId(), pageList.size(), page, currentChapter
                                    .getPreChapterIndex(), currentChapter.getNextChapterIndex(), currentChapter.getChapterIndex(),
                            false, currentChapter.getChapterName());
                }

            }
        }
    }

    /**
     * Does not change chapters itself. When chapterIndex is within the book's chapter count, it
     * drops the cached bitmaps and asks the host through onPageChanged, passing the current
     * chapter's id and name with the requested indexes.
     */
    public void jumpToChapter(int chapterIndex, int pageIndex) {
        synchronized (this) {
            if (chapterIndex <= book.getChapterCount()) {
                if (pageCache != null)
                    pageCache.recycleBitmaps();

                if (callback != null) {
                    callback.onPageChanged(currentChapter.getChapterId(), pageIndex, chapterIndex, currentChapter.getChapterName());
                }
            }
        }
    }

    /**
     * Reports the current position through onPageRendered with the same arguments that turnPage
     * gives onPageUpdated.
     */
    public void notifyPageRendered() {
        if (callback != null) {
            callback.onPageRendered(currentChapter.getChapterId(), pageList.size(), page, currentChapter.getPreChapterIndex(),
                    currentChapter.getNextChapterIndex(), currentChapter.getChapterIndex(), false, currentChapter.getChapterName());
        }
    }

    /**
     * False when nothing is loaded, because page and size are both 0 in that state.
     */
    public boolean isLastPage() {
        return page == pageList.size() && page != 0 && pageList.size() != 0;
    }

    /**
     * Starts a drag once the finger has left the touch slop. The purchase popup is hidden for the
     * drag, and changePage classifies it from press x against current x. The manual animation
     * starts only when changePage allows scrolling. It returns true either way.
     */
    public boolean onFingerDragStart(int x, int y, final int move_x, final int move_y) {
        if (!lockScroll) {
            LogUtil.d("ReaderLog", "翻页 setCanScroll(x, y, move_x, move_y)");
            if (autoBuyPopup != null)
                autoBuyPopup.setVisibility(GONE);
            changePage(x, y, move_x, move_y);

            if (isCanScroll && animationProvider != null) {
                LogUtil.d("ReaderLog", "翻页 startManualScrolling(x, y)");
                startManualScroll(x, y);
            }
        }
        return true;
    }

    private void startManualScroll(int x, int y) {
        // A forward turn animates right-to-left, and a backward turn animates left-to-right. The
        // direction is taken from the flag changePage stored in the session.
        PageAnimation.PageDirection direction = ReadSession.getInstance().isForward() ? PageAnimation.PageDirection.rightToLeft : PageAnimation.PageDirection.leftToRight;
        startManualScrolling(x, y, direction);
    }

    /**
     * Drag moves feed the animation only after changePage allowed the turn.
     */
    public boolean onFingerMove(int x, int y) {
        if (isCanScroll) {
            if (animationProvider != null)
                moveAnimation(x, y);
        }
        return true;
    }

    /**
     * Commits a forward turn with no animation. It fakes a drag from the bottom-right corner 10
     * pixels to the left, so changePage sees x greater than x2. For a width of 1080 that is 1080
     * against 1070. It returns false when the chapter is empty, no layout is set, or changePage
     * refused the turn. Refusing can still fire a chapter callback.
     */
    public boolean turnToNextPage() {
        if (currentChapter == null || currentChapter.getChapterContent().length() <= 0) {
            return false;
        }
        if (readerLayout == null) {
            return false;
        }
        int width = readerLayout.getWidth();
        int height = readerLayout.getHeight();
        changePage(width, height, width - 10, height - 10);

        if (isCanScroll && animationProvider != null) {
            // The turn is committed right away, without an animation. animationProvider only has
            // to be non-null. The cached neighbour bitmaps move one slot first, as after an
            // animated turn, so none of them shows the page before the turn.
            pageCache.shift(true);
            turnPage(PageState.NEXT);
        } else {
            return false;
        }
        return true;
    }

    public boolean turnToPreviousPage() {
        if (currentChapter == null || currentChapter.getChapterContent().length() <= 0) {
            return false;
        }

        if (readerLayout == null) {
            return false;
        }

        // The fake drag from (0,0) to (10,10) gives x less than x2, which selects the backward
        // branch.
        changePage(0, 0, 10, 10);
        if (isCanScroll && animationProvider != null) {
            pageCache.shift(false);
            turnPage(PageState.PREVIOUS);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Draws only once pages, an animation provider and the bitmap cache all exist. It shows the
     * animation while one runs and the cached current page otherwise.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageList != null) {
            if (animationProvider != null) {
                if (pageCache == null) {
                    return;
                }

                if (animationProvider.isScrolling()) {
                    drawAnimation(canvas);
                } else {
                    drawCurrentPage(canvas);
                }
            }
        }
    }

    /**
     * A zero dimension falls back to the screen size for viewWidth, viewHeight and the cache.
     * readerLayout is given the raw w and h.
     */
    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        viewWidth = w;
        viewHeight = h;
        if (viewHeight == 0 || viewWidth == 0) {
            viewHeight = BaseApplication.screenHeight;
            viewWidth = BaseApplication.screenWidth;
        }
        if (readerLayout != null) {
            readerLayout.setWidth(w);
            readerLayout.setHeight(h);
        }
        if (pageCache != null)
            pageCache.setSize(viewWidth, viewHeight);
    }

    private void resetOffset() {
        chapterOffset = -1;
    }

    /**
     * Clears the chapter offset and the cached bitmaps, then redraws the page the page field
     * points at.
     */
    public void resetPosition() {
        synchronized (this) {
            resetOffset();
            if (pageCache != null) {
                pageCache.recycleBitmaps();
            }
            postInvalidate();
        }
    }

    /**
     * Each call creates a new provider. Curl is given the view size and the curl option from
     * ReaderUtils. An unknown type is still recorded, but the previous provider is kept.
     */
    public void setAnimationType(PageAnimation.AnimationType type) {
        this.animationType = type;
        switch (type) {
            case CURL:
                animationProvider = new CurlAnimationProvider(pageCache, viewWidth, viewHeight,
                        ReaderUtils.getCurlOption());
                break;
            case SHIFT:
                animationProvider = new ShiftAnimationProvider(pageCache);
                break;
            default:
                break;
        }
    }

    public PageAnimation.AnimationType getAnimationType() {
        return animationType;
    }

    /**
     * A null chapter empties nextPageList. Otherwise a new thread lays the chapter out and
     * replaces nextPageList when it finishes. Until then, changePage sees the old list or none and
     * falls back to onChapterLoaded. The thread reads the nextChapter field when it runs.
     */
    public void setNextChapter(final ChapterEntity chapter) {
        if (nextChapter == null) {
            nextChapter = new ChapterEntity();
        }
        nextChapter = chapter;


        if (chapter != null && chapter != null) {
            Thread thread = new Thread() {
                @Override
                public void run() {

                    try {
                        Paint.FontMetrics fm = titlePaint.getFontMetrics();

                        // The title height is measured the same way as in PageLoadThread, so a
                        // neighbour's page breaks match a direct load of that chapter.
                        float titleHeight = (float) (Math.ceil(fm.descent - fm.ascent));
                        Content contentp = new Content(nextChapter.getChapterName(),
                                nextChapter.getChapterContent(), readerTheme.getTextSize(), readerLayout,
                                readerTheme.getSpacing(), titleHeight);
                        nextPageList = contentp.getPageInfoList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };
            thread.start();
        } else {
            if (nextPageList != null) {
                nextPageList.clear();
            }

        }
    }

    /**
     * Ready means the previous chapter's layout has pages and preChapter is the chapter the
     * current one names as its previous index.
     */
    public boolean isPreChapterReady() {

        if (prePageList == null || prePageList.size() <= 0) {
            return false;
        }
        if (currentChapter == null) {
            return false;
        }
        if (preChapter == null) {
            return false;
        }

        if (currentChapter.getPreChapterIndex() == preChapter.getChapterIndex()) {
            return true;
        }
        return false;
    }

    /**
     * Mirrors setNextChapter for the previous chapter. A null chapter empties prePageList, and
     * anything else is laid out on a new thread that replaces prePageList when done.
     */
    public void setPreChapter(final ChapterEntity chapter) {
        if (preChapter == null) {
            preChapter = new ChapterEntity();
        }
        preChapter = chapter;

        if (chapter != null && chapter != null) {
            Thread thread = new Thread() {

                @Override
                public void run() {

                    try {
                        Paint.FontMetrics fm = titlePaint.getFontMetrics();

                        float titleHeight = (float) (Math.ceil(fm.descent - fm.ascent));
                        Content contentp = new Content(preChapter.getChapterName(),
                                preChapter.getChapterContent(), readerTheme.getTextSize(), readerLayout,
                                readerTheme.getSpacing(), titleHeight);
                        prePageList = contentp.getPageInfoList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };
            thread.start();
        } else {
            if (prePageList != null) {
                prePageList.clear();
            }
        }
    }

    /**
     * Opens a chapter from page 1 unless the chapter carries an offset. MSG_LOADED applies that
     * offset once the new layout arrives. A null chapter is ignored.
     */
    public void loadChapter(ChapterEntity chapter) {
        if (chapter == null) {
            return;
        }
        setCurrentChapter(chapter);
        page = 1;
        startPageLoading();
    }

    public void setNeedAutoBuyPopupWindow(NeedAutoBuyPopupWindow nb) {
        autoBuyPopup = nb;
    }

    /**
     * An earlier thread is interrupted but may still run; its messages carry an older generation,
     * so the handler ignores them.
     */
    private synchronized void startPageLoading() {
        if (loadThread != null) {
            loadThread.interruptLoading();
        }
        // The generation is incremented before the thread is built, because PageLoadThread copies
        // loadGeneration in its field initializer.
        loadGeneration++;
        loadThread = new PageLoadThread();
        loadThread.start();
    }

    /**
     * Plays a tap as a tiny drag from the start point to the end point and then releases it. It
     * does nothing when changePage refused the turn.
     */
    public void startAnimatedScroll(int sx, int sy, int ex, int ey) {
        LogUtil.d("TouchLog", "isCanScroll = " + isCanScroll);
        if (isCanScroll) {
            startManualScroll(sx, sy);
            moveAnimation(ex, ey);
            // A tap always turns the page, however short the drag it stands for.
            animationProvider.animateForward(400);
            LogUtil.d("TouchLog", "startAnimatedScrolling");
            startAnimatedScrolling(ex, ey);
        }
    }

    /**
     * Unlike setTextSizeAndRefresh, it clears the chapter offset and the cached bitmaps, so the
     * reload keeps the page number, clamped to the new count. For example, page 30 becomes 25 in a
     * 25-page layout.
     */
    public void setTextSizeAndReload(float size) {
        if (readerTheme != null) {
            readerTheme.setTextSize(size);
            initPaints();
            resetOffset();
            if (pageCache != null)
                pageCache.recycleBitmaps();
            startPageLoading();
        }
    }


    /**
     * Applies the line spacing ratio from ReaderUtils, then reloads the same way as
     * setTextSizeAndReload.
     */
    public void setSpacing(int spacingSize) {
        if (readerTheme != null) {
            readerTheme.setSpacing(ReaderUtils.getLineSpacingRatio());
            initPaints();
            resetOffset();
            if (pageCache != null)
                pageCache.recycleBitmaps();
            startPageLoading();
        }
    }

    /**
     * Stores the level for the battery drawing and recycles the cached pages so they are redrawn.
     * Both happen only once a cache exists.
     */
    public void updateBattery(int level) {
        ReaderUtils.setBatteryLevel(level);
        if (pageCache != null) {
            pageCache.recycleBitmaps();
            postInvalidate();
        }
    }

    /**
     * Forgets the cached next chapter, so a forward turn from the last page asks the host again
     * through onChapterLoaded.
     */
    public void clearNextChapter() {
        nextChapter = null;
        if (nextPageList != null && nextPageList.size() > 0) {
            nextPageList.clear();
        }
    }

    /**
     * Forgets the cached previous chapter, so a backward turn from page 1 asks the host again
     * through onChapterEnd.
     */
    public void clearPreChapter() {
        preChapter = null;
        if (prePageList != null && prePageList.size() > 0) {
            prePageList.clear();
        }
    }

    /**
     * Drops the chapters, pages, theme and book, and recycles the cached bitmaps. After this,
     * readerTheme is null, so the text-size and spacing setters do nothing. It ends with a request
     * for garbage collection.
     */
    public void release() {
        if (pageCache != null) {
            pageCache.recycleBitmaps();
        }
        currentChapter = null;
        nextChapter = null;
        if (nextPageList != null && nextPageList.size() > 0) {
            nextPageList.clear();
        }
        preChapter = null;
        if (prePageList != null && prePageList.size() > 0) {
            prePageList.clear();
        }
        if (pageList != null && pageList.size() > 0) {
            pageList.clear();
        }
        readerTheme = null;
        if (book != null) {
            book = null;
        }
        System.gc();
    }

    /**
     * Recycles the cached bitmaps without invalidating. The page is redrawn on the next draw that
     * happens for another reason.
     */
    public void invalidatePageBuffer() {
        if (pageCache != null) {
            pageCache.recycleBitmaps();
        }
    }

    /**
     * Recycles the cached bitmaps, redraws, and re-evaluates the purchase popup for the current
     * chapter.
     */
    public void resetAndRefresh() {

        if (pageCache != null) {
            pageCache.recycleBitmaps();
        }

        postInvalidate();

        updateBuyPopup();
    }

    public int getPage() {
        return page;
    }

    /**
     * Returns 0 when no chapter is loaded.
     */
    public int getNextChapterIndex() {
        if (currentChapter != null)
            return currentChapter.getNextChapterIndex();
        else
            return 0;
    }

    public int getPreChapterIndex() {
        if (currentChapter != null)
            return currentChapter.getPreChapterIndex();
        else
            return 0;
    }

    /**
     * Returns -1 when no chapter is loaded, unlike the neighbour getters, which return 0.
     */
    public int getChapterIndex() {
        if (currentChapter != null)
            return currentChapter.getChapterIndex();
        else
            return -1;
    }

    public String getChapterName() {
        if (currentChapter != null)
            return currentChapter.getChapterName();
        else
            return null;
    }

    /**
     * Lays out currentChapter off the UI thread and hands the pages to the handler. It reports
     * MSG_START, then MSG_LOADED if the pages are non-empty, otherwise MSG_ERROR.
     */
    class PageLoadThread extends Thread {

        /**
         * Copied when the thread is constructed. Every message this thread sends carries the
         * value, so the handler can tell whether the thread is still the latest.
         */
        private final int generation = loadGeneration;

        public PageLoadThread() {
        }

        /**
         * Only sets the thread's interrupt flag. The handler's generation check is what discards
         * the results of an older thread.
         */
        public void interruptLoading() {
            interrupt();
        }

        @Override
        public void run() {
            ArrayList<PageInfo> result = null;
            try {
                // The start is posted before layout begins, so the host's onFlyPageToggle(true)
                // comes before any result.
                handler.obtainMessage(MSG_START, generation, 0).sendToTarget();
                Paint.FontMetrics fm = titlePaint.getFontMetrics();
                float titleHeight = (float) (Math.ceil(fm.descent - fm.ascent));
                Content contentp = new Content(currentChapter.getChapterName(),
                        currentChapter.getChapterContent(), readerTheme.getTextSize(), readerLayout,
                        readerTheme.getSpacing(), titleHeight);
                result = contentp.getPageInfoList();
            } catch (Exception e) {
                e.printStackTrace();
                handler.obtainMessage(MSG_ERROR, generation, 0).sendToTarget();
            } finally {
                // This runs even after an exception, so the result depends on whatever result
                // holds at that point.
                if (result != null && result.size() > 0) {
                    handler.obtainMessage(MSG_LOADED, generation, 0, result).sendToTarget();
                } else {
                    handler.obtainMessage(MSG_ERROR, generation, 0, result).sendToTarget();
                }
            }
        }

    }

    public boolean moveAnimation(int newX, int newY) {

        if (animationProvider == null) {
            return false;
        }

        animationProvider.moveTo(newX, newY);
        postInvalidate();
        return true;
    }


    /**
     * Turns raw events into three gestures: a tap, a long press or a drag. ACTION_DOWN cancels a
     * queued tap task if there is one, and otherwise arms the long-press timer and marks a pending
     * press. It returns true so the view receives the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();

        int action = event.getAction();

        boolean MOVEAction;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (pendingTapTask != null) {
                    removeCallbacks(pendingTapTask);
                    pendingTapTask = null;
                    tapCancelled = true;
                } else {
                    startLongPressTimer();
                    pendingPress = true;
                }
                touching = true;
                mX = x;
                mY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // A move counts as a drag only if it leaves the touch slop on either axis. With a
                // slop of 24 and a press at (100,200), a move to (120,210) is still a press, while
                // (130,200) starts a drag.
                MOVEAction = !((Math.abs(mX - x) <= slop) && (Math.abs(mY - y) <= slop));
                if (MOVEAction) {
                    tapCancelled = false;
                }

                if (!longPressHandled) {
                    // The first move past the slop while a press is pending cancels the tap and
                    // long-press tasks and starts the drag from the original press point.
                    if (pendingPress && MOVEAction) {
                        if (pendingTapTask != null) {
                            removeCallbacks(pendingTapTask);
                            pendingTapTask = null;
                        }
                        if (longPressTask != null) {
                            removeCallbacks(longPressTask);
                        }
                        LogUtil.d("ReaderLog", "onFingerPress(myPressedX, myPressedY, x, y)");
                        onFingerDragStart(mX, mY, x, y);
                        pendingPress = false;
                    }
                    // Once the press is no longer pending, every move, including the one that
                    // started the drag, moves the animation.
                    if (!pendingPress) {
                        onFingerMove(x, y);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (longPressTask != null) {
                    removeCallbacks(longPressTask);
                    longPressTask = null;
                }

                LogUtil.d("TouchLog", "myPendingPress = " + pendingPress);
                // A press that never became a drag is a tap at the lift point. Otherwise the drag
                // is released and the animation finishes.
                if (pendingPress) {
                    onSingleTap(x, y);
                } else {
                    onFingerRelease(x, y);
                }
                tapCancelled = false;
                pendingPress = false;
                touching = false;
                // The popup that onFingerDragStart hid is re-evaluated after each lift.
                updateBuyPopup();
                break;
        }

        return true;
    }

    /**
     * Runs the closing animation from the lift point, but only when changePage allowed the turn.
     */
    public boolean onFingerRelease(int x, int y) {

        LogUtil.d("TouchLog", "onFingerRelease isCanScroll = " + isCanScroll);
        if (isCanScroll) {
            if (animationProvider != null) {
                LogUtil.d("TouchLog", "onFingerRelease isCanScroll is true");
                startAnimatedScrolling(x, y);
            }
        }
        return true;
    }

    /**
     * Ends any running turn animation. The Scroller is stopped first, then the completed or
     * cancelled turn is handled according to the provider's state, then the provider is reset. An
     * interrupted forward flip is therefore committed, not lost.
     */
    public void abortAnimation() {
        if (animationProvider == null) {
            return;
        }
        if (animationProvider.getScrollState() != PageAnimation.ScrollState.NoScrolling) {
            scrolling = false;
            stopScroll();
            handleAnimationState(animationProvider.getScrollState());
            animationProvider.abortAnimation();
        }
    }


    public void stopScroll() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
    }

    /**
     * Called by the framework while drawing. While the Scroller still runs, each frame passes its
     * position to the provider and asks for another frame. drawAnimation detects the end once it
     * reports finished.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();

            animationProvider.updatePoint(x, y);
            postInvalidate();
        }
        super.computeScroll();
    }

    /**
     * Works out how far the page must still travel to leave the screen and times it. For curl at
     * width 1080, a release at x 800 to the right of the begin point gives dx of 1360 and a
     * duration of 503 ms, from 1360 × 400 / 1080 with integer division. A release at the same x to
     * the left of it gives dx of -1880.
     */
    public void startAnimatedScrolling(int x, int y) {

        int unitX = animationProvider.getScrollX();
        int unitY = animationProvider.getScrollY();

        int dx = 0;
        int dy = 0;

        if (animationProvider instanceof CurlAnimationProvider) {
            if (unitX > 0) {
                if (x > animationProvider.getBeginX()) {
                    dx = viewWidth - x + viewWidth;
                } else {
                    dx = -(viewWidth + x);
                }
                // Curl also moves vertically: to the bottom edge when the provider's scroll y is
                // positive, and to y 1 otherwise.
                dy = (unitY > 0) ? (viewHeight - y) : (1 - y);
            } else {
                if (x > animationProvider.getBeginX()) {
                    dx = viewWidth - x + viewWidth;
                } else {
                    dx = -(viewWidth + x);
                }
                dy = (unitY > 0) ? (viewHeight - y) : (1 - y);
            }
        } else if (animationProvider instanceof ShiftAnimationProvider) {
            if (unitX > 0) {
                if (x <= animationProvider.getBeginX()) {
                    // Shift distances are measured from the begin point. With a width of 1080 and
                    // a begin point of 900, a release at 500 gives -(1080 + 500 - 900), which is
                    // -680, and a duration of 251 ms.
                    dx = -(viewWidth + x - animationProvider.getBeginX());
                } else {
                    dx = viewWidth - x + animationProvider.getBeginX();
                }
                dy = 0;
            } else {
                if (x < animationProvider.getBeginX()) {
                    dx = -(viewWidth + x - animationProvider.getBeginX());
                } else {
                    dx = viewWidth - x + animationProvider.getBeginX();
                }
                dy = 0;
            }
        }
        // The flag lets drawAnimation notice when the Scroller finishes, so it can complete the
        // turn.
        scrolling = true;
        animationProvider.computeAnimation(x, y);
        // The duration scales with the distance, so a full screen width takes 400 ms. A provider
        // of neither type leaves dx at 0, which gives a zero-length scroll.
        int duration = Math.abs(dx) * 400 / viewWidth;
        scroller.startScroll(x, y, dx, dy, duration);
        postInvalidate();
    }

    /**
     * Flip type 1 selects the shift animation and 2 selects curl. Any other value keeps the
     * current provider, which can still be null, and onDraw then draws nothing.
     */
    private void initAnimationType() {

        int value = ReaderMenuStyles.getFlipType();
        switch (value) {
            case 1:
                setAnimationType(PageAnimation.AnimationType.SHIFT);
                break;
            case 2:
                setAnimationType(PageAnimation.AnimationType.CURL);
                break;
            default:
                break;
        }
    }

    /**
     * Picks the theme style from the stored theme code, defaulting to light gray for an unknown
     * code. It builds the theme and paints from that style and sets up the Scroller that
     * computeScroll reads. The view is then switched to a software layer.
     */
    private void initAttributes(TypedArray typedArray) {

        mContext = getContext();
        readSession = ReadSession.getInstance();
        scroller = new Scroller(getContext());

        themeResId = R.style.ReaderLightGrayTheme;

        switch (ReaderMenuStyles.getTheme()) {
            case 1:
                themeResId = R.style.ReaderNightTheme;
                break;
            case 2:
                themeResId = R.style.ReaderGrayTheme;
                break;
            case 22:
                themeResId = R.style.ReaderLightGrayTheme;
                break;
            case 3:
                themeResId = R.style.ReaderGreenTheme;
                break;
            case 33:
                themeResId = R.style.ReaderLightGreenTheme;
                break;
            case 4:
                themeResId = R.style.ReaderBlueTheme;
                break;
            case 5:
                themeResId = R.style.ReaderRedTheme;
                break;
            case 55:
                themeResId = R.style.ReaderLightRedTheme;
                break;
            case 6:
                themeResId = R.style.ReaderYellowTheme;
                break;
            case 66:
                themeResId = R.style.ReaderLightYellowTheme;
                break;
            case 44:
                themeResId = R.style.ReaderLightBlueTheme;
                break;
            default:
                break;
        }
        typedArray = mContext.obtainStyledAttributes(themeResId, R.styleable.ReaderThemeAttr);

        applyThemeAttributes(themeResId, typedArray);
        initPaints();
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


}
