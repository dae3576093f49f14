/*
 * Connects EqPumpFragment's four view fields to views found by id in the given layout, and routes
 * taps on the switch to onViewClicked through Butter Knife's debouncing listener. unbind reverses
 * this: it nulls the fields, detaches the click listener and refuses a second call.
 */
package com.brivotix.hnyl.ui.fragment.internet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.utils.views.EaseSwitchButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EqPumpFragment_ViewBinding implements Unbinder {
    public EqPumpFragment target;

    /**
     * Kept separately so that unbind can detach the click listener after the fragment's own
     * switchBtn field has been nulled.
     */
    public View switchBtnView;

    public EqPumpFragment_ViewBinding(final EqPumpFragment target, View source) {
        this.target = target;

        View view;
        target.tvPumpNum = Utils.findRequiredViewAsType(source, R.id.tv_pump_num, "field 'tvPumpNum'", TextView.class);
        // The text names the field and the method in the exception that Butter Knife throws when
        // the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.switch_btn, "field 'switchBtn' and method 'onViewClicked'");
        target.switchBtn = Utils.castView(view, R.id.switch_btn, "field 'switchBtn'", EaseSwitchButton.class);
        switchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_fragment, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_fragment_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        EqPumpFragment target = this.target;
        // Clearing target first makes any second unbind fail here instead of touching fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPumpNum = null;
        target.switchBtn = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;

        switchBtnView.setOnClickListener(null);
        switchBtnView = null;
    }
}
