/*
 * Timer-driven snap that settles a LoopView wheel onto an item boundary after scrolling stops.
 * Each tick it moves scrollOffset by about a tenth of the remaining distance and posts 1000 for a
 * redraw. Once nothing remains, it cancels its Timer and posts 3000, which WheelHandler routes to
 * LoopView.onScrollFinished.
 */
package app.base.dialog;

import com.solsarex.xtool.dialog.LoopView;

import java.util.Timer;
import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {
    public final LoopView loopView;
    public int step;
    public int remaining;
    public final int initialDistance;

    public final Timer timer;

    public SmoothScrollTask(final LoopView loopView, final int initialDistance, final Timer timer) {
        this.loopView = loopView;
        step = 0;
        // MAX_VALUE marks remaining as not yet computed from initialDistance.
        remaining = Integer.MAX_VALUE;
        this.initialDistance = initialDistance;
        this.timer = timer;
    }

    @Override
    public final void run() {
        if (this.remaining == Integer.MAX_VALUE) {
            if (this.initialDistance < 0) {
                // Past half an item, the wheel rolls on to the neighbouring item; otherwise it
                // returns by -initialDistance. Example with item height 40: 25 gives 40-25 = 15,
                // while 10 gives -10.
                if (-this.initialDistance > this.loopView.lineSpacingMultiplier * this.loopView.textHeight / 2.0f) {
                    this.remaining = (int) (-this.loopView.lineSpacingMultiplier * this.loopView.textHeight - this.initialDistance);
                } else {
                    this.remaining = -this.initialDistance;
                }
            } else if (this.initialDistance > this.loopView.lineSpacingMultiplier * this.loopView.textHeight / 2.0f) {
                this.remaining = (int) (this.loopView.lineSpacingMultiplier * this.loopView.textHeight - this.initialDistance);
            } else {
                this.remaining = -this.initialDistance;
            }
        }
        // The step is a truncated tenth but never zero, so remaining 15 moves 1 per tick and
        // always reaches exactly 0.
        this.step = (int) (this.remaining * 0.1f);
        if (this.step == 0) {
            if (this.remaining < 0) {
                this.step = -1;
            } else {
                this.step = 1;
            }
        }
        // This is checked after the step is computed, so the last tick only cancels and notifies,
        // without moving.
        if (Math.abs(this.remaining) <= 0) {
            this.timer.cancel();
            this.loopView.handler.sendEmptyMessage(3000);
            return;
        }
        this.loopView.scrollOffset += this.step;
        this.loopView.handler.sendEmptyMessage(1000);
        this.remaining -= this.step;
    }
}
