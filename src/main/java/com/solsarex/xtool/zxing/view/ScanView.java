/*
 * Draws the scanning viewfinder: a shaded overlay outside a square frame, corner brackets on that
 * frame, and a bitmap line that steps down through the frame and wraps. Construction reads the
 * attributes, derives the frame edges from the screen size and derives the per-tick line step from
 * the scan duration. onDraw schedules its own redraw of the frame area every 30 ms, so the
 * animation keeps running for as long as the view is drawn. Setters that change geometry recompute
 * the frame edges before invalidating.
 */
package com.solsarex.xtool.zxing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.solsarex.xtool.R;

/**
 * 扫描框
 */
public final class ScanView extends View {
    public int backgroundShadow;
    public int scanFrameTop = 300;
    public int scanFrameSize = 720;
    public Bitmap scanLine;
    public int scanDuration = 3000;
    public int cornerColor = 0;
    public int cornerWidth = 2;
    public int cornerLength = 50;
    /**
     * 扫描线的偏移位置
     */
    public int scanLineY;
    /**
     * 每次扫描线移动的间距
     */
    public int scanStep;
    /**
     * Frame edges in screen pixels, set by calculateFrame; the top edge is scanFrameTop.
     */
    public int frameLeft;
    public int frameRight;
    public int frameBottom;
    public Paint paint;

    public ScanView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ScanView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initAttributes(attributeSet);
    }

    public final void initAttributes(AttributeSet attributeSet) {
        paint = new Paint();
        TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.ScanView);
        scanFrameSize = a.getDimensionPixelSize(R.styleable.ScanView_scan_size, 500);
        scanFrameTop = a.getDimensionPixelSize(R.styleable.ScanView_scan_margin_top, 100);
        scanLine = BitmapFactory.decodeResource(getResources(), a.getResourceId(R.styleable.ScanView_scan_line, R.mipmap.com_scan_light));
        scanDuration = a.getInt(R.styleable.ScanView_scan_duration, 2000);
        backgroundShadow = a.getColor(R.styleable.ScanView_scan_background, Color.parseColor("#60000000"));
        cornerColor = a.getColor(R.styleable.ScanView_scan_corner_color, Color.parseColor("#FF541B"));
        cornerLength = a.getDimensionPixelSize(R.styleable.ScanView_scan_corner_length, 50);
        cornerWidth = a.getDimensionPixelSize(R.styleable.ScanView_scan_corner_width, 2);
        a.recycle();
        calculateFrame();
        computeScanStep();
    }

    /**
     * The frame is clamped to the shorter screen side and centred horizontally on the screen
     * width, not the view width. Example: a 1080x1920 screen with size 500 and top 100 gives left
     * 290, right 790 and bottom 600.
     */
    public final void calculateFrame() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if (screenWidth > screenHeight) {
            if (screenHeight < scanFrameSize) {
                scanFrameSize = screenHeight;
            }
        } else {
            if (screenWidth < scanFrameSize) {
                scanFrameSize = screenWidth;
            }
        }
        frameLeft = (screenWidth - scanFrameSize) / 2;
        frameRight = frameLeft + scanFrameSize;
        frameBottom = scanFrameTop + scanFrameSize;
    }

    /**
     * Splits the duration into 30 ms ticks, matching the redraw delay in onDraw, and spreads the
     * frame size over them. Example: 2000 ms gives 66 ticks, so a 500 px frame steps 7 px per
     * redraw. Durations under 30 ms count as one tick, moving a full frame size per redraw.
     */
    public final void computeScanStep() {
        int intervalInterval = 30;
        int maxCrossFrameMillis = scanDuration;
        int alternativeIntervalInterval = maxCrossFrameMillis / intervalInterval;
        if (alternativeIntervalInterval <= 0) {
            alternativeIntervalInterval = 1;
        }
        scanStep = scanFrameSize / alternativeIntervalInterval;
    }

    /**
     * Only the frame rectangle is invalidated, so the shaded bands are repainted only when
     * something else invalidates the whole view.
     */
    @Override
    public void onDraw(Canvas canvas) {
        drawFrameOverlay(canvas);
        drawScanLine(canvas);
        int refreshInterval = 30;
        postInvalidateDelayed(refreshInterval, frameLeft, scanFrameTop, frameRight, frameBottom);
    }

    /**
     * Paints four shadow bands around the frame, then two bars per corner: a vertical bar
     * cornerWidth wide and cornerLength tall, and a horizontal bar cornerLength wide and
     * cornerWidth tall, both inside the frame.
     */
    public final void drawFrameOverlay(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        paint.setColor(backgroundShadow);
        // 上
        canvas.drawRect(0, 0, width, scanFrameTop, paint);
        // 左
        canvas.drawRect(0, scanFrameTop, frameLeft, frameBottom, paint);
        // 右
        canvas.drawRect(frameRight, scanFrameTop, width, frameBottom, paint);
        // 下
        canvas.drawRect(0, frameBottom, width, height, paint);
        paint.setColor(cornerColor);
        // TOP 左
        canvas.drawRect(frameLeft, scanFrameTop, frameLeft + cornerWidth, scanFrameTop
                + cornerLength, paint);
        canvas.drawRect(frameLeft, scanFrameTop, frameLeft + cornerLength, scanFrameTop
                + cornerWidth, paint);
        // TOP 右
        canvas.drawRect(frameRight - cornerWidth, scanFrameTop, frameRight, scanFrameTop
                + cornerLength, paint);
        canvas.drawRect(frameRight - cornerLength, scanFrameTop, frameRight, scanFrameTop
                + cornerWidth, paint);
        // BOTTOM 左
        canvas.drawRect(frameLeft, frameBottom - cornerLength, frameLeft + cornerWidth, frameBottom,
                paint);
        canvas.drawRect(frameLeft, frameBottom - cornerWidth, frameLeft + cornerLength, frameBottom,
                paint);
        // BOTTOM 右
        canvas.drawRect(frameRight - cornerWidth, frameBottom - cornerLength, frameRight,
                frameBottom, paint);
        canvas.drawRect(frameRight - cornerLength, frameBottom - cornerWidth, frameRight,
                frameBottom, paint);
    }

    /**
     * A zero offset counts as unset and is reset to the frame top. The 30 px line advances before
     * it is drawn, and once its top reaches 30 px above the frame bottom it jumps back to the top.
     * With top 100, bottom 600 and step 7 it moves through 107, 114 and so on until it reaches 570
     * or more, then restarts at 100.
     */
    public final void drawScanLine(Canvas canvas) {
        if (scanLineY == 0) {
            scanLineY = scanFrameTop;
        }
        int lineTop = 30;
        if (scanLineY >= (frameBottom - lineTop)) {
            scanLineY = scanFrameTop;
        } else {
            scanLineY = scanLineY + scanStep;
        }
        Rect rect = new Rect(frameLeft, scanLineY, frameRight, scanLineY + lineTop);
        // The bitmap is stretched to the full frame width and to the 30 px line height.
        canvas.drawBitmap(scanLine, null, rect, paint);
    }

    public void setBackgroundShadow(int backgroundShadow) {
        this.backgroundShadow = backgroundShadow;
        invalidate();
    }

    /**
     * calculateFrame may clamp the value just stored to the shorter screen side.
     */
    public void setScanFrameSize(int scanFrameSize) {
        this.scanFrameSize = scanFrameSize;
        calculateFrame();
        invalidate();
    }

    public void setScanFrameTop(int scanFrameTop) {
        this.scanFrameTop = scanFrameTop;
        calculateFrame();
        invalidate();
    }

    /**
     * The previous bitmap is recycled before the replacement is decoded, so it must not still be
     * drawn anywhere else.
     */
    public void setScanLineResource(int scanLineResource) {
        if (scanLine != null && !scanLine.isRecycled()) {
            scanLine.recycle();
        }
        scanLine = BitmapFactory.decodeResource(getResources(), scanLineResource);
        invalidate();
    }

    public void setCornerColor(int cornerColor) {
        this.cornerColor = cornerColor;
        invalidate();
    }

    public void setCornerWidth(int cornerWidth) {
        this.cornerWidth = cornerWidth;
        invalidate();
    }

    public void setCornerLength(int cornerLength) {
        this.cornerLength = cornerLength;
        invalidate();
    }
}
