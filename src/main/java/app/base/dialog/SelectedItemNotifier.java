/*
 * Runnable that reports the LoopView's currently selected item to the listener held by that wheel.
 */
package app.base.dialog;

import com.solsarex.xtool.dialog.LoopView;

public final class SelectedItemNotifier implements Runnable {
    public final LoopView loopView;

    public SelectedItemNotifier(final LoopView loopView) {
        this.loopView = loopView;
    }

    @Override
    public final void run() {
        this.loopView.listener.onItemSelected(LoopView.getSelectedItem(this.loopView));
    }
}
