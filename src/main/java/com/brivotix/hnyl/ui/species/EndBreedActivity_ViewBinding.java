/*
 * Binds the end-breeding screen's views and three click handlers by looking up required layout
 * views in the given root and assigning them to the activity's fields. The constructor does all
 * lookups in one pass and attaches listeners that forward to the activity's single onViewClicked
 * method, so that method must tell the back icon, the select-all row and the confirm button apart
 * by the clicked view. unbind undoes both parts and may be called only once per instance; a second
 * call throws.
 */
package com.brivotix.hnyl.ui.species;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the bound activity plus the three clickable views so unbind can detach their listeners
 * without going back through the activity's fields.
 */
public class EndBreedActivity_ViewBinding implements Unbinder {
  public EndBreedActivity target;

  /**
   * Typed as plain View because only setOnClickListener is needed on it during unbind.
   */
  public View viewBaseBackImg;

  public View viewLlAllSelect;

  public View viewTvAffirm;

  /**
   * Any missing id or wrong view type makes Butter Knife's Utils throw IllegalStateException,
   * which leaves the activity partly bound.
   */
  public EndBreedActivity_ViewBinding(final EndBreedActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler method, so a missing view's exception
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    // The debouncing listener drops a click that arrives before its previous click's re-enable
    // post has run, which guards against double-tapping confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Captures the constructor's target parameter rather than this.target, so the listener
        // keeps the activity reachable until unbind detaches it.
        target.onViewClicked(clicked);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.baseRightBtn = Utils.findRequiredViewAsType(source, R.id.base_right_btn, "field 'baseRightBtn'", TextView.class);
    target.baseDivider = Utils.findRequiredView(source, R.id.base_divider, "field 'baseDivider'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.imgAllSelect = Utils.findRequiredViewAsType(source, R.id.img_all_select, "field 'imgAllSelect'", ImageView.class);
    target.tvAllHint = Utils.findRequiredViewAsType(source, R.id.tv_all_hint, "field 'tvAllHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_select, "field 'llAllSelect' and method 'onViewClicked'");
    target.llAllSelect = Utils.castView(view, R.id.ll_all_select, "field 'llAllSelect'", LinearLayout.class);
    viewLlAllSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.llSelectNum = Utils.findRequiredViewAsType(source, R.id.ll_select_num, "field 'llSelectNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tvAffirm' and method 'onViewClicked'");
    target.tvAffirm = Utils.castView(view, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
    viewTvAffirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llClockIn = Utils.findRequiredViewAsType(source, R.id.ll_clock_in, "field 'llClockIn'", LinearLayout.class);
    target.llClockBottom = Utils.findRequiredViewAsType(source, R.id.ll_clock_bottom, "field 'llClockBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EndBreedActivity target = this.target;
    // Reading into a local and then clearing this.target makes a repeated unbind fail fast instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.baseRightBtn = null;
    target.baseDivider = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.imgAllSelect = null;
    target.tvAllHint = null;
    target.llAllSelect = null;
    target.tvSelectNum = null;
    target.llSelectNum = null;
    target.tvAffirm = null;
    target.llClockIn = null;
    target.llClockBottom = null;

    // Removing the listeners breaks the view-to-activity reference held by each anonymous
    // listener; the views themselves may outlive the activity.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewLlAllSelect.setOnClickListener(null);
    viewLlAllSelect = null;
    viewTvAffirm.setOnClickListener(null);
    viewTvAffirm = null;
  }
}
