/*
 * Binds AddSpeciesActivity's public view fields to its layout and sends clicks on the back image,
 * the species label and the next button to the activity's onViewClicked. There the view id picks
 * between finishing, opening the species picker and moving to the next step. The constructor keeps
 * the three clickable views as plain Views so unbind can remove their listeners after the
 * activity's fields are nulled. unbind may run only once.
 */
package com.brivotix.hnyl.ui.species;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddSpeciesActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; null marks the bindings as already released.
   */
  public AddSpeciesActivity target;
  /**
   * The three clickable views are kept separately from the activity's typed fields for listener
   * removal in unbind.
   */
  public View viewBaseBackImg;
  public View viewTvProductSpecies;
  public View viewBtnNext;

  /**
   * DebouncingOnClickListener drops a click arriving while another is still being handled; this
   * subclass only forwards the view to onViewClicked.
   */
  public class BaseBackImgClickListener extends DebouncingOnClickListener {
    public final AddSpeciesActivity activity;

    public BaseBackImgClickListener(AddSpeciesActivity addSpeciesActivity) {
      this.activity = addSpeciesActivity;
    }

    @Override
    public void doClick(View view) {
      this.activity.onViewClicked(view);
    }
  }

  /**
   * Same forwarding for the species label, which starts the picker.
   */
  public class ProductSpeciesClickListener extends DebouncingOnClickListener {
    public final AddSpeciesActivity activity;

    public ProductSpeciesClickListener(AddSpeciesActivity addSpeciesActivity) {
      this.activity = addSpeciesActivity;
    }

    @Override
    public void doClick(View view) {
      this.activity.onViewClicked(view);
    }
  }

  /**
   * Same forwarding for the next button, which runs the validation.
   */
  public class NextClickListener extends DebouncingOnClickListener {
    public final AddSpeciesActivity activity;

    public NextClickListener(AddSpeciesActivity addSpeciesActivity) {
      this.activity = addSpeciesActivity;
    }

    @Override
    public void doClick(View view) {
      this.activity.onViewClicked(view);
    }
  }

  public AddSpeciesActivity_ViewBinding(AddSpeciesActivity addSpeciesActivity, View view) {
    this.target = addSpeciesActivity;
    // A missing id or wrong view type makes these lookups throw IllegalStateException naming the
    // quoted field, so layout changes surface at bind time.
    View backImgView = Utils.findRequiredView(view, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    addSpeciesActivity.baseBackImg = Utils.castView(backImgView, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    this.viewBaseBackImg = backImgView;
    backImgView.setOnClickListener(new BaseBackImgClickListener(addSpeciesActivity));
    addSpeciesActivity.baseTitleTv = Utils.findRequiredViewAsType(view, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    View productSpeciesView = Utils.findRequiredView(view, R.id.tv_product_species, "field 'tvProductSpecies' and method 'onViewClicked'");
    addSpeciesActivity.tvProductSpecies = Utils.castView(productSpeciesView, R.id.tv_product_species, "field 'tvProductSpecies'", TextView.class);
    this.viewTvProductSpecies = productSpeciesView;
    productSpeciesView.setOnClickListener(new ProductSpeciesClickListener(addSpeciesActivity));
    // etProductName must be an EditText in the layout; onViewClicked reads its text when next is
    // pressed.
    addSpeciesActivity.etProductName = Utils.findRequiredViewAsType(view, R.id.et_product_name, "field 'etProductName'", EditText.class);
    View nextView = Utils.findRequiredView(view, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    addSpeciesActivity.btnNext = Utils.castView(nextView, R.id.btn_next, "field 'btnNext'", TextView.class);
    this.viewBtnNext = nextView;
    nextView.setOnClickListener(new NextClickListener(addSpeciesActivity));
    addSpeciesActivity.rlSubmit = Utils.findRequiredViewAsType(view, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddSpeciesActivity addSpeciesActivity = this.target;
    if (addSpeciesActivity != null) {
      // Nulling target first makes a second unbind reach the throw below.
      this.target = null;
      addSpeciesActivity.baseBackImg = null;
      addSpeciesActivity.baseTitleTv = null;
      addSpeciesActivity.tvProductSpecies = null;
      addSpeciesActivity.etProductName = null;
      addSpeciesActivity.btnNext = null;
      addSpeciesActivity.rlSubmit = null;
      // Detaching listeners stops these views from holding the activity through them.
      this.viewBaseBackImg.setOnClickListener(null);
      this.viewBaseBackImg = null;
      this.viewTvProductSpecies.setOnClickListener(null);
      this.viewTvProductSpecies = null;
      this.viewBtnNext.setOnClickListener(null);
      this.viewBtnNext = null;
      return;
    }
    // Only reached when unbind is called again after bindings were cleared.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
