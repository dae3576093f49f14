/*
 * Connects RegisterActivity's view fields and taps to its layout. The constructor finds each
 * required view in the source by id, casts it, and stores it in the activity's public field; for
 * the nine clickable views it also installs a debouncing listener that forwards to onViewClicked,
 * which then switches on the view id. Those clickable views are kept in this class's fields so
 * that unbind can remove their listeners. unbind clears the activity's fields and the listeners,
 * and it may run only once.
 */
package com.brivotix.hnyl.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.utils.views.ContentWithSpaceEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as already cleared.
   */
  public RegisterActivity target;

  /**
   * Views with a click listener are kept here only so unbind can detach their listeners.
   */
  public View viewBaseBackImg;

  public View viewAffirmHintPassword;

  public View viewImgClose;

  public View viewGetCode;

  public View viewBtnSave;

  public View viewSelectAgreement;

  public View viewPrivacyAgreement;

  public View viewLoginAgreement;

  public View viewHintPassword;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error Butter Knife raises when the id is missing from
    // the layout or the view has the wrong type, naming both the field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before onViewClicked sees them, and
    // onViewClicked learns which view was tapped from its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks are found and cast in one call, and no reference is kept in this
    // class.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.baseDivider = Utils.findRequiredView(source, R.id.base_divider, "field 'baseDivider'");
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_login_phone, "field 'mEditPhone'", ContentWithSpaceEditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_login_code, "field 'mEditCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_login_get_code, "field 'mTvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
    target.et_affirm_password = Utils.findRequiredViewAsType(source, R.id.et_affirm_password, "field 'et_affirm_password'", EditText.class);
    target.img_affirm_hint = Utils.findRequiredViewAsType(source, R.id.img_affirm_hint, "field 'img_affirm_hint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgSelectAgreement = Utils.findRequiredViewAsType(source, R.id.img_select_agreement, "field 'imgSelectAgreement'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_agreement, "field 'llSelectAgreement' and method 'onViewClicked'");
    target.llSelectAgreement = Utils.castView(view, R.id.ll_select_agreement, "field 'llSelectAgreement'", LinearLayout.class);
    viewSelectAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "field 'tvPrivacyAgreement' and method 'onViewClicked'");
    target.tvPrivacyAgreement = Utils.castView(view, R.id.tv_privacy_agreement, "field 'tvPrivacyAgreement'", TextView.class);
    viewPrivacyAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_agreement, "field 'tvLoginAgreement' and method 'onViewClicked'");
    target.tvLoginAgreement = Utils.castView(view, R.id.tv_login_agreement, "field 'tvLoginAgreement'", TextView.class);
    viewLoginAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two eye-toggle containers have a click handler but no activity field, so only this class
    // keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.ll_hint_password, "method 'onViewClicked'");
    viewHintPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_affirm_hint_password, "method 'onViewClicked'");
    viewAffirmHintPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the activity stop referring to the layout's views; from here
    // on, activity code that reads these fields gets null.
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.baseDivider = null;
    target.mEditPhone = null;
    target.imgClose = null;
    target.mEditCode = null;
    target.mTvGetCode = null;
    target.etPassword = null;
    target.imgHint = null;
    target.et_affirm_password = null;
    target.img_affirm_hint = null;
    target.btnSave = null;
    target.imgSelectAgreement = null;
    target.llSelectAgreement = null;
    target.tvPrivacyAgreement = null;
    target.tvLoginAgreement = null;

    // Removing each listener lets the views stop referring to this binding and, through it, to the
    // activity.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewSelectAgreement.setOnClickListener(null);
    viewSelectAgreement = null;
    viewPrivacyAgreement.setOnClickListener(null);
    viewPrivacyAgreement = null;
    viewLoginAgreement.setOnClickListener(null);
    viewLoginAgreement = null;
    viewHintPassword.setOnClickListener(null);
    viewHintPassword = null;
    viewAffirmHintPassword.setOnClickListener(null);
    viewAffirmHintPassword = null;
  }
}
