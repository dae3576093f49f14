/*
 * Fills EqSenseFragment's two list fields from the given layout, and empties them again in unbind.
 */
package com.brivotix.hnyl.ui.fragment.internet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;

import butterknife.internal.Utils;

public class EqSenseFragment_ViewBinding implements Unbinder {
    public EqSenseFragment target;

    public EqSenseFragment_ViewBinding(EqSenseFragment target, View source) {
        this.target = target;

        // Butter Knife throws if either id is missing or the view is not a RecyclerView, and the
        // field name in the text appears in that error.
        target.rvSensePresent = Utils.findRequiredViewAsType(source, R.id.rv_sense_present, "field 'rvSensePresent'", RecyclerView.class);
        target.rvSenseData = Utils.findRequiredViewAsType(source, R.id.rv_sense_data, "field 'rvSenseData'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EqSenseFragment target = this.target;
        // The target is cleared first, so calling unbind a second time throws instead of
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSensePresent = null;
        target.rvSenseData = null;
    }
}
