/*
 * Looks up each view of the sensor history screen by id in a layout root, stores it in the
 * matching public field of SensorHistoryActivity, and sends clicks on the back image to the
 * activity's onViewClicked. unbind reverses this by nulling every bound field and detaching the
 * click listener, so callbacks that arrive later find lineChart null, which onResponse checks for.
 */
package com.brivotix.hnyl.ui.internet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.brivotix.hnyl.R;

public class SensorHistoryActivity_ViewBinding implements Unbinder {
  public SensorHistoryActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  public View viewBaseBackImg;

  public SensorHistoryActivity_ViewBinding(final SensorHistoryActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing from source, so the layout must contain
    // every id used here.
    target.statusBar = butterknife.internal.Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    view = butterknife.internal.Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = butterknife.internal.Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap on back calls
    // finish only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Views without listeners use findRequiredViewAsType, which does the lookup and the type check
    // in one step.
    target.baseTitleTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.baseDivider = butterknife.internal.Utils.findRequiredView(source, R.id.base_divider, "field 'baseDivider'");
    target.baseViewBlack = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.base_view_black, "field 'baseViewBlack'", LinearLayout.class);
    target.tvOxygenNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_oxygen_num, "field 'tvOxygenNum'", TextView.class);
    target.tvOxygenUnit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_oxygen_unit, "field 'tvOxygenUnit'", TextView.class);
    target.tvTemperatureNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_temperature_num, "field 'tvTemperatureNum'", TextView.class);
    target.tvTemperatureUnit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_temperature_unit, "field 'tvTemperatureUnit'", TextView.class);
    target.tvPh = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_ph, "field 'tvPh'", TextView.class);
    target.tvUnit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.lineChart = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    SensorHistoryActivity target = this.target;
    // A second call throws, so each binding may be unbound only once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.statusBar = null;
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.baseDivider = null;
    target.baseViewBlack = null;
    target.tvOxygenNum = null;
    target.tvOxygenUnit = null;
    target.tvTemperatureNum = null;
    target.tvTemperatureUnit = null;
    target.tvPh = null;
    target.tvUnit = null;
    target.lineChart = null;

    // The anonymous listener captures the activity, so it is removed to drop that reference along
    // with the fields.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
  }
}
