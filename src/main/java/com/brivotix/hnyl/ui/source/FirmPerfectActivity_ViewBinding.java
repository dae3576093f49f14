/*
 * Binds FirmPerfectActivity's public view fields to the views of its inflated layout. It sends
 * clicks on the back image and on the five row containers (firm name, farm intro, environment,
 * certification, service tel) to the activity's single onViewClicked(View), which tells them apart
 * by view id. The constructor finds each view by id and casts it into the matching activity field.
 * For each clickable view it also keeps the plain View here, so unbind can detach that view's
 * listener. unbind empties every field it filled and may run once; a second call throws.
 */
package com.brivotix.hnyl.ui.source;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FirmPerfectActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind, so null here means the bindings are
   * already cleared.
   */
  public FirmPerfectActivity target;
  /**
   * Same object as the activity's baseBackImg, kept as a plain View only so unbind can still
   * remove its click listener after the activity field has been nulled.
   */
  public View viewBaseBackImg;
  public View viewLlFirmName;
  public View viewLlFarmIntro;
  public View viewLlEnvironment;
  public View viewLlCertification;
  public View viewLlServiceTel;

  /**
   * Each listener forwards to the activity's onViewClicked. Through ButterKnife's
   * DebouncingOnClickListener, a click arriving before the previous one has finished dispatching
   * is dropped. As a non-static inner class, each listener also holds this binding.
   */
  public class BaseBackImgClickListener extends DebouncingOnClickListener {
    public final FirmPerfectActivity activity;

    public BaseBackImgClickListener(FirmPerfectActivity firmPerfectActivity) {
      this.activity = firmPerfectActivity;
    }

    @Override
    public void doClick(View view) {
      this.activity.onViewClicked(view);
    }
  }

  /**
   * Same forwarding as BaseBackImgClickListener, for the firm name row.
   */
  public class FirmNameClickListener extends DebouncingOnClickListener {
    public final FirmPerfectActivity activity;

    public FirmNameClickListener(FirmPerfectActivity firmPerfectActivity) {
      this.activity = firmPerfectActivity;
    }

    @Override
    public void doClick(View view) {
      this.activity.onViewClicked(view);
    }
  }

  public class FarmIntroClickListener extends DebouncingOnClickListener {
    public final FirmPerfectActivity activity;

    public FarmIntroClickListener(FirmPerfectActivity firmPerfectActivity) {
      this.activity = firmPerfectActivity;
    }

    @Override
    public void doClick(View view) {
      this.activity.onViewClicked(view);
    }
  }

  public class EnvironmentClickListener extends DebouncingOnClickListener {
    public final FirmPerfectActivity activity;

    public EnvironmentClickListener(FirmPerfectActivity firmPerfectActivity) {
      this.activity = firmPerfectActivity;
    }

    @Override
    public void doClick(View view) {
      this.activity.onViewClicked(view);
    }
  }

  public class CertificationClickListener extends DebouncingOnClickListener {
    public final FirmPerfectActivity activity;

    public CertificationClickListener(FirmPerfectActivity firmPerfectActivity) {
      this.activity = firmPerfectActivity;
    }

    @Override
    public void doClick(View view) {
      this.activity.onViewClicked(view);
    }
  }

  /**
   * Each required lookup throws IllegalStateException, naming the quoted field and method, when
   * the id is missing from the layout or the view has another type. A layout edit that drops or
   * retypes one of these views therefore fails at bind time rather than as a later null pointer.
   */
  public FirmPerfectActivity_ViewBinding(FirmPerfectActivity firmPerfectActivity, View view) {
    this.target = firmPerfectActivity;
    View backImgView = Utils.findRequiredView(view, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    firmPerfectActivity.baseBackImg = Utils.castView(backImgView, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    // Stored for unbind; the field assignment above holds the same view under its ImageView type.
    this.viewBaseBackImg = backImgView;
    backImgView.setOnClickListener(new BaseBackImgClickListener(firmPerfectActivity));
    firmPerfectActivity.baseTitleTv = Utils.findRequiredViewAsType(view, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    firmPerfectActivity.baseRightBtn = Utils.findRequiredViewAsType(view, R.id.base_right_btn, "field 'baseRightBtn'", TextView.class);
    // baseDivider and statusBar are typed as plain View, so no cast is needed and any view type in
    // the layout fits.
    firmPerfectActivity.baseDivider = Utils.findRequiredView(view, R.id.base_divider, "field 'baseDivider'");
    firmPerfectActivity.statusBar = Utils.findRequiredView(view, R.id.statusBar, "field 'statusBar'");
    firmPerfectActivity.tvFirmName = Utils.findRequiredViewAsType(view, R.id.tv_firm_name, "field 'tvFirmName'", TextView.class);
    View firmNameView = Utils.findRequiredView(view, R.id.ll_firm_name, "field 'llFirmName' and method 'onViewClicked'");
    firmPerfectActivity.llFirmName = Utils.castView(firmNameView, R.id.ll_firm_name, "field 'llFirmName'", LinearLayout.class);
    this.viewLlFirmName = firmNameView;
    firmNameView.setOnClickListener(new FirmNameClickListener(firmPerfectActivity));
    firmPerfectActivity.tvFarmIntro = Utils.findRequiredViewAsType(view, R.id.tv_farm_intro, "field 'tvFarmIntro'", TextView.class);
    View farmIntroView = Utils.findRequiredView(view, R.id.ll_farm_intro, "field 'llFarmIntro' and method 'onViewClicked'");
    firmPerfectActivity.llFarmIntro = Utils.castView(farmIntroView, R.id.ll_farm_intro, "field 'llFarmIntro'", LinearLayout.class);
    this.viewLlFarmIntro = farmIntroView;
    farmIntroView.setOnClickListener(new FarmIntroClickListener(firmPerfectActivity));
    firmPerfectActivity.tvEnvironment = Utils.findRequiredViewAsType(view, R.id.tv_environment, "field 'tvEnvironment'", TextView.class);
    View environmentView = Utils.findRequiredView(view, R.id.ll_environment, "field 'llEnvironment' and method 'onViewClicked'");
    firmPerfectActivity.llEnvironment = Utils.castView(environmentView, R.id.ll_environment, "field 'llEnvironment'", LinearLayout.class);
    this.viewLlEnvironment = environmentView;
    environmentView.setOnClickListener(new EnvironmentClickListener(firmPerfectActivity));
    firmPerfectActivity.tvCertification = Utils.findRequiredViewAsType(view, R.id.tv_certification, "field 'tvCertification'", TextView.class);
    View certificationView = Utils.findRequiredView(view, R.id.ll_certification, "field 'llCertification' and method 'onViewClicked'");
    firmPerfectActivity.llCertification = Utils.castView(certificationView, R.id.ll_certification, "field 'llCertification'", LinearLayout.class);
    this.viewLlCertification = certificationView;
    certificationView.setOnClickListener(new CertificationClickListener(firmPerfectActivity));
    firmPerfectActivity.tvServiceTel = Utils.findRequiredViewAsType(view, R.id.tv_service_tel, "field 'tvServiceTel'", TextView.class);
    View serviceTelView = Utils.findRequiredView(view, R.id.ll_service_tel, "field 'llServiceTel' and method 'onViewClicked'");
    firmPerfectActivity.llServiceTel = Utils.castView(serviceTelView, R.id.ll_service_tel, "field 'llServiceTel'", LinearLayout.class);
    this.viewLlServiceTel = serviceTelView;
    // The service tel row uses an anonymous listener that captures the constructor parameter; its
    // behaviour is the same as the named listener classes.
    serviceTelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        firmPerfectActivity.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    FirmPerfectActivity firmPerfectActivity = this.target;
    if (firmPerfectActivity != null) {
      // Clearing target before anything else makes a repeated unbind skip this branch and reach
      // the throw below.
      this.target = null;
      firmPerfectActivity.baseBackImg = null;
      firmPerfectActivity.baseTitleTv = null;
      firmPerfectActivity.baseRightBtn = null;
      firmPerfectActivity.baseDivider = null;
      firmPerfectActivity.statusBar = null;
      firmPerfectActivity.tvFirmName = null;
      firmPerfectActivity.llFirmName = null;
      firmPerfectActivity.tvFarmIntro = null;
      firmPerfectActivity.llFarmIntro = null;
      firmPerfectActivity.tvEnvironment = null;
      firmPerfectActivity.llEnvironment = null;
      firmPerfectActivity.tvCertification = null;
      firmPerfectActivity.llCertification = null;
      firmPerfectActivity.tvServiceTel = null;
      firmPerfectActivity.llServiceTel = null;
      // Each listener holds the activity, so clearing it lets these views stop referencing the
      // activity once this binding is dropped.
      this.viewBaseBackImg.setOnClickListener(null);
      this.viewBaseBackImg = null;
      this.viewLlFirmName.setOnClickListener(null);
      this.viewLlFirmName = null;
      this.viewLlFarmIntro.setOnClickListener(null);
      this.viewLlFarmIntro = null;
      this.viewLlEnvironment.setOnClickListener(null);
      this.viewLlEnvironment = null;
      this.viewLlCertification.setOnClickListener(null);
      this.viewLlCertification = null;
      this.viewLlServiceTel.setOnClickListener(null);
      this.viewLlServiceTel = null;
      return;
    }
    // Reached only when target is already null, that is, on a second unbind.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
