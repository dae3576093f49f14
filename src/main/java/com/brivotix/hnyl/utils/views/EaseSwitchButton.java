/*
 * Keeps one boolean and redraws from it: openSwitch and closeSwitch set it and invalidate, and
 * onDraw picks the track colour and knob side from it.
 */
package com.brivotix.hnyl.utils.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a track with a knob. It does not toggle itself: the owner calls
 * openSwitch/closeSwitch from its click handling.
 */
public class EaseSwitchButton extends View {
    public boolean open;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public EaseSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void openSwitch() {
        open = true;
        invalidate();
    }

    public void closeSwitch() {
        open = false;
        invalidate();
    }

    public boolean isSwitchOpen() {
        return open;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // The default size of 50 by 28 dp is resolved against the parent's specs, so an exact size
        // from the layout wins.
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is half the height, giving the track semicircular ends. The knob is
        // inset by h/14: a height of 28 px gives a radius of 14 and a knob radius of 13.
        float h = getHeight(), r = h / 2, gap = h / 14;
        rect.set(0, 0, getWidth(), h);
        paint.setColor(open ? Color.rgb(76, 217, 100) : Color.rgb(221, 221, 221));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob's centre is r from the left edge when closed and r from the right edge when
        // open.
        canvas.drawCircle(open ? getWidth() - r : r, r, r - gap, paint);
    }
}
