package com.ixlara.reader.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;

import com.ixlara.reader.theme.ReaderUtils;
import com.ixlara.reader.view.PageBitmapCache;
import com.ixlara.reader.view.PageBitmapCache.PageState;

import java.util.ArrayList;
import java.util.List;

/**
 * Page mode 2 of the settings menu: the right-hand corner of the turned page (the top or the
 * bottom one, as snapCorner picked) follows the finger and the page folds over along the line
 * halfway between the corner and the finger. The folded part shows the back of the page, in the
 * page's own background colour; the page beneath shows through where the fold uncovers it.
 * Forward the current page is folded away; backward the previous page unfolds over the current
 * one.
 */
public class CurlAnimationProvider extends PageAnimation {
    /**
     * ARGB colour of the fold shadow; its alpha sets how dark the shadow and the tint on the back
     * are.
     */
    private final int shadowColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CurlAnimationProvider(PageBitmapCache pageView, int width, int height, int shadowColor) {
        super(pageView);
        this.viewWidth = width;
        this.viewHeight = height;
        this.shadowColor = shadowColor;
    }

    @Override
    protected void drawPage(Canvas canvas) {
        // The current page is taken first: the cache then never gives its slot to the target.
        Bitmap current = getCurrentBitmap();
        PageState target = getDirection();
        if (target == PageState.CURRENT) {
            canvas.drawBitmap(current, 0, 0, null);
            return;
        }
        Bitmap other = getTargetBitmap();
        Bitmap top = current;
        Bitmap under = other;
        float touchX = positionX;
        if (target == PageState.PREVIOUS) {
            // The previous page comes back from one page width to the left.
            top = other;
            under = current;
            touchX -= viewWidth;
        }
        float cornerX = viewWidth;
        // scrollY above 0 makes the bottom right corner the one that turns; otherwise the top
        // right one turns.
        float cornerY = scrollY > 0 ? viewHeight : 0;
        float dx = touchX - cornerX;
        float dy = positionY - cornerY;
        // Within a pixel of the corner there is no usable fold line, and the division by dx² + dy²
        // further down would blow up, so the page is drawn flat.
        if (dx * dx + dy * dy < 1) {
            canvas.drawBitmap(top, 0, 0, null);
            return;
        }
        // The fold line goes through the midpoint of corner and finger, square to (dx, dy).
        // Example: width 1080, corner (1080, 0) and finger (880, 100) give the midpoint (980, 50).
        float midX = (touchX + cornerX) / 2;
        float midY = (positionY + cornerY) / 2;
        // kept is the side of the fold away from the corner and folded is the side with the
        // corner; each is the page rectangle cut along the fold line.
        List<PointF> kept = clipPage(midX, midY, dx, dy);
        List<PointF> folded = clipPage(midX, midY, -dx, -dy);

        canvas.save();
        canvas.clipPath(toPath(kept));
        canvas.drawBitmap(top, 0, 0, null);
        canvas.restore();

        // A fold line that misses the page leaves nothing folded.
        if (folded.isEmpty()) {
            return;
        }
        canvas.save();
        canvas.clipPath(toPath(folded));
        canvas.drawBitmap(under, 0, 0, null);
        // The fold casts its shadow on the page beneath, fading out away from the fold.
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        // The shadow is a twelfth of the page width deep, which is 90 px on a 1080 px page.
        float reach = viewWidth / 12f;
        paint.setStyle(Paint.Style.FILL);
        // Runs from the fold line towards the corner side, from the shadow colour to the same
        // colour at alpha 0; CLAMP keeps the rest of the folded region clear.
        paint.setShader(new LinearGradient(midX, midY, midX - dx / length * reach, midY - dy / length * reach,
                shadowColor, shadowColor & 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
        paint.setShader(null);
        canvas.restore();

        // The back of the folded part: the folded region mirrored across the fold line.
        List<PointF> flap = new ArrayList<>();
        for (PointF p : folded) {
            // Mirrors p across the fold line: k is twice p's offset along (dx, dy) from the
            // midpoint, over dx² + dy². The corner gets k = -1 and lands on the finger: (1080, 0)
            // + (-200, 100) = (880, 100).
            float k = 2 * ((p.x - midX) * dx + (p.y - midY) * dy) / (dx * dx + dy * dy);
            flap.add(new PointF(p.x - k * dx, p.y - k * dy));
        }
        Path flapPath = toPath(flap);
        // The back is filled with one colour taken from the turned page.
        paint.setColor(ReaderUtils.toColorInt(ReaderUtils.averageColor(top)));
        canvas.drawPath(flapPath, paint);
        // A light share of the shadow tells the back apart from the page it lies on.
        paint.setColor(shadowColor);
        // setColor brought the shadow's own alpha, and a third of it is kept, so 0x99 (153)
        // becomes 51.
        paint.setAlpha(Color.alpha(shadowColor) / 3);
        canvas.drawPath(flapPath, paint);
    }

    /**
     * The corners of the page rectangle on the side of the line through (midX, midY) that
     * (dx, dy) points to, with the points where the line crosses the rectangle's edges.
     */
    private List<PointF> clipPage(float midX, float midY, float dx, float dy) {
        // The corners go in order round the rectangle, so the cut polygon comes out in order too.
        float[] xs = {0, viewWidth, viewWidth, 0};
        float[] ys = {0, 0, viewHeight, viewHeight};
        List<PointF> points = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            float side = (xs[i] - midX) * dx + (ys[i] - midY) * dy;
            float nextSide = (xs[j] - midX) * dx + (ys[j] - midY) * dy;
            // A corner exactly on the line counts as on the kept side.
            if (side >= 0) {
                points.add(new PointF(xs[i], ys[i]));
            }
            if ((side >= 0) != (nextSide >= 0)) {
                // The two sides have opposite signs, so t lies between 0 and 1; side 30 and
                // nextSide -10 give t = 0.75.
                float t = side / (side - nextSide);
                points.add(new PointF(xs[i] + t * (xs[j] - xs[i]), ys[i] + t * (ys[j] - ys[i])));
            }
        }
        return points;
    }

    /**
     * Closes the outline back to its first point; an empty list gives an empty path.
     */
    private static Path toPath(List<PointF> points) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                path.moveTo(points.get(i).x, points.get(i).y);
            } else {
                path.lineTo(points.get(i).x, points.get(i).y);
            }
        }
        path.close();
        return path;
    }
}
