/*
 * Assigns StoreFragment's view fields from the inflated layout by id and clears them on unbind; it
 * attaches no listeners. Each lookup throws if its id is missing or the view has the wrong type.
 */
package com.brivotix.hnyl.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivotix.hnyl.R;

public class StoreFragment_ViewBinding implements Unbinder {
    public StoreFragment target;

    public StoreFragment_ViewBinding(StoreFragment target, View source) {
        this.target = target;

        // statusBar is taken as a plain View with no cast.
        target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
        target.baseLeftTv = Utils.findRequiredViewAsType(source, R.id.base_left_tv, "field 'baseLeftTv'", TextView.class);
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
        target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", LinearLayout.class);
        target.progressBarWeb = Utils.findRequiredViewAsType(source, R.id.progressBar_web, "field 'progressBarWeb'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws. Only the field references are dropped here; the WebView itself
        // is not destroyed.
        StoreFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.statusBar = null;
        target.baseLeftTv = null;
        target.baseTitleTv = null;
        target.rl1 = null;
        target.baseTitleBar = null;
        target.progressBarWeb = null;
        target.webView = null;

    }
}
