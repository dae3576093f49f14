/*
 * Connects the FarmManageActivity layout to the activity. The constructor looks up each view in
 * source by id and stores typed references in the activity's fields. Clicks on the back image, the
 * right button, the cut row, the farm-set text and the next button all go to the activity's
 * onViewClicked. Each clickable view is also kept here so unbind can detach its listener, and
 * after unbind the activity's view fields are null.
 */
package com.brivotix.hnyl.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivotix.hnyl.R;

public class FarmManageActivity_ViewBinding implements Unbinder {
  /**
   * A missing id, or a view of the wrong class, makes the Utils lookup throw, so the layout must
   * hold every id used below; the quoted strings only label that error.
   */
  public FarmManageActivity_ViewBinding(final FarmManageActivity target, View source) {
    View view;
    this.activity = target;

    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    this.backImgView = view;
    // All five listeners call the same onViewClicked, so the activity tells them apart by
    // v.getId(); DebouncingOnClickListener drops a repeat click that comes before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_right_btn, "field 'baseRightBtn' and method 'onViewClicked'");
    target.baseRightBtn = Utils.castView(view, R.id.base_right_btn, "field 'baseRightBtn'", TextView.class);
    this.rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_farm_name = Utils.findRequiredViewAsType(source, R.id.tv_farm_name, "field 'tv_farm_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cut, "field 'llCut' and method 'onViewClicked'");
    target.llCut = Utils.castView(view, R.id.ll_cut, "field 'llCut'", LinearLayout.class);
    this.llCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_farm_set, "field 'tvFarmSet' and method 'onViewClicked'");
    target.tvFarmSet = Utils.castView(view, R.id.tv_farm_set, "field 'tvFarmSet'", TextView.class);
    this.farmSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_next gets a listener but no activity field, so only nextBtnView keeps a reference to it
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    this.nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FarmManageActivity target = this.activity;
    // A null activity means unbind has already run, so a second call throws instead of touching
    // the listeners again.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;
      target.baseBackImg = null;
      target.baseTitleTv = null;
      target.baseRightBtn = null;
      target.tv_farm_name = null;
      target.llCut = null;
      target.tvFarmSet = null;
      // Listeners are cleared before the references are dropped, so the views stop holding the
      // anonymous listeners that capture target.
      this.backImgView.setOnClickListener(null);
      this.backImgView = null;
      this.rightBtnView.setOnClickListener(null);
      this.rightBtnView = null;
      this.llCutView.setOnClickListener(null);
      this.llCutView = null;
      this.farmSetView.setOnClickListener(null);
      this.farmSetView = null;
      this.nextBtnView.setOnClickListener(null);
      this.nextBtnView = null;
    }
  }

  /**
   * Set by the constructor and cleared by unbind; it also serves as the already-unbound flag.
   */
  public FarmManageActivity activity;

  public View backImgView;
  public View rightBtnView;
  public View llCutView;
  public View farmSetView;
  public View nextBtnView;
}
