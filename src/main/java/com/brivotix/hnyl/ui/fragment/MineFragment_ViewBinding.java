/*
 * Connects MineFragment to its inflated layout: the constructor looks up each view by id in
 * source, stores it in the matching public field of the fragment, and routes clicks on six of
 * those views to the fragment's OnClick. Those six views are also kept here so that unbind can
 * detach their listeners after it clears every field. The constructor must run once a layout
 * containing all these ids exists, and unbind may run only once.
 */
package com.brivotix.hnyl.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.utils.views.RoundImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  public MineFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners, because the fragment's own
   * fields are nulled before that step.
   */
  public View viewMeInfo;
  public View viewRealName;
  public View viewFarmManage;
  public View viewMemberManage;
  public View viewCompanySet;
  public View viewLogOut;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has a different
    // type, and it names the field in the message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mImgHeaderPor = Utils.findRequiredViewAsType(source, R.id.img_head_portrait, "field 'mImgHeaderPor'", RoundImageView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.imgRealHint = Utils.findRequiredViewAsType(source, R.id.img_real_hint, "field 'imgRealHint'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Found as a plain View first, so the same object can be cast into the field, remembered here
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_me_info, "field 'llMeInfo' and method 'OnClick'");
    target.llMeInfo = Utils.castView(view, R.id.ll_me_info, "field 'llMeInfo'", LinearLayout.class);
    viewMeInfo = view;
    // The debouncing listener forwards one click and ignores further ones until its re-enable
    // callback, posted on the view, runs; this is on top of the rapid-click check inside OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Bound without a click listener, so unbind's listener section has no view for it.
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_real_name, "field 'llRealName' and method 'OnClick'");
    target.llRealName = Utils.castView(view, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
    viewRealName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Gets its text and colour from the status in the fragment's user-info response.
    target.tv_real_hint = Utils.findRequiredViewAsType(source, R.id.tv_real_hint, "field 'tv_real_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_farm_manage, "field 'llFarmManage' and method 'OnClick'");
    target.llFarmManage = Utils.castView(view, R.id.ll_farm_manage, "field 'llFarmManage'", LinearLayout.class);
    viewFarmManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_manage, "field 'llMemberManage' and method 'OnClick'");
    target.llMemberManage = Utils.castView(view, R.id.ll_member_manage, "field 'llMemberManage'", LinearLayout.class);
    viewMemberManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_set, "field 'llCompanySet' and method 'OnClick'");
    target.llCompanySet = Utils.castView(view, R.id.ll_company_set, "field 'llCompanySet'", LinearLayout.class);
    viewCompanySet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log_out, "field 'tvLogOut' and method 'OnClick'");
    target.tvLogOut = Utils.castView(view, R.id.tv_log_out, "field 'tvLogOut'", TextView.class);
    viewLogOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call fails here rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets later null checks in the fragment, such as the one in onResponse,
    // detect the unbound state.
    target.mSwipeRefreshLayout = null;
    target.mImgHeaderPor = null;
    target.tvPhoneNum = null;
    target.imgRealHint = null;
    target.tvName = null;
    target.llMeInfo = null;
    target.llName = null;
    target.llRealName = null;
    target.tv_real_hint = null;
    target.llFarmManage = null;
    target.llMemberManage = null;
    target.llCompanySet = null;
    target.tvLogOut = null;

    // Listeners are removed so the views no longer reach the fragment through target.OnClick.
    viewMeInfo.setOnClickListener(null);
    viewMeInfo = null;
    viewRealName.setOnClickListener(null);
    viewRealName = null;
    viewFarmManage.setOnClickListener(null);
    viewFarmManage = null;
    viewMemberManage.setOnClickListener(null);
    viewMemberManage = null;
    viewCompanySet.setOnClickListener(null);
    viewCompanySet = null;
    viewLogOut.setOnClickListener(null);
    viewLogOut = null;
  }
}
