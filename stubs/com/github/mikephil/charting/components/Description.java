// Replacement for MPAndroidChart's Description (not on Maven Central): text in the chart's corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public String text = "Description Label";

    public Description() {
        textSize = 8f;
    }
}
