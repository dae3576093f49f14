/*
 * Connects PasswordResetActivity's fields to views in its layout and sends four views' clicks to
 * onViewClicked. Each view is found by id in the source root, cast to its field's type and
 * assigned. The four clickable views are kept here so that unbind can detach their listeners after
 * clearing the activity's fields.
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

public class PasswordResetActivity_ViewBinding implements Unbinder {
  public PasswordResetActivity target;

  public View baseBackView;

  public View saveButtonView;

  public View hintPasswordView;

  public View affirmHintPasswordView;

  public PasswordResetActivity_ViewBinding(final PasswordResetActivity activity, View source) {
    this.target = activity;

    View view;
    // The back image is both a field and a click target, so one lookup feeds the field, the stored
    // reference and the listener. Its id reaches onViewClicked as base_back_img, which finishes
    // the activity.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    activity.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    // baseDivider is kept as a plain View because initView only changes its visibility.
    activity.baseDivider = Utils.findRequiredView(source, R.id.base_divider, "field 'baseDivider'");
    activity.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    activity.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
    activity.et_affirm_password = Utils.findRequiredViewAsType(source, R.id.et_affirm_password, "field 'et_affirm_password'", EditText.class);
    activity.img_affirm_hint = Utils.findRequiredViewAsType(source, R.id.img_affirm_hint, "field 'img_affirm_hint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    activity.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The two toggle rows are bound only for clicks. Their ids choose which password field's
    // visibility onViewClicked switches.
    view = Utils.findRequiredView(source, R.id.ll_hint_password, "method 'onViewClicked'");
    hintPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_affirm_hint_password, "method 'onViewClicked'");
    affirmHintPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws. Listeners are set to null before the stored
    // views are dropped, so no view keeps a listener that holds the activity.
    PasswordResetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.baseDivider = null;
    target.etPassword = null;
    target.imgHint = null;
    target.et_affirm_password = null;
    target.img_affirm_hint = null;
    target.btnSave = null;

    baseBackView.setOnClickListener(null);
    baseBackView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    hintPasswordView.setOnClickListener(null);
    hintPasswordView = null;
    affirmHintPasswordView.setOnClickListener(null);
    affirmHintPasswordView = null;
  }
}
