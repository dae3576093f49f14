/*
 * Connects an AddEquipmentActivity to the views of its layout. The constructor finds each view by
 * resource id inside source and stores it in the matching public field of the activity. Six
 * clickable views are also kept in this binding and get a debouncing listener that forwards to
 * target.onViewClicked. unbind undoes this: it clears the activity's fields, then detaches and
 * drops the six listeners, so the activity no longer holds the views. The constructor must run
 * before the activity reads any bound field, and unbind may be called only once.
 */
package com.brivotix.hnyl.ui.internet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddEquipmentActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; that null is what makes a second unbind call
   * throw.
   */
  public AddEquipmentActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still remove the click listener after
   * target.baseBackImg has been set to null; the same holds for the five view fields below.
   */
  public View viewBaseBackImg;

  public View viewTvBrandName;

  public View viewLlScan;

  public View viewTvSelectPlot;

  public View viewTvCancel;

  public View viewTvSave;

  public AddEquipmentActivity_ViewBinding(final AddEquipmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this description, if source has no
    // view with this id, so a renamed or removed id fails at bind time rather than later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view found is not an ImageView; a separate
    // lookup and cast are used because the raw View is also needed for the listener.
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until a
    // reset it posts to the main thread has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only show text or take input use findRequiredViewAsType, which looks up and
    // type-checks in one step and attaches no listener.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.baseDivider = Utils.findRequiredView(source, R.id.base_divider, "field 'baseDivider'");
    view = Utils.findRequiredView(source, R.id.tv_brand_name, "field 'tvBrandName' and method 'onViewClicked'");
    target.tvBrandName = Utils.castView(view, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    viewTvBrandName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // castView checks only the runtime type, so the layout's view with id tv_serial_number must be
    // an EditText to bind here.
    target.etSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'etSerialNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onViewClicked'");
    target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    viewLlScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvInstallNameHint = Utils.findRequiredViewAsType(source, R.id.tv_install_name_hint, "field 'tvInstallNameHint'", TextView.class);
    // As above, the view with id tv_install_name must be an EditText.
    target.etInstallName = Utils.findRequiredViewAsType(source, R.id.tv_install_name, "field 'etInstallName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_plot, "field 'tvSelectPlot' and method 'onViewClicked'");
    target.tvSelectPlot = Utils.castView(view, R.id.tv_select_plot, "field 'tvSelectPlot'", TextView.class);
    viewTvSelectPlot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPlot = Utils.findRequiredViewAsType(source, R.id.ll_plot, "field 'llPlot'", LinearLayout.class);
    // Cancel and save reach the same onViewClicked entry as every other clickable view; the
    // activity tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the rest of the method can
    // still reach its fields while a repeated call finds null and throws.
    AddEquipmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's view fields to null lets the old view tree be collected while the
    // activity object lives on; code that reads these fields after unbind gets null.
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.baseDivider = null;
    target.tvBrandName = null;
    target.etSerialNumber = null;
    target.llScan = null;
    target.etCode = null;
    target.tvInstallNameHint = null;
    target.etInstallName = null;
    target.tvSelectPlot = null;
    target.llPlot = null;
    target.tvCancel = null;
    target.tvSave = null;

    // Listeners are detached through the views kept by this binding, because the activity's fields
    // were cleared above; each kept view is then dropped so the binding holds no view.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewTvBrandName.setOnClickListener(null);
    viewTvBrandName = null;
    viewLlScan.setOnClickListener(null);
    viewLlScan = null;
    viewTvSelectPlot.setOnClickListener(null);
    viewTvSelectPlot = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
