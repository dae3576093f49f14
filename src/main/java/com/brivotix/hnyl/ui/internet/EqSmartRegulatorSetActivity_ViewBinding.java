/*
 * Attaches an EqSmartRegulatorSetActivity to its layout. Each view is found by id in source and
 * stored in the activity's field. The back image, plot row and icon also get a debouncing click
 * listener that calls target.onViewClicked, and those three raw views are kept here. unbind, which
 * may run only once, clears the activity's fields and then removes the three listeners.
 */
package com.brivotix.hnyl.ui.internet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EqSmartRegulatorSetActivity_ViewBinding implements Unbinder {
  public EqSmartRegulatorSetActivity target;

  public View viewBaseBackImg;

  public View viewLlSelectPlot;

  public View viewImgIcon;

  public EqSmartRegulatorSetActivity_ViewBinding(final EqSmartRegulatorSetActivity target,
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
    // The two inputs have no listener; findRequiredViewAsType checks that they exist and are
    // EditText, or throws IllegalStateException.
    target.etEqCode = Utils.findRequiredViewAsType(source, R.id.et_eq_code, "field 'etEqCode'", EditText.class);
    target.etEqName = Utils.findRequiredViewAsType(source, R.id.et_eq_name, "field 'etEqName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_select_plot, "field 'llSelectPlot' and method 'onViewClicked'");
    target.llSelectPlot = Utils.castView(view, R.id.ll_select_plot, "field 'llSelectPlot'", LinearLayout.class);
    viewLlSelectPlot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The icon and the plot row report clicks through the same onViewClicked as the back image,
    // told apart by view id.
    view = Utils.findRequiredView(source, R.id.img_icon, "field 'imgIcon' and method 'onViewClicked'");
    target.imgIcon = Utils.castView(view, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    viewImgIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSelectImg = Utils.findRequiredViewAsType(source, R.id.ll_select_img, "field 'llSelectImg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EqSmartRegulatorSetActivity target = this.target;
    // A null target means unbind already ran; the local copy lets this call finish clearing while
    // the next call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.etEqCode = null;
    target.etEqName = null;
    target.llSelectPlot = null;
    target.imgIcon = null;
    target.llSelectImg = null;

    // Detached through this binding's own references, because the activity's fields were cleared
    // just above.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewLlSelectPlot.setOnClickListener(null);
    viewLlSelectPlot = null;
    viewImgIcon.setOnClickListener(null);
    viewImgIcon = null;
  }
}
