// Replacement for MPAndroidChart's LineChart (not on Maven Central): draws its line data sets, axes, legend and marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Recomputes the axis ranges and the content rectangle at every draw from the data bounds, then
 * draws the grid, axes, lines, legend and marker in that order. Zooming, panning, animation and
 * highlight lines are not supported.
 */
public class LineChart extends Chart {
    public final XAxis xAxis = new XAxis();
    public final YAxis axisLeft = new YAxis();
    public final YAxis axisRight = new YAxis();
    public LineData data;
    public boolean drawGridBackground;
    public boolean drawBorders;
    /** Ranges of the last drawing: x, left axis (data), right axis. */
    public float[] xRange = {0, 1}, leftRange = {0, 1}, rightRange = {0, 1};
    public final Path path = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public LineData getLineData() {
        return data;
    }

    public void clear() {
        data = null;
        highlight = null;
        invalidate();
    }

    @Override
    public boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    public float px(float x) {
        RectF r = viewPortHandler.contentRect;
        return r.left + (x - xRange[0]) / (xRange[1] - xRange[0]) * r.width();
    }

    public float py(float y, float[] range) {
        RectF r = viewPortHandler.contentRect;
        return r.bottom - (y - range[0]) / (range[1] - range[0]) * r.height();
    }

    public float labelsWidth(YAxis axis, float[] values) {
        if (!axis.enabled) return 0;
        paint.setTextSize(dp(axis.textSize));
        float w = 0;
        for (float v : values) w = Math.max(w, paint.measureText(axis.getFormattedLabel(v)));
        return w + dp(5);
    }

    /**
     * The content rectangle is rebuilt from label widths, the legend and x labels at each draw, so
     * extra offsets and a viewport moved by zoom have no effect here.
     */
    @Override
    public void drawChart(Canvas canvas) {
        float[] b = data.getBounds();
        xRange = xAxis.range(b[0], b[1]);
        leftRange = axisLeft.range(b[2], b[3]);
        rightRange = axisRight.range(b[2], b[3]);
        float[] xs = xAxis.computeEntries(xRange[0], xRange[1]);
        float[] ls = axisLeft.computeEntries(leftRange[0], leftRange[1]);
        float[] rs = axisRight.computeEntries(rightRange[0], rightRange[1]);

        // content area: room for the axis labels and the legend
        float left = dp(10) + labelsWidth(axisLeft, ls), right = getWidth() - dp(10) - labelsWidth(axisRight, rs);
        float top = dp(10), bottom = getHeight() - dp(10);
        paint.setTextSize(dp(legend.textSize));
        float legendHeight = Math.max(paint.getTextSize(), dp(legend.formSize)) + dp(8), legendTop = 0;
        boolean legendTopAligned = legend.verticalAlignment == Legend.LegendVerticalAlignment.TOP;
        if (legend.enabled && !legend.drawInside) {
            if (legendTopAligned) {
                legendTop = top;
                top += legendHeight;
            } else {
                bottom -= legendHeight;
                legendTop = bottom;
            }
        }
        paint.setTextSize(dp(xAxis.textSize));
        float xLabelHeight = paint.getTextSize() + dp(5);
        if (xAxis.enabled) {
            if (xAxis.position == XAxis.XAxisPosition.BOTTOM) bottom -= xLabelHeight;
            else top += xLabelHeight;
        }
        if (legend.drawInside) legendTop = legendTopAligned ? top : bottom - legendHeight;
        RectF content = viewPortHandler.contentRect;
        content.set(left, top, right, bottom);

        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, ls, leftRange, true);
        drawYAxis(canvas, axisRight, rs, rightRange, false);
        drawXAxis(canvas, xs, xLabelHeight);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }

        int count = canvas.save();
        canvas.clipRect(content);
        List<ILineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) drawDataSet(canvas, (LineDataSet) sets.get(i), i);
        canvas.restoreToCount(count);
        if (legend.enabled) drawLegend(canvas, legendTop, legendHeight);
        drawMarker(canvas);
    }

    public void setLinePaint(AxisBase axis, boolean grid) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(grid ? axis.gridColor : axis.axisLineColor);
        paint.setStrokeWidth(dp(grid ? axis.gridLineWidth : axis.axisLineWidth));
        paint.setPathEffect(grid ? axis.gridDashPathEffect : null);
    }

    public void drawYAxis(Canvas canvas, YAxis axis, float[] values, float[] range, boolean leftSide) {
        if (!axis.enabled) return;
        RectF r = viewPortHandler.contentRect;
        float lineX = leftSide ? r.left : r.right;
        for (float v : values) {
            float y = py(v, range);
            if (axis.drawGridLines) {
                setLinePaint(axis, true);
                path.reset();
                path.moveTo(r.left, y);
                path.lineTo(r.right, y);
                canvas.drawPath(path, paint);
            }
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axis.textColor);
            paint.setTextSize(dp(axis.textSize));
            paint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(axis.getFormattedLabel(v), leftSide ? lineX - dp(5) : lineX + dp(5), y + paint.getTextSize() / 3, paint);
        }
        if (axis.drawAxisLine) {
            setLinePaint(axis, false);
            canvas.drawLine(lineX, r.top, lineX, r.bottom, paint);
        }
    }

    public void drawXAxis(Canvas canvas, float[] values, float labelHeight) {
        if (!xAxis.enabled) return;
        RectF r = viewPortHandler.contentRect;
        boolean bottom = xAxis.position == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? r.bottom : r.top;
        for (float v : values) {
            float x = px(v);
            if (xAxis.drawGridLines) {
                setLinePaint(xAxis, true);
                path.reset();
                path.moveTo(x, r.top);
                path.lineTo(x, r.bottom);
                canvas.drawPath(path, paint);
            }
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.textColor);
            paint.setTextSize(dp(xAxis.textSize));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(xAxis.getFormattedLabel(v), x, bottom ? lineY + labelHeight - dp(2) : lineY - dp(5), paint);
        }
        if (xAxis.drawAxisLine) {
            setLinePaint(xAxis, false);
            canvas.drawLine(r.left, lineY, r.right, lineY, paint);
        }
    }

    /**
     * Every set is scaled to the left axis range whatever axis the library would bind it to; the
     * right axis only gets labels.
     */
    public void drawDataSet(Canvas canvas, LineDataSet set, int index) {
        List<Entry> entries = set.getValues();
        if (entries.isEmpty()) return;
        path.reset();
        float prevX = 0, prevY = 0;
        // For cubic mode both control points sit at the horizontal midpoint between neighbours, so
        // the library's cubic intensity is not used.
        for (int j = 0; j < entries.size(); j++) {
            float x = px(entries.get(j).getX()), y = py(entries.get(j).getY(), leftRange);
            if (j == 0) path.moveTo(x, y);
            else if (set.mode == LineDataSet.Mode.CUBIC_BEZIER) path.cubicTo((prevX + x) / 2, prevY, (prevX + x) / 2, y, x, y);
            else path.lineTo(x, y);
            prevX = x;
            prevY = y;
        }
        paint.setPathEffect(null);
        // The fill uses the line colour at alpha 85 and reaches down to the bottom of the content
        // area, not a separate fill colour or the axis minimum as in the library.
        if (set.drawFilled) {
            Path fill = new Path(path);
            fill.lineTo(prevX, viewPortHandler.contentRect.bottom);
            fill.lineTo(px(entries.get(0).getX()), viewPortHandler.contentRect.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.color);
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.color);
        paint.setStrokeWidth(dp(set.lineWidth));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        IValueFormatter formatter = set.valueFormatter;
        for (Entry e : entries) {
            float x = px(e.getX()), y = py(e.getY(), leftRange);
            if (set.drawCircles) {
                paint.setColor(set.circleColor);
                canvas.drawCircle(x, y, dp(set.circleRadius), paint);
                if (set.drawCircleHole && set.circleHoleRadius < set.circleRadius) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(set.circleHoleRadius), paint);
                }
            }
            // Without a formatter, values get "#.##", not the library's default formatter with its
            // own decimal count.
            if (set.drawValues) {
                paint.setColor(set.color);
                paint.setTextSize(dp(set.valueTextSize));
                paint.setTextAlign(Paint.Align.CENTER);
                String text = formatter != null ? formatter.getFormattedValue(e.getY(), e, index, viewPortHandler)
                        : new DecimalFormat("#.##").format(e.getY());
                canvas.drawText(text, x, y - dp(set.circleRadius) - dp(3), paint);
            }
        }
    }

    public void drawLegend(Canvas canvas, float top, float height) {
        List<ILineDataSet> sets = data.getDataSets();
        paint.setTextSize(dp(legend.textSize));
        paint.setTextAlign(Paint.Align.LEFT);
        float width = 0;
        for (ILineDataSet s : sets) width += dp(legend.formSize) + dp(4) + (s.getLabel() == null ? 0 : paint.measureText(s.getLabel())) + dp(10);
        float x = legend.horizontalAlignment == Legend.LegendHorizontalAlignment.LEFT ? dp(5)
                : legend.horizontalAlignment == Legend.LegendHorizontalAlignment.RIGHT ? getWidth() - width : (getWidth() - width) / 2;
        float mid = top + height / 2;
        for (ILineDataSet s : sets) {
            LineDataSet set = (LineDataSet) s;
            float size = dp(Float.isNaN(set.formSize) ? legend.formSize : set.formSize);
            paint.setColor(set.color);
            if (legend.form == Legend.LegendForm.LINE) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(Float.isNaN(set.formLineWidth) ? legend.formLineWidth : set.formLineWidth));
                canvas.drawLine(x, mid, x + size, mid, paint);
            } else {
                paint.setStyle(Paint.Style.FILL);
                if (legend.form == Legend.LegendForm.CIRCLE) canvas.drawCircle(x + size / 2, mid, size / 2, paint);
                else canvas.drawRect(x, mid - size / 2, x + size, mid + size / 2, paint);
            }
            x += size + dp(4);
            if (s.getLabel() != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(legend.textColor);
                canvas.drawText(s.getLabel(), x, mid + paint.getTextSize() / 3, paint);
                x += paint.measureText(s.getLabel());
            }
            x += dp(10);
        }
    }

    /**
     * Only the marker is drawn for a highlight; the library's highlight lines are not.
     */
    public void drawMarker(Canvas canvas) {
        Highlight h = highlight;
        if (marker == null || h == null || h.getDataSetIndex() >= data.getDataSets().size()) return;
        LineDataSet set = (LineDataSet) data.getDataSets().get(h.getDataSetIndex());
        for (Entry e : set.getValues()) {
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                marker.refreshContent(e, h);
                marker.draw(canvas, px(e.getX()), py(e.getY(), leftRange));
                return;
            }
        }
    }

    /**
     * Takes the straight-line nearest point over all sets in pixels, where the library first picks
     * the closest x value.
     */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        List<ILineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (int j = 0; j < sets.get(i).getEntryCount(); j++) {
                Entry e = sets.get(i).getEntryForIndex(j);
                double d = Math.hypot(px(e.getX()) - x, py(e.getY(), leftRange) - y);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }
}
