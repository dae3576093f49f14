// Replacement for MPAndroidChart's Legend (not on Maven Central): one form and label per data set.
package com.github.mikephil.charting.components;

/**
 * Keeps only the settings it is given; unlike MPAndroidChart's Legend, it holds no legend entries.
 */
public class Legend extends ComponentBase {
    public enum LegendForm { SQUARE, CIRCLE, LINE }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public LegendForm form = LegendForm.SQUARE;
    public LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    public LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    public LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    public boolean drawInside;
    public float formSize = 8f;
    public float formLineWidth = 3f;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setVerticalAlignment(LegendVerticalAlignment a) {
        this.verticalAlignment = a;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment a) {
        this.horizontalAlignment = a;
    }

    public void setOrientation(LegendOrientation o) {
        this.orientation = o;
    }

    public void setDrawInside(boolean inside) {
        this.drawInside = inside;
    }
}
