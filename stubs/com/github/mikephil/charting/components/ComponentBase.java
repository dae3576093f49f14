// Replacement for MPAndroidChart's ComponentBase (not on Maven Central): shared state of chart parts.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    public boolean enabled = true;
    /** In dp. */
    public float textSize = 10f;
    public int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Stored as given; MPAndroidChart clamps the size to 6..24 dp and converts it to pixels.
     */
    public void setTextSize(float size) {
        this.textSize = size;
    }
}
