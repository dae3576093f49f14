/*
 * Finds seven views of VerifyAccountActivity by id and assigns them to its fields. Clicks on the
 * back, clear, get-code and save views are routed to onViewClicked through debouncing listeners.
 * Those four views are also kept in this binding's own fields, so unbind can remove their
 * listeners after clearing the activity's fields. Unbind may run only once.
 */
package com.brivotix.hnyl.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.utils.views.ContentWithSpaceEditText;

public class VerifyAccountActivity_ViewBinding implements Unbinder {
    public VerifyAccountActivity target;

    /**
     * These four view fields exist only so unbind can remove the click listeners.
     */
    public View baseBackView;

    public View closeView;

    public View getCodeView;

    public View saveView;

    public VerifyAccountActivity_ViewBinding(VerifyAccountActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up once and used twice: cast to ImageView for the activity field, and
        // as a plain View for the listener. The description text appears in the exception thrown
        // if the id is missing.
        view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
        target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
        baseBackView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled. onViewClicked then applies its own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title and the two input fields have no click handler, so they are only looked up and
        // cast.
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_login_phone, "field 'mEditPhone'", ContentWithSpaceEditText.class);
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_login_code, "field 'mEditCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_login_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
        target.mTvGetCode = Utils.castView(view, R.id.tv_login_get_code, "field 'mTvGetCode'", TextView.class);
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        VerifyAccountActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseBackImg = null;
        target.baseTitleTv = null;
        target.mEditPhone = null;
        target.imgClose = null;
        target.mEditCode = null;
        target.mTvGetCode = null;
        target.btnSave = null;

        // Each listener is removed before its view reference is dropped, so no listener keeps a
        // reference to the activity after unbind.
        baseBackView.setOnClickListener(null);
        baseBackView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
