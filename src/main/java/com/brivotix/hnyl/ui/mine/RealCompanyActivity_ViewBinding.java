/*
 * Binds RealCompanyActivity's layout views to the activity's fields and sends clicks on eight of
 * them to the activity's onViewClicked method. The constructor looks up each id under the source
 * view and casts it to the field's widget type. For each clickable view it also keeps its own
 * reference in a view* field. unbind reverses this: it clears the activity's fields, removes each
 * click listener and drops its own references. Because it nulls target first and checks it on
 * entry, a binding can be unbound only once.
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

/**
 * RealCompanyActivity视图绑定类，使用ButterKnife框架实现视图绑定
 */
public class RealCompanyActivity_ViewBinding implements Unbinder {
    
    /**
     * Activity receiving the views. The constructor sets it and unbind nulls it, which is how
     * unbind detects a second call.
     */
    public RealCompanyActivity target;
    
    // 带点击监听的视图
    public View viewBaseBackImg; // 返回按钮
    /**
     * These view* fields duplicate the clickable views so unbind can still remove their listeners
     * after it has nulled the activity's fields.
     */
    public View viewImgCompany; // 企业图片
    public View viewImgCardFront; // 证件正面图片
    public View viewImgCardBack; // 证件反面图片
    public View viewLlAmend; // 修改按钮
    public View viewTvAgainReal; // 重新实名按钮
    public View viewTvToHome; // 返回首页按钮
    public View viewRlSubmit; // 提交按钮

    /**
     * The source is the root searched for every id. Each description string ends up in the
     * exception ButterKnife throws when a required id is missing or has the wrong widget type, so
     * one absent view makes the whole construction fail.
     */
    public RealCompanyActivity_ViewBinding(final RealCompanyActivity target, View source) {
        this.target = target;

        // 绑定基础视图
        View view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
        // The same View object is cast for the activity field and stored untyped in
        // viewBaseBackImg. Both references point to one widget.
        target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
        this.viewBaseBackImg = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // handled the current one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view here shares this one handler, so the activity must tell
                // them apart by v.getId().
                target.onViewClicked(v);
            }
        });
        
        // Views without a click handler use findRequiredViewAsType, which finds and casts in one
        // call. They need no view* field because there is no listener to remove later.
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        
        // 步骤提示相关视图
        target.tvHintOne = Utils.findRequiredViewAsType(source, R.id.tv_hint_one, "field 'tvHintOne'", TextView.class);
        target.imgSucceedOne = Utils.findRequiredViewAsType(source, R.id.img_succeed_one, "field 'imgSucceedOne'", ImageView.class);
        // The divider views are bound as plain View with no cast, so any widget type in the layout
        // is accepted for lineHintOne and lineHintTwo.
        target.lineHintOne = Utils.findRequiredView(source, R.id.line_hint_one, "field 'lineHintOne'");
        target.tvHintTwo = Utils.findRequiredViewAsType(source, R.id.tv_hint_two, "field 'tvHintTwo'", TextView.class);
        target.imgSucceedTwo = Utils.findRequiredViewAsType(source, R.id.img_succeed_two, "field 'imgSucceedTwo'", ImageView.class);
        target.lineHintTwo = Utils.findRequiredView(source, R.id.line_hint_two, "field 'lineHintTwo'");
        target.tvHintThree = Utils.findRequiredViewAsType(source, R.id.tv_hint_three, "field 'tvHintThree'", TextView.class);
        target.tvCardInfo = Utils.findRequiredViewAsType(source, R.id.tv_card_info, "field 'tvCardInfo'", TextView.class);
        target.tvFinishHint = Utils.findRequiredViewAsType(source, R.id.tv_finish_hint, "field 'tvFinishHint'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.llMainName = Utils.findRequiredViewAsType(source, R.id.ll_main_name, "field 'llMainName'", LinearLayout.class);
        
        // 企业图片
        view = Utils.findRequiredView(source, R.id.img_company, "field 'imgCompany' and method 'onViewClicked'");
        // The company image follows the same pattern as the back button: a typed activity field,
        // an untyped copy for unbind, and the shared click handler.
        target.imgCompany = Utils.castView(view, R.id.img_company, "field 'imgCompany'", ImageView.class);
        this.viewImgCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        
        target.llCompanyCard = Utils.findRequiredViewAsType(source, R.id.ll_company_card, "field 'llCompanyCard'", LinearLayout.class);
        
        // 证件正面图片
        view = Utils.findRequiredView(source, R.id.img_card_front, "field 'imgCardFront' and method 'onViewClicked'");
        // The front and back card images are bound separately, but both forward to the same
        // onViewClicked, where their ids decide the action.
        target.imgCardFront = Utils.castView(view, R.id.img_card_front, "field 'imgCardFront'", ImageView.class);
        this.viewImgCardFront = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        
        // 证件反面图片
        view = Utils.findRequiredView(source, R.id.img_card_back, "field 'imgCardBack' and method 'onViewClicked'");
        target.imgCardBack = Utils.castView(view, R.id.img_card_back, "field 'imgCardBack'", ImageView.class);
        this.viewImgCardBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        
        // llCardInfo and tvUpHint are only bound for display changes and get no listener.
        target.llCardInfo = Utils.findRequiredViewAsType(source, R.id.ll_card_info, "field 'llCardInfo'", LinearLayout.class);
        target.tvUpHint = Utils.findRequiredViewAsType(source, R.id.tv_up_hint, "field 'tvUpHint'", TextView.class);
        
        // 修改按钮
        view = Utils.findRequiredView(source, R.id.ll_amend, "field 'llAmend' and method 'onViewClicked'");
        // The amend control is a whole LinearLayout, so a click anywhere inside it that no child
        // consumes reaches the handler.
        target.llAmend = Utils.castView(view, R.id.ll_amend, "field 'llAmend'", LinearLayout.class);
        this.viewLlAmend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        
        target.llUpCard = Utils.findRequiredViewAsType(source, R.id.ll_up_card, "field 'llUpCard'", LinearLayout.class);
        target.imgRealHint = Utils.findRequiredViewAsType(source, R.id.img_real_hint, "field 'imgRealHint'", ImageView.class);
        target.tvRealHint = Utils.findRequiredViewAsType(source, R.id.tv_real_hint, "field 'tvRealHint'", TextView.class);
        target.tvRealReason = Utils.findRequiredViewAsType(source, R.id.tv_real_reason, "field 'tvRealReason'", TextView.class);
        
        // 重新实名按钮
        view = Utils.findRequiredView(source, R.id.tv_again_real, "field 'tvAgainReal' and method 'onViewClicked'");
        // The re-verify and back-to-home TextViews act as buttons through the shared handler, not
        // through their own listener types.
        target.tvAgainReal = Utils.castView(view, R.id.tv_again_real, "field 'tvAgainReal'", TextView.class);
        this.viewTvAgainReal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        
        // 返回首页按钮
        view = Utils.findRequiredView(source, R.id.tv_to_home, "field 'tvToHome' and method 'onViewClicked'");
        target.tvToHome = Utils.castView(view, R.id.tv_to_home, "field 'tvToHome'", TextView.class);
        this.viewTvToHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        
        target.llRealReason = Utils.findRequiredViewAsType(source, R.id.ll_real_reason, "field 'llRealReason'", LinearLayout.class);
        // btnNext is bound as a TextView and gets no listener. The clickable submit area is
        // rlSubmit below.
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", TextView.class);
        
        // 提交按钮
        view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit' and method 'onViewClicked'");
        // rlSubmit is the last clickable view, so its reference completes the eight view* fields
        // that unbind later clears.
        target.rlSubmit = Utils.castView(view, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
        this.viewRlSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local so the activity's fields can still be reached after
        // this.target is nulled.
        RealCompanyActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        
        // This is nulled before any other clearing, so the binding counts as cleared even if a
        // later step throws.
        this.target = null;

        // 清空所有视图引用
        target.baseBackImg = null;
        target.baseTitleTv = null;
        target.tvHintOne = null;
        target.imgSucceedOne = null;
        target.lineHintOne = null;
        target.tvHintTwo = null;
        target.imgSucceedTwo = null;
        target.lineHintTwo = null;
        target.tvHintThree = null;
        target.tvCardInfo = null;
        target.tvFinishHint = null;
        target.etName = null;
        target.llMainName = null;
        target.imgCompany = null;
        target.llCompanyCard = null;
        target.imgCardFront = null;
        target.imgCardBack = null;
        target.llCardInfo = null;
        target.tvUpHint = null;
        target.llAmend = null;
        target.llUpCard = null;
        target.imgRealHint = null;
        target.tvRealHint = null;
        target.tvRealReason = null;
        target.tvAgainReal = null;
        target.tvToHome = null;
        target.llRealReason = null;
        target.btnNext = null;
        target.rlSubmit = null;
        
        // 解除所有点击监听
        this.viewBaseBackImg.setOnClickListener(null);
        this.viewBaseBackImg = null;
        this.viewImgCompany.setOnClickListener(null);
        this.viewImgCompany = null;
        this.viewImgCardFront.setOnClickListener(null);
        this.viewImgCardFront = null;
        this.viewImgCardBack.setOnClickListener(null);
        this.viewImgCardBack = null;
        this.viewLlAmend.setOnClickListener(null);
        this.viewLlAmend = null;
        this.viewTvAgainReal.setOnClickListener(null);
        this.viewTvAgainReal = null;
        this.viewTvToHome.setOnClickListener(null);
        this.viewTvToHome = null;
        this.viewRlSubmit.setOnClickListener(null);
        this.viewRlSubmit = null;
    }
}
