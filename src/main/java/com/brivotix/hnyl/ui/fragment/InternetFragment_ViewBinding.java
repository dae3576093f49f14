/*
 * Connects InternetFragment's view fields to the inflated layout and sends clicks on five of those
 * views to its onViewClicked. The constructor looks up each view by id under the given root and
 * fails when a required view is missing or has the wrong type. It keeps its own reference to every
 * clickable view so that unbind can detach the listener later. unbind clears the fragment's view
 * fields first, then the listeners, and refuses to run twice.
 */
package com.brivotix.hnyl.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.utils.CustomViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InternetFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public InternetFragment target;

  /**
   * Kept only so unbind can remove the click listener. The same applies to the four view fields
   * below.
   */
  public View baseTitleView;

  public View imgAddView;

  public View tvMsgContentView;

  public View llMonitoringNumView;

  public View llPlotMoreView;

  @UiThread
  public InternetFragment_ViewBinding(final InternetFragment target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.base_title_tv, "field 'baseTitleTv' and method 'onViewClicked'");
    target.baseTitleTv = Utils.castView(view, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    baseTitleView = view;
    // The debouncing listener suppresses quickly repeated clicks before onViewClicked runs its own
    // rapid-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are fetched and cast in one step, and no reference to them is
    // kept here.
    target.tv_no_msg = Utils.findRequiredViewAsType(source, R.id.tv_no_msg, "field 'tv_no_msg'", TextView.class);
    target.ll_msg_data = Utils.findRequiredViewAsType(source, R.id.ll_msg_data, "field 'll_msg_data'", LinearLayout.class);
    target.tvMsgStatus = Utils.findRequiredViewAsType(source, R.id.tv_msg_status, "field 'tvMsgStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_msg_content, "field 'tvMsgContent' and method 'onViewClicked'");
    target.tvMsgContent = Utils.castView(view, R.id.tv_msg_content, "field 'tvMsgContent'", TextView.class);
    tvMsgContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMonitoringNum = Utils.findRequiredViewAsType(source, R.id.tv_monitoring_num, "field 'tvMonitoringNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_monitoring_num, "field 'llMonitoringNum' and method 'onViewClicked'");
    target.llMonitoringNum = Utils.castView(view, R.id.ll_monitoring_num, "field 'llMonitoringNum'", LinearLayout.class);
    llMonitoringNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvMonitoring = Utils.findRequiredViewAsType(source, R.id.rv_monitoring, "field 'rvMonitoring'", RecyclerView.class);
    // The layout id tl_plot is bound to the field mXLayout.
    target.mXLayout = Utils.findRequiredViewAsType(source, R.id.tl_plot, "field 'mXLayout'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_plot_more, "field 'llPlotMore' and method 'onViewClicked'");
    target.llPlotMore = Utils.castView(view, R.id.ll_plot_more, "field 'llPlotMore'", LinearLayout.class);
    llPlotMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vpMonitoring = Utils.findRequiredViewAsType(source, R.id.vp_monitoring, "field 'vpMonitoring'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternetFragment target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point InternetFragment sees a null baseTitleTv, and onResume and onResponse use
    // that to skip work.
    target.baseTitleTv = null;
    target.imgAdd = null;
    target.tv_no_msg = null;
    target.ll_msg_data = null;
    target.tvMsgStatus = null;
    target.tvMsgContent = null;
    target.tvMonitoringNum = null;
    target.llMonitoringNum = null;
    target.rvMonitoring = null;
    target.mXLayout = null;
    target.llPlotMore = null;
    target.vpMonitoring = null;

    // Detaching the listeners stops clicks that arrive after unbind from reaching the fragment.
    baseTitleView.setOnClickListener(null);
    baseTitleView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    tvMsgContentView.setOnClickListener(null);
    tvMsgContentView = null;
    llMonitoringNumView.setOnClickListener(null);
    llMonitoringNumView = null;
    llPlotMoreView.setOnClickListener(null);
    llPlotMoreView = null;
  }
}
