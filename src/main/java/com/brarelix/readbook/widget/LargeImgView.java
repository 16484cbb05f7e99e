/*
 * Shows a tall bitmap scaled to the view's width by cutting it into horizontal strips and drawing
 * them stacked from top to bottom. loadBitmap sets the scale and the measured height right away,
 * then slices a copy into strips of tileHeight rows on a worker thread. When slicing finishes, the
 * worker sends a message to handler, which sets ready and invalidates. onDraw draws nothing until
 * ready is set. onMeasure reports viewWidth by scaledHeight, so loadBitmap must have set those
 * fields before layout gives a useful size.
 */
package com.brarelix.readbook.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class LargeImgView extends View {
    public static final String TAG = LargeImgView.class.getName();

    private final Rect bounds = new Rect();
    private Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);


    int viewWidth; //整个View的宽度
    int viewHeight; //整个View的高度
    int imageWidth;
    int tileHeight; //每块切图的高度
    Bitmap[] tiles;
    int imageHeight;
    int scaledHeight;
    private float scale;
    /**
     * Set to true only by handler after slicing finishes; until then onDraw returns without
     * drawing.
     */
    private boolean ready;
    private   BitmapRegionDecoder decoder;
    Context context;

    public LargeImgView(Context context) {
        this(context, null);
        init(context);
    }

    public LargeImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * When the context is an Activity, the width and height come from the default display, so they
     * are screen-sized and not laid-out sizes; scale starts as width / 460 until loadBitmap
     * recomputes it.
     */
    private void init(Context context) {
        this.context = context;
        // view 宽度
        if (context instanceof Activity) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            viewWidth = windowManager.getDefaultDisplay().getWidth();
            viewHeight = windowManager.getDefaultDisplay().getHeight();

            scale = viewWidth / 460f;
            imageWidth = viewWidth;

        }
        tileHeight = 1000;

        // Makes sure onDraw is called, because all drawing is done there and none through a
        // background or drawable.
        setWillNotDraw(false);


    }

    /**
     * A viewWidth of zero or less keeps the current width; that width then fixes the scale and the
     * measured width.
     */
    public void loadBitmap(final Bitmap bitmap,int viewWidth ){
        if(viewWidth > 0) {
            this.viewWidth = viewWidth;
        }

        Animation fadeInAnimation = AnimationUtils.loadAnimation( context,android.R.anim.fade_in);
        startAnimation(fadeInAnimation);
        // The strips are cut from this copy, and it is recycled on the worker thread once slicing
        // is done, unless it is the caller's bitmap itself or the only strip.
        final Bitmap copy = Bitmap.createBitmap(bitmap);

        int realWidth = this.viewWidth;
        final int bitmapWidth  = copy.getWidth();
        final int bitmapHeight =  copy.getHeight();
        imageHeight =  copy.getHeight();
        // For example, a width of 1080 with a 720-pixel-wide bitmap gives scale 1.5, and an image
        // 3000 rows tall then gives scaledHeight 4500.
        scale = realWidth / (bitmapWidth * 1f);
        measure(0, 0);
        scaledHeight = (int) (imageHeight * scale);
        // A zero scaledHeight, for instance when viewWidth is still 0, falls back to viewHeight so
        // the view is not measured at zero height.
        if(scaledHeight == 0){
            scaledHeight = viewHeight;
        }
        requestLayout();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Rounds the strip count up: 2500 rows with tileHeight 1000 gives 2 full
                    // strips plus one more, so 3, and the last strip covers the remaining 500
                    // rows.
                    int itemNum = bitmapHeight / tileHeight;
                    if (bitmapHeight % tileHeight != 0) {
                        itemNum = itemNum + 1;
                    }
                    if(Build.VERSION.SDK_INT <=1000 ){
                        tiles = new Bitmap[itemNum];
                        for (int i = 0; i < itemNum; i++) {
                            int itemHeight = 0;

                            if (i == (itemNum - 1)) {
                                itemHeight = bitmapHeight - (i * tileHeight);
                            } else {
                                itemHeight = tileHeight;
                            }
                            // When one strip covers the whole copy, createBitmap can return the
                            // copy itself, which is why the recycle check also compares against
                            // tiles[0].
                            tiles[i] =Bitmap.createBitmap(copy, 0,  i * tileHeight, bitmapWidth, itemHeight);
                            if (tiles[i] == null) {
                                throw new IllegalArgumentException("bitmap is null,pos at " + i);
                            }
                        }
                    }

                    if(copy != null && copy != bitmap && copy != tiles[0]) {
                        copy.recycle();
                    }


                    // handler was created on the thread that built the view, so ready and
                    // invalidate run on that thread and not on the worker.
                    handler.sendEmptyMessage(0);
                }catch (Exception e){
                    // If slicing fails, no message is sent, so ready keeps its earlier value and
                    // the view is not invalidated.
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * Only takes effect on the next loadBitmap; the worker thread reads tileHeight while it
     * slices.
     */
    public void setTileSize( int imageWidth ,int tileHeight) {
        this.imageWidth = imageWidth;
        this.tileHeight = tileHeight;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        try{
            if(!ready){
                return;
            }
            int temp = 0;
            if(tiles == null || tiles.length <= 0){
                return;
            }
            // temp adds up the unscaled strip heights and is used inside the scaled canvas, so
            // strips of 1000, 1000 and 500 rows at scale 1.5 land at 0, 1500 and 3000 on screen.
            for (int i = 0; tiles != null && i < tiles.length; i++) {
                canvas.save();
                if(scale!= 0) {
                    canvas.scale(scale,scale);
                }
                if(tiles[i] == null) {
                    return;
                }
                canvas.drawBitmap(tiles[i], 0, temp, paint);
                canvas.restore();
                temp = temp + tiles[i].getHeight();
            }

        }catch ( Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always uses the values prepared by init and
        // loadBitmap.
        setMeasuredDimension(viewWidth, scaledHeight);
    }


    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            ready = true;

            invalidate();
        }
    };

    /**
     * Uses the current viewWidth, so the scale follows whatever width init or an earlier load set.
     */
    public void setImageBitmap(Bitmap bitmap) {
        loadBitmap(bitmap ,viewWidth);
    }

    /**
     * Overwritten by the next loadBitmap, which computes the scale again from the bitmap width.
     */
    public void setMinScale(float minScale) {
        this.scale = minScale;
    }
}
