/*
 * Binds FarmCutActivity's back image, title, right-hand button and farm RecyclerView from the
 * layout using ButterKnife. Clicks on the back image, the right button and the confirm text go to
 * the activity's onViewClicked through debounced listeners, which drop rapid repeat clicks. unbind
 * clears those fields, removes the three listeners and may run only once.
 */
package com.brivotix.hnyl.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FarmCutActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this and checks it first, so a repeated unbind throws IllegalStateException.
   */
  public FarmCutActivity target;

  public View baseBackView;

  public View rightBtnView;

  public View confirmView;

  public FarmCutActivity_ViewBinding(FarmCutActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_right_btn, "field 'base_right_btn' and method 'onViewClicked'");
    target.base_right_btn = Utils.castView(view, R.id.base_right_btn, "field 'base_right_btn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFarm = Utils.findRequiredViewAsType(source, R.id.rv_farm, "field 'rvFarm'", RecyclerView.class);
    // The confirm view is used only for its click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FarmCutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.base_right_btn = null;
    target.rvFarm = null;

    // Only the three clicked views had listeners; rvFarm got none here, so clearing its field is
    // enough.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
