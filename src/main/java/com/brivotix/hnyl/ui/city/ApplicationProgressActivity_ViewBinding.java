/*
 * Wires ApplicationProgressActivity's six views to its fields and sends clicks on the back image
 * to its onViewClicked. The status bar is taken as a plain View, and the others are checked
 * against their declared types. Only the back image is kept here, so that unbind can remove its
 * listener. unbind may run once only, because it clears target and a second call throws.
 */
package com.brivotix.hnyl.ui.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivotix.hnyl.R;

public class ApplicationProgressActivity_ViewBinding implements Unbinder {
    public ApplicationProgressActivity target;

    public View viewBaseBackImg;

    public ApplicationProgressActivity_ViewBinding(final ApplicationProgressActivity target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
        // One lookup serves both the baseBackImg field and its click listener; castView then
        // checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
        target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
        viewBaseBackImg = view;
        // Debounced, so a double tap on the back image reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
        target.tv_no_progress = Utils.findRequiredViewAsType(source, R.id.tv_no_progress, "field 'tv_no_progress'", TextView.class);
        target.rvBank = Utils.findRequiredViewAsType(source, R.id.rv_bank, "field 'rvBank'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ApplicationProgressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All six target fields are cleared, so any later use of them in the activity sees null.
        target.statusBar = null;
        target.baseBackImg = null;
        target.baseTitleTv = null;
        target.ll_progress = null;
        target.tv_no_progress = null;
        target.rvBank = null;

        viewBaseBackImg.setOnClickListener(null);
        viewBaseBackImg = null;
    }
}
