/*
 * Connects BankApplyActivity's view fields to the inflated layout and sends clicks to its
 * onViewClicked. The constructor looks up each id in the source view, checks its type and stores
 * it on the target. For the eleven clickable views it also keeps the raw View and installs a
 * debouncing listener that forwards the clicked view. unbind undoes all of this: it nulls the
 * seventeen target fields, removes the eleven listeners, and can succeed only once.
 */
package com.brivotix.hnyl.ui.city;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.utils.views.EaseSwitchButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BankApplyActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind. unbind uses null here to detect that a second call
     * has been made.
     */
    public BankApplyActivity target;

    /**
     * The raw clickable views are kept separately so unbind can remove their listeners even after
     * the target's fields have been set to null.
     */
    public View baseBackImgView;

    public View firmSwitchBtnView;

    public View landSwitchBtnView;

    public View breedingSwitchBtnView;

    public View historySwitchBtnView;

    public View purchaseSwitchBtnView;

    public View useSwitchBtnView;

    public View dealSwitchBtnView;

    public View iotSwitchBtnView;

    public View tvPreviewView;

    public View tvReportView;

    /**
     * Every lookup here is required: Utils.findRequiredView throws if the id is missing from the
     * source, and the description string names the field in that error.
     */
    public BankApplyActivity_ViewBinding(final BankApplyActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are fetched with findRequiredView and cast afterwards, so the uncast
        // View stays available for setting and later removing the listener.
        view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
        target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
        baseBackImgView = view;
        // DebouncingOnClickListener drops rapid repeat clicks. It passes the clicked view on, so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These six views only receive a field and no listener, so findRequiredViewAsType does the
        // lookup and the type check in one step.
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        target.baseRightBtn = Utils.findRequiredViewAsType(source, R.id.base_right_btn, "field 'baseRightBtn'", TextView.class);
        target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
        // The eight switches must be EaseSwitchButton in the layout; castView throws if the view
        // there has another type.
        view = Utils.findRequiredView(source, R.id.firm_switch_btn, "field 'firmSwitchBtn' and method 'onViewClicked'");
        target.firmSwitchBtn = Utils.castView(view, R.id.firm_switch_btn, "field 'firmSwitchBtn'", EaseSwitchButton.class);
        firmSwitchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.land_switch_btn, "field 'landSwitchBtn' and method 'onViewClicked'");
        target.landSwitchBtn = Utils.castView(view, R.id.land_switch_btn, "field 'landSwitchBtn'", EaseSwitchButton.class);
        landSwitchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.breeding_switch_btn, "field 'breedingSwitchBtn' and method 'onViewClicked'");
        target.breedingSwitchBtn = Utils.castView(view, R.id.breeding_switch_btn, "field 'breedingSwitchBtn'", EaseSwitchButton.class);
        breedingSwitchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.history_switch_btn, "field 'historySwitchBtn' and method 'onViewClicked'");
        target.historySwitchBtn = Utils.castView(view, R.id.history_switch_btn, "field 'historySwitchBtn'", EaseSwitchButton.class);
        historySwitchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agricultural_purchase_switch_btn, "field 'purchaseSwitchBtn' and method 'onViewClicked'");
        target.purchaseSwitchBtn = Utils.castView(view, R.id.agricultural_purchase_switch_btn, "field 'purchaseSwitchBtn'", EaseSwitchButton.class);
        purchaseSwitchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agricultural_use_switch_btn, "field 'useSwitchBtn' and method 'onViewClicked'");
        target.useSwitchBtn = Utils.castView(view, R.id.agricultural_use_switch_btn, "field 'useSwitchBtn'", EaseSwitchButton.class);
        useSwitchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.deal_switch_btn, "field 'dealSwitchBtn' and method 'onViewClicked'");
        target.dealSwitchBtn = Utils.castView(view, R.id.deal_switch_btn, "field 'dealSwitchBtn'", EaseSwitchButton.class);
        dealSwitchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iot_switch_btn, "field 'iotSwitchBtn' and method 'onViewClicked'");
        target.iotSwitchBtn = Utils.castView(view, R.id.iot_switch_btn, "field 'iotSwitchBtn'", EaseSwitchButton.class);
        iotSwitchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The preview and report views are also routed to onViewClicked, which handles each by its
        // id.
        view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
        target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
        tvPreviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
        target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
        tvReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BankApplyActivity target = this.target;
        // target is cleared before anything else, so a repeated unbind fails here instead of
        // dereferencing views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding.
        target.baseBackImg = null;
        target.baseTitleTv = null;
        target.baseRightBtn = null;
        target.imgTop = null;
        target.tvArea = null;
        target.etName = null;
        target.etInputPhone = null;
        target.firmSwitchBtn = null;
        target.landSwitchBtn = null;
        target.breedingSwitchBtn = null;
        target.historySwitchBtn = null;
        target.purchaseSwitchBtn = null;
        target.useSwitchBtn = null;
        target.dealSwitchBtn = null;
        target.iotSwitchBtn = null;
        target.tvPreview = null;
        target.tvReport = null;

        // Each anonymous listener holds a reference to target, so removing it breaks the link from
        // the view back to the activity.
        baseBackImgView.setOnClickListener(null);
        baseBackImgView = null;
        firmSwitchBtnView.setOnClickListener(null);
        firmSwitchBtnView = null;
        landSwitchBtnView.setOnClickListener(null);
        landSwitchBtnView = null;
        breedingSwitchBtnView.setOnClickListener(null);
        breedingSwitchBtnView = null;
        historySwitchBtnView.setOnClickListener(null);
        historySwitchBtnView = null;
        purchaseSwitchBtnView.setOnClickListener(null);
        purchaseSwitchBtnView = null;
        useSwitchBtnView.setOnClickListener(null);
        useSwitchBtnView = null;
        dealSwitchBtnView.setOnClickListener(null);
        dealSwitchBtnView = null;
        iotSwitchBtnView.setOnClickListener(null);
        iotSwitchBtnView = null;
        tvPreviewView.setOnClickListener(null);
        tvPreviewView = null;
        tvReportView.setOnClickListener(null);
        tvReportView = null;
    }
}
