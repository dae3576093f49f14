/*
 * A fragment that supplies only its layout id. Its two list fields are set by
 * EqSenseFragment_ViewBinding, and no code in this class reads them.
 */
package com.brivotix.hnyl.ui.fragment.internet;

import androidx.recyclerview.widget.RecyclerView;

import com.brivotix.hnyl.R;

import app.base.BaseFragment;
import app.http.base.ResponseListener;

public class EqSenseFragment extends BaseFragment implements ResponseListener {

    public RecyclerView rvSensePresent;
    public RecyclerView rvSenseData;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_eq_sense;
    }

}
