/*
 * Finds SplashActivity's splash image and primary layout in the inflated view and assigns them to
 * its fields, then clears both fields on unbind. findRequiredViewAsType throws if either id is
 * missing or has the wrong type.
 */
package com.brivotix.hnyl.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivotix.hnyl.R;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.imgSplash = Utils.findRequiredViewAsType(source, R.id.img_splash, "field 'imgSplash'", ImageView.class);
        target.rlPrimary = Utils.findRequiredViewAsType(source, R.id.rl_primary, "field 'rlPrimary'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgSplash = null;
        target.rlPrimary = null;
    }
}
