// Replacement for MPAndroidChart's Chart (not on Maven Central): no-data text, description, legend, marker, touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws either the no-data text or the subclass's chart plus the description, and turns touches
 * into a highlight. The library's gestures, animations and selection listeners are absent.
 */
public abstract class Chart extends View {
    public String noDataText = "No chart data available.";
    public Description description = new Description();
    public final Legend legend = new Legend();
    public final ViewPortHandler viewPortHandler = new ViewPortHandler();
    public MarkerView marker;
    public Highlight highlight;
    public boolean touchEnabled = true;
    public boolean doubleTapToZoomEnabled = true;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** No zooming here: the flag is kept only. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    /** The ranges are worked out at each drawing, so a change of the data only needs a redraw. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    public abstract boolean hasData();

    public abstract void drawChart(Canvas canvas);

    /** The highlight nearest to the touched pixel, or null. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            if (noDataText != null) canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawChart(canvas);
        if (description != null && description.enabled && description.text != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(description.textColor);
            paint.setTextSize(dp(description.textSize));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.text, getWidth() - dp(5), getHeight() - dp(5), paint);
        }
    }

    /**
     * Down and move events only replace the highlight with the nearest point; nothing pans or
     * zooms, no selection listener is told, and a touch never clears the highlight as a tap can in
     * the library.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasData()) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            highlight = getHighlightByTouchPoint(event.getX(), event.getY());
            invalidate();
        }
        return true;
    }
}
