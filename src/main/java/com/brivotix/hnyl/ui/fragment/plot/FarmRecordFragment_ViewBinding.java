/*
 * Connects FarmRecordFragment's view fields to the views in its layout and sends clicks on the
 * dragging button to the fragment's onViewClicked. The constructor fills the fields, and unbind
 * clears them again and removes the click listener.
 */
package com.brivotix.hnyl.ui.fragment.plot;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.utils.views.DraggingButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FarmRecordFragment_ViewBinding implements Unbinder {
    public FarmRecordFragment target;

    public View draggingView;

    public FarmRecordFragment_ViewBinding(final FarmRecordFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up each id in the source view and casts it, so the layout
        // must contain all three ids.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_fragment_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_fragment, "field 'mRecyclerView'", RecyclerView.class);
        // The button is looked up once and used for both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.tv_dragging, "field 'tv_dragging' and method 'onViewClicked'");
        target.tv_dragging = Utils.castView(view, R.id.tv_dragging, "field 'tv_dragging'", DraggingButton.class);
        // The view is also kept here so unbind can remove its listener after the fragment's field
        // has been cleared.
        draggingView = view;
        // The debouncing listener drops taps that come too fast, so rapid taps do not open
        // FarmTypeActivity more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FarmRecordFragment target = this.target;
        // A second call to unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.tv_dragging = null;

        // Removing the listener releases its reference to the old fragment.
        draggingView.setOnClickListener(null);
        draggingView = null;
    }
}
