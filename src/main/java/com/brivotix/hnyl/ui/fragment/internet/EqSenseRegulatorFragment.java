/*
 * A fragment that supplies only its layout id. Its list and refresh fields are set by
 * EqSenseRegulatorFragment_ViewBinding, and no code in this class reads them.
 */
package com.brivotix.hnyl.ui.fragment.internet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivotix.hnyl.R;

import app.base.BaseFragment;
import app.http.base.ResponseListener;

public class EqSenseRegulatorFragment extends BaseFragment implements ResponseListener {

    public RecyclerView mRecyclerView;
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_eq_sense_regulator;
    }
}
