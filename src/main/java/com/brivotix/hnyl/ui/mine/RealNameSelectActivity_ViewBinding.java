/*
 * Binds RealNameSelectActivity's back button, title, list and two entry layouts. The three
 * clickable views get a debouncing listener that forwards to onViewClicked, and a reference to
 * each is kept in a view* field. unbind clears the activity's fields, removes those listeners and
 * throws if it is called a second time.
 */
package com.brivotix.hnyl.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivotix.hnyl.R;

/**
 * RealNameSelectActivity视图绑定类，使用ButterKnife框架实现视图绑定
 */
public class RealNameSelectActivity_ViewBinding implements Unbinder {
    
    /**
     * Activity receiving the views. unbind nulls it and uses that null to reject a repeated call.
     */
    public RealNameSelectActivity target;
    
    // 带点击监听的视图
    public View viewBaseBackImg; // 返回按钮
    /**
     * These view* copies let unbind remove listeners after the activity's own fields have been
     * cleared.
     */
    public View viewLlCompany; // 企业认证布局
    public View viewLlPerson; // 个人认证布局

    /**
     * A missing or wrongly typed id makes findRequiredView or castView throw, so the activity
     * cannot be bound without all five views.
     */
    public RealNameSelectActivity_ViewBinding(final RealNameSelectActivity target, View source) {
        this.target = target;

        // 绑定基础视图
        View view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
        target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
        this.viewBaseBackImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        
        // 列表视图
        target.rv_real_name = Utils.findRequiredViewAsType(source, R.id.rv_real_name, "field 'rv_real_name'", RecyclerView.class);
        
        // 企业认证入口
        view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
        target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
        this.viewLlCompany = view;
        // Both entry layouts share the back button's handler, and onViewClicked separates them by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        
        // 个人认证入口
        view = Utils.findRequiredView(source, R.id.ll_person, "field 'llPerson' and method 'onViewClicked'");
        target.llPerson = Utils.castView(view, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
        this.viewLlPerson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RealNameSelectActivity target = this.target;
        // Calling unbind twice throws IllegalStateException, because target was nulled on the
        // first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        
        this.target = null;

        // 清空所有视图引用
        target.baseBackImg = null;
        target.baseTitleTv = null;
        target.rv_real_name = null;
        target.llCompany = null;
        target.llPerson = null;
        
        // 解除所有点击监听
        this.viewBaseBackImg.setOnClickListener(null);
        this.viewBaseBackImg = null;
        this.viewLlCompany.setOnClickListener(null);
        this.viewLlCompany = null;
        this.viewLlPerson.setOnClickListener(null);
        this.viewLlPerson = null;
    }
}
