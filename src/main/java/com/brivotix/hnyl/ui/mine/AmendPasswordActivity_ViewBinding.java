/*
 * Binds the change-password layout's views to fields of the target activity and sends clicks on
 * seven views to its single onViewClicked handler, and unbind undoes all of it. The constructor
 * looks up each view by id in source and casts it where the activity keeps a typed field. It also
 * keeps its own reference to every clickable view so that unbind can detach that view's listener
 * later. Binding has to happen once the layout exists, and unbind may run only once per instance.
 */
package com.brivotix.hnyl.ui.mine;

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

public class AmendPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it doubles as the already-unbound flag that the guard in unbind
   * checks.
   */
  public AmendPasswordActivity target;

  /**
   * Each view* field holds one clickable view so unbind can remove its listener; this includes the
   * back image and the affirm-hint container, which have no field on the activity.
   */
  public View viewImgClose;

  public View viewGetCode;

  public View viewBackImg;

  public View viewAffirmHintPassword;

  public View viewNewHintPassword;

  public View viewSubmit;

  public View viewForgetPassword;

  public AmendPasswordActivity_ViewBinding(final AmendPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description when the id is missing from
    // source, so a layout without any of these ids fails here at bind time rather than with a null
    // field later.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_login_phone, "field 'mEditPhone'", ContentWithSpaceEditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    viewImgClose = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after an earlier one. All
    // seven listeners forward to the same onViewClicked, which has to tell the views apart by
    // v.getId().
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
    view = Utils.findRequiredView(source, R.id.ll_new_hint_password, "field 'll_new_hint_password' and method 'onViewClicked'");
    target.ll_new_hint_password = Utils.castView(view, R.id.ll_new_hint_password, "field 'll_new_hint_password'", LinearLayout.class);
    viewNewHintPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.img_new_hint = Utils.findRequiredViewAsType(source, R.id.img_new_hint, "field 'img_new_hint'", ImageView.class);
    target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", EditText.class);
    target.editAffirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_affirm_password, "field 'editAffirmPassword'", EditText.class);
    target.img_affirm_hint = Utils.findRequiredViewAsType(source, R.id.img_affirm_hint, "field 'img_affirm_hint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password' and method 'onViewClicked'");
    target.tv_forget_password = Utils.castView(view, R.id.tv_forget_password, "field 'tv_forget_password'", TextView.class);
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views are looked up only to attach clicks, so the activity gets no field for them;
    // they are reachable afterwards only through viewBackImg and viewAffirmHintPassword.
    view = Utils.findRequiredView(source, R.id.base_back_img, "method 'onViewClicked'");
    viewBackImg = view;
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
    AmendPasswordActivity target = this.target;
    // A second unbind throws here instead of hitting null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleTv = null;
    target.mEditPhone = null;
    target.imgClose = null;
    target.mEditCode = null;
    target.mTvGetCode = null;
    target.ll_new_hint_password = null;
    target.img_new_hint = null;
    target.editNewPassword = null;
    target.editAffirmPassword = null;
    target.img_affirm_hint = null;
    target.tvSubmit = null;
    target.tv_forget_password = null;

    // Detaching the listeners matters because each anonymous listener captures target, and a view
    // would otherwise keep the activity reachable after unbinding.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewNewHintPassword.setOnClickListener(null);
    viewNewHintPassword = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewAffirmHintPassword.setOnClickListener(null);
    viewAffirmHintPassword = null;
  }
}
