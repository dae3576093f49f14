/*
 * Binds MonitorListActivity's view fields to the views in an inflated layout, in the ButterKnife
 * style. The constructor looks up each required view by id, casts it, and stores it on the target.
 * For four of the views it also attaches a debounced click listener that forwards to
 * onViewClicked. unbind reverses all of this, and a second call throws.
 */
package com.brivotix.hnyl.ui.internet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MonitorListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
     */
    public MonitorListActivity target;
    /**
     * The clickable views are kept here only so unbind can detach their listeners after the
     * target's fields are nulled.
     */
    public View baseBackImgView;
    public View imgBaseRightAddView;
    public View imgPlayView;
    public View imgPlotView;

    public MonitorListActivity_ViewBinding(MonitorListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message built from this description if the layout lacks
        // the id, so a missing view is reported at bind time rather than as a later
        // NullPointerException.
        view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
        target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
        baseBackImgView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap on back
        // triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_base_right_add, "field 'imgBaseRightAdd' and method 'onViewClicked'");
        target.imgBaseRightAdd = Utils.castView(view, R.id.img_base_right_add, "field 'imgBaseRightAdd'", ImageView.class);
        imgBaseRightAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked acts only on base_back_img; clicks from the add, play and plot
                // icons reach its default branch and do nothing.
                target.onViewClicked(p0);
            }
        });
        target.baseDivider = Utils.findRequiredView(source, R.id.base_divider, "field 'baseDivider'");
        target.tv_num_hint = Utils.findRequiredViewAsType(source, R.id.tv_num_hint, "field 'tv_num_hint'", TextView.class);
        target.tvEqNum = Utils.findRequiredViewAsType(source, R.id.tv_eq_num, "field 'tvEqNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
        target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
        imgPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_plot, "field 'imgPlot' and method 'onViewClicked'");
        target.imgPlot = Utils.castView(view, R.id.img_plot, "field 'imgPlot'", ImageView.class);
        imgPlotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout ids differ from the field names, so renaming either side means editing these
        // lookups.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MonitorListActivity target = this.target;
        // Guards against double unbind, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseBackImg = null;
        target.baseTitleTv = null;
        target.imgBaseRightAdd = null;
        target.baseDivider = null;
        target.tv_num_hint = null;
        target.tvEqNum = null;
        target.imgPlay = null;
        target.imgPlot = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;

        // Clearing the listeners drops each anonymous listener's reference to the target activity.
        baseBackImgView.setOnClickListener(null);
        baseBackImgView = null;
        imgBaseRightAddView.setOnClickListener(null);
        imgBaseRightAddView = null;
        imgPlayView.setOnClickListener(null);
        imgPlayView = null;
        imgPlotView.setOnClickListener(null);
        imgPlotView = null;
    }
}
