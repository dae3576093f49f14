/*
 * Gates all of ViewPager's touch handling on the scrollable flag, which starts false, so the pages
 * can only be changed from code until setScrollable(true) is called.
 */
package com.brivotix.hnyl.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages change only through its tabs: swiping is off unless setScrollable(true).
 */
public class CustomViewPager extends ViewPager {
    public boolean scrollable;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while locked keeps the pager from taking a gesture away from its
        // children and from acting on it itself.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
