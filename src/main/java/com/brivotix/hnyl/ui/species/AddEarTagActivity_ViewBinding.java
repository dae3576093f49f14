/*
 * Binds AddEarTagActivity's public view fields to its layout and sends clicks on the back image,
 * the open-bluetooth text and the complete button to the activity's onViewClicked. The constructor
 * finds and casts each view, keeping the three clickable ones as plain Views so unbind can detach
 * their listeners. unbind nulls every activity field it set and may run only once.
 */
package com.brivotix.hnyl.ui.species;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddEarTagActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a later unbind call uses this to detect that bindings were already cleared.
   */
  public AddEarTagActivity target;
  /**
   * The three clickable views are kept here as plain Views, because the activity's typed fields
   * are nulled before the listeners are removed.
   */
  public View viewBaseBackImg;
  public View viewTvOpenBluetooth;
  public View viewBtnComplete;

  /**
   * Forwards the back image click to the activity. The DebouncingOnClickListener base drops a
   * click that arrives while an earlier one is still being dispatched.
   */
  public class BaseBackImgClickListener extends DebouncingOnClickListener {
    public final AddEarTagActivity activity;

    public BaseBackImgClickListener(AddEarTagActivity addEarTagActivity) {
      this.activity = addEarTagActivity;
    }

    @Override
    public void doClick(View view) {
      this.activity.onViewClicked(view);
    }
  }

  /**
   * Same forwarding for the open-bluetooth text.
   */
  public class OpenBluetoothClickListener extends DebouncingOnClickListener {
    public final AddEarTagActivity activity;

    public OpenBluetoothClickListener(AddEarTagActivity addEarTagActivity) {
      this.activity = addEarTagActivity;
    }

    @Override
    public void doClick(View view) {
      this.activity.onViewClicked(view);
    }
  }

  /**
   * Same forwarding for the complete button.
   */
  public class CompleteClickListener extends DebouncingOnClickListener {
    public final AddEarTagActivity activity;

    public CompleteClickListener(AddEarTagActivity addEarTagActivity) {
      this.activity = addEarTagActivity;
    }

    @Override
    public void doClick(View view) {
      this.activity.onViewClicked(view);
    }
  }

  public AddEarTagActivity_ViewBinding(AddEarTagActivity addEarTagActivity, View view) {
    this.target = addEarTagActivity;
    // findRequiredView and castView throw IllegalStateException with the quoted description when
    // the id is absent or the view is not an ImageView, so a mismatched layout fails here.
    View backImgView = Utils.findRequiredView(view, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    addEarTagActivity.baseBackImg = Utils.castView(backImgView, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    this.viewBaseBackImg = backImgView;
    backImgView.setOnClickListener(new BaseBackImgClickListener(addEarTagActivity));
    addEarTagActivity.baseTitleTv = Utils.findRequiredViewAsType(view, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    View openBluetoothView = Utils.findRequiredView(view, R.id.tv_open_bluetooth, "field 'tvOpenBluetooth' and method 'onViewClicked'");
    addEarTagActivity.tvOpenBluetooth = Utils.castView(openBluetoothView, R.id.tv_open_bluetooth, "field 'tvOpenBluetooth'", TextView.class);
    this.viewTvOpenBluetooth = openBluetoothView;
    openBluetoothView.setOnClickListener(new OpenBluetoothClickListener(addEarTagActivity));
    // The remaining containers, text and list are bound without listeners; clicks on them never
    // reach onViewClicked through this binding.
    addEarTagActivity.llOpenBluetooth = Utils.findRequiredViewAsType(view, R.id.ll_open_bluetooth, "field 'llOpenBluetooth'", LinearLayout.class);
    addEarTagActivity.tvBluetoothName = Utils.findRequiredViewAsType(view, R.id.tv_bluetooth_name, "field 'tvBluetoothName'", TextView.class);
    addEarTagActivity.llRfid = Utils.findRequiredViewAsType(view, R.id.ll_rfid, "field 'llRfid'", LinearLayout.class);
    addEarTagActivity.tvEarNum = Utils.findRequiredViewAsType(view, R.id.tv_ear_num, "field 'tvEarNum'", TextView.class);
    // rvBluetoothList must be an androidx RecyclerView in the layout, or the typed lookup throws.
    addEarTagActivity.rvBluetoothList = Utils.findRequiredViewAsType(view, R.id.rv_bluetooth_list, "field 'rvBluetoothList'", RecyclerView.class);
    View completeView = Utils.findRequiredView(view, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    addEarTagActivity.btnComplete = Utils.castView(completeView, R.id.btn_complete, "field 'btnComplete'", TextView.class);
    this.viewBtnComplete = completeView;
    completeView.setOnClickListener(new CompleteClickListener(addEarTagActivity));
    addEarTagActivity.rlSubmit = Utils.findRequiredViewAsType(view, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddEarTagActivity addEarTagActivity = this.target;
    if (addEarTagActivity != null) {
      // Nulling target first makes a second unbind skip this branch and throw.
      this.target = null;
      addEarTagActivity.baseBackImg = null;
      addEarTagActivity.baseTitleTv = null;
      addEarTagActivity.tvOpenBluetooth = null;
      addEarTagActivity.llOpenBluetooth = null;
      addEarTagActivity.tvBluetoothName = null;
      addEarTagActivity.llRfid = null;
      addEarTagActivity.tvEarNum = null;
      addEarTagActivity.rvBluetoothList = null;
      addEarTagActivity.btnComplete = null;
      addEarTagActivity.rlSubmit = null;
      // Removing each listener releases the activity reference it holds from the view.
      this.viewBaseBackImg.setOnClickListener(null);
      this.viewBaseBackImg = null;
      this.viewTvOpenBluetooth.setOnClickListener(null);
      this.viewTvOpenBluetooth = null;
      this.viewBtnComplete.setOnClickListener(null);
      this.viewBtnComplete = null;
      return;
    }
    // Thrown on a repeated unbind.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
