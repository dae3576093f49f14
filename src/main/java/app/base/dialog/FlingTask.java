/*
 * Timer-driven fling animation for a LoopView wheel: each tick moves the wheel's scrollOffset by
 * an amount proportional to a velocity that shrinks by 20 toward zero, then posts message 1000 so
 * WheelHandler redraws. Once the velocity is within ±20 it cancels its Timer and posts 2000, which
 * WheelHandler routes to LoopView.onFlingFinished. Non-cyclic wheels are clamped at their first
 * and last item.
 */
package app.base.dialog;

import com.solsarex.xtool.dialog.LoopView;

import java.util.Timer;
import java.util.TimerTask;

public final class FlingTask extends TimerTask {
    public final LoopView loopView;
    public final float initialVelocity;
    public float velocity;
    public final Timer timer;

    public FlingTask(final LoopView loopView, final float initialVelocity, final Timer timer) {
        this.loopView = loopView;
        // Sentinel meaning the starting velocity has not been taken yet; the first run replaces
        // it.
        this.velocity = 2.147484E9f;
        this.initialVelocity = initialVelocity;
        this.timer = timer;
    }

    @Override
    public final void run() {
        if (this.velocity == 2.147484E9f) {
            // The start speed is capped at ±2000, so a fling moves at most 20 per tick.
            if (Math.abs(this.initialVelocity) > 2000.0f) {
                if (this.initialVelocity > 0.0f) {
                    this.velocity = 2000.0f;
                } else {
                    this.velocity = -2000.0f;
                }
            } else {
                this.velocity = this.initialVelocity;
            }
        }
        if (Math.abs(this.velocity) >= 0.0f && Math.abs(this.velocity) <= 20.0f) {
            this.timer.cancel();
            this.loopView.handler.sendEmptyMessage(2000);
            return;
        }
        // Example: velocity 2000 gives 2000*10/1000 = 20. A positive velocity lowers scrollOffset.
        final int n = (int) (this.velocity * 10.0f / 1000.0f);
        this.loopView.scrollOffset -= n;
        if (!this.loopView.cyclic) {
            // The bounds are the offsets of item 0 and of the last item relative to
            // initialPosition, with textHeight times lineSpacingMultiplier as one item's height.
            if (this.loopView.scrollOffset <= (int) (-this.loopView.initialPosition * (this.loopView.textHeight * this.loopView.lineSpacingMultiplier))) {
                // After clamping, 40 drops to 20 below, so the next tick ends the fling.
                this.velocity = 40.0f;
                this.loopView.scrollOffset = (int) (-this.loopView.initialPosition * (this.loopView.textHeight * this.loopView.lineSpacingMultiplier));
            } else if (this.loopView.scrollOffset >= (int) ((this.loopView.items.size() - 1 - this.loopView.initialPosition) * (this.loopView.lineSpacingMultiplier * this.loopView.textHeight))) {
                this.loopView.scrollOffset = (int) ((this.loopView.items.size() - 1 - this.loopView.initialPosition) * (this.loopView.lineSpacingMultiplier * this.loopView.textHeight));
                this.velocity = -40.0f;
            }
        }
        if (this.velocity < 0.0f) {
            this.velocity += 20.0f;
        } else {
            this.velocity -= 20.0f;
        }
        this.loopView.handler.sendEmptyMessage(1000);
    }
}
