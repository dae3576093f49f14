/*
 * Connects the views of a RealNaturalPersonActivity layout to the activity's fields and sends the
 * clicks of seven views to its onViewClicked. The constructor looks up each required view by id,
 * casts it to the field's type and stores it. For clickable views it also keeps the view in a
 * local field and attaches a debouncing listener. unbind reverses all of this: it clears the
 * activity's fields, detaches the listeners and drops the references, and it can only run once.
 */
package com.brivotix.hnyl.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivotix.hnyl.R;

public class RealNaturalPersonActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the bindings as cleared.
   */
  public RealNaturalPersonActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the activity's own
   * field has been cleared.
   */
  public View viewBaseBackImg;

  public View viewImgCardBack;

  public View viewImgCardFront;

  public View viewLlAmend;

  public View viewRlSubmit;

  public View viewTvAgainReal;

  public View viewTvToHome;

  /**
   * Every lookup is required: ButterKnife's Utils throws if an id is missing from the layout or
   * the view has the wrong type, and the quoted text names the field in that error.
   */
  public RealNaturalPersonActivity_ViewBinding(final RealNaturalPersonActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    // DebouncingOnClickListener filters out repeated clicks before calling doClick, which forwards
    // the view to onViewClicked for the id switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.tvHintOne = Utils.findRequiredViewAsType(source, R.id.tv_hint_one, "field 'tvHintOne'", TextView.class);
    target.img_succeed_one = Utils.findRequiredViewAsType(source, R.id.img_succeed_one, "field 'img_succeed_one'", ImageView.class);
    // lineHint is stored as a plain View without a cast, since the activity only changes its
    // background.
    target.lineHint = Utils.findRequiredView(source, R.id.line_hint, "field 'lineHint'");
    target.tvHintTwo = Utils.findRequiredViewAsType(source, R.id.tv_hint_two, "field 'tvHintTwo'", TextView.class);
    target.tvFinishHint = Utils.findRequiredViewAsType(source, R.id.tv_finish_hint, "field 'tvFinishHint'", TextView.class);
    target.ll_up_card = Utils.findRequiredViewAsType(source, R.id.ll_up_card, "field 'll_up_card'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_card_front, "field 'imgCardFront' and method 'onViewClicked'");
    target.imgCardFront = Utils.castView(view, R.id.img_card_front, "field 'imgCardFront'", ImageView.class);
    viewImgCardFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_card_back, "field 'imgCardBack' and method 'onViewClicked'");
    target.imgCardBack = Utils.castView(view, R.id.img_card_back, "field 'imgCardBack'", ImageView.class);
    viewImgCardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_amend is wired to onViewClicked like the other clickable views, so any handling for it
    // belongs in that method's switch.
    view = Utils.findRequiredView(source, R.id.ll_amend, "field 'llAmend' and method 'onViewClicked'");
    target.llAmend = Utils.castView(view, R.id.ll_amend, "field 'llAmend'", LinearLayout.class);
    viewLlAmend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", TextView.class);
    // rlSubmit is both shown and hidden by the activity and used as the submit button, so it gets
    // a field and a click listener.
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = Utils.castView(view, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    viewRlSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgRealHint = Utils.findRequiredViewAsType(source, R.id.img_real_hint, "field 'imgRealHint'", ImageView.class);
    target.tvRealHint = Utils.findRequiredViewAsType(source, R.id.tv_real_hint, "field 'tvRealHint'", TextView.class);
    target.tvRealReason = Utils.findRequiredViewAsType(source, R.id.tv_real_reason, "field 'tvRealReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_again_real, "field 'tvAgainReal' and method 'onViewClicked'");
    target.tvAgainReal = Utils.castView(view, R.id.tv_again_real, "field 'tvAgainReal'", TextView.class);
    viewTvAgainReal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_home, "field 'tvToHome' and method 'onViewClicked'");
    target.tvToHome = Utils.castView(view, R.id.tv_to_home, "field 'tvToHome'", TextView.class);
    viewTvToHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRealReason = Utils.findRequiredViewAsType(source, R.id.ll_real_reason, "field 'llRealReason'", LinearLayout.class);
  }

  /**
   * A second call throws, because the first call set target to null.
   */
  @Override
  public void unbind() {
    RealNaturalPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the activity's fields are nulled, so a re-entrant call fails at the
    // check above.
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.tvHintOne = null;
    target.img_succeed_one = null;
    target.lineHint = null;
    target.tvHintTwo = null;
    target.tvFinishHint = null;
    target.ll_up_card = null;
    target.etName = null;
    target.imgCardFront = null;
    target.imgCardBack = null;
    target.llAmend = null;
    target.btnNext = null;
    target.rlSubmit = null;
    target.imgRealHint = null;
    target.tvRealHint = null;
    target.tvRealReason = null;
    target.tvAgainReal = null;
    target.tvToHome = null;
    target.llRealReason = null;

    // Removing the listeners drops the anonymous objects that hold the activity, so the views no
    // longer keep it reachable.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewImgCardFront.setOnClickListener(null);
    viewImgCardFront = null;
    viewImgCardBack.setOnClickListener(null);
    viewImgCardBack = null;
    viewLlAmend.setOnClickListener(null);
    viewLlAmend = null;
    viewRlSubmit.setOnClickListener(null);
    viewRlSubmit = null;
    viewTvAgainReal.setOnClickListener(null);
    viewTvAgainReal = null;
    viewTvToHome.setOnClickListener(null);
    viewTvToHome = null;
  }
}
