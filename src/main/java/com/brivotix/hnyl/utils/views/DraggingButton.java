/*
 * Moves the view by following the finger's raw screen coordinates and clamps it inside the parent.
 * The dragging flag, reset on every down, decides whether the gesture ends as a move or falls
 * through to TextView's own click handling.
 */
package com.brivotix.hnyl.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Floating button that can be dragged anywhere inside its parent; a touch without a drag is a
 * normal click.
 */
public class DraggingButton extends AppCompatTextView {
    public float lastX, lastY, downX, downY;
    public boolean dragging;

    public DraggingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Until the finger has moved farther than the system touch slop from the down
                // point, events go to TextView, so small jitters still count as a click.
                if (!dragging && Math.hypot(event.getRawX() - downX, event.getRawY() - downY)
                        < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    break;
                }
                dragging = true;
                // Clears the pressed look that TextView set on the down event, since this gesture
                // is now a drag.
                setPressed(false);
                View parent = (View) getParent();
                // Moves by the raw-coordinate delta since the last event, because local
                // coordinates shift along with the view. The result is clamped so the button stays
                // fully inside its parent.
                setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), getX() + event.getRawX() - lastX)));
                setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), getY() + event.getRawY() - lastY)));
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Consuming moves keeps TextView from seeing them during a drag.
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    setPressed(false);
                    // An up event after a drag is consumed, so TextView performs no click.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
