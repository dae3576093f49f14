/*
 * Adds no behaviour to FrameLayout; the three constructors let it be built from code, from XML, or
 * with a default style attribute.
 */
package com.brivotix.hnyl.utils.views.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout base of the banner; the banner stacks its pager and indicator dots in it.
 */
public class ZoomFrameLayout extends FrameLayout {

    public ZoomFrameLayout(Context context) {
        super(context);
    }

    public ZoomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
