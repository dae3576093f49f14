// Replacement for MPAndroidChart's LineDataSet (not on Maven Central): entries of one line and its style.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    public final List<Entry> values;
    public final String label;
    public int color = Color.rgb(140, 234, 255);
    public int circleColor = Color.rgb(140, 234, 255);
    public float lineWidth = 2.5f;
    public float circleRadius = 8f;
    public float circleHoleRadius = 4f;
    public boolean drawCircles = true;
    public boolean drawCircleHole = true;
    public boolean drawFilled;
    public boolean drawValues = true;
    public float valueTextSize = 17f;
    public float formLineWidth = Float.NaN;
    public float formSize = Float.NaN;
    public Mode mode = Mode.LINEAR;
    public IValueFormatter valueFormatter;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public List<Entry> getValues() {
        return values;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public String getLabel() {
        return label;
    }

    public int getEntryIndex(Entry e) {
        return values.indexOf(e);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public void setLineWidth(float width) {
        // Stored as given; MPAndroidChart caps the width at 10 and converts it from dp to pixels.
        this.lineWidth = width;
    }

    public void setCircleRadius(float radius) {
        // Any radius is taken as given; MPAndroidChart ignores radii under 1 and converts the rest
        // from dp to pixels.
        this.circleRadius = radius;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        this.drawCircleHole = enabled;
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public void setFormLineWidth(float width) {
        this.formLineWidth = width;
    }

    public void setFormSize(float size) {
        this.formSize = size;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setValueFormatter(IValueFormatter f) {
        this.valueFormatter = f;
    }
}
