/*
 * Binds EquipmentListFragment's mRecyclerView to the view with id recy_fragment on construction,
 * and unbind clears that field and the stored target.
 */
package com.brivotix.hnyl.ui.fragment.internet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;

import butterknife.internal.Utils;

public class EquipmentListFragment_ViewBinding implements Unbinder {
    public EquipmentListFragment target;

    public EquipmentListFragment_ViewBinding(EquipmentListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_fragment, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EquipmentListFragment target = this.target;
        if (target == null) {
            // A second unbind throws here, because the first set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
    }
}
