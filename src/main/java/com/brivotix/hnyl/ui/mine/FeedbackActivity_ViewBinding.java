/*
 * Connects the FeedbackActivity layout to the activity. The constructor fills the title, counter,
 * two input and submit button fields by id, and sends debounced back-image clicks to
 * onViewClicked. Only the back image gets a listener here, so it is the only view kept for unbind.
 */
package com.brivotix.hnyl.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivotix.hnyl.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    View view;
    this.activity = target;

    // Each lookup throws if its id is absent or its view is not the named class, so all five ids
    // must exist in the layout.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.mTvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_feedback_num, "field 'mTvTextNum'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'mEtContent'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_feedback_phone, "field 'mEtPhone'", EditText.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_feedback_submit, "field 'mBtnSubmit'", Button.class);
    view = Utils.findRequiredView(source, R.id.base_back_img, "method 'onViewClicked'");
    this.backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.activity;
    // A second unbind throws, because the first one sets activity to null.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;
      target.baseTitleTv = null;
      target.mTvTextNum = null;
      target.mEtContent = null;
      target.mEtPhone = null;
      target.mBtnSubmit = null;
      this.backImgView.setOnClickListener(null);
      this.backImgView = null;
    }
  }

  public FeedbackActivity activity;

  public View backImgView;
}
