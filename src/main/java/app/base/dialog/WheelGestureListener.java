/*
 * Gesture callbacks for a LoopView wheel: a fling starts the wheel's fling with the vertical
 * velocity, and every touch-down cancels the wheel's running timer.
 */
package app.base.dialog;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.solsarex.xtool.dialog.LoopView;

public final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final LoopView loopView;

    public WheelGestureListener(final LoopView loopView) {
        this.loopView = loopView;
    }

    @Override
    public final boolean onFling(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float n, final float n2) {
        this.loopView.startFling(n2);
        return true;
    }

    @Override
    public final boolean onDown(final MotionEvent motionEvent) {
        if (this.loopView.timer != null) {
            this.loopView.timer.cancel();
        }
        // Returning true claims the down event, so GestureDetector keeps reporting the scroll and
        // fling that follow.
        return true;
    }
}
