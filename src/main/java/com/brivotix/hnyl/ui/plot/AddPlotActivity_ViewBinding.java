/*
 * Binds the views of a plot-editing form in an inflated layout to an AddPlotActivity's fields.
 * Clicks on nine of them, from the back arrow to the confirm button, are sent to one onViewClicked
 * method on the activity. Text inputs such as the plot name and area number are bound as EditText,
 * while the type, classification and area unit views act as clickable triggers. The constructor
 * binds everything in one pass. unbind undoes it in two phases: first the activity's fields, then
 * the listeners and stored views. A binding instance can be unbound only once.
 */
package com.brivotix.hnyl.ui.plot;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddPlotActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value signals the binding has already been cleared.
   */
  public AddPlotActivity target;

  /**
   * These nine View fields hold only the clickable views, so unbind can strip their listeners
   * after it has nulled the activity's own fields.
   */
  public View baseBackImgView;

  public View llDrawMapView;

  public View llDeleteView;

  public View llEditView;

  public View tvPlotTypeView;

  public View tvClassifyView;

  public View llAreaUnitView;

  public View llToGovernmentView;

  public View btnConfirmView;

  /**
   * Every id must exist in source with a compatible type. The first lookup or cast that fails
   * throws, and fields bound before it stay set on the activity.
   */
  public AddPlotActivity_ViewBinding(final AddPlotActivity target, View source) {
    this.target = target;

    View view;
    // The lookup description names both the field and the handler, so a missing view reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackImgView = view;
    // The listener calls onViewClicked with the view that was clicked, the same handler for all
    // nine sources here, so the handler has to branch on that view. Rapid repeat taps are dropped
    // by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    // Plain display and container views, such as this label and img_plot below, are looked up and
    // cast in a single call and get no listener.
    target.tvDrawMap = Utils.findRequiredViewAsType(source, R.id.tv_draw_map, "field 'tvDrawMap'", TextView.class);
    target.img_plot = Utils.findRequiredViewAsType(source, R.id.img_plot, "field 'img_plot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_draw_map, "field 'llDrawMap' and method 'onViewClicked'");
    target.llDrawMap = Utils.castView(view, R.id.ll_draw_map, "field 'llDrawMap'", LinearLayout.class);
    llDrawMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_have_data, "field 'llHaveData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onViewClicked'");
    target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvPlotName and tvAreaNum below are bound as EditText, so the layout views at these ids must
    // be EditText or a subclass, or the cast throws.
    target.tvPlotName = Utils.findRequiredViewAsType(source, R.id.tv_plot_name, "field 'tvPlotName'", EditText.class);
    // The plot type, classification and area unit views are clickable triggers; their taps go to
    // onViewClicked like the buttons.
    view = Utils.findRequiredView(source, R.id.tv_plot_type, "field 'tvPlotType' and method 'onViewClicked'");
    target.tvPlotType = Utils.castView(view, R.id.tv_plot_type, "field 'tvPlotType'", TextView.class);
    tvPlotTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'tvClassify' and method 'onViewClicked'");
    target.tvClassify = Utils.castView(view, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    tvClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAreaNum = Utils.findRequiredViewAsType(source, R.id.tv_area_num, "field 'tvAreaNum'", EditText.class);
    target.tvAreaNumUnit = Utils.findRequiredViewAsType(source, R.id.tv_area_num_unit, "field 'tvAreaNumUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_area_unit, "field 'llAreaUnit' and method 'onViewClicked'");
    target.llAreaUnit = Utils.castView(view, R.id.ll_area_unit, "field 'llAreaUnit'", LinearLayout.class);
    llAreaUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.imgToGovernment = Utils.findRequiredViewAsType(source, R.id.img_to_government, "field 'imgToGovernment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_to_government, "field 'llToGovernment' and method 'onViewClicked'");
    target.llToGovernment = Utils.castView(view, R.id.ll_to_government, "field 'llToGovernment'", LinearLayout.class);
    llToGovernmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlSubmit is the last binding and has no listener, so unbind only nulls its field.
    target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddPlotActivity target = this.target;
    // A second unbind finds target already null and throws rather than touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's references lets the views be freed while the activity instance may
    // still be held.
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.tvDrawMap = null;
    target.img_plot = null;
    target.llDrawMap = null;
    target.llHaveData = null;
    target.llDelete = null;
    target.llEdit = null;
    target.tvPlotName = null;
    target.tvPlotType = null;
    target.tvClassify = null;
    target.tvAreaNum = null;
    target.tvAreaNumUnit = null;
    target.llAreaUnit = null;
    target.rv_img = null;
    target.imgToGovernment = null;
    target.llToGovernment = null;
    target.btnConfirm = null;
    target.rlSubmit = null;

    // Every listener is an anonymous class that captures the final target, so leaving it attached
    // would keep the activity reachable from the view. Each listener is removed and then the
    // stored view reference is dropped.
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    llDrawMapView.setOnClickListener(null);
    llDrawMapView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
    tvPlotTypeView.setOnClickListener(null);
    tvPlotTypeView = null;
    tvClassifyView.setOnClickListener(null);
    tvClassifyView = null;
    llAreaUnitView.setOnClickListener(null);
    llAreaUnitView = null;
    llToGovernmentView.setOnClickListener(null);
    llToGovernmentView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
