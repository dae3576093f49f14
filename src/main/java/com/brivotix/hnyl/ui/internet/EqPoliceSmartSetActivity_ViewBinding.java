/*
 * Wires an EqPoliceSmartSetActivity to its layout. The constructor finds each view by id within
 * source and assigns it to the activity's matching public field. Eight clickable views, the four
 * switches among them, are also kept here and get a debouncing listener that calls
 * target.onViewClicked, so every toggle in the activity arrives through these listeners. unbind
 * clears the activity's fields, then removes and forgets the eight listeners; it can run only
 * once.
 */
package com.brivotix.hnyl.ui.internet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.utils.views.EaseSwitchButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EqPoliceSmartSetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  public EqPoliceSmartSetActivity target;

  public View viewBaseBackImg;

  /**
   * Holding the switch views here lets unbind detach their listeners after the activity's own
   * switch fields are set to null.
   */
  public View viewNoticeBoardSwitch;

  public View viewTvRechargeBuy;

  public View viewVoiceSwitch;

  public View viewOffLineSwitch;

  public View viewElectricitySwitch;

  public View viewTvCancel;

  public View viewTvSave;

  public EqPoliceSmartSetActivity_ViewBinding(final EqPoliceSmartSetActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    // A missing id, or a view that is not an EaseSwitchButton, makes findRequiredView or castView
    // throw IllegalStateException with the field description, so a layout change fails during
    // binding.
    view = Utils.findRequiredView(source, R.id.notice_board_switch, "field 'noticeBoardSwitch' and method 'onViewClicked'");
    target.noticeBoardSwitch = Utils.castView(view, R.id.notice_board_switch, "field 'noticeBoardSwitch'", EaseSwitchButton.class);
    viewNoticeBoardSwitch = view;
    // A tap on the switch reaches the activity only through this listener; the activity then
    // updates both its flag and the switch's display.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvResidueDegree only displays text, so it is fetched and type-checked in one call and gets
    // no listener.
    target.tvResidueDegree = Utils.findRequiredViewAsType(source, R.id.tv_residue_degree, "field 'tvResidueDegree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge_buy, "field 'tvRechargeBuy' and method 'onViewClicked'");
    target.tvRechargeBuy = Utils.castView(view, R.id.tv_recharge_buy, "field 'tvRechargeBuy'", TextView.class);
    viewTvRechargeBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_switch, "field 'voiceSwitch' and method 'onViewClicked'");
    target.voiceSwitch = Utils.castView(view, R.id.voice_switch, "field 'voiceSwitch'", EaseSwitchButton.class);
    viewVoiceSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.off_line_switch, "field 'offLineSwitch' and method 'onViewClicked'");
    target.offLineSwitch = Utils.castView(view, R.id.off_line_switch, "field 'offLineSwitch'", EaseSwitchButton.class);
    viewOffLineSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.electricity_switch, "field 'electricitySwitch' and method 'onViewClicked'");
    target.electricitySwitch = Utils.castView(view, R.id.electricity_switch, "field 'electricitySwitch'", EaseSwitchButton.class);
    viewElectricitySwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each listener is a separate instance, but ButterKnife's debounce flag is static and shared
    // by all of them, so a tap on one view briefly blocks taps on the others as well.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup searches source on its own, so the order of these bindings does not change the
    // result.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local and then cleared, so this call still clears every field while a second
    // unbind hits the null check and throws.
    EqPoliceSmartSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are set to null so it keeps no reference to the destroyed views.
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.noticeBoardSwitch = null;
    target.tvResidueDegree = null;
    target.tvRechargeBuy = null;
    target.voiceSwitch = null;
    target.offLineSwitch = null;
    target.electricitySwitch = null;
    target.tvCancel = null;
    target.tvSave = null;
    target.llBottom = null;

    // Listeners are removed through the references kept by this binding, because the activity's
    // fields are already null.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewNoticeBoardSwitch.setOnClickListener(null);
    viewNoticeBoardSwitch = null;
    viewTvRechargeBuy.setOnClickListener(null);
    viewTvRechargeBuy = null;
    viewVoiceSwitch.setOnClickListener(null);
    viewVoiceSwitch = null;
    viewOffLineSwitch.setOnClickListener(null);
    viewOffLineSwitch = null;
    viewElectricitySwitch.setOnClickListener(null);
    viewElectricitySwitch = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
