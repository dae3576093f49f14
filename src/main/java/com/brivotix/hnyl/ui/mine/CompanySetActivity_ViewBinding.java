/*
 * Connects CompanySetActivity to its layout with ButterKnife. The constructor finds each view by
 * id under source and assigns eight fields on the activity. It installs debounced click listeners
 * on the back image, the certification label and the confirm button, and each listener calls
 * onViewClicked. The three clicked views are also kept here so unbind can remove their listeners
 * after it clears the activity's fields.
 */
package com.brivotix.hnyl.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompanySetActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call throws instead of running again.
   */
  public CompanySetActivity target;

  public View baseBackView;

  public View realView;

  public View confirmView;

  public CompanySetActivity_ViewBinding(CompanySetActivity target, View source) {
    this.target = target;

    // statusBar is found as a plain View without a cast, so a view of any type with that id is
    // accepted.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    // A missing id or a wrong view type throws IllegalStateException with the quoted description,
    // so the layout must hold every id used here.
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
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etName'", EditText.class);
    // The certification label is both a field, which onResponse writes its text to, and a click
    // target that onViewClicked handles by id.
    view = Utils.findRequiredView(source, R.id.tv_company_real, "field 'tv_company_real' and method 'onViewClicked'");
    target.tv_company_real = Utils.castView(view, R.id.tv_company_real, "field 'tv_company_real'", TextView.class);
    realView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompanySetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.etName = null;
    target.tv_company_real = null;
    target.etInputPhone = null;
    target.btnConfirm = null;
    target.rlSubmit = null;

    // Clearing the listeners drops their references to the activity.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    realView.setOnClickListener(null);
    realView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
