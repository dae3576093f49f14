/*
 * Binds the fragment's swipe layout and recycler view from the inflated layout by id, and clears
 * both fields again on unbind.
 */
package com.brivotix.hnyl.ui.fragment.plot;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;

import butterknife.internal.Utils;

public class VarietyListFragment_ViewBinding implements Unbinder {
  public VarietyListFragment target;

  /**
   * findRequiredViewAsType fails if either id is missing or has another view type, so the layout
   * must contain both views.
   */
  public VarietyListFragment_ViewBinding(VarietyListFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_fragment_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_fragment, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VarietyListFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
