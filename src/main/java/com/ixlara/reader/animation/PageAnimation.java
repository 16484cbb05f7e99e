/*
 * Base for page-turn animations. It tracks a drag from its start point to the finger's current
 * point, together with the view size and turn direction, and maps them to which cached page
 * (current, previous or next) is revealed. Callers set direction and size with configure, begin a
 * drag with startScroll, and feed finger moves through moveTo or updatePoint. On release they call
 * computeAnimation to pick a forward or backward animated state, and abortAnimation returns to
 * rest. draw sizes the shared PageBitmapCache, then hands the canvas to the subclass's drawPage,
 * which reads pages through getCurrentBitmap and getTargetBitmap.
 */
package com.ixlara.reader.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;

import com.ixlara.reader.theme.ReaderUtils;
import com.ixlara.reader.view.PageBitmapCache;
import com.ixlara.reader.view.PageBitmapCache.PageState;

import static com.ixlara.reader.view.PageBitmapCache.PageState.CURRENT;
import static com.ixlara.reader.view.PageBitmapCache.PageState.NEXT;
import static com.ixlara.reader.view.PageBitmapCache.PageState.PREVIOUS;

/**
 * Desc:页面动画
 */
public abstract class PageAnimation {
    protected int viewWidth;
    protected int viewHeight;

    /**
     * Shared bitmap source; draw resizes it before each frame, and the bitmap getters read pages
     * from it by PageState.
     */
    private final PageBitmapCache pageView;

    protected PageAnimation(PageBitmapCache pageView) {
        this.pageView = pageView;
    }

    /**
     * Animation states
     */
    public enum ScrollState {
        /**
         * View is not scrolling.
         */
        NoScrolling(false),
        ManualScrolling(false),
        AnimatedScrollingForward(true),
        AnimatedScrollingBackward(true);

        /**
         * Only the two animated states set this; startScroll refuses to begin a new drag while it
         * is true, so a touch cannot restart a running animation.
         */
        final boolean animated;

        ScrollState(boolean animated) {
            this.animated = animated;
        }
    }

    public enum PageDirection {
        leftToRight(true), rightToLeft(true), up(false), down(false);

        /**
         * Picks the axis computeAnimation measures: x against viewWidth for horizontal directions,
         * y against viewHeight otherwise.
         */
        public final boolean horizontal;

        PageDirection(boolean horizontal) {
            this.horizontal = horizontal;
        }
    }

    // *** Animation drawing methods
    protected abstract void drawPage(Canvas canvas);

    private ScrollState scrollState = ScrollState.NoScrolling;

    protected int scrollX = 0;

    protected int scrollY = 0;

    PointF touchPoint;

    {
        // Created per instance here so moveTo and updatePoint can write its fields without a null
        // check.
        touchPoint = new PointF();
    }


    protected PageDirection direction;

    /**
     * Where the drag started; set by startScroll or initPoints and compared with the current point
     * to tell which page the turn reveals.
     */
    protected int beginX;
    protected int beginY;

    /**
     * The current position of the drag
     */
    protected int positionX;

    protected int positionY;

    protected float flipDistance;


    public void animateForward(int animDuration) {

        scrollState = ScrollState.AnimatedScrollingForward;
    }

    public void snapCorner(int x, int y) {
        // Resolve the closest corner
        if (x <= viewWidth / 2) {
            scrollX = 0;
        } else {
            scrollX = viewWidth;
        }
        if (y <= viewHeight / 2) {
            scrollY = 0;
        } else {
            scrollY = viewHeight;
        }
    }

    // *** View related methods
    public void draw(Canvas canvas) {
        // Rendering begins here
        pageView.setSize(viewWidth, viewHeight);

        // setSize runs first so any bitmap the subclass fetches during drawPage comes from a cache
        // told the current view size.
        drawPage(canvas);
    }

    protected Bitmap getCurrentBitmap() {
        return pageView.getBitmap(CURRENT);
    }

    protected Bitmap getTargetBitmap() {
        // Uses the latest drag position, so the target page can change as the finger crosses back
        // over the start point.
        return pageView.getBitmap(getDirection());
    }

    public int getScrollX() {
        return scrollX;
    }

    public int getScrollY() {
        return scrollY;
    }

    /**
     * Returns the current scroll state:
     *
     * @return scroll state
     */
    public ScrollState getScrollState() {
        return scrollState;
    }

    public PageState getDirection() {
        return getDirectionFor(positionX, positionY);
    }

    public PageState getDirectionFor(int x, int y) {
        // Before configure there is no direction and only the current page is chosen;
        // computeAnimation relies on this to return before it reads direction.horizontal.
        if (direction == null) {
            return CURRENT;
        }

        switch (direction) {
            case leftToRight:
                if (beginX == x) {
                    return beginX < viewWidth / 2 ? PREVIOUS : PREVIOUS;
                } else {
                    return beginX < x ? PREVIOUS : PREVIOUS;

                }
            case rightToLeft:
                if (beginX == x) {
                    // If we haven't started dragging yet, allow the drag to be in either direction
                    return beginX < viewWidth / 2 ? CURRENT : NEXT;
                } else {
                    return beginX < x ? CURRENT : NEXT;

                }
            // Before any movement the starting half decides: the top half selects the previous
            // page, the lower half the next. Once moved, a downward drag (beginY < y) selects the
            // previous page.
            case up:
                if (beginY == y) {
                    return beginY < viewHeight / 2 ? PREVIOUS : NEXT;
                } else {
                    return beginY < y ? PREVIOUS : NEXT;
                }
            case down:
                if (beginY == y) {
                    return beginY < viewHeight / 2 ? PREVIOUS : NEXT;
                } else {
                    // Opposite of up once moved: beginY 100 and y 300 give NEXT, while dragging
                    // upward gives PREVIOUS.
                    return beginY < y ? NEXT : PREVIOUS;
                }
            default:
                return CURRENT;
        }
    }

    public int getBeginX() {
        return beginX;
    }

    public int getBeginY() {
        return beginY;
    }

    public boolean isScrolling() {
        // True for a manual drag as well as for both animated states.
        return !(scrollState == ScrollState.NoScrolling);
    }


    // *** Input handling methods
    public void moveTo(int currentX, int currentY) {
        // Drag is in progress
        if (scrollState == ScrollState.ManualScrolling) {
            // Moves outside a manual drag are ignored, so stray events during an animation don't
            // shift the drag point; updatePoint has no such guard.
            positionX = currentX;
            positionY = currentY;
            touchPoint.x = currentX;
            touchPoint.y = currentY;

        }
    }

    public void setScrollState(ScrollState scrollState) {
        this.scrollState = scrollState;
    }

    public void initPoints(int startX, int startY) {
        beginX = startX;
        positionX = startX;
        beginY = startY;
        positionY = startY;
    }

    public void updatePoint(int x, int y) {
        touchPoint.x = x;
        touchPoint.y = y;
        positionX = x;
        positionY = y;
    }

    public final void configure(PageDirection direction, int viewWidth, int viewHeight) {
        this.direction = direction;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }


    //computeAnimation: 在动画开始前，初始化操作
    public void computeAnimation(int currentX, int currentY) {
        // Drag not in progress, so we're not going to be thinking about animation yet
        if (scrollState != ScrollState.ManualScrolling) {
            return;
        }

        // If we don't know which direction we're going, we can't act
        if (getDirectionFor(currentX, currentY) == CURRENT) {
            // A release with no resolvable target page leaves the state at ManualScrolling rather
            // than starting an animation.
            return;
        }

        // Flip the drag coordinates back to zero-based, if we need to

        int beginDrag;
        if (direction.horizontal) {
            beginDrag = currentX - beginX;
        } else {
            beginDrag = currentY - beginY;
        }

        // The threshold is the smaller of 1% of the view length along the axis and half the screen
        // density. For example, width 1080 at 480 dpi gives min(10, 240) = 10, so a 15 px drag
        // animates forward and an 8 px drag animates back. Math.abs makes the drag's sign
        // irrelevant.
        int current = ReaderUtils.getScreenDensityDpi();
        int target = (direction.horizontal ? viewWidth : viewHeight) / 100;

        // Animate in the right direction
        boolean scrollForward = (Math.abs(beginDrag) > Math.min(target, current / 2));
        scrollState = scrollForward ? ScrollState.AnimatedScrollingForward : ScrollState.AnimatedScrollingBackward;
    }

    // Starts manual scrolling
    public void startScroll(int x, int y) {
        // A new drag starts only from rest or during an existing manual drag, and it resets both
        // the begin and current points to the touch.
        if (!scrollState.animated) {
            scrollState = ScrollState.ManualScrolling;
            beginX = x;
            positionX = x;
            beginY = y;
            positionY = y;
        }
    }

    public void abortAnimation() {
        // Returning to NoScrolling lets the next startScroll begin a drag.
        scrollState = ScrollState.NoScrolling;
        flipDistance = 100;
    }

    public enum AnimationType {
        CURL, SHIFT
    }
}
