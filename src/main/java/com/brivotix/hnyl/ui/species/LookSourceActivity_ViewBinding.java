/*
 * Wires the source-viewing screen's layout to fields on LookSourceActivity and routes eleven
 * clickable views to the activity's onViewClicked. The constructor walks the layout top to bottom:
 * product header and photo button, detection list, plot and map, base manager, planting records,
 * company and certificate area, introduction, completion count, service phone and share/print,
 * ending with the bottom bar. Each clickable view is found once, cast into its field, remembered
 * in a same-named view field and given a debounced listener. unbind nulls every field the
 * constructor assigned, then detaches the eleven listeners, and it throws if called a second time.
 */
package com.brivotix.hnyl.ui.species;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.amap.api.maps.MapView;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.utils.views.RoundImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Keeps the activity and each clickable view so unbind can clear listeners independently of the
 * activity's fields.
 */
public class LookSourceActivity_ViewBinding implements Unbinder {
  public LookSourceActivity target;

  /**
   * Each of these eleven fields is assigned exactly once in the constructor and cleared in unbind;
   * adding a clickable view means adding a field here plus both steps.
   */
  public View viewBaseBackImg;

  public View viewImgToPhoto;

  public View viewLlDetectionGoPerfect;

  public View viewLlPlaceGoPerfect;

  public View viewRlSite;

  public View viewLlPlantGoPerfect;

  public View viewLlFirmGoPerfect;

  public View viewTvToUp;

  public View viewLlCompletionNum;

  public View viewLlServiceTel;

  public View viewLlSharePrint;

  /**
   * Lookups run in order and stop at the first missing or mistyped view with an
   * IllegalStateException naming the field, leaving earlier fields already assigned.
   */
  public LookSourceActivity_ViewBinding(final LookSourceActivity target, View source) {
    this.target = target;

    View view;
    // The combined description makes a missing view's exception name both the field and the click
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor calls the same method, so onViewClicked must branch
        // on the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    // castView and findRequiredViewAsType check against the custom RoundImageView class, so the
    // layout must declare that view type or a subclass.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.img_to_photo, "field 'imgToPhoto' and method 'onViewClicked'");
    target.imgToPhoto = Utils.castView(view, R.id.img_to_photo, "field 'imgToPhoto'", ImageView.class);
    viewImgToPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Field spelling is mixed (underscored and camel case); the description strings repeat each
    // field name exactly as declared.
    target.tv_productName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_productName'", TextView.class);
    target.tvSeedTime = Utils.findRequiredViewAsType(source, R.id.tv_seed_time, "field 'tvSeedTime'", TextView.class);
    target.tvBreedName = Utils.findRequiredViewAsType(source, R.id.tv_breed_name, "field 'tvBreedName'", TextView.class);
    // The layout id ll_crop_detection differs from the field name, so a rename must keep the id
    // here in step with the layout.
    target.ll_detection = Utils.findRequiredViewAsType(source, R.id.ll_crop_detection, "field 'll_detection'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_detection_go_perfect, "field 'llDetectionGoPerfect' and method 'onViewClicked'");
    target.llDetectionGoPerfect = Utils.castView(view, R.id.ll_detection_go_perfect, "field 'llDetectionGoPerfect'", LinearLayout.class);
    viewLlDetectionGoPerfect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvDetection = Utils.findRequiredViewAsType(source, R.id.rv_detection, "field 'rvDetection'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_place_go_perfect, "field 'll_place_go_perfect' and method 'onViewClicked'");
    target.ll_place_go_perfect = Utils.castView(view, R.id.ll_place_go_perfect, "field 'll_place_go_perfect'", LinearLayout.class);
    viewLlPlaceGoPerfect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_plot_name = Utils.findRequiredViewAsType(source, R.id.tv_plot_name, "field 'tv_plot_name'", TextView.class);
    // Another field whose layout id differs: ll_place reads R.id.ll_crop_place.
    target.ll_place = Utils.findRequiredViewAsType(source, R.id.ll_crop_place, "field 'll_place'", LinearLayout.class);
    // Only the map view reference is bound here; the map's lifecycle calls are not part of this
    // binding.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_site, "field 'rlSite' and method 'onViewClicked'");
    target.rlSite = Utils.castView(view, R.id.rl_site, "field 'rlSite'", RelativeLayout.class);
    viewRlSite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.img_base_manager = Utils.findRequiredViewAsType(source, R.id.img_base_manager, "field 'img_base_manager'", RoundImageView.class);
    target.tvBaseManager = Utils.findRequiredViewAsType(source, R.id.tv_base_manager, "field 'tvBaseManager'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_plant_go_perfect, "field 'll_plant_go_perfect' and method 'onViewClicked'");
    target.ll_plant_go_perfect = Utils.castView(view, R.id.ll_plant_go_perfect, "field 'll_plant_go_perfect'", LinearLayout.class);
    viewLlPlantGoPerfect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_plant = Utils.findRequiredViewAsType(source, R.id.ll_plant, "field 'll_plant'", LinearLayout.class);
    target.rvPlantRecord = Utils.findRequiredViewAsType(source, R.id.rv_plant_record, "field 'rvPlantRecord'", RecyclerView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_firm_go_perfect, "field 'll_firm_go_perfect' and method 'onViewClicked'");
    target.ll_firm_go_perfect = Utils.castView(view, R.id.ll_firm_go_perfect, "field 'll_firm_go_perfect'", LinearLayout.class);
    viewLlFirmGoPerfect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_firm = Utils.findRequiredViewAsType(source, R.id.ll_firm, "field 'll_firm'", LinearLayout.class);
    target.imgApproveStatus = Utils.findRequiredViewAsType(source, R.id.img_approve_status, "field 'imgApproveStatus'", ImageView.class);
    target.rv_environment = Utils.findRequiredViewAsType(source, R.id.rv_environment, "field 'rv_environment'", RecyclerView.class);
    target.ll_no_company = Utils.findRequiredViewAsType(source, R.id.ll_no_company, "field 'll_no_company'", LinearLayout.class);
    target.imgNoCertificate = Utils.findRequiredViewAsType(source, R.id.img_no_certificate, "field 'imgNoCertificate'", ImageView.class);
    // Bound both as a field and with a click listener, like each of the eleven listener-bearing
    // views.
    view = Utils.findRequiredView(source, R.id.tv_to_up, "field 'tv_to_up' and method 'onViewClicked'");
    target.tv_to_up = Utils.castView(view, R.id.tv_to_up, "field 'tv_to_up'", TextView.class);
    viewTvToUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvCompletionNum = Utils.findRequiredViewAsType(source, R.id.tv_completionNum, "field 'tvCompletionNum'", TextView.class);
    // The layout id ll_mating_completion_num differs from the field name llCompletionNum.
    view = Utils.findRequiredView(source, R.id.ll_mating_completion_num, "field 'llCompletionNum' and method 'onViewClicked'");
    target.llCompletionNum = Utils.castView(view, R.id.ll_mating_completion_num, "field 'llCompletionNum'", LinearLayout.class);
    viewLlCompletionNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The layout id tv_edit_source_tip differs from the field name tvEditSource.
    target.tvEditSource = Utils.findRequiredViewAsType(source, R.id.tv_edit_source_tip, "field 'tvEditSource'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_service_tel, "field 'll_service_tel' and method 'onViewClicked'");
    target.ll_service_tel = Utils.castView(view, R.id.ll_service_tel, "field 'll_service_tel'", LinearLayout.class);
    viewLlServiceTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSharePrint = Utils.findRequiredViewAsType(source, R.id.tv_sharePrint, "field 'tvSharePrint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sharePrint, "field 'llSharePrint' and method 'onViewClicked'");
    target.llSharePrint = Utils.castView(view, R.id.ll_sharePrint, "field 'llSharePrint'", LinearLayout.class);
    viewLlSharePrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The bottom bar is the last lookup, so an error here means every earlier field was already
    // assigned.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LookSourceActivity target = this.target;
    // Reading the target and then nulling this.target makes a second unbind fail fast rather than
    // touching a detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor assigned so the activity stops holding the view hierarchy
    // after unbind.
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.imgProduct = null;
    target.imgToPhoto = null;
    target.tv_productName = null;
    target.tvSeedTime = null;
    target.tvBreedName = null;
    target.ll_detection = null;
    target.llDetectionGoPerfect = null;
    target.rvDetection = null;
    target.ll_place_go_perfect = null;
    target.tv_plot_name = null;
    target.ll_place = null;
    target.mMapView = null;
    target.tvSite = null;
    target.rlSite = null;
    target.img_base_manager = null;
    target.tvBaseManager = null;
    target.ll_plant_go_perfect = null;
    target.ll_plant = null;
    target.rvPlantRecord = null;
    target.tvCompanyName = null;
    target.ll_firm_go_perfect = null;
    target.ll_firm = null;
    target.imgApproveStatus = null;
    target.rv_environment = null;
    target.ll_no_company = null;
    target.imgNoCertificate = null;
    target.tv_to_up = null;
    target.tvIntroduce = null;
    target.tvCompletionNum = null;
    target.llCompletionNum = null;
    target.tvEditSource = null;
    target.ll_service_tel = null;
    target.tvSharePrint = null;
    target.llSharePrint = null;
    target.llBottom = null;

    // Each listener captured the constructor's target parameter, so detaching them drops the last
    // references from views back to the activity.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewImgToPhoto.setOnClickListener(null);
    viewImgToPhoto = null;
    viewLlDetectionGoPerfect.setOnClickListener(null);
    viewLlDetectionGoPerfect = null;
    viewLlPlaceGoPerfect.setOnClickListener(null);
    viewLlPlaceGoPerfect = null;
    viewRlSite.setOnClickListener(null);
    viewRlSite = null;
    viewLlPlantGoPerfect.setOnClickListener(null);
    viewLlPlantGoPerfect = null;
    viewLlFirmGoPerfect.setOnClickListener(null);
    viewLlFirmGoPerfect = null;
    viewTvToUp.setOnClickListener(null);
    viewTvToUp = null;
    viewLlCompletionNum.setOnClickListener(null);
    viewLlCompletionNum = null;
    viewLlServiceTel.setOnClickListener(null);
    viewLlServiceTel = null;
    viewLlSharePrint.setOnClickListener(null);
    viewLlSharePrint = null;
  }
}
