/*
 * Binds the views of the second add-species screen into an AddSpeciesTwoActivity and later
 * releases them, following ButterKnife's Unbinder contract. The constructor finds each view by
 * resource id inside the source view, casts it, and stores it in the matching target field. For
 * each clickable view it also keeps the view in a field of this class and attaches a debounced
 * listener that forwards to target.onViewClicked. The views form a header, a plant group, an
 * aquatic group, a livestock group, a government row and a submit area. unbind nulls every target
 * field and then detaches each kept listener; a second call throws.
 */
package com.brivotix.hnyl.ui.species;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivotix.hnyl.R;

/**
 * Holds the bound activity and one extra reference per clickable view. Those references exist only
 * so unbind can remove the listeners it installed.
 */
public class AddSpeciesTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null afterwards means the binding has already
   * been released.
   */
  public AddSpeciesTwoActivity target;

  /**
   * This field and the 13 fields below follow one pattern: one field per view that receives a
   * click listener, each filled in the constructor and nulled in unbind.
   */
  public View viewBaseBackImg;

  public View viewTvPlantStandard;

  public View viewTvPlantWay;

  public View viewTvPlantJobWay;

  public View viewTvPlantPlot;

  public View viewTvPlantLiveTime;

  public View viewTvAquaticStandard;

  public View viewTvAquaticPlot;

  public View viewTvAquaticTime;

  public View viewTvLivestockPlot;

  public View viewTvLivestockTime;

  public View viewTvLivestockEarNum;

  public View viewLlToGovernment;

  public View viewBtnComplete;

  /**
   * source must contain every id listed, each as the stated type. Lookups run top to bottom. The
   * first missing or wrongly typed view raises an error whose message is the quoted description,
   * so later target fields stay unset.
   */
  public AddSpeciesTwoActivity_ViewBinding(AddSpeciesTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used, instead of findRequiredViewAsType, whenever
    // the untyped view must also be kept for its listener.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    // The debounced listener drops a second click that arrives before the first has been
    // dispatched, so a double tap calls onViewClicked only once. Every listener here forwards to
    // the same handler, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The title receives no click handler, so a single typed lookup is enough and no extra
    // reference is kept.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_plant_standard, "field 'tvPlantStandard' and method 'onViewClicked'");
    target.tvPlantStandard = Utils.castView(view, R.id.tv_plant_standard, "field 'tvPlantStandard'", TextView.class);
    viewTvPlantStandard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Each clickable text row has a LinearLayout container bound as a separate field without a
    // listener.
    target.llPlantStandard = Utils.findRequiredViewAsType(source, R.id.ll_plant_standard, "field 'llPlantStandard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_plant_way, "field 'tvPlantWay' and method 'onViewClicked'");
    target.tvPlantWay = Utils.castView(view, R.id.tv_plant_way, "field 'tvPlantWay'", TextView.class);
    viewTvPlantWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llPlantWay = Utils.findRequiredViewAsType(source, R.id.ll_plant_way, "field 'llPlantWay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_plant_job_way, "field 'tvPlantJobWay' and method 'onViewClicked'");
    target.tvPlantJobWay = Utils.castView(view, R.id.tv_plant_job_way, "field 'tvPlantJobWay'", TextView.class);
    viewTvPlantJobWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llPlantJobWay = Utils.findRequiredViewAsType(source, R.id.ll_plant_job_way, "field 'llPlantJobWay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_plant_plot, "field 'tvPlantPlot' and method 'onViewClicked'");
    target.tvPlantPlot = Utils.castView(view, R.id.tv_plant_plot, "field 'tvPlantPlot'", TextView.class);
    viewTvPlantPlot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llPlantPlot = Utils.findRequiredViewAsType(source, R.id.ll_plant_plot, "field 'llPlantPlot'", LinearLayout.class);
    target.tv_plant_time_hint = Utils.findRequiredViewAsType(source, R.id.tv_plant_time_hint, "field 'tv_plant_time_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_plant_live_time, "field 'tvPlantLiveTime' and method 'onViewClicked'");
    target.tvPlantLiveTime = Utils.castView(view, R.id.tv_plant_live_time, "field 'tvPlantLiveTime'", TextView.class);
    viewTvPlantLiveTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llPlantLiveTime = Utils.findRequiredViewAsType(source, R.id.ll_plant_live_time, "field 'llPlantLiveTime'", LinearLayout.class);
    // llPlant is the container of the whole plant group, bound after all of its rows.
    target.llPlant = Utils.findRequiredViewAsType(source, R.id.ll_plant, "field 'llPlant'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_aquatic_standard, "field 'tvAquaticStandard' and method 'onViewClicked'");
    target.tvAquaticStandard = Utils.castView(view, R.id.tv_aquatic_standard, "field 'tvAquaticStandard'", TextView.class);
    viewTvAquaticStandard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llAquaticStandard = Utils.findRequiredViewAsType(source, R.id.ll_aquatic_standard, "field 'llAquaticStandard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_aquatic_plot, "field 'tvAquaticPlot' and method 'onViewClicked'");
    target.tvAquaticPlot = Utils.castView(view, R.id.tv_aquatic_plot, "field 'tvAquaticPlot'", TextView.class);
    viewTvAquaticPlot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llAquaticPlot = Utils.findRequiredViewAsType(source, R.id.ll_aquatic_plot, "field 'llAquaticPlot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_aquatic_time, "field 'tvAquaticTime' and method 'onViewClicked'");
    target.tvAquaticTime = Utils.castView(view, R.id.tv_aquatic_time, "field 'tvAquaticTime'", TextView.class);
    viewTvAquaticTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llAquaticTime = Utils.findRequiredViewAsType(source, R.id.ll_aquatic_time, "field 'llAquaticTime'", LinearLayout.class);
    // The aquatic quantity is an EditText with a unit TextView beside it. Neither gets a listener,
    // so their text is only reachable through the target fields.
    target.etAquaticNum = Utils.findRequiredViewAsType(source, R.id.et_aquatic_num, "field 'etAquaticNum'", EditText.class);
    target.tvAquaticUnit = Utils.findRequiredViewAsType(source, R.id.tv_aquatic_unit, "field 'tvAquaticUnit'", TextView.class);
    target.llAquaticNum = Utils.findRequiredViewAsType(source, R.id.ll_aquatic_num, "field 'llAquaticNum'", LinearLayout.class);
    // llAquatic wraps the aquatic group, just as llPlant wraps the plant group.
    target.llAquatic = Utils.findRequiredViewAsType(source, R.id.ll_aquatic, "field 'llAquatic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_livestock_plot, "field 'tvLivestockPlot' and method 'onViewClicked'");
    target.tvLivestockPlot = Utils.castView(view, R.id.tv_livestock_plot, "field 'tvLivestockPlot'", TextView.class);
    viewTvLivestockPlot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llLivestockPlot = Utils.findRequiredViewAsType(source, R.id.ll_livestock_plot, "field 'llLivestockPlot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_livestock_time, "field 'tvLivestockTime' and method 'onViewClicked'");
    target.tvLivestockTime = Utils.castView(view, R.id.tv_livestock_time, "field 'tvLivestockTime'", TextView.class);
    viewTvLivestockTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llLivestockTime = Utils.findRequiredViewAsType(source, R.id.ll_livestock_time, "field 'llLivestockTime'", LinearLayout.class);
    // The livestock batch, age and entry number inputs are plain EditTexts bound without
    // listeners. Only the plot, time and ear number rows in this group are clickable.
    target.etLivestockBatch = Utils.findRequiredViewAsType(source, R.id.et_livestock_batch, "field 'etLivestockBatch'", EditText.class);
    target.llLivestockBatch = Utils.findRequiredViewAsType(source, R.id.ll_livestock_batch, "field 'llLivestockBatch'", LinearLayout.class);
    target.etLivestockAga = Utils.findRequiredViewAsType(source, R.id.et_livestock_aga, "field 'etLivestockAga'", EditText.class);
    target.llLivestockAga = Utils.findRequiredViewAsType(source, R.id.ll_livestock_aga, "field 'llLivestockAga'", LinearLayout.class);
    target.etLivestockEntryNum = Utils.findRequiredViewAsType(source, R.id.et_livestock_entry_num, "field 'etLivestockEntryNum'", EditText.class);
    target.tvLivestockEntryUnit = Utils.findRequiredViewAsType(source, R.id.tv_livestock_entry_unit, "field 'tvLivestockEntryUnit'", TextView.class);
    target.llLivestockEntryNum = Utils.findRequiredViewAsType(source, R.id.ll_livestock_entry_num, "field 'llLivestockEntryNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_livestock_ear_num, "field 'tvLivestockEarNum' and method 'onViewClicked'");
    target.tvLivestockEarNum = Utils.castView(view, R.id.tv_livestock_ear_num, "field 'tvLivestockEarNum'", TextView.class);
    viewTvLivestockEarNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llLivestockEar = Utils.findRequiredViewAsType(source, R.id.ll_livestock_ear, "field 'llLivestockEar'", LinearLayout.class);
    // llLivestock wraps the livestock group.
    target.llLivestock = Utils.findRequiredViewAsType(source, R.id.ll_livestock, "field 'llLivestock'", LinearLayout.class);
    // The government image and its row are separate fields. Only the row ll_to_government receives
    // clicks, so a tap on the image counts as a tap on the row.
    target.imgToGovernment = Utils.findRequiredViewAsType(source, R.id.img_to_government, "field 'imgToGovernment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_to_government, "field 'llToGovernment' and method 'onViewClicked'");
    target.llToGovernment = Utils.castView(view, R.id.ll_to_government, "field 'llToGovernment'", LinearLayout.class);
    viewLlToGovernment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // btn_complete is declared as a TextView, not a Button, so the cast uses TextView.class.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", TextView.class);
    viewBtnComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The submit container is bound last and has no listener.
    target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
  }

  /**
   * Copies target into a local first, so the state check and all field clearing use the same
   * reference even though the field is nulled right away.
   */
  @Override
  public void unbind() {
    AddSpeciesTwoActivity target = this.target;
    // Reached on a second call, because the first call already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any other field, so the binding counts as released even if a later line
    // fails.
    this.target = null;

    // Nulls every field the constructor filled, letting the activity drop its references to the
    // view tree.
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.tvPlantStandard = null;
    target.llPlantStandard = null;
    target.tvPlantWay = null;
    target.llPlantWay = null;
    target.tvPlantJobWay = null;
    target.llPlantJobWay = null;
    target.tvPlantPlot = null;
    target.llPlantPlot = null;
    target.tv_plant_time_hint = null;
    target.tvPlantLiveTime = null;
    target.llPlantLiveTime = null;
    target.llPlant = null;
    target.tvAquaticStandard = null;
    target.llAquaticStandard = null;
    target.tvAquaticPlot = null;
    target.llAquaticPlot = null;
    target.tvAquaticTime = null;
    target.llAquaticTime = null;
    target.etAquaticNum = null;
    target.tvAquaticUnit = null;
    target.llAquaticNum = null;
    target.llAquatic = null;
    target.tvLivestockPlot = null;
    target.llLivestockPlot = null;
    target.tvLivestockTime = null;
    target.llLivestockTime = null;
    target.etLivestockBatch = null;
    target.llLivestockBatch = null;
    target.etLivestockAga = null;
    target.llLivestockAga = null;
    target.etLivestockEntryNum = null;
    target.tvLivestockEntryUnit = null;
    target.llLivestockEntryNum = null;
    target.tvLivestockEarNum = null;
    target.llLivestockEar = null;
    target.llLivestock = null;
    target.imgToGovernment = null;
    target.llToGovernment = null;
    target.btnComplete = null;
    target.rlSubmit = null;

    // Listeners are detached before the references are dropped. Each anonymous listener holds the
    // activity through the constructor's target parameter, so a listener left attached would keep
    // the activity reachable from its view.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewTvPlantStandard.setOnClickListener(null);
    viewTvPlantStandard = null;
    viewTvPlantWay.setOnClickListener(null);
    viewTvPlantWay = null;
    viewTvPlantJobWay.setOnClickListener(null);
    viewTvPlantJobWay = null;
    viewTvPlantPlot.setOnClickListener(null);
    viewTvPlantPlot = null;
    viewTvPlantLiveTime.setOnClickListener(null);
    viewTvPlantLiveTime = null;
    viewTvAquaticStandard.setOnClickListener(null);
    viewTvAquaticStandard = null;
    viewTvAquaticPlot.setOnClickListener(null);
    viewTvAquaticPlot = null;
    viewTvAquaticTime.setOnClickListener(null);
    viewTvAquaticTime = null;
    viewTvLivestockPlot.setOnClickListener(null);
    viewTvLivestockPlot = null;
    viewTvLivestockTime.setOnClickListener(null);
    viewTvLivestockTime = null;
    viewTvLivestockEarNum.setOnClickListener(null);
    viewTvLivestockEarNum = null;
    viewLlToGovernment.setOnClickListener(null);
    viewLlToGovernment = null;
    viewBtnComplete.setOnClickListener(null);
    viewBtnComplete = null;
  }
}
