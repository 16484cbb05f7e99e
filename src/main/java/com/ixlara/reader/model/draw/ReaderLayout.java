/*
 * Holds the page geometry the reader draws with: margins, spacing, the sizes of the battery, mark,
 * tip and ad text, and the page width and height. Both constructors record the context and layout
 * style and then call init. init converts fixed dp values to pixels through ReaderUtils.dpToPx, so
 * the context must be set before it runs. The chosen layout style is only stored; init applies the
 * same dp values whatever it is. Width and height are not set by init and stay 0 until setWidth
 * and setHeight are called.
 */
package com.ixlara.reader.model.draw;

import android.content.Context;

import com.ixlara.reader.theme.ReaderUtils;

public class ReaderLayout {
    public static final int NORMAL = 0;// 默认边距
    public static final int COMPACT = 1;// 紧凑
    public static final int INCOMPACT = 2;//疏松
    private int batteryHeight;
    private int batteryWidth;
    private int height;
    private int marginBottom;
    private int marginLeft;
    private int marginRight;
    private int marginTOP;
    private int lineSpace;
    private int width;
    private int markSize;
    private int paragraphSpace;
    private int layoutStyle = NORMAL;
    private int infoMarginTop;
    private int infoMarginBottom;
    private int infoMarginLeft;
    private int infoMarginRight;
    private int bigTitleMarginTop;
    private int bigTitleMarginBottom;
    private int tipHeight;
    private int adTextSize;

    /**
     * Kept as a field so that init can convert dp values; it stays referenced for as long as this
     * layout object lives.
     */
    private Context mContext;

    /**
     * Leaves the style at NORMAL; this assignment repeats the field initializer.
     */
    public ReaderLayout(Context context) {
        mContext = context;
        layoutStyle = NORMAL;
        init();
    }

    /**
     * Stores the context before calling init, because init reads mContext. The style value is not
     * checked against the three constants.
     */
    public ReaderLayout(Context context, int layoutStyle) {
        this.layoutStyle = layoutStyle;
        mContext = context;
        init();
    }

    /**
     * Each value is passed as dp to ReaderUtils.dpToPx, and the returned int is stored. init runs
     * only from the constructors, so values changed later through the setters are never
     * overwritten by it.
     */
    private void init() {
        // Line spacing and all four info margins share 16 dp.
        lineSpace = ReaderUtils.dpToPx(mContext, 16.0F);
        infoMarginLeft = ReaderUtils.dpToPx(mContext, 16.0F);
        infoMarginRight = ReaderUtils.dpToPx(mContext, 16.0F);
        infoMarginTop = ReaderUtils.dpToPx(mContext, 16.0F);
        infoMarginBottom = ReaderUtils.dpToPx(mContext, 16.0F);
        // Paragraph spacing is 48 dp, three times the line spacing.
        paragraphSpace = ReaderUtils.dpToPx(mContext, 48.0F);
        // Top and bottom page margins are 36 dp, wider than the 16 dp side margins.
        marginTOP = ReaderUtils.dpToPx(mContext, 36.0F);
        marginBottom = ReaderUtils.dpToPx(mContext, 36.0F);
        marginLeft = ReaderUtils.dpToPx(mContext, 16.0F);
        marginRight = ReaderUtils.dpToPx(mContext, 16.0F);
        // Battery size in dp is 18 wide by 9 high, a 2:1 ratio.
        batteryHeight = ReaderUtils.dpToPx(mContext, 9.0F);
        batteryWidth = ReaderUtils.dpToPx(mContext, 18.0F);
        markSize = ReaderUtils.dpToPx(mContext, 24.0F);
        // Title gap is 20 dp above and 48 dp below.
        bigTitleMarginTop = ReaderUtils.dpToPx(mContext, 20.0F);
        bigTitleMarginBottom = ReaderUtils.dpToPx(mContext, 48.0F);
        // The ad text size goes through the same dp conversion as the margins, so it is stored as
        // an int pixel value.
        tipHeight = ReaderUtils.dpToPx(mContext, 48.0F);
        adTextSize = ReaderUtils.dpToPx(mContext, 16.0F);
    }

    public int getAdTextSize() {
        return adTextSize;
    }

    public int getBatteryHeight() {
        return batteryHeight;
    }

    public int getBatteryWidth() {
        return batteryWidth;
    }

    public int getBigTitleMarginBottom() {
        return bigTitleMarginBottom;
    }

    public int getBigTitleMarginTop() {
        return bigTitleMarginTop;
    }

    /**
     * Returns 0 until setHeight is called, since init never sets it.
     */
    public int getHeight() {
        return height;
    }

    public int getInfoMarginBottom() {
        return infoMarginBottom;
    }

    public int getInfoMarginLeft() {
        return infoMarginLeft;
    }

    public int getInfoMarginRight() {
        return infoMarginRight;
    }

    public int getInfoMarginTop() {
        return infoMarginTop;
    }

    /**
     * Returns the style given at construction or through setLayoutStyle. Changing the style later
     * does not rerun init, so no size changes with it.
     */
    public int getLayoutStyle() {
        return layoutStyle;
    }

    public int getLineSpace() {
        return lineSpace;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMarginTOP() {
        return marginTOP;
    }

    public int getMarkSize() {
        return markSize;
    }

    public int getParagraphSpace() {
        return paragraphSpace;
    }

    public int getTipHeight() {
        return tipHeight;
    }

    /**
     * Returns 0 until setWidth is called, since init never sets it.
     */
    public int getWidth() {
        return width;
    }

    public void setAdTextSize(int adTextSize) {
        this.adTextSize = adTextSize;
    }

    public void setBatteryHeight(int batteryHeight) {
        this.batteryHeight = batteryHeight;
    }

    public void setBatteryWidth(int batteryWidth) {
        this.batteryWidth = batteryWidth;
    }

    public void setBigTitleMarginBottom(int bigTitleMarginBottom) {
        this.bigTitleMarginBottom = bigTitleMarginBottom;
    }

    public void setBigTitleMarginTop(int bigTitleMarginTop) {
        this.bigTitleMarginTop = bigTitleMarginTop;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setInfoMarginBottom(int infoMarginBottom) {
        this.infoMarginBottom = infoMarginBottom;
    }

    public void setInfoMarginLeft(int infoMarginLeft) {
        this.infoMarginLeft = infoMarginLeft;
    }

    public void setInfoMarginRight(int infoMarginRight) {
        this.infoMarginRight = infoMarginRight;
    }

    public void setInfoMarginTop(int infoMarginTop) {
        this.infoMarginTop = infoMarginTop;
    }

    public void setLayoutStyle(int layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    public void setLineSpace(int lineSpace) {
        this.lineSpace = lineSpace;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public void setMarginTOP(int marginTOP) {
        this.marginTOP = marginTOP;
    }

    public void setMarkSize(int markSize) {
        this.markSize = markSize;
    }

    public void setParagraphSpace(int paragraphSpace) {
        this.paragraphSpace = paragraphSpace;
    }

    public void setTipHeight(int tipHeight) {
        this.tipHeight = tipHeight;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
