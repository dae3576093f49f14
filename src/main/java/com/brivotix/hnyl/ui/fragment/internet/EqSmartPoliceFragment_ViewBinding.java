/*
 * Fills EqSmartPoliceFragment's list and refresh fields from the given layout, and empties them in
 * unbind. The two ids are the same ones used by the other list fragments here.
 */
package com.brivotix.hnyl.ui.fragment.internet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;

import butterknife.internal.Utils;

public class EqSmartPoliceFragment_ViewBinding implements Unbinder {
    public EqSmartPoliceFragment target;

    public EqSmartPoliceFragment_ViewBinding(EqSmartPoliceFragment target, View source) {
        this.target = target;

        // Butter Knife throws with this field name in the message if the id is absent or the view
        // has a different type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_fragment, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_fragment_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        EqSmartPoliceFragment target = this.target;
        // Clearing the target on the first call makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
