// Replacement for MPAndroidChart's ViewPortHandler (not on Maven Central): the chart's content area.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    public final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }
}
