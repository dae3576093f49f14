/*
 * Binds PoliceSetActivity's eight view fields in its constructor and clears them in unbind,
 * following the same pattern as the oxygenation binder. Two views, back and search, are clickable,
 * and both forward to onViewClicked through DebouncingOnClickListener. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.brivotix.hnyl.ui.internet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.brivotix.hnyl.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PoliceSetActivity_ViewBinding implements Unbinder {
    public PoliceSetActivity target;
    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * activity fields are nulled.
     */
    public View backImgView;
    public View searchImgView;

    public PoliceSetActivity_ViewBinding(final PoliceSetActivity policeSetActivity, View view) {
        this.target = policeSetActivity;
        // Each lookup throws IllegalStateException if its id is missing from the bound view tree,
        // so all eight views must exist in the layout the activity inflates.
        policeSetActivity.base_view_black = Utils.findRequiredViewAsType(view, R.id.base_view_black, "field 'base_view_black'", LinearLayout.class);
        policeSetActivity.statusBar = Utils.findRequiredView(view, R.id.statusBar, "field 'statusBar'");
        View findRequiredView = Utils.findRequiredView(view, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
        policeSetActivity.baseBackImg = Utils.castView(findRequiredView, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
        this.backImgView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                policeSetActivity.onViewClicked(view);
            }
        });
        policeSetActivity.baseTitleTv = Utils.findRequiredViewAsType(view, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        // The search icon gets a listener but is hidden in initView, and onViewClicked ignores its
        // id.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.img_base_right_search, "field 'img_base_right_search' and method 'onViewClicked'");
        policeSetActivity.img_base_right_search = Utils.castView(findRequiredView2, R.id.img_base_right_search, "field 'img_base_right_search'", ImageView.class);
        this.searchImgView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                policeSetActivity.onViewClicked(view);
            }
        });
        policeSetActivity.imgBaseRightAdd = Utils.findRequiredViewAsType(view, R.id.img_base_right_add, "field 'imgBaseRightAdd'", ImageView.class);
        // The tab strip is bound from tl_type and the pager from vp_details; setupTabs
        // dereferences both.
        policeSetActivity.mXLayout = Utils.findRequiredViewAsType(view, R.id.tl_type, "field 'mXLayout'", XTabLayout.class);
        policeSetActivity.vpDetails = Utils.findRequiredViewAsType(view, R.id.vp_details, "field 'vpDetails'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PoliceSetActivity policeSetActivity = this.target;
        if (policeSetActivity != null) {
            this.target = null;
            policeSetActivity.base_view_black = null;
            policeSetActivity.statusBar = null;
            policeSetActivity.baseBackImg = null;
            policeSetActivity.baseTitleTv = null;
            policeSetActivity.img_base_right_search = null;
            policeSetActivity.imgBaseRightAdd = null;
            policeSetActivity.mXLayout = null;
            policeSetActivity.vpDetails = null;
            // Listeners are removed through the kept views, because the activity's own fields were
            // set to null just above.
            this.backImgView.setOnClickListener(null);
            this.backImgView = null;
            this.searchImgView.setOnClickListener(null);
            this.searchImgView = null;
            return;
        }
        // Reached only on a repeated unbind, after target has already been cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
