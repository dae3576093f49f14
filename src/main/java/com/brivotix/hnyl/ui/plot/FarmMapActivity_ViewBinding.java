/*
 * Binds FarmMapActivity's views from a root view into its public fields and routes clicks on the
 * back button, the two tab rows and the location button to onViewClicked. The constructor must run
 * before the activity touches any bound field, and its required lookups fail with the quoted
 * description if an id is missing from the layout. The clickable views are kept here so unbind can
 * detach their listeners after nulling the activity's fields, and a second unbind throws.
 */
package com.brivotix.hnyl.ui.plot;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.brivotix.hnyl.R;

public class FarmMapActivity_ViewBinding implements Unbinder {
  public FarmMapActivity target;

  public View baseBackImgView;

  public View llPlotView;

  public View llVarietyView;

  public View llLocationView;

  /**
   * Each click listener is ButterKnife's DebouncingOnClickListener, which suppresses rapid repeat
   * clicks before they reach onViewClicked and its own isFastClick check.
   */
  public FarmMapActivity_ViewBinding(final FarmMapActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    // The back button is both stored in a field and given a click listener, so its lookup
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.tvFarmHint = Utils.findRequiredViewAsType(source, R.id.tv_farm_hint, "field 'tvFarmHint'", TextView.class);
    target.tvPlot = Utils.findRequiredViewAsType(source, R.id.tv_plot, "field 'tvPlot'", TextView.class);
    target.linePlot = Utils.findRequiredView(source, R.id.line_plot, "field 'linePlot'");
    view = Utils.findRequiredView(source, R.id.ll_plot, "field 'llPlot' and method 'onViewClicked'");
    target.llPlot = Utils.castView(view, R.id.ll_plot, "field 'llPlot'", LinearLayout.class);
    llPlotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVariety = Utils.findRequiredViewAsType(source, R.id.tv_variety, "field 'tvVariety'", TextView.class);
    target.lineVariety = Utils.findRequiredView(source, R.id.line_variety, "field 'lineVariety'");
    view = Utils.findRequiredView(source, R.id.ll_variety, "field 'llVariety' and method 'onViewClicked'");
    target.llVariety = Utils.castView(view, R.id.ll_variety, "field 'llVariety'", LinearLayout.class);
    llVarietyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvPlotData = Utils.findRequiredViewAsType(source, R.id.rv_plot_data, "field 'rvPlotData'", RecyclerView.class);
    target.ll_no_plot_hint = Utils.findRequiredViewAsType(source, R.id.ll_no_plot_hint, "field 'll_no_plot_hint'", LinearLayout.class);
    target.llNoPlot = Utils.findRequiredViewAsType(source, R.id.ll_no_plot, "field 'llNoPlot'", LinearLayout.class);
    target.llNoProduct = Utils.findRequiredViewAsType(source, R.id.ll_no_product, "field 'llNoProduct'", LinearLayout.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    // The location button has no field in the activity; the view is kept only here, for its click
    // listener and for unbind.
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onViewClicked'");
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FarmMapActivity target = this.target;
    // target doubles as the bound flag: null means bindings were already cleared, so calling
    // unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.tvFarmHint = null;
    target.tvPlot = null;
    target.linePlot = null;
    target.llPlot = null;
    target.tvVariety = null;
    target.lineVariety = null;
    target.llVariety = null;
    target.rvPlotData = null;
    target.ll_no_plot_hint = null;
    target.llNoPlot = null;
    target.llNoProduct = null;
    target.img_close = null;

    // Detaching the listeners drops the anonymous listeners, each of which holds a reference to
    // the activity through the captured target.
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    llPlotView.setOnClickListener(null);
    llPlotView = null;
    llVarietyView.setOnClickListener(null);
    llVarietyView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
  }
}
