/*
 * Connects the fragment's view fields to views in its layout and routes clicks to onViewClicked.
 * The constructor looks up each view by id and stores it on the fragment. It also gives six
 * clickable views a debouncing listener that forwards to onViewClicked, and keeps those six views
 * in this object's own fields. unbind reverses this: it clears the fragment's fields, removes the
 * listeners and drops its own references. It may be called only once.
 */
package com.brivotix.hnyl.ui.fragment.internet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivotix.hnyl.R;

public class EqSmartSetFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value means the binding has already
     * been released.
     */
    public EqSmartSetFragment target;

    /**
     * The clickable views are kept here as well as on the fragment so that unbind can remove their
     * listeners after the fragment fields are nulled; ll_time_set has no fragment field at all.
     */
    public View viewTvCode;

    public View viewTvEqName;

    public View viewTvPlotName;

    public View viewTvLogLat;

    public View viewLlPoliceSet;

    public View viewLlTimeSet;

    public EqSmartSetFragment_ViewBinding(final EqSmartSetFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView and its variants throw if the id is missing from the layout or has the
        // wrong type, and the quoted text names the field in that error.
        target.imgEq = Utils.findRequiredViewAsType(source, R.id.img_eq, "field 'imgEq'", ImageView.class);
        target.tv_name_hint = Utils.findRequiredViewAsType(source, R.id.tv_name_hint, "field 'tv_name_hint'", TextView.class);
        target.tvSbName = Utils.findRequiredViewAsType(source, R.id.tv_sb_name, "field 'tvSbName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        viewTvCode = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a quick double tap does not open a dialog or screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_eq_name, "field 'tvEqName' and method 'onViewClicked'");
        target.tvEqName = Utils.castView(view, R.id.tv_eq_name, "field 'tvEqName'", TextView.class);
        viewTvEqName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_plot_name = Utils.findRequiredViewAsType(source, R.id.ll_plot_name, "field 'll_plot_name'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_plot_name, "field 'tv_plot_name' and method 'onViewClicked'");
        target.tv_plot_name = Utils.castView(view, R.id.tv_plot_name, "field 'tv_plot_name'", TextView.class);
        viewTvPlotName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_log_lat, "field 'tv_log_lat' and method 'onViewClicked'");
        target.tv_log_lat = Utils.castView(view, R.id.tv_log_lat, "field 'tv_log_lat'", TextView.class);
        viewTvLogLat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_police_set, "field 'llPoliceSet' and method 'onViewClicked'");
        target.llPoliceSet = Utils.castView(view, R.id.ll_police_set, "field 'llPoliceSet'", LinearLayout.class);
        viewLlPoliceSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_police = Utils.findRequiredViewAsType(source, R.id.ll_police, "field 'll_police'", LinearLayout.class);
        target.ll_select_time = Utils.findRequiredViewAsType(source, R.id.ll_select_time, "field 'll_select_time'", LinearLayout.class);
        target.tv_take_time = Utils.findRequiredViewAsType(source, R.id.tv_take_time, "field 'tv_take_time'", TextView.class);
        target.ll_aisle_list = Utils.findRequiredViewAsType(source, R.id.ll_aisle_list, "field 'll_aisle_list'", LinearLayout.class);
        target.tv_aisle_num = Utils.findRequiredViewAsType(source, R.id.tv_aisle_num, "field 'tv_aisle_num'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'mRecyclerView'", RecyclerView.class);
        // This view gets only a click listener; onViewClicked recognises it by id and opens the
        // time picker.
        view = Utils.findRequiredView(source, R.id.ll_time_set, "method 'onViewClicked'");
        viewLlTimeSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        EqSmartSetFragment target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets it drop the views, so any later code that touches
        // them will find null.
        target.imgEq = null;
        target.tv_name_hint = null;
        target.tvSbName = null;
        target.tvCode = null;
        target.tvEqName = null;
        target.ll_plot_name = null;
        target.tv_plot_name = null;
        target.tv_log_lat = null;
        target.llPoliceSet = null;
        target.ll_police = null;
        target.ll_select_time = null;
        target.tv_take_time = null;
        target.ll_aisle_list = null;
        target.tv_aisle_num = null;
        target.mRecyclerView = null;

        // Listeners are removed through the stored views, because the fragment fields above are
        // already null.
        viewTvCode.setOnClickListener(null);
        viewTvCode = null;
        viewTvEqName.setOnClickListener(null);
        viewTvEqName = null;
        viewTvPlotName.setOnClickListener(null);
        viewTvPlotName = null;
        viewTvLogLat.setOnClickListener(null);
        viewTvLogLat = null;
        viewLlPoliceSet.setOnClickListener(null);
        viewLlPoliceSet = null;
        viewLlTimeSet.setOnClickListener(null);
        viewLlTimeSet = null;
    }
}
