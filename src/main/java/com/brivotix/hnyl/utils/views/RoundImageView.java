/*
 * Clips the normal ImageView drawing to a circle that is rebuilt on every draw from the current
 * size.
 */
package com.brivotix.hnyl.utils.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture is clipped to a circle (head portraits, product and plot pictures).
 */
public class RoundImageView extends AppCompatImageView {
    public final Path clip = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        // The diameter is the shorter side and the circle is centred, so a view that is not square
        // still shows a circle, not an oval.
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Saving and restoring to the returned count limits the clip to the image drawing only.
        int count = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }
}
