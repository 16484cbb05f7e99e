/*
 * Draws one reader page onto the Canvas given at construction: the word areas of each line, the
 * chapter header, reading progress, page number, clock and battery icon, each placed from
 * ReaderLayout margins and sizes. Text methods draw with a TextPaint passed in by the caller.
 * drawLines changes that paint's size and color for each word, and the paint keeps them after the
 * call. The Paint given to the constructor is used only by drawFrame, and a separate clearing
 * paint wipes the canvas.
 */
package com.ixlara.reader.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.reader.theme.ReaderUtils;
import com.ixlara.reader.R;
import com.ixlara.reader.model.draw.DrawArea;
import com.ixlara.reader.model.draw.LineInfo;
import com.ixlara.reader.model.draw.PageInfo;
import com.ixlara.reader.model.draw.ReaderLayout;
import com.ixlara.reader.model.draw.ReaderTheme;
import com.ixlara.reader.model.draw.WordArea;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PageRenderer
{
    /**画布、主题、坐标布局、画笔 **/
    private Canvas canvas;
    private ReaderTheme theme;
    private ReaderLayout layout;
    private Paint paint;
    private Paint clearPaint;
    private Context context;

    private int baseColor;

    public PageRenderer(Canvas cs, ReaderTheme th, ReaderLayout lt, Paint pt)
    {
        canvas = cs;
        layout = lt;
        paint = pt;
        /**将清理画笔的模式设置为清空缓存**/
        clearPaint = new Paint();
        // CLEAR mode makes drawPaint set every pixel to fully transparent rather than painting a
        // color.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        theme = th;
        context = BaseApplication.getInstance().getContext();

         baseColor = context.getResources().getColor(R.color.base_dark_blue);
    }

    public void clearCanvas()
    {
        canvas.drawPaint(clearPaint);
    }

    public void drawFrame()
    {
        // The rectangle spans the whole layout; the constructor's paint decides whether it is
        // filled or outlined.
        RectF frame = new RectF(0, 0, layout.getWidth(), layout.getHeight() );
        canvas.drawRect(frame, paint);
    }

    public void drawBattery(Drawable batteryD)
    {
        // The icon starts after the left margin, one battery width, the margin again and 15 px:
        // with a margin of 20 and a width of 40 it starts at x = 95. Its bottom edge sits
        // infoMarginBottom above the page bottom.
        int batteryStartX = layout.getInfoMarginLeft() + layout.getBatteryWidth() + layout.getInfoMarginLeft() + 15;
        int batteryStartY = layout.getHeight() - layout.getInfoMarginBottom() - layout.getBatteryHeight() ;

        // A null drawable draws nothing.
        if (null != batteryD){
            batteryD.setBounds(  batteryStartX, batteryStartY  , batteryStartX + layout.getBatteryWidth(),  batteryStartY + layout.getBatteryHeight() );
            batteryD.draw(canvas);
        }
    }

    /**
     * 绘制阅读进度
     * @param current 当前页
     * @param total 总页数
     * @param textPaint 文本画笔
     */
    public void drawProgress(int current , int total , TextPaint textPaint) {

        // The width of one CJK character stands in for the text height, so the baseline falls one
        // character below the top margin.
        int wordWidth = (int) textPaint.measureText("中");
        float startX = layout.getWidth() - layout.getInfoMarginRight() - 75;
        float startY = layout.getInfoMarginTop() + wordWidth;

        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(1);
        // Float division gives a percentage with at most one decimal in the default locale: 3 of 8
        // gives "37.5%", and 1 of 3 gives "33.3%". A total of 0 yields infinity or NaN rather than
        // an exception.
        float temp = (float) current / total * 100 ;

        String progress = nf.format(temp);

        canvas.drawText( progress  + "%" ,startX,startY,textPaint);

    }


    /**
     * 绘制页面中的文字
     * @param page
     * @param textPaint
     */
    public void drawLines(PageInfo page,TextPaint textPaint)
    {
        // The caller's textPaint keeps the size and color of the last word drawn. A page without
        // lines draws nothing.
        List<LineInfo> lineInfos = page.getLineInfoList();
        if(lineInfos == null || lineInfos.size() == 0)
        {
            return;
        }


        float textSize = theme.getTextSize();
        // Titles are drawn at the theme size plus ReaderUtils.getDiffSize().
        float diffSize = theme.getTextSize() + ReaderUtils.getDiffSize();

        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(textPaint.getColor());
        linePaint.setStrokeWidth(1.5f);

        for(LineInfo lineInfo : lineInfos)
        {

            List<DrawArea> areas = lineInfo.getDrawAreaList();
            if(areas == null || areas.size() == 0)
            {
                continue;
            }
            for(DrawArea area : areas)
            {
                String text;
                // Only WordArea items are drawn; other DrawArea kinds in a line are skipped.
                if(area instanceof WordArea)
                {
                    WordArea word = (WordArea)area;
                    text = word.getText();

                    /**装载章节名**/
                    if (word.isTitle()){
                        // The size is set for every word because the shared paint would otherwise
                        // keep the title size for body text drawn after a title.
                        textPaint.setTextSize(diffSize);
                    }else{
                        textPaint.setTextSize(textSize);
                    }

                    // for mark-word
                    if ( word.getTextColor() != 0) {
                        if (word.isHighLight()) {
                            textPaint.setColor(context.getResources().getColor(R.color.color_FD7896));
                            linePaint.setColor(context.getResources().getColor(R.color.color_FD7896));
                        }
                        else {
                            textPaint.setColor(word.getTextColor());
                            linePaint.setColor(word.getTextColor());
                        }
                    }
                    else{
                        if(word.isHighLight()){
                            textPaint.setColor(context.getResources().getColor(R.color.color_FD7896) );
                            linePaint.setColor(context.getResources().getColor(R.color.color_FD7896));
                        }else {
                            textPaint.setColor( theme.getTextColor() );
                            linePaint.setColor( theme.getTextColor() );
                        }
                    }
                    canvas.drawText(text, word.getStartX(), word.getStartY(), textPaint);

                }
            }
        }
    }

    /**
     * 绘制章节的名字
     * @param pageHeader
     * @param textPaint
     */
    public void drawHeader(String pageHeader,TextPaint textPaint)
    {
        if(TextUtils.isEmpty(pageHeader))
        {
            return;
        }

        // Entities are decoded before the length check, so an entity counts as one character.
        pageHeader =  com.ixlara.reader.theme.ReaderUtils.unescapeHtmlEntities(pageHeader);
        String header  ;
        int wordWidth = (int) textPaint.measureText("中");
        float startX = layout.getInfoMarginLeft();
        float startY = layout.getInfoMarginTop() + wordWidth;
        // A header longer than 19 characters keeps its first 18 and gains "...": a 25-character
        // header becomes 21 characters, while one of exactly 19 is kept whole.
        if(pageHeader.length() > 19){
            header = pageHeader.substring(0, 18) + "...";
        }else{
            header = pageHeader;
        }
        canvas.drawText(header, startX, startY, textPaint);
    }

    public void drawPageNumber(int pageTotal, int currentPage,TextPaint textPaint)
    {
        String tempPage = null;

        tempPage = currentPage + "/" + pageTotal;
        float size = textPaint.measureText(tempPage);
        // The text is right-aligned by subtracting its measured width, so "3/120" ends exactly at
        // the right margin.
        float startX = layout.getWidth() - layout.getInfoMarginRight() - size;
        // It shares its baseline with the clock, infoMarginBottom above the page bottom.
        float startY = layout.getHeight() - layout.getInfoMarginBottom();
        canvas.drawText(tempPage, startX, startY, textPaint);
    }

    @SuppressLint("SimpleDateFormat")
    public void drawTime(TextPaint textPaint)
    {
        int  startX = layout.getInfoMarginLeft();
        int startY = layout.getHeight() - layout.getInfoMarginBottom() ;
        Date date = new Date();
        String myFmt = "HH:mm";
        // A new formatter each call shows the current time in 24-hour form using the default time
        // zone.
        SimpleDateFormat timeFormat = new SimpleDateFormat(myFmt);
        String str = timeFormat.format(date);

        canvas.drawText(str, startX, startY , textPaint);

    }
}
