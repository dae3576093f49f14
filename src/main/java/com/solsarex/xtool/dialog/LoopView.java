/*
 * Drags change scrollOffset directly in onTouchEvent, while flings and snapping run on a Timer
 * through FlingTask and SmoothScrollTask, with a WheelHandler bound to this view. The selected
 * index is always worked out again from initialPosition plus scrollOffset in whole item heights,
 * wrapped when cyclic and clamped when not. Each start of a fling or snap cancels the previous
 * timer, so only one task drives the offset at a time. When motion stops, onScrollFinished tells
 * the listener.
 */
package com.solsarex.xtool.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.base.dialog.FlingTask;
import app.base.dialog.SelectedItemNotifier;
import app.base.dialog.SmoothScrollTask;
import app.base.dialog.WheelGestureListener;
import app.base.dialog.WheelHandler;
import app.base.dialog.WheelListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Wheel picker: a vertical list of strings scrolled by drag and fling that snaps onto one item.
 * scrollOffset is the distance in pixels scrolled from initialPosition; the timer tasks move it
 * and post redraws through the handler.
 */
public class LoopView extends View {
    /**
     * The view is seven items tall. onDraw draws one more row beyond each half, so rows cut off at
     * the top and bottom edges are still drawn.
     */
    public static final int VISIBLE_ITEMS = 7;

    public Handler handler;
    public GestureDetector gestureDetector;
    public Timer timer;
    public WheelListener listener;
    public List<String> items = new ArrayList<>();
    public boolean cyclic = true;
    public int initialPosition;
    public int scrollOffset;
    public int textHeight;
    /**
     * Each item is this many text heights tall, so every index and offset calculation scales with
     * it.
     */
    public float lineSpacingMultiplier = 2.0f;
    public float previousY;
    public final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dividerPaint = new Paint();

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new WheelHandler(this);
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        float textSize = 16 * getResources().getDisplayMetrics().density;
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(Color.rgb(175, 175, 175));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(Color.rgb(49, 49, 49));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.rgb(197, 197, 197));
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        // Text height is the font's ascent-to-descent span, rounded up. For example, ascent -15.2
        // and descent 4.1 give 20, and so an item height of 40.
        textHeight = (int) Math.ceil(fm.descent - fm.ascent);
    }

    public float itemHeight() {
        return lineSpacingMultiplier * textHeight;
    }

    public void setArrayList(List<String> list) {
        // The list is stored as given. initialPosition is kept, and getSelectedItem wraps or
        // clamps it against the new size.
        items = list;
        requestLayout();
        invalidate();
    }

    /** Selects index position; an index outside the items is ignored. */
    public void setCurrentItem(int position) {
        // A null list or an index outside it changes nothing.
        if (items == null || position < 0 || position >= items.size()) return;
        // Cancels a running fling or snap so it cannot carry on from the old offset.
        if (timer != null) timer.cancel();
        initialPosition = position;
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return getSelectedItem(this);
    }

    public String getCurrentItemValue() {
        return items.get(getCurrentItem());
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void disableLoop() {
        cyclic = false;
    }

    public void setListener(WheelListener listener) {
        this.listener = listener;
    }

    /** Index of the item nearest the centre line. */
    public static int getSelectedItem(LoopView view) {
        int size = view.items.size();
        if (size == 0) return 0;
        // Rounds the offset to the nearest whole item. With initialPosition 2, item height 40 and
        // scrollOffset 90, round(2.25) is 2, giving index 4. With 3 items, cyclic mode wraps that
        // to 1 and non-cyclic mode clamps it to 2.
        int index = view.initialPosition + Math.round(view.scrollOffset / view.itemHeight());
        // The double modulo keeps negative indexes in range: -1 with 5 items gives 4.
        if (view.cyclic) return ((index % size) + size) % size;
        return Math.max(0, Math.min(size - 1, index));
    }

    public static void onFlingFinished(LoopView view) {
        view.smoothScroll();
    }

    /** The wheel has come to rest on an item: tell the listener. */
    public void onScrollFinished() {
        // The listener hears about the selection through SelectedItemNotifier 200 ms later, and
        // only if a listener is set.
        if (listener != null) postDelayed(new SelectedItemNotifier(this), 200L);
    }

    public void startFling(float velocityY) {
        if (timer != null) timer.cancel();
        timer = new Timer();
        // The task runs every 10 ms on the timer's thread and is given the timer so it can cancel
        // it itself.
        timer.schedule(new FlingTask(this, velocityY, timer), 0L, 10L);
    }

    public void smoothScroll() {
        if (timer != null) timer.cancel();
        timer = new Timer();
        // Passes the part of scrollOffset beyond the last whole item. Java's % keeps the sign, so
        // an offset of 90 with item height 40 gives 10, and -90 gives -10.
        timer.schedule(new SmoothScrollTask(this, (int) (scrollOffset % itemHeight()), timer), 0L, 10L);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the gesture detector first. If it reports the event handled, up or
        // cancel starts no snap and motion is left to what the WheelGestureListener began.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                previousY = event.getRawY();
                // Stops an enclosing scroll view from taking the drag away from the wheel.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up increases the offset and brings later items toward the
                // centre.
                scrollOffset += (int) (previousY - event.getRawY());
                previousY = event.getRawY();
                if (!cyclic) {
                    // Outside cyclic mode the offset may not go before item 0 or past the last
                    // item. With initialPosition 2, item height 40 and 5 items, the range is -80
                    // to 80.
                    int min = (int) (-initialPosition * itemHeight());
                    int max = (int) ((items.size() - 1 - initialPosition) * itemHeight());
                    scrollOffset = Math.max(min, Math.min(max, scrollOffset));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flung) smoothScroll();
                break;
        }
        // Redraws on every event and returns true so the rest of the gesture keeps coming here.
        invalidate();
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        // Width is set by the widest item in the centre paint.
        for (String item : items) width = Math.max(width, centerPaint.measureText(item));
        setMeasuredDimension(resolveSize((int) width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = items.size();
        if (size == 0) return;
        float h = itemHeight(), centerY = getHeight() / 2f, x = getWidth() / 2f;
        // change counts the whole items scrolled, truncated toward zero, and within holds the
        // pixels left over. An offset of 90 with height 40 gives change 2 and within 10, so the
        // row for initialPosition+2 is drawn 10 px above centre.
        int change = (int) (scrollOffset / h);
        float within = scrollOffset - change * h;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = initialPosition + change + k;
            if (cyclic) index = ((index % size) + size) % size;
            else if (index < 0 || index >= size) continue;
            float y = centerY + k * h - within;
            // A row less than half an item from the centre line uses the centre paint, and every
            // other row uses the outer paint.
            Paint paint = Math.abs(y - centerY) < h / 2 ? centerPaint : outerPaint;
            // Moves the baseline down by a third of the text height so the text sits near the
            // middle of its row.
            canvas.drawText(items.get(index), x, y + textHeight / 3f, paint);
        }
        // The two dividers bound the one-item band around the centre line where the selected row
        // is drawn.
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, dividerPaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, dividerPaint);
    }
}
