/*
 * Shows a book's detail page inside the reader (cover, title, author, completion state, word
 * count, description and the reading session's tags) and handles its own touches. bindBook fills
 * the views from a BookDetailEntity, and applyBackgroundTheme recolours backgrounds, text, ovals
 * and tags for a numeric reader theme id. onTouchEvent turns each gesture into a tap, a long press
 * after a doubled timeout, or a drag once movement passes the touch slop, keeping the press state
 * in shared fields such as pendingPress, pressedX and longPressTriggered. handleTapZone splits
 * taps into a grid that either notifies the FeiyeListener or hides the widget, the first drag
 * hides it unless scrolling is locked, and tapping a tag opens a tag detail screen.
 */
package com.brarelix.readbook.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarelix.readbook.R;
import com.brarelix.readbook.model.BookDetailEntity;
import com.brarelix.readbook.module.bookcontent.activity.SelectTagDetailListActivity;
import com.brarelix.readbook.widget.flowlayout.FlowLayout;
import com.brarelix.readbook.widget.flowlayout.TagFlowAdapter;
import com.brarelix.readbook.widget.flowlayout.TagFlowLayout;
import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.util.ClickUtil;
import com.ixlara.reader.theme.ReaderUtils;
import com.ixlara.reader.state.ReadSession;
import com.ixlara.reader.model.TagsBean;
import com.ixlara.reader.theme.ReaderMenuStyles;
import com.youkagames.gameplatform.support.image.ImageLoader;
import com.youkagames.gameplatform.support.log.LogUtil;

import java.util.List;

public class FeiyeWidget extends FrameLayout {

    /**
     * Width and height used to split taps into zones. Only onSizeChanged writes them, and it
     * substitutes the screen size when either measured side is zero.
     */
    private int viewWidth;

    private int viewHeight;
    private ConstraintLayout rootLayout;
    /**
     * Holds getContext() rather than the constructor argument, and is used to load the cover,
     * inflate tag views and start the tag screen.
     */
    private Context context;
    /**
     * Sole receiver of centre taps; while it is null those taps are dropped.
     */
    private FeiyeListener feiyeListener;

    /**
     * True from ACTION_DOWN until ACTION_UP of the current gesture.
     */
    private boolean touchActive;
    /**
     * Coordinates of the last ACTION_DOWN. The slop test in ACTION_MOVE measures from here, and
     * PendingTapRunnable reports them as the tap point.
     */
    private int pressedX;
    private int pressedY;
    private volatile PendingTapRunnable pendingTapRunnable;
    /**
     * True while the current touch can still end as a single tap. A consumed long press, the first
     * move past the touch slop and ACTION_UP each clear it.
     */
    private volatile boolean pendingPress;
    private volatile LongPressRunnable longPressRunnable;
    /**
     * Set once a long click is consumed, so ACTION_MOVE ignores the rest of that gesture;
     * startLongPressTimer resets it.
     */
    private volatile boolean longPressTriggered;
    /**
     * Set when a press lands while a queued tap is pending, and cleared by a move past the slop
     * and on ACTION_UP.
     */
    private volatile boolean pressCancelled;

    private TextView nameView;
    private TextView authorView;
    private TextView endView;
    private TextView lengthView;
    private TextView descView;
    private TextView introView;
    private View strokeBgView;
    private ImageView coverView;
    private View oval1View;
    private View oval2View;
    private TagFlowLayout tagFlowLayout;

    /**
     * Created on the first bindBook that finds session tags, then reused, so later binds and theme
     * changes only refresh it.
     */
    private TagFlowAdapter<TagsBean> tagAdapter;

    public FeiyeWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeiyeWidget(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this widget as root attaches the layout's views directly, so the lookups
        // below search this widget's own tree.
        View view = LayoutInflater.from(context).inflate(R.layout.feiye_widget, this);

        rootLayout = view.findViewById(R.id.cl_feiye);
        nameView = view.findViewById(R.id.tv_novel_name);
        tagFlowLayout = view.findViewById(R.id.tag_flowlayout);
        authorView = view.findViewById(R.id.tv_author);
        endView = view.findViewById(R.id.tv_is_end);
        lengthView = view.findViewById(R.id.tv_length);
        descView = view.findViewById(R.id.tv_desc);
        introView = view.findViewById(R.id.tv_content_intro);
        strokeBgView = view.findViewById(R.id.view_stroke_bg);
        coverView = view.findViewById(R.id.iv_cover);
        oval1View = view.findViewById(R.id.view_oval_1);
        oval2View = view.findViewById(R.id.view_oval_2);
        this.context = getContext();

        // Starting background comes from the reader's current setting until applyBackgroundTheme
        // is called.
        rootLayout.setBackgroundResource(ReaderUtils.getBackgroundColor());
    }

    /**
     * Fires twice the system long-press timeout after a press. The gesture stops counting as a tap
     * only when performLongClick reports the click handled, after which ACTION_UP goes to
     * onFingerRelease and later moves are ignored.
     */
    private class LongPressRunnable implements Runnable {
        @Override
        public void run() {
            if (performLongClick()) {
                longPressTriggered = true;
                pendingPress = false;
            }
        }
    }

    /**
     * Reports a tap at the press point, not the release point, then clears the pending state so
     * the next ACTION_DOWN starts a fresh long-press timer.
     */
    private class PendingTapRunnable implements Runnable {
        @Override
        public void run() {
            onFingerSingleTap(pressedX, pressedY);
            pendingPress = false;
            pendingTapRunnable = null;
        }
    }

    /**
     * Both ACTION_UP and PendingTapRunnable end here, so every single tap goes through the same
     * zone check.
     */
    private void onFingerSingleTap(int x, int y) {
        LogUtil.log("yunli", "onFingerSingleTap");
        handleTapZone(x, y);
    }

    // Tap in the centre area notifies the listener; tap in the right third hides the page.
    private void handleTapZone(int x, int y) {
        // Integer division happens before the float conversion. For a 1080 x 1920 view unit_w is
        // 360 and unit_h is 480: x at or below 360 does nothing, x at 720 or more hides the
        // widget, and a middle-column tap reaches the listener only when y is strictly between 480
        // and 1440.
        float unit_w =  viewWidth/3;
        float unit_h = viewHeight/4;

        if(x<=unit_w || x>=unit_w*2){
            // Of the two outer columns only the right one acts; a tap in the left third is
            // ignored.
            if(x> unit_w)
                setVisibility(GONE);
        }else if(y>unit_h && y<unit_h*3){
            if(feiyeListener!=null){
                feiyeListener.onCenterClick();
            }
        }
    }

    private void startLongPressTimer() {
        // Clears any earlier long press so this gesture starts as a possible tap; the caller sets
        // pendingPress to true right after.
        longPressTriggered = false;
        pendingPress = false;
        // ACTION_UP nulls the callback, so a fresh one is made here, while ACTION_MOVE only
        // unschedules it and it is reused.
        if (longPressRunnable == null) {
            longPressRunnable = new LongPressRunnable();
        }
        // Waits double the platform long-press timeout, so a long press here needs a longer hold
        // than on standard views.
        postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout() * 2);
    }

    private boolean canScroll = true;
    /**
     * Called for each move once the press no longer counts as a tap, including the move that
     * started the drag, and always reports the move as consumed.
     */
    public boolean onFingerMove(int x, int y) {
        if(this.canScroll){
        }
        return true;
    }

    private boolean scrollLocked = false;
    /**
     * Runs at most once per gesture, on the first move past the slop. Unless scrollLocked is set
     * it hides the whole widget, and it returns true in both cases.
     */
    public boolean onManualScroll(int pressedX, int pressedY, int x, int y) {
        // 手动翻页
        if (scrollLocked) {
            return true;
        }
        LogUtil.log("Lei", "翻页 setCanScroll(x, y, move_x, move_y)");
        setVisibility(View.GONE);
        if(this.canScroll){
            LogUtil.log("Lei", "翻页 startManualScrolling(x, y)");
        }

        return true;
    }

    /**
     * Reached on ACTION_UP when the press had stopped being a tap, either through a consumed long
     * press or a drag.
     */
    public boolean onFingerRelease(int x, int y) {
        LogUtil.log("yunli", "onFingerRelease isCanScroll = " + canScroll);
        if(canScroll) {
            LogUtil.log("yunli", "onFingerRelease isCanScroll is true");
        }

        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        if(h==0 || w==0){
            viewHeight = BaseApplication.screenHeight;
            viewWidth  = BaseApplication.screenWidth;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        final int x = (int)event.getX();
        final int y = (int)event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press that arrives while a tap is still queued cancels that tap and marks
                // itself cancelled; no long-press timer starts and pendingPress keeps its previous
                // value.
                if (pendingTapRunnable != null) {
                    removeCallbacks(pendingTapRunnable);
                    pendingTapRunnable = null;
                    pressCancelled = true;
                } else {
                    startLongPressTimer();
                    pendingPress = true;
                }
                touchActive = true;
                pressedX = x;
                pressedY = y;
                break;
            case MotionEvent.ACTION_UP:
                // Unschedules and drops the long-press callback so a hold that ended early never
                // fires it.
                if (longPressRunnable != null) {
                    removeCallbacks(longPressRunnable);
                    longPressRunnable = null;
                }

                LogUtil.log("yunli", "myPendingPress = " + pendingPress);
                // The zone check uses the release point, so a press that drifted within the slop
                // is judged where the finger lifted.
                if (pendingPress) {
                    onFingerSingleTap(x, y);
                } else {
                    onFingerRelease(x, y);
                }

                // Resets the press state so the next ACTION_DOWN starts clean whatever this
                // gesture turned into.
                pressCancelled = false;
                pendingPress = false;
                touchActive = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Touch slop scales with screen density; moving more than it along either axis,
                // measured from the press point, counts as a drag.
                final int mySlop =
                        ViewConfiguration.get(getContext()).getScaledTouchSlop();
                final boolean mySlopped = (Math.abs(pressedX - x) > mySlop) ||
                        (Math.abs(pressedY - y) > mySlop);

                if (mySlopped) {
                    pressCancelled = false;
                }

                // After a consumed long press, moves neither scroll nor reach onFingerMove.
                if (longPressTriggered) {
                    break;
                }

                // Only the first move past the slop starts a manual scroll. pendingPress is
                // cleared afterwards, so later moves skip this block and go to onFingerMove
                // instead.
                if (pendingPress && mySlopped) {
                    if (pendingTapRunnable != null) {
                        removeCallbacks(pendingTapRunnable);
                        pendingTapRunnable = null;
                    }

                    // Unscheduling the long press here keeps a drag from later turning into a long
                    // click.
                    if (longPressRunnable != null) {
                        removeCallbacks(longPressRunnable);
                    }

                    LogUtil.log("Lei", "onFingerPress(myPressedX, myPressedY, x, y)");
                    onManualScroll(pressedX, pressedY, x, y);
                    pendingPress = false;
                }

                // Also reached on the very move that started the drag, because pendingPress was
                // just cleared.
                if (!pendingPress) {
                    onFingerMove(x, y);
                }

                break;
        }

        return true;
    }

    /**
     * Replaces any earlier listener; passing null stops centre-tap callbacks.
     */
    public void setFeiyeListener(FeiyeListener feiyeListener){
        this.feiyeListener = feiyeListener;
    }

    /**
     * Callback for a tap in the centre area that handleTapZone computes.
     */
    public interface FeiyeListener{
        void onCenterClick();
    }

    // Theme ids: 1 night, 2 eye protection, 3-6 green/blue/red/yellow, 22-66 their light variants.
    public void applyBackgroundTheme(int theme) {
        // Refreshing first makes the tag views rebuild. They read ReaderMenuStyles.getTheme()
        // rather than this argument, so their colours follow the stored reader theme.
        if (tagAdapter != null) {
            tagAdapter.notifyDataChanged();
        }
        // Any id not listed leaves the current background and colours untouched. Each light
        // variant reuses its base palette for text and ovals and differs only in the two
        // backgrounds, and 22 and 2 both use the grey palette.
        switch (theme) {
            case 22:
                rootLayout.setBackgroundResource(R.color.reader_bg_light_gray);
                strokeBgView.setBackgroundResource(R.drawable.bg_dbdbdb_stroke_corners_15);
                applyGreyTheme();
                break;
            case 2:
                rootLayout.setBackgroundResource(R.color.reader_bg_gray_protect_eyes);
                strokeBgView.setBackgroundResource(R.drawable.bg_eae2d5_stroke_corners_15);
                applyGreyTheme();
                break;
            case 3:
                rootLayout.setBackgroundResource(R.color.reader_bg_green);
                strokeBgView.setBackgroundResource(R.drawable.bg_b2c4a1_stroke_corners_15);
                applyGreenTheme();
                break;
            case 4:
                rootLayout.setBackgroundResource(R.color.reader_bg_blue);
                strokeBgView.setBackgroundResource(R.drawable.bg_a2bece_stroke_corners_15);
                applyBlueTheme();
                break;
            case 5:
                rootLayout.setBackgroundResource(R.color.reader_bg_red);
                strokeBgView.setBackgroundResource(R.drawable.bg_d8b5cb_stroke_corners_15);
                applyRedTheme();
                break;
            case 6:
                rootLayout.setBackgroundResource(R.color.reader_bg_yellow);
                strokeBgView.setBackgroundResource(R.drawable.bg_e4cd9e_stroke_corners_15);
                applyYellowTheme();
                break;
            case 66:
                rootLayout.setBackgroundResource(R.color.reader_bg_light_yellow);
                strokeBgView.setBackgroundResource(R.drawable.bg_f3dfb5_stroke_corners_15);
                applyYellowTheme();
                break;
            case 55:
                rootLayout.setBackgroundResource(R.color.reader_bg_light_red);
                strokeBgView.setBackgroundResource(R.drawable.bg_f5dbeb_stroke_corners_15);
                applyRedTheme();
                break;
            case 33:
                rootLayout.setBackgroundResource(R.color.reader_bg_light_green);
                strokeBgView.setBackgroundResource(R.drawable.bg_cee1bc_stroke_corners_15);
                applyGreenTheme();
                break;
            case 44:
                rootLayout.setBackgroundResource(R.color.reader_bg_light_blue);
                strokeBgView.setBackgroundResource(R.drawable.bg_c5deea_stroke_corners_15);
                applyBlueTheme();
                break;
            case 1:
                rootLayout.setBackgroundResource(R.color.reader_night_bg);
                strokeBgView.setBackgroundResource(R.drawable.bg_2f2f2f_stroke_corners_15);
                applyNightTheme();
                break;
        }
    }

    /**
     * Each palette method sets the same six text views and both ovals, so switching theme fully
     * overwrites the previous palette.
     */
    private void applyNightTheme() {
        nameView.setTextColor(Color.parseColor("#676A6D"));
        authorView.setTextColor(Color.parseColor("#414141"));
        endView.setTextColor(Color.parseColor("#414141"));
        lengthView.setTextColor(Color.parseColor("#414141"));
        descView.setTextColor(Color.parseColor("#676A6D"));
        introView.setTextColor(Color.parseColor("#676A6D"));

        oval1View.setBackgroundResource(R.drawable.shape_oval_night);
        oval2View.setBackgroundResource(R.drawable.shape_oval_night);
    }

    private void applyYellowTheme() {
        nameView.setTextColor(Color.parseColor("#563F12"));
        authorView.setTextColor(Color.parseColor("#BDA471"));
        endView.setTextColor(Color.parseColor("#BDA471"));
        lengthView.setTextColor(Color.parseColor("#BDA471"));
        descView.setTextColor(Color.parseColor("#563F12"));
        introView.setTextColor(Color.parseColor("#563F12"));

        oval1View.setBackgroundResource(R.drawable.shape_oval_yellow);
        oval2View.setBackgroundResource(R.drawable.shape_oval_yellow);
    }

    private void applyRedTheme() {
        nameView.setTextColor(Color.parseColor("#552540"));
        authorView.setTextColor(Color.parseColor("#C18089"));
        endView.setTextColor(Color.parseColor("#C18089"));
        lengthView.setTextColor(Color.parseColor("#C18089"));
        descView.setTextColor(Color.parseColor("#552540"));
        introView.setTextColor(Color.parseColor("#552540"));

        oval1View.setBackgroundResource(R.drawable.shape_oval_red);
        oval2View.setBackgroundResource(R.drawable.shape_oval_red);
    }

    private void applyBlueTheme() {
        nameView.setTextColor(Color.parseColor("#243640"));
        authorView.setTextColor(Color.parseColor("#7C96A5"));
        endView.setTextColor(Color.parseColor("#7C96A5"));
        lengthView.setTextColor(Color.parseColor("#7C96A5"));
        descView.setTextColor(Color.parseColor("#243640"));
        introView.setTextColor(Color.parseColor("#243640"));

        oval1View.setBackgroundResource(R.drawable.shape_oval_blue);
        oval2View.setBackgroundResource(R.drawable.shape_oval_blue);
    }

    private void applyGreenTheme() {
        nameView.setTextColor(Color.parseColor("#2E3528"));
        authorView.setTextColor(Color.parseColor("#798A6A"));
        endView.setTextColor(Color.parseColor("#798A6A"));
        lengthView.setTextColor(Color.parseColor("#798A6A"));
        descView.setTextColor(Color.parseColor("#2E3528"));
        introView.setTextColor(Color.parseColor("#2E3528"));

        oval1View.setBackgroundResource(R.drawable.shape_oval_green);
        oval2View.setBackgroundResource(R.drawable.shape_oval_green);
    }

    /**
     * Shared by theme ids 2 and 22.
     */
    private void applyGreyTheme() {
        nameView.setTextColor(Color.parseColor("#333333"));
        authorView.setTextColor(Color.parseColor("#666666"));
        endView.setTextColor(Color.parseColor("#666666"));
        lengthView.setTextColor(Color.parseColor("#666666"));
        descView.setTextColor(Color.parseColor("#333333"));
        introView.setTextColor(Color.parseColor("#333333"));

        oval1View.setBackgroundResource(R.drawable.shape_oval_grey);
        oval2View.setBackgroundResource(R.drawable.shape_oval_grey);
    }

    public void bindBook(BookDetailEntity entity) {
        // An empty URL skips loading, so any cover already shown stays in place. The URL gets a
        // resize query for an image 80dp wide in pixels, drawn with 7dp rounded corners.
        if (!TextUtils.isEmpty(entity.getIcon_url())) {
            ImageLoader.loadRoundImage(context, entity.getIcon_url() + "?x-oss-process=image/resize,w_" + ClickUtil.dpToPx(80.0F), coverView, ClickUtil.dpToPx(7.0F));
        }
        nameView.setText(entity.getBook_name());

        endView.setText(entity.isIs_end()?getResources().getString(R.string.book_finish):getResources().getString(R.string.book_is_go_on));

        authorView.setText(entity.getAuthor());

        descView.setText(entity.getBook_desc());

        // Lengths under 10000 show as a whole count with 字, so 9999 gives 9999字.
        if (entity.getBook_length() < 10000){
            lengthView.setText(entity.getBook_length() + "字");
        }else{
            // Larger lengths are shown in units of 10000 with one decimal, formatted with the
            // default locale: 123456 gives 12.3456, formats to 12.3 and shows 12.3万字.
            String text = String.format("%.1f", ((float) entity.getBook_length() / 10000));//保留一位
            // Some locales write the decimal with a comma, which Double.parseDouble cannot read,
            // so that text is shown as formatted.
            if (text.contains(",")){
                lengthView.setText(text + "万字");
            }else{
                // A trailing .0 is dropped by casting to int: 120000 gives 12.0 and shows 12万字,
                // and 99995 rounds to 10.0 and shows 10万字.
                if (!(""+Double.parseDouble(text)).contains(".0"))
                    lengthView.setText(Double.parseDouble(text) + "万字");
                else
                    lengthView.setText((int)Double.parseDouble(text) + "万字");
            }
        }
        // Tags come from the current reading session, not from the entity being bound.
        final List<TagsBean> tags = ReadSession.getInstance().getTags();
        // The adapter is built only once and later binds just refresh it, while the click handler
        // keeps using the list captured at that first build.
        if (tagAdapter == null) {
            if (ReadSession.getInstance().getTags() != null && tags.size() > 0) {
                tagAdapter = new TagFlowAdapter<TagsBean>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, final TagsBean bookTag) {
                        View tagView = LayoutInflater.from(context).inflate(R.layout.index_book_tag_list_adapter_item, tagFlowLayout, false);
                        final RelativeLayout rl_container = tagView.findViewById(R.id.rl_container);
                        TextView tv_label = tagView.findViewById(R.id.tv_label);
                        tv_label.setText(bookTag.name);
                        // Theme ids outside these cases keep the item layout's own background and
                        // text colour.
                        int readerTheme = ReaderMenuStyles.getTheme();
                        switch (readerTheme) {
                            case 1:
                                rl_container.setBackgroundResource(R.drawable.bg_book_tag_night);
                                tv_label.setTextColor(context.getResources().getColor(R.color.color_717A84));
                                break;
                            case 2:
                            case 22:
                            case 5:
                            case 55:
                                rl_container.setBackgroundResource(R.drawable.bg_book_tag_normal_new);
                                tv_label.setTextColor(context.getResources().getColor(R.color.color_FD7896));
                                break;
                            case 3:
                            case 33:
                                rl_container.setBackgroundResource(R.drawable.bg_book_tag_green);
                                tv_label.setTextColor(context.getResources().getColor(R.color.color_7C964A));
                                break;
                            case 6:
                            case 66:
                                rl_container.setBackgroundResource(R.drawable.bg_book_tag_yellow);
                                tv_label.setTextColor(context.getResources().getColor(R.color.color_E0A62D));
                                break;
                            case 4:
                            case 44:
                                rl_container.setBackgroundResource(R.drawable.bg_book_tag_blue);
                                tv_label.setTextColor(context.getResources().getColor(R.color.color_4F96B8));
                                break;
                        }
                        return tagView;
                    }
                };
                tagFlowLayout.setAdapter(tagAdapter);
                tagAdapter.setOnTagClickListener(new TagFlowAdapter.OnTagClickListener() {
                    @Override
                    public void onTagClick(int position) {
                        // position indexes the same list the adapter was built with, so the id and
                        // name come from that first captured list.
                        openTagDetail(tags.get(position).id, tags.get(position).name);
                    }
                });

                tagFlowLayout.setVisibility(VISIBLE);
            } else {
                // With no session tags the flow layout keeps its space but is hidden, and the next
                // bind tries again to build the adapter.
                tagFlowLayout.setVisibility(INVISIBLE);
            }
        } else {
            tagAdapter.notifyDataChanged();
        }
    }

    /**
     * Opens the tag list screen with the tag id under cid and its name under name.
     */
    private void openTagDetail(int id, String name) {
        Intent intent = new Intent(context, SelectTagDetailListActivity.class);
        intent.putExtra("cid", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

}
