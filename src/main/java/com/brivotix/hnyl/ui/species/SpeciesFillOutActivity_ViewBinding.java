/*
 * Binds the activity's views by id from a source view into its public fields. Clicks on the back
 * image and the submit button are routed to onViewClicked through Butter Knife's
 * DebouncingOnClickListener. The constructor must run on a source that already holds the inflated
 * layout. unbind nulls every field and detaches both listeners; calling it a second time throws
 * IllegalStateException.
 */
package com.brivotix.hnyl.ui.species;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpeciesFillOutActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so null here means the bindings are already gone.
     */
    public SpeciesFillOutActivity target;

    /**
     * The two clickable views are kept only so unbind can remove their listeners.
     */
    public View baseBackImgView;
    public View btnSubmitView;

    public SpeciesFillOutActivity_ViewBinding(final SpeciesFillOutActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method for Butter Knife's error when the id
        // is absent from the source.
        view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
        target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
        baseBackImgView = view;
        // The anonymous listener captures target, so it must be detached in unbind to stop the
        // view holding the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Title, input and container are bound with findRequiredViewAsType, which takes a type, while
        // clickable views go through findRequiredView then castView.
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    }

    //解除绑定
    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is
        // reset.
        SpeciesFillOutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseBackImg = null;
        target.baseTitleTv = null;
        target.etProductName = null;
        target.btnSubmit = null;
        target.rlSubmit = null;

        // Removing the listeners drops the captured reference to the activity held by each view.
        baseBackImgView.setOnClickListener(null);
        baseBackImgView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
