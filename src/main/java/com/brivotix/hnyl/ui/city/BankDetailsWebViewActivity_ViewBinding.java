/*
 * Wires the views of BankDetailsWebViewActivity's layout into its fields and routes taps to its
 * onViewClicked. The constructor looks up each view in source and fails at once if a required one
 * is absent. unbind reverses all of it exactly once. The submit bar gets a click listener but no
 * field, so this class keeps the only reference needed to detach that listener.
 */
package com.brivotix.hnyl.ui.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivotix.hnyl.R;

/**
 * Binds the product screen's header, cover and submit bar; back and submit go to onViewClicked.
 * The activity finds its WebView and progress bar itself.
 */
public class BankDetailsWebViewActivity_ViewBinding implements Unbinder {
  public BankDetailsWebViewActivity target;

  public View viewBaseBackImg;

  public View viewLlSubmit;

  /**
   * source is the root view searched. Both click listeners debounce repeated taps before calling
   * onViewClicked.
   */
  public BankDetailsWebViewActivity_ViewBinding(final BankDetailsWebViewActivity target, View source) {
    this.target = target;

    View view;
    // The message names the field and the method, so a missing view can be traced back to its
    // binding.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.img_productHeadPic = Utils.findRequiredViewAsType(source, R.id.img_productHeadPic, "field 'img_productHeadPic'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_submit, "method 'onViewClicked'");
    viewLlSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BankDetailsWebViewActivity target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.img_productHeadPic = null;
    target.tvSubmit = null;

    // The listeners are cleared too, so the views no longer hold the activity.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewLlSubmit.setOnClickListener(null);
    viewLlSubmit = null;
  }
}
