/*
 * Binds LoginActivity's views and click handling to a layout. The constructor looks up each view
 * by id in the given root, writes it into the matching LoginActivity field, and gives every
 * clickable view a debouncing listener that calls activity.OnClick(v), so one method on the
 * activity handles all clicks and tells them apart by view id. This class keeps its own reference
 * to each clickable view so that unbind can later detach those listeners. unbind also clears the
 * activity's fields and may be called only once after construction.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is what makes a second unbind
   * call fail.
   */
  public LoginActivity target;

  /**
   * These View fields hold the clickable views whose listeners unbind must remove. Some of them
   * are never written into an activity field, such as privacyAgreementView, registerView,
   * wxLoginView and hintPasswordView, so this is the only reference kept to them.
   */
  public View getCodeView;

  public View agreementView;

  public View signView;

  public View imgCodeView;

  public View codeLoginView;

  public View passwordLoginView;

  public View forgetPasswordView;

  public View selectAgreementView;

  public View privacyAgreementView;

  public View registerView;

  public View wxLoginView;

  public View hintPasswordView;

  /**
   * The source must already contain every id used below. A missing view, or one of the wrong
   * class, throws while the binding is being built, so the activity is never left half bound
   * without an error.
   */
  public LoginActivity_ViewBinding(final LoginActivity activity, View source) {
    this.target = activity;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. The quoted description only
    // names the field in the error message when the id is missing.
    activity.baseBackImg = Utils.findRequiredViewAsType(source, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    activity.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    activity.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_login_phone, "field 'mEditPhone'", ContentWithSpaceEditText.class);
    activity.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_login_code, "field 'mEditCode'", EditText.class);
    // Views that are both a field and a click target are fetched once with findRequiredView and
    // then cast with castView. This way the same instance is stored in the activity field, kept in
    // getCodeView, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_login_get_code, "field 'mTvGetCode' and method 'OnClick'");
    activity.mTvGetCode = Utils.castView(view, R.id.tv_login_get_code, "field 'mTvGetCode'", TextView.class);
    getCodeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before it
    // forwards them to doClick. Every listener here passes the clicked view itself, so OnClick has
    // to switch on v.getId() to know which control was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_agreement, "field 'mTvAgreement' and method 'OnClick'");
    activity.mTvAgreement = Utils.castView(view, R.id.tv_login_agreement, "field 'mTvAgreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_sign, "field 'mBtnSign' and method 'OnClick'");
    activity.mBtnSign = Utils.castView(view, R.id.btn_login_sign, "field 'mBtnSign'", TextView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClick(v);
      }
    });
    activity.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    activity.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    activity.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    activity.llImgCode = Utils.findRequiredViewAsType(source, R.id.ll_img_code, "field 'llImgCode'", LinearLayout.class);
    activity.editImgLoginCode = Utils.findRequiredViewAsType(source, R.id.edit_img_login_code, "field 'editImgLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_code, "field 'imgCode' and method 'OnClick'");
    activity.imgCode = Utils.castView(view, R.id.img_code, "field 'imgCode'", ImageView.class);
    imgCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "field 'tv_code_login' and method 'OnClick'");
    activity.tv_code_login = Utils.castView(view, R.id.tv_code_login, "field 'tv_code_login'", TextView.class);
    codeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tv_password_login' and method 'OnClick'");
    activity.tv_password_login = Utils.castView(view, R.id.tv_password_login, "field 'tv_password_login'", TextView.class);
    passwordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password' and method 'OnClick'");
    activity.tv_forget_password = Utils.castView(view, R.id.tv_forget_password, "field 'tv_forget_password'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClick(v);
      }
    });
    activity.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
    activity.ll_select_agreement = Utils.findRequiredViewAsType(source, R.id.ll_select_agreement, "field 'll_select_agreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_select_agreement, "field 'img_select_agreement' and method 'OnClick'");
    activity.img_select_agreement = Utils.castView(view, R.id.img_select_agreement, "field 'img_select_agreement'", ImageView.class);
    selectAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClick(v);
      }
    });
    activity.llWxLogin = Utils.findRequiredViewAsType(source, R.id.ll_wxLogin, "field 'llWxLogin'", LinearLayout.class);
    // From here on, the views are bound only for their click behaviour. No activity field receives
    // them, so LoginActivity can react to their taps but cannot reach them directly.
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'OnClick'");
    privacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'OnClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wxLogin, "method 'OnClick'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hint_password, "method 'OnClick'");
    hintPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any cleanup runs. Because of
    // this, a repeated call hits the exception, and the activity fields are cleared only once.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.mEditPhone = null;
    target.mEditCode = null;
    target.mTvGetCode = null;
    target.mTvAgreement = null;
    target.mBtnSign = null;
    target.llCode = null;
    target.llPassword = null;
    target.etPassword = null;
    target.llImgCode = null;
    target.editImgLoginCode = null;
    target.imgCode = null;
    target.tv_code_login = null;
    target.tv_password_login = null;
    target.tv_forget_password = null;
    target.imgHint = null;
    target.ll_select_agreement = null;
    target.img_select_agreement = null;
    target.llWxLogin = null;

    // Each stored view has its listener set to null before the reference is dropped. Without this
    // the listener, which captures the activity, would stay attached to a view that could outlive
    // the binding.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    signView.setOnClickListener(null);
    signView = null;
    imgCodeView.setOnClickListener(null);
    imgCodeView = null;
    codeLoginView.setOnClickListener(null);
    codeLoginView = null;
    passwordLoginView.setOnClickListener(null);
    passwordLoginView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    selectAgreementView.setOnClickListener(null);
    selectAgreementView = null;
    privacyAgreementView.setOnClickListener(null);
    privacyAgreementView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    hintPasswordView.setOnClickListener(null);
    hintPasswordView = null;
  }
}
