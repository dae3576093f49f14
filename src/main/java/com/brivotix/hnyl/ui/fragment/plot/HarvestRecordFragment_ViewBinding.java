/*
 * Connects HarvestRecordFragment's text and list fields to its layout and sends clicks on the
 * date-range row to the fragment's onViewClicked. The constructor fills the fields, and unbind
 * clears them and removes the click listener.
 */
package com.brivotix.hnyl.ui.fragment.plot;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HarvestRecordFragment_ViewBinding implements Unbinder {
    public HarvestRecordFragment target;

    public View selectTimeView;

    public HarvestRecordFragment_ViewBinding(final HarvestRecordFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call looks up and casts one id, so the layout must contain
        // all three ids.
        target.tv_select_time = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_fragment_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_fragment, "field 'mRecyclerView'", RecyclerView.class);
        // ll_select_time has no field in the fragment; it is looked up only to attach the click
        // handler, and kept here for unbind.
        view = Utils.findRequiredView(source, R.id.ll_select_time, "method 'onViewClicked'");
        selectTimeView = view;
        // The debounce stops rapid taps from opening several date pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HarvestRecordFragment target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_select_time = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;

        // Removing the listener releases its reference to the old fragment.
        selectTimeView.setOnClickListener(null);
        selectTimeView = null;
    }
}
