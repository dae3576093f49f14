// Replacement for MPAndroidChart's AxisBase (not on Maven Central): range, labels, grid and line of an axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public int gridColor = Color.GRAY;
    public float gridLineWidth = 1f;
    public int axisLineColor = Color.GRAY;
    public float axisLineWidth = 1f;
    public DashPathEffect gridDashPathEffect;
    public float granularity = 1f;
    public boolean granularityEnabled;
    public int labelCount = 6;
    public boolean forceLabels;
    public boolean customAxisMin, customAxisMax;
    public float axisMinimum, axisMaximum;
    public IAxisValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
    }

    public void setValueFormatter(IAxisValueFormatter f) {
        valueFormatter = f;
    }

    /** {min, max} of the axis for data spanning dataMin..dataMax; custom bounds win. */
    public float[] range(float dataMin, float dataMax) {
        float min = customAxisMin ? axisMinimum : dataMin;
        float max = customAxisMax ? axisMaximum : dataMax;
        // An empty span is widened by one unit on one side only, so data 5..5 gives {5, 6}, and an
        // inverted span is widened the same way; MPAndroidChart instead widens an empty span by
        // one on each side, giving {4, 6}.
        if (max - min <= 0) {
            if (customAxisMax) min = max - 1;
            else max = min + 1;
        }
        return new float[]{min, max};
    }

    /** Label values between min and max: evenly spread when forced, else at a rounded interval. */
    public float[] computeEntries(float min, float max) {
        double range = max - min;
        if (forceLabels) {
            float[] out = new float[labelCount];
            for (int i = 0; i < labelCount; i++) out[i] = (float) (min + range / (labelCount - 1) * i);
            return out;
        }
        double raw = range / labelCount, shift = Math.pow(10, 1 - Math.ceil(Math.log10(raw)));
        double interval = Math.round(raw * shift) / shift; // one significant digit
        if (!(interval > 0) || Double.isInfinite(interval)) return new float[]{min};
        if (granularityEnabled && interval < granularity) interval = granularity;
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        if ((int) (interval / magnitude) > 5) interval = 10 * magnitude;
        double first = Math.ceil(min / interval) * interval;
        int n = 0;
        for (double f = first; f <= max + interval * 1e-6; f += interval) n++;
        float[] out = new float[n];
        for (int i = 0; i < n; i++) out[i] = (float) (first + interval * i);
        return out;
    }

    public String getFormattedLabel(float value) {
        if (valueFormatter != null) return valueFormatter.getFormattedValue(value, this);
        return new DecimalFormat("#.##").format(value);
    }
}
