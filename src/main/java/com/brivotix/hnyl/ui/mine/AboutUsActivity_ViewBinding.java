/*
 * Binds AboutUsActivity's views from a source view. It looks up each required view by id, writes
 * the four text-view fields on the activity, and attaches debouncing click listeners that forward
 * tv_praise, tv_agreement, tv_privacy_agreement and ll_upgrade clicks to onViewClicked. The four
 * clickable views are kept in fields so that unbind can detach their listeners and null out the
 * activity references.
 */
package com.brivotix.hnyl.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivotix.hnyl.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
  public AboutUsActivity target;

  public View praiseView;
  public View agreementView;
  public View privacyView;
  public View upgradeView;

  /**
   * findRequiredView throws when an id is missing from source, so this must run after the
   * activity's layout has been inflated. The description strings appear only in that error
   * message.
   */
  public AboutUsActivity_ViewBinding(final AboutUsActivity activity,View source){
        this.target = activity;
        View view;
        view = Utils.findRequiredView(source,R.id.tv_praise,"field 'tvPraise' and method 'onViewClicked'");
        activity.tvPraise = Utils.castView(view,R.id.tv_praise,"field 'tvPraise'",TextView.class);
        praiseView = view;
        // DebouncingOnClickListener collapses rapid repeat taps before they reach onViewClicked,
        // which also applies its own isFastClick check for some ids.
        view.setOnClickListener(new DebouncingOnClickListener(){
          @Override
          public void doClick(View v){
              activity.onViewClicked(v);
          }
        });
        view = Utils.findRequiredView(source,R.id.tv_agreement,"field 'tvAgreement' and method 'onViewClicked'");
        activity.tvAgreement = Utils.castView(view,R.id.tv_agreement,"field 'tvAgreement'",TextView.class);
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
          @Override
          public void doClick(View v){
              activity.onViewClicked(v);
          }
        });
        // These two views are bound as fields only and get no click listener.
        activity.tvVersions = Utils.findRequiredViewAsType(source,R.id.tv_versions,"field 'tvVersions'",TextView.class);
        activity.titlebarTv = Utils.findRequiredViewAsType(source,R.id.base_title_tv,"field 'titlebarTv'",TextView.class);
        view = Utils.findRequiredView(source,R.id.tv_privacy_agreement,"method 'onViewClicked'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
          @Override
          public void doClick(View v){
              activity.onViewClicked(v);
          }
        });
        view = Utils.findRequiredView(source,R.id.ll_upgrade,"method 'onViewClicked'");
        upgradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
          @Override
          public void doClick(View v){
              activity.onViewClicked(v);
          }
        });
  }

  @Override
  public void unbind(){
      AboutUsActivity activity = this.target;
      if(activity == null){
          throw new IllegalStateException("Bindings already cleared.");
      }
      // Clearing target first makes a second unbind throw instead of touching views that are
      // already null.
      this.target = null;
      activity.tvPraise = null;
      activity.tvAgreement = null;
      activity.tvVersions = null;
      activity.titlebarTv = null;
      this.praiseView.setOnClickListener(null);
      this.praiseView = null;
      this.agreementView.setOnClickListener(null);
      this.agreementView = null;
      this.privacyView.setOnClickListener(null);
      this.privacyView = null;
      this.upgradeView.setOnClickListener(null);
      this.upgradeView = null;

  }
}
