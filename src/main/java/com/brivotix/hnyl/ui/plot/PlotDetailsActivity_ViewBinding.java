/*
 * A ButterKnife binding: the constructor looks up each bound id under the source view, casts it
 * and stores it on the activity's field. It also routes clicks on the back image through a
 * debouncing listener to onViewClicked. unbind clears the same fields and the listener, and a
 * second call throws.
 */
package com.brivotix.hnyl.ui.plot;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.androidkun.xtablayout.XTabLayout;
import com.brivotix.hnyl.R;

public class PlotDetailsActivity_ViewBinding implements Unbinder {
    public PlotDetailsActivity target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    public View baseBackView;

    public PlotDetailsActivity_ViewBinding(final PlotDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an error naming this field and method when the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
        target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
        baseBackView = view;
        // ButterKnife's debouncing listener drops clicks that arrive too soon after the previous
        // one, before the activity's own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
        target.tvFloorArea = Utils.findRequiredViewAsType(source, R.id.tv_floor_area, "field 'tvFloorArea'", TextView.class);
        target.llFloorArea = Utils.findRequiredViewAsType(source, R.id.ll_floor_area, "field 'llFloorArea'", LinearLayout.class);
        target.rvBreedImg = Utils.findRequiredViewAsType(source, R.id.rv_breed_img, "field 'rvBreedImg'", RecyclerView.class);
        target.tvKindNum = Utils.findRequiredViewAsType(source, R.id.tv_kind_num, "field 'tvKindNum'", TextView.class);
        target.llKindNum = Utils.findRequiredViewAsType(source, R.id.ll_kind_num, "field 'llKindNum'", LinearLayout.class);
        target.tvPlotName = Utils.findRequiredViewAsType(source, R.id.tv_plot_name, "field 'tvPlotName'", TextView.class);
        target.mXLayout = Utils.findRequiredViewAsType(source, R.id.tl_type, "field 'mXLayout'", XTabLayout.class);
        target.vpDetails = Utils.findRequiredViewAsType(source, R.id.vp_details, "field 'vpDetails'", ViewPager.class);
    }

    /**
     * Clearing target first makes a second unbind throw. Removing the listener drops the anonymous
     * class's reference to the activity.
     */
    @Override
    public void unbind() {
        PlotDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.baseBackImg = null;
        target.baseTitleTv = null;
        target.mMapView = null;
        target.tvFloorArea = null;
        target.llFloorArea = null;
        target.rvBreedImg = null;
        target.tvKindNum = null;
        target.llKindNum = null;
        target.tvPlotName = null;
        target.mXLayout = null;
        target.vpDetails = null;


        baseBackView.setOnClickListener(null);
        baseBackView = null;
    }
}
