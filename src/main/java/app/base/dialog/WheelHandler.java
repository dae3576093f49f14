/*
 * Receives the codes posted by the timer tasks and acts on them on the handler's looper thread:
 * 1000 redraws the wheel, 2000 ends a fling and 3000 ends a snap scroll.
 */
package app.base.dialog;

import android.os.Handler;
import android.os.Message;

import com.solsarex.xtool.dialog.LoopView;

public final class WheelHandler extends Handler {
    public final LoopView loopView;

    public WheelHandler(final LoopView loopView) {
        this.loopView = loopView;
    }

    @Override
    public final void handleMessage(final Message message) {
        if (message.what == 1000) {
            this.loopView.invalidate();
        }
        if (message.what == 2000) {
            LoopView.onFlingFinished(this.loopView);
        } else if (message.what == 3000) {
            this.loopView.onScrollFinished();
        }
        super.handleMessage(message);
    }
}
