/*
 * Looks up WitConsoleActivity's views by id in a layout root and stores them in its public fields.
 * Clicks on both the back image and the right-hand search image go to the activity's
 * onViewClicked(View), which tells them apart by view id. unbind nulls every field, detaches both
 * listeners, and throws if it is called a second time.
 */
package com.brivotix.hnyl.ui.internet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.brivotix.hnyl.R;

public class WitConsoleActivity_ViewBinding implements Unbinder {
  public WitConsoleActivity target;

  /**
   * Kept so that unbind can clear the back image's listener.
   */
  public View viewBaseBackImg;

  /**
   * Kept so that unbind can clear the search image's listener.
   */
  public View viewImgBaseRightSearch;

  public WitConsoleActivity_ViewBinding(final WitConsoleActivity target, View source) {
    this.target = target;

    View view;
    target.base_view_black = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.base_view_black, "field 'base_view_black'", LinearLayout.class);
    target.statusBar = butterknife.internal.Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    view = butterknife.internal.Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = butterknife.internal.Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on, because one handler serves both images and switches on the
        // view id.
        target.onViewClicked(v);
      }
    });
    target.baseTitleTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.img_base_right_search, "field 'img_base_right_search' and method 'onViewClicked'");
    target.img_base_right_search = butterknife.internal.Utils.castView(view, R.id.img_base_right_search, "field 'img_base_right_search'", ImageView.class);
    viewImgBaseRightSearch = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgBaseRightAdd = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_base_right_add, "field 'imgBaseRightAdd'", ImageView.class);
    // The tab strip field is filled from the tl_type id, so the layout must keep that id.
    target.mXLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tl_type, "field 'mXLayout'", XTabLayout.class);
    target.vpDetails = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vp_details, "field 'vpDetails'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WitConsoleActivity target = this.target;
    // Unbinding twice throws, so it must happen exactly once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.base_view_black = null;
    target.statusBar = null;
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.img_base_right_search = null;
    target.imgBaseRightAdd = null;
    target.mXLayout = null;
    target.vpDetails = null;

    // Both listeners capture the activity, so each is removed along with its stored view.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewImgBaseRightSearch.setOnClickListener(null);
    viewImgBaseRightSearch = null;
  }
}
