/*
 * Connects a FarmSetActivity to its inflated layout. The constructor finds each required view in
 * source, casts it to the widget type of the matching activity field, and stores it on the target.
 * The four clickable views (back image, hint-close row, area selector and confirm button) also get
 * a debouncing listener that forwards to target.onViewClicked. unbind reverses all of this and may
 * run only once per binding.
 */
package com.brivotix.hnyl.ui.login;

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

public class FarmSetActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    public FarmSetActivity target;

    /**
     * These four keep the clickable views so that unbind can detach their listeners after the
     * activity fields have been nulled.
     */
    public View baseBackImgView;
    public View hintCloseView;
    public View selectAreaView;
    public View confirmView;

    public FarmSetActivity_ViewBinding(final FarmSetActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception that quotes the description text if the id is
        // absent from source, so a layout missing any of these ids fails at bind time instead of
        // leaving a null field.
        view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
        target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
        baseBackImgView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another one. Every
        // listener here passes its view to the same onViewClicked, which tells them apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that are only read or changed, never clicked, are found and cast in one call and
        // need no stored View.
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_hint_close, "field 'llHintClose' and method 'onViewClicked'");
        target.llHintClose = Utils.castView(view, R.id.ll_hint_close, "field 'llHintClose'", LinearLayout.class);
        hintCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llFarmHint = Utils.findRequiredViewAsType(source, R.id.ll_farm_hint, "field 'llFarmHint'", LinearLayout.class);
        target.etFarmName = Utils.findRequiredViewAsType(source, R.id.et_farm_name, "field 'etFarmName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_select_area, "field 'tvSelectArea' and method 'onViewClicked'");
        target.tvSelectArea = Utils.castView(view, R.id.tv_select_area, "field 'tvSelectArea'",TextView.class);
        selectAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FarmSetActivity target = this.target;
        // A second unbind call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.baseBackImg = null;
        target.baseTitleTv = null;
        target.llHintClose = null;
        target.llFarmHint = null;
        target.etFarmName = null;
        target.tvSelectArea = null;
        target.etDetailedAddress = null;
        target.btnConfirm = null;
        target.rlSubmit = null;

        // Listeners are removed through the stored views, because the activity fields were already
        // cleared above. Removing them drops the anonymous listeners' references to the activity.
        baseBackImgView.setOnClickListener(null);
        baseBackImgView = null;
        hintCloseView.setOnClickListener(null);
        hintCloseView = null;
        selectAreaView.setOnClickListener(null);
        selectAreaView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
