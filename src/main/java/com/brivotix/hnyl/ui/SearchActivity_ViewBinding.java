/*
 * Wires SearchActivity's views to its fields and sends clicks on three views to its OnClick, which
 * tells them apart by view id. The search box, the clear icon, the warning row and the result list
 * are written into the target. The back and search buttons get listeners but no target field. The
 * three clicked views are kept here so unbind can detach their listeners, and unbind may run once
 * only.
 */
package com.brivotix.hnyl.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivotix.hnyl.R;

public class SearchActivity_ViewBinding implements Unbinder {
    public SearchActivity target;

    public View viewImgDelete;

    public View viewImgBackReturn;

    public View viewTvSearch;

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // The layout id et_team_search backs the field mEtSearch; renaming either side means
        // editing this lookup, and a missing id fails here with the quoted field text.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_team_search, "field 'mEtSearch'", EditText.class);
        // One lookup serves both the img_delete field and its click listener; castView then checks
        // that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.img_delete, "field 'img_delete' and method 'OnClick'");
        target.img_delete = Utils.castView(view, R.id.img_delete, "field 'img_delete'", ImageView.class);
        viewImgDelete = view;
        // Debounced, so a double tap reaches OnClick once, before OnClick's own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.ll_wage_warning = Utils.findRequiredViewAsType(source, R.id.ll_wage_warning, "field 'll_wage_warning'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_back_return, "method 'OnClick'");
        viewImgBackReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'OnClick'");
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // target doubles as the bound flag; a second unbind throws instead of acting on cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.img_delete = null;
        target.ll_wage_warning = null;
        target.mRecyclerView = null;

        // The stored views outlive the target's fields so their listeners can be removed, and each
        // is nulled once its listener is cleared.
        viewImgDelete.setOnClickListener(null);
        viewImgDelete = null;
        viewImgBackReturn.setOnClickListener(null);
        viewImgBackReturn = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
    }
}
