/*
 * Switches off vertical scrolling and otherwise leaves all layout to GridLayoutManager.
 */
package com.brivotix.hnyl.utils.views;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid that lays out every row at full height, for a RecyclerView inside a scroll view: the
 * layout manager's auto-measure does the measuring and the list itself does not scroll.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // With false, the RecyclerView does not scroll vertically, leaving vertical drags to an
        // enclosing scrolling parent.
        return false;
    }
}
