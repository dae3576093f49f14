/*
 * Connects a ForgetPasswordActivity to its layout. The constructor finds each required view in
 * source, casts it to the type of the matching activity field, and gives the six clickable views a
 * debouncing listener that calls target.onViewClicked. Two of those, the password and
 * confirm-password eye rows, get only a listener and no activity field. imgHint and
 * img_affirm_hint are bound without a listener, so taps on them are handled by the rows. unbind
 * nulls the activity fields and detaches every listener, and may run only once.
 */
package com.brivotix.hnyl.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.utils.views.ContentWithSpaceEditText;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means unbind has already run.
   */
  public ForgetPasswordActivity target;

  /**
   * The stored clickable views, kept only so that unbind can remove their listeners.
   */
  public View baseBackImgView;
  public View imgCloseView;
  public View getCodeView;
  public View btnSaveView;
  public View hintPasswordView;
  public View affirmHintPasswordView;

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws if the id is missing from source and quotes the description text in
    // the error, so a layout lacking any of these ids fails at bind time.
    view = Utils.findRequiredView(source,R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view,R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source,R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    // baseDivider is declared as a plain View on the activity, so no cast is needed.
    target.baseDivider = Utils.findRequiredView(source,R.id.base_divider, "field 'baseDivider'");
    // The phone field must be a ContentWithSpaceEditText; any other widget class under this id
    // fails the cast here.
    target.mEditPhone = Utils.findRequiredViewAsType(source,R.id.edit_login_phone, "field 'mEditPhone'", ContentWithSpaceEditText.class);
    view = Utils.findRequiredView(source,R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view,R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditCode = Utils.findRequiredViewAsType(source,R.id.edit_login_code, "field 'mEditCode'", EditText.class);
    view = Utils.findRequiredView(source,R.id.tv_login_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view,R.id.tv_login_get_code, "field 'mTvGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source,R.id.et_password, "field 'etPassword'", EditText.class);
    target.imgHint = Utils.findRequiredViewAsType(source,R.id.img_hint, "field 'imgHint'", ImageView.class);
    target.et_affirm_password = Utils.findRequiredViewAsType(source,R.id.et_affirm_password, "field 'et_affirm_password'", EditText.class);
    target.img_affirm_hint = Utils.findRequiredViewAsType(source,R.id.img_affirm_hint, "field 'img_affirm_hint'", ImageView.class);
    view = Utils.findRequiredView(source,R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view,R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached to this row; the description names just the method because the
    // activity has no field for it.
    view = Utils.findRequiredView(source,R.id.ll_hint_password, "method 'onViewClicked'");
    hintPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source,R.id.ll_affirm_hint_password, "method 'onViewClicked'");
    affirmHintPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The activity fields are already null, so listeners are removed through the stored views.
    // This drops the anonymous listeners that hold the activity.
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    hintPasswordView.setOnClickListener(null);
    hintPasswordView = null;
    affirmHintPasswordView.setOnClickListener(null);
    affirmHintPasswordView = null;
  }
}
