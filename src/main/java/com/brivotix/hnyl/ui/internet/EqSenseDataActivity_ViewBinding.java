/*
 * Binds an EqSenseDataActivity to its layout by finding five views by id and assigning them to the
 * activity's fields. Only the back image gets a debouncing click listener, which calls
 * target.onViewClicked. unbind, allowed once, sets those fields to null and detaches that
 * listener.
 */
package com.brivotix.hnyl.ui.internet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EqSenseDataActivity_ViewBinding implements Unbinder {
  public EqSenseDataActivity target;

  public View viewBaseBackImg;

  public EqSenseDataActivity_ViewBinding(final EqSenseDataActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, throws IllegalStateException here and names the
    // field.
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
    // The title bar, base view and list have no listener; they are only looked up and
    // type-checked.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", LinearLayout.class);
    target.baseView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", LinearLayout.class);
    target.rvSensePresent = Utils.findRequiredViewAsType(source, R.id.rv_sense_present, "field 'rvSensePresent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EqSenseDataActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.baseTitleBar = null;
    target.baseView = null;
    target.rvSensePresent = null;

    // The view kept in this binding lets unbind detach the back listener after the activity's
    // field has been cleared.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
  }
}
