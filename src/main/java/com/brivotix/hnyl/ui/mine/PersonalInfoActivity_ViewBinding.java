/*
 * Wires PersonalInfoActivity to its layout with ButterKnife: the constructor looks up each view by
 * id, stores the typed ones in the activity's fields, and gives nine clickable views a debouncing
 * listener that forwards to onViewClicked. The four views with no activity field (the phone row,
 * the cancellation entry and the two agreement links) are kept only here, so unbind can reach
 * them. unbind nulls the activity fields, removes every listener and drops the stored views;
 * calling it twice throws.
 */
package com.brivotix.hnyl.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.utils.views.RoundImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how a second unbind is detected.
   */
  public PersonalInfoActivity target;

  /**
   * The views are kept so unbind can remove their click listeners, including views the activity
   * holds no field for.
   */
  public View baseBackImgView;
  public View imgHeadView;
  public View etNameView;
  public View etInputPhoneView;
  public View tvAmendPasswordView;
  public View llPhoneView;
  public View tvWriteOffView;
  public View tvLoginAgreementView;
  public View tvPrivacyAgreementView;

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description text
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackImgView = view;
    // ButterKnife's debouncing listener drops quick repeat clicks before onViewClicked, and
    // onViewClicked then applies its own isFastClick check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title view only gets a field; it has no click listener, so it needs no stored View.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    imgHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onViewClicked'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", TextView.class);
    etNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_input_phone, "field 'etInputPhone' and method 'onViewClicked'");
    target.etInputPhone = Utils.castView(view, R.id.et_input_phone, "field 'etInputPhone'", TextView.class);
    etInputPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_amend_password, "field 'tvAmendPassword' and method 'onViewClicked'");
    target.tvAmendPassword = Utils.castView(view, R.id.tv_amend_password, "field 'tvAmendPassword'", TextView.class);
    tvAmendPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone row has no activity field; it shares the phone text's branch in onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_write_off, "method 'onViewClicked'");
    tvWriteOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_agreement, "method 'onViewClicked'");
    tvLoginAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onViewClicked'");
    tvPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six fields the constructor assigned are reset; the activity's dialog and cropper
    // fields are left as they are.
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.imgHead = null;
    target.etName = null;
    target.etInputPhone = null;
    target.tvAmendPassword = null;

        // Removing each listener frees the anonymous classes that hold the activity, and then the
        // stored view is dropped.
        baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
        imgHeadView.setOnClickListener(null);
    imgHeadView = null;
        etNameView.setOnClickListener(null);
    etNameView = null;
        etInputPhoneView.setOnClickListener(null);
    etInputPhoneView = null;
        tvAmendPasswordView.setOnClickListener(null);
    tvAmendPasswordView = null;
        llPhoneView.setOnClickListener(null);
    llPhoneView = null;
        tvWriteOffView.setOnClickListener(null);
    tvWriteOffView = null;
        tvLoginAgreementView.setOnClickListener(null);
    tvLoginAgreementView = null;
        tvPrivacyAgreementView.setOnClickListener(null);
    tvPrivacyAgreementView = null;
  }
}
