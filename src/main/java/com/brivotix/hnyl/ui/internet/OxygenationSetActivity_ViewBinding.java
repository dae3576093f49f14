/*
 * Binds OxygenationSetActivity's view fields with ButterKnife. The constructor finds each view by
 * id in the given root, casts it to the field's type and stores it on the activity. For the eight
 * clickable views it also installs a DebouncingOnClickListener that forwards to onViewClicked, and
 * keeps those views in this binder's fields. unbind reverses the work once: it nulls all 22
 * activity fields, detaches the eight listeners, and throws IllegalStateException on a second
 * call. initView and the click handlers dereference these fields, so they rely on the constructor
 * having run and on unbind not having run yet.
 */
package com.brivotix.hnyl.ui.internet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.utils.views.EaseSwitchButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OxygenationSetActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    public OxygenationSetActivity target;
    /**
     * Each of these views gets a click listener in the constructor and is kept here so unbind can
     * remove the listener after the matching activity field has been cleared.
     */
    public View backImgView;
    public View plotNameView;
    public View switchBtnView;
    public View addTimeView;
    public View waterSwitchView;
    public View oxygenSwitchView;
    public View cancelView;
    public View saveView;

    public OxygenationSetActivity_ViewBinding(final OxygenationSetActivity oxygenationSetActivity,
                                              View view) {
        this.target = oxygenationSetActivity;
        // findRequiredView throws IllegalStateException when the id is absent from the view tree;
        // the string argument only describes the field in that message.
        oxygenationSetActivity.statusBar = Utils.findRequiredView(view, R.id.statusBar, "field 'statusBar'");
        View findRequiredView = Utils.findRequiredView(view, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
        // castView checks the found view against the field's type and throws if it does not match,
        // so swapping the widget class in the layout fails here at bind time.
        oxygenationSetActivity.baseBackImg = Utils.castView(findRequiredView, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
        this.backImgView = findRequiredView;
        // Every listener here is a DebouncingOnClickListener, which drops clicks that arrive in
        // quick succession, shared across all such listeners, before doClick runs; onViewClicked
        // then applies its own isFastClick check on top of this.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                oxygenationSetActivity.onViewClicked(view);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast for views that need no listener.
        oxygenationSetActivity.baseTitleTv = Utils.findRequiredViewAsType(view, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        oxygenationSetActivity.imgBaseRightAdd = Utils.findRequiredViewAsType(view, R.id.img_base_right_add, "field 'imgBaseRightAdd'", ImageView.class);
        oxygenationSetActivity.baseDivider = Utils.findRequiredView(view, R.id.base_divider, "field 'baseDivider'");
        oxygenationSetActivity.baseViewBlack = Utils.findRequiredViewAsType(view, R.id.base_view_black, "field 'baseViewBlack'", LinearLayout.class);
        oxygenationSetActivity.tvSerialNumber = Utils.findRequiredViewAsType(view, R.id.tv_serial_number, "field 'tvSerialNumber'", EditText.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_plot_name, "field 'tvPlotName' and method 'onViewClicked'");
        oxygenationSetActivity.tvPlotName = Utils.castView(findRequiredView2, R.id.tv_plot_name, "field 'tvPlotName'", TextView.class);
        this.plotNameView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                oxygenationSetActivity.onViewClicked(view);
            }
        });
        // Clicks on switch_btn reach onViewClicked, which flips switchOpen together with the
        // button.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.switch_btn, "field 'switchBtn' and method 'onViewClicked'");
        oxygenationSetActivity.switchBtn = Utils.castView(findRequiredView3, R.id.switch_btn, "field 'switchBtn'", EaseSwitchButton.class);
        this.switchBtnView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                oxygenationSetActivity.onViewClicked(view);
            }
        });
        oxygenationSetActivity.tvAddTime = Utils.findRequiredViewAsType(view, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
        // The listener sits on the whole ll_add_time container, so tapping anywhere in it, not
        // only on tvAddTime, appends a time row.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.ll_add_time, "field 'llAddTime' and method 'onViewClicked'");
        oxygenationSetActivity.llAddTime = Utils.castView(findRequiredView4, R.id.ll_add_time, "field 'llAddTime'", LinearLayout.class);
        this.addTimeView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                oxygenationSetActivity.onViewClicked(view);
            }
        });
        oxygenationSetActivity.rvTimeList = Utils.findRequiredViewAsType(view, R.id.rv_time_list, "field 'rvTimeList'", RecyclerView.class);
        oxygenationSetActivity.tvRelevanceSensor = Utils.findRequiredViewAsType(view, R.id.tv_relevance_sensor, "field 'tvRelevanceSensor'", TextView.class);
        oxygenationSetActivity.etWaterDown = Utils.findRequiredViewAsType(view, R.id.et_water_down, "field 'etWaterDown'", EditText.class);
        oxygenationSetActivity.etWaterUp = Utils.findRequiredViewAsType(view, R.id.et_water_up, "field 'etWaterUp'", EditText.class);
        View findRequiredView5 = Utils.findRequiredView(view, R.id.water_switch_btn, "field 'waterSwitchBtn' and method 'onViewClicked'");
        oxygenationSetActivity.waterSwitchBtn = Utils.castView(findRequiredView5, R.id.water_switch_btn, "field 'waterSwitchBtn'", EaseSwitchButton.class);
        this.waterSwitchView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                oxygenationSetActivity.onViewClicked(view);
            }
        });
        oxygenationSetActivity.etOxygenDown = Utils.findRequiredViewAsType(view, R.id.et_oxygen_down, "field 'etOxygenDown'", EditText.class);
        oxygenationSetActivity.etOxygenUp = Utils.findRequiredViewAsType(view, R.id.et_oxygen_up, "field 'etOxygenUp'", EditText.class);
        View findRequiredView6 = Utils.findRequiredView(view, R.id.oxygen_switch_btn, "field 'oxygenSwitchBtn' and method 'onViewClicked'");
        oxygenationSetActivity.oxygenSwitchBtn = Utils.castView(findRequiredView6, R.id.oxygen_switch_btn, "field 'oxygenSwitchBtn'", EaseSwitchButton.class);
        this.oxygenSwitchView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                oxygenationSetActivity.onViewClicked(view);
            }
        });
        // Cancel and save are bound the same way and forward their clicks to onViewClicked with
        // their own ids.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        oxygenationSetActivity.tvCancel = Utils.castView(findRequiredView7, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        this.cancelView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                oxygenationSetActivity.onViewClicked(view);
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        oxygenationSetActivity.tvSave = Utils.castView(findRequiredView8, R.id.tv_save, "field 'tvSave'", TextView.class);
        this.saveView = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                oxygenationSetActivity.onViewClicked(view);
            }
        });
        oxygenationSetActivity.llBottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying target into a local lets the null check and the field clearing use the same
        // value after target itself is cleared.
        OxygenationSetActivity oxygenationSetActivity = this.target;
        if (oxygenationSetActivity != null) {
            // Clearing target first sends any later unbind down the throwing path.
            this.target = null;
            oxygenationSetActivity.statusBar = null;
            oxygenationSetActivity.baseBackImg = null;
            oxygenationSetActivity.baseTitleTv = null;
            oxygenationSetActivity.imgBaseRightAdd = null;
            oxygenationSetActivity.baseDivider = null;
            oxygenationSetActivity.baseViewBlack = null;
            oxygenationSetActivity.tvSerialNumber = null;
            oxygenationSetActivity.tvPlotName = null;
            oxygenationSetActivity.switchBtn = null;
            oxygenationSetActivity.tvAddTime = null;
            oxygenationSetActivity.llAddTime = null;
            oxygenationSetActivity.rvTimeList = null;
            oxygenationSetActivity.tvRelevanceSensor = null;
            oxygenationSetActivity.etWaterDown = null;
            oxygenationSetActivity.etWaterUp = null;
            oxygenationSetActivity.waterSwitchBtn = null;
            oxygenationSetActivity.etOxygenDown = null;
            oxygenationSetActivity.etOxygenUp = null;
            oxygenationSetActivity.oxygenSwitchBtn = null;
            oxygenationSetActivity.tvCancel = null;
            oxygenationSetActivity.tvSave = null;
            oxygenationSetActivity.llBottom = null;
            // Listeners are removed through the views kept in this binder, because the activity's
            // fields were nulled just above.
            this.backImgView.setOnClickListener(null);
            this.backImgView = null;
            this.plotNameView.setOnClickListener(null);
            this.plotNameView = null;
            this.switchBtnView.setOnClickListener(null);
            this.switchBtnView = null;
            this.addTimeView.setOnClickListener(null);
            this.addTimeView = null;
            this.waterSwitchView.setOnClickListener(null);
            this.waterSwitchView = null;
            this.oxygenSwitchView.setOnClickListener(null);
            this.oxygenSwitchView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            this.saveView.setOnClickListener(null);
            this.saveView = null;
            return;
        }
        // Reached only when target is already null, meaning unbind has run before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
