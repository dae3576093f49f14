/*
 * Auto-scroll is one self-reposting Runnable. startAutoScroll and stopAutoScroll set the flag and
 * manage the queued post, a touch pauses and restarts the wait, and detaching from the window
 * drops the pending post.
 */
package com.brivotix.hnyl.utils.views.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that can turn to the next page on its own at a fixed interval; a touch holds it.
 */
public class XViewPager extends ViewPager {
    public static final long AUTO_SCROLL_INTERVAL = 3000;

    public boolean autoScroll = false;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling once auto-scroll is off or there are fewer than two pages.
            if (autoScroll && getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
                postDelayed(this, AUTO_SCROLL_INTERVAL);
            }
        }
    };

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing before posting keeps repeated start calls from queuing more than one Runnable.
        removeCallbacks(nextPage);
        postDelayed(nextPage, AUTO_SCROLL_INTERVAL);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(nextPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoScroll) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // A finger down cancels the pending turn, and up or cancel restarts the full
                // interval, so the page never turns under a touch.
                removeCallbacks(nextPage);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(nextPage);
                postDelayed(nextPage, AUTO_SCROLL_INTERVAL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending turn when the view leaves the window; the autoScroll flag keeps its
        // value.
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
