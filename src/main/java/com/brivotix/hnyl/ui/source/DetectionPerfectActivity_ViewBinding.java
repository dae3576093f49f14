/*
 * Connects DetectionPerfectActivity's view fields to its layout and sends clicks on six views, the
 * back image, the switch and the four kind rows, to its onViewClicked. The constructor looks up
 * every view by id and casts it wherever the field needs a specific type. It keeps the clickable
 * views so that unbind can later remove their listeners. unbind may run only once; afterwards the
 * activity's view fields are null and the binding holds no views.
 */
package com.brivotix.hnyl.ui.source;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.utils.views.EaseSwitchButton;

public class DetectionPerfectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public DetectionPerfectActivity target;

  /**
   * Kept only so that unbind can remove the click listeners installed here.
   */
  public View backImgView;
  public View switchBtnView;
  public View foodView;
  public View geographyView;
  public View placeView;
  public View drugView;

  public DetectionPerfectActivity_ViewBinding(final DetectionPerfectActivity target, View source) {
    this.target = target;

    View view;
    // The description string is the text ButterKnife puts in its error when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    backImgView = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before calling doClick,
    // which passes the view to onViewClicked so it can branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.baseRightBtn = Utils.findRequiredViewAsType(source, R.id.base_right_btn, "field 'baseRightBtn'", TextView.class);
    // baseDivider is a plain View, so it needs no cast.
    target.baseDivider = Utils.findRequiredView(source, R.id.base_divider, "field 'baseDivider'");
    view = Utils.findRequiredView(source, R.id.switch_btn, "field 'switchBtn' and method 'onViewClicked'");
    target.switchBtn = Utils.castView(view, R.id.switch_btn, "field 'switchBtn'", EaseSwitchButton.class);
    switchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoFood = Utils.findRequiredViewAsType(source, R.id.tv_no_food, "field 'tvNoFood'", TextView.class);
    target.tvFoodNum = Utils.findRequiredViewAsType(source, R.id.tv_food_num, "field 'tvFoodNum'", TextView.class);
    target.llFoodNum = Utils.findRequiredViewAsType(source, R.id.ll_food_num, "field 'llFoodNum'", LinearLayout.class);
    // Each kind row follows the same order: its labels and count row are found first, then the
    // tappable row is found and given its listener.
    view = Utils.findRequiredView(source, R.id.ll_food, "field 'llFood' and method 'onViewClicked'");
    target.llFood = Utils.castView(view, R.id.ll_food, "field 'llFood'", LinearLayout.class);
    foodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoGeography = Utils.findRequiredViewAsType(source, R.id.tv_no_geography, "field 'tvNoGeography'", TextView.class);
    target.tvGeographyNum = Utils.findRequiredViewAsType(source, R.id.tv_geography_num, "field 'tvGeographyNum'", TextView.class);
    target.llGeographyNum = Utils.findRequiredViewAsType(source, R.id.ll_geography_num, "field 'llGeographyNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_geography, "field 'llGeography' and method 'onViewClicked'");
    target.llGeography = Utils.castView(view, R.id.ll_geography, "field 'llGeography'", LinearLayout.class);
    geographyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoPlace = Utils.findRequiredViewAsType(source, R.id.tv_no_place, "field 'tvNoPlace'", TextView.class);
    target.tvPlaceNum = Utils.findRequiredViewAsType(source, R.id.tv_place_num, "field 'tvPlaceNum'", TextView.class);
    target.llPlaceNum = Utils.findRequiredViewAsType(source, R.id.ll_place_num, "field 'llPlaceNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_place, "field 'llPlace' and method 'onViewClicked'");
    target.llPlace = Utils.castView(view, R.id.ll_place, "field 'llPlace'", LinearLayout.class);
    placeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoDrug = Utils.findRequiredViewAsType(source, R.id.tv_no_drug, "field 'tvNoDrug'", TextView.class);
    target.tvDrugNum = Utils.findRequiredViewAsType(source, R.id.tv_drug_num, "field 'tvDrugNum'", TextView.class);
    target.llDrugNum = Utils.findRequiredViewAsType(source, R.id.ll_drug_num, "field 'llDrugNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_drug, "field 'llDrug' and method 'onViewClicked'");
    target.llDrug = Utils.castView(view, R.id.ll_drug, "field 'llDrug'", LinearLayout.class);
    drugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetectionPerfectActivity target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds references to its views.
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.baseRightBtn = null;
    target.baseDivider = null;
    target.switchBtn = null;
    target.tvNoFood = null;
    target.tvFoodNum = null;
    target.llFoodNum = null;
    target.llFood = null;
    target.tvNoGeography = null;
    target.tvGeographyNum = null;
    target.llGeographyNum = null;
    target.llGeography = null;
    target.tvNoPlace = null;
    target.tvPlaceNum = null;
    target.llPlaceNum = null;
    target.llPlace = null;
    target.tvNoDrug = null;
    target.tvDrugNum = null;
    target.llDrugNum = null;
    target.llDrug = null;

    // The listeners are removed before the references are dropped, so later clicks on these views
    // no longer reach the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    switchBtnView.setOnClickListener(null);
    switchBtnView = null;
    foodView.setOnClickListener(null);
    foodView = null;
    geographyView.setOnClickListener(null);
    geographyView = null;
    placeView.setOnClickListener(null);
    placeView = null;
    drugView.setOnClickListener(null);
    drugView = null;
  }
}
