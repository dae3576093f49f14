/*
 * Binds MonitorPlayWebViewActivity's back image, title, right-add image, WebView and progress bar
 * into its fields, and routes clicks on the two images to its onViewClicked. The two clickable
 * views are also kept here, so unbind can detach their listeners after nulling the activity's
 * fields. unbind may be called once: a second call finds target null and throws.
 */
package com.brivotix.hnyl.ui.internet;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivotix.hnyl.R;

public class MonitorPlayWebViewActivity_ViewBinding implements Unbinder {
  public MonitorPlayWebViewActivity target;

  public View viewBaseBackImg;

  public View viewImgBaseRightAdd;

  /**
   * The quoted descriptions name each field and handler, so a missing or mistyped view fails with
   * a message that points at the binding.
   */
  public MonitorPlayWebViewActivity_ViewBinding(final MonitorPlayWebViewActivity target,
      View source) {
    this.target = target;

    View view;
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
    view = Utils.findRequiredView(source, R.id.img_base_right_add, "field 'imgBaseRightAdd' and method 'onViewClicked'");
    target.imgBaseRightAdd = Utils.castView(view, R.id.img_base_right_add, "field 'imgBaseRightAdd'", ImageView.class);
    viewImgBaseRightAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // This progress bar is the one loadWebPage hands to ProgressWebChromeClient.
    target.progressBar_web = Utils.findRequiredViewAsType(source, R.id.progressBar_web, "field 'progressBar_web'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MonitorPlayWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.imgBaseRightAdd = null;
    target.webView = null;
    target.progressBar_web = null;

    // Listeners are removed through the kept views, because the activity fields were nulled just
    // above.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewImgBaseRightAdd.setOnClickListener(null);
    viewImgBaseRightAdd = null;
  }
}
