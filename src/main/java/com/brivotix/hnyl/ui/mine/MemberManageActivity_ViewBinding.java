/*
 * Connects the MemberManageActivity layout to the activity. The constructor stores the status bar,
 * back image, title, name and phone inputs, confirm button and submit row in the activity's
 * fields. It routes debounced back-image and confirm clicks to onViewClicked. unbind nulls those
 * fields, detaches both listeners and may run only once.
 */
package com.brivotix.hnyl.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivotix.hnyl.R;

public class MemberManageActivity_ViewBinding implements Unbinder {
  public MemberManageActivity_ViewBinding(final MemberManageActivity target, View source) {
    View view;
    this.activity = target;

    // statusBar is taken as a plain View, so no cast is made; like every lookup here, it throws if
    // the id is missing.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    this.backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
    // The confirm view is cast to TextView, so the layout element must be a TextView or a subclass
    // such as Button.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    this.confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MemberManageActivity target = this.activity;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;
      target.statusBar = null;
      target.baseBackImg = null;
      target.baseTitleTv = null;
      target.etName = null;
      target.etInputPhone = null;
      target.btnConfirm = null;
      target.rlSubmit = null;
      // Both click views lose their listeners before the references are dropped, since each
      // listener holds target.
      this.backImgView.setOnClickListener(null);
      this.backImgView = null;
      this.confirmBtnView.setOnClickListener(null);
      this.confirmBtnView = null;
    }
  }

  public MemberManageActivity activity;

  /**
   * Kept only so unbind can reach the clickable views after the activity's fields are nulled.
   */
  public View backImgView;

  public View confirmBtnView;
}
