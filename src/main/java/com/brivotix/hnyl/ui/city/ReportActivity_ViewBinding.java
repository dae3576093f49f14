/*
 * Connects ReportActivity's public view fields to views found in the inflated layout and routes
 * clicks on three of them to onViewClicked. The constructor finds each required id in source,
 * casts it to the field's type, and keeps the three clickable views so unbind can detach their
 * listeners later. unbind works once: it nulls the target's fields and the held views, and a
 * second call throws.
 */
package com.brivotix.hnyl.ui.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivotix.hnyl.R;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public ReportActivity target;

  /**
   * Held separately from the target's field so unbind can still remove the click listener after
   * the target's fields are cleared.
   */
  public View baseBackImgView;

  public View tvLookView;

  public View tvDownFileView;

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackImgView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap does not finish twice or start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.baseRightBtn = Utils.findRequiredViewAsType(source, R.id.base_right_btn, "field 'baseRightBtn'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgFileType = Utils.findRequiredViewAsType(source, R.id.img_file_type, "field 'imgFileType'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down_file, "field 'tvDownFile' and method 'onViewClicked'");
    target.tvDownFile = Utils.castView(view, R.id.tv_down_file, "field 'tvDownFile'", TextView.class);
    tvDownFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps makes any later unbind call throw instead of touching
    // views that are already released.
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.baseRightBtn = null;
    target.tvStatus = null;
    target.tv_remark = null;
    target.tvTime = null;
    target.imgFileType = null;
    target.tvFileName = null;
    target.tvLook = null;
    target.tvDownFile = null;
    target.llBottom = null;

    // Listeners are removed from the held views so these views no longer reach the activity
    // through the anonymous listeners' captured target.
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    tvLookView.setOnClickListener(null);
    tvLookView = null;
    tvDownFileView.setOnClickListener(null);
    tvDownFileView = null;
  }
}
