/*
 * Binds the views of MonitorPlayActivity's layout into the activity's fields and sends clicks on
 * eighteen of them to the activity's single onViewClicked(View) handler. The constructor looks up
 * each required id in the source view and casts it to the field's declared type. For each
 * clickable view it also keeps the plain view in a field of this class, so unbind can later remove
 * its listener. unbind nulls the activity's fields, then clears and drops the kept views. It may
 * run only once: a second call finds target null and throws.
 */
package com.brivotix.hnyl.ui.internet;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.utils.views.EaseSwitchButton;

public class MonitorPlayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. The constructor sets it and unbind sets it to null, which
   * unbind then uses as its already-unbound marker.
   */
  public MonitorPlayActivity target;

  /**
   * One kept view per click-bound id. unbind uses these to remove the listener the constructor
   * attached, because by that point the activity's own field for the same view has already been
   * nulled.
   */
  public View viewBaseBackImg;

  public View viewImgBaseRightAdd;

  public View viewImgPlay;

  public View viewImgVoice;

  public View viewImgFd;

  public View viewImgCamera;

  public View viewLlVideo;

  public View viewLlGrabPat;

  public View viewLlSet;

  public View viewImgS;

  public View viewImgLeft;

  public View viewImgPlaySet;

  public View viewImgRight;

  public View viewImgX;

  public View viewTvPlotName;

  public View viewReportSwitchBtn;

  public View viewLiveSwitchBtn;

  public View viewTvLogLat;

  /**
   * Lookups run in layout order. A missing id, or a view of the wrong class, makes Utils fail with
   * the quoted description, which names the field and handler involved. Clicks pass through
   * ButterKnife's DebouncingOnClickListener, which debounces rapid repeat clicks before calling
   * target.onViewClicked.
   */
  public MonitorPlayActivity_ViewBinding(final MonitorPlayActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view: it is found once as a plain View, cast for the typed
    // activity field, then stored in the matching view* field.
    View view;
    target.imgPlayBg = Utils.findRequiredViewAsType(source, R.id.img_play_bg, "field 'imgPlayBg'", ImageView.class);
    // Bound as a plain View with no cast, so any view class at this id is accepted.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    // The description names both the field and the method, so a failure message covers both uses
    // of this id.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    // Each clickable view gets its own listener instance, but every one forwards to the same
    // onViewClicked, which must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the clicked view itself; for this listener its id is R.id.base_back_img.
        target.onViewClicked(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_base_right_add, "field 'imgBaseRightAdd' and method 'onViewClicked'");
    target.imgBaseRightAdd = Utils.castView(view, R.id.img_base_right_add, "field 'imgBaseRightAdd'", ImageView.class);
    viewImgBaseRightAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The WebView gets a typed lookup only; no click listener is attached to it.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    viewImgPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_voice, "field 'imgVoice' and method 'onViewClicked'");
    target.imgVoice = Utils.castView(view, R.id.img_voice, "field 'imgVoice'", ImageView.class);
    viewImgVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fd, "field 'imgFd' and method 'onViewClicked'");
    target.imgFd = Utils.castView(view, R.id.img_fd, "field 'imgFd'", ImageView.class);
    viewImgFd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_camera, "field 'imgCamera' and method 'onViewClicked'");
    target.imgCamera = Utils.castView(view, R.id.img_camera, "field 'imgCamera'", ImageView.class);
    viewImgCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each of the video, grab and set rows binds a TextView label, a plain View line and a
    // LinearLayout. Of these three, only the LinearLayout is registered for clicks.
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.lineVideo = Utils.findRequiredView(source, R.id.line_video, "field 'lineVideo'");
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    viewLlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGrabPat = Utils.findRequiredViewAsType(source, R.id.tv_grab_pat, "field 'tvGrabPat'", TextView.class);
    target.lineGrabPat = Utils.findRequiredView(source, R.id.line_grab_pat, "field 'lineGrabPat'");
    view = Utils.findRequiredView(source, R.id.ll_grab_pat, "field 'llGrabPat' and method 'onViewClicked'");
    target.llGrabPat = Utils.castView(view, R.id.ll_grab_pat, "field 'llGrabPat'", LinearLayout.class);
    viewLlGrabPat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    target.lineSet = Utils.findRequiredView(source, R.id.line_set, "field 'lineSet'");
    view = Utils.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onViewClicked'");
    target.llSet = Utils.castView(view, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    viewLlSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_s, "field 'imgS' and method 'onViewClicked'");
    target.imgS = Utils.castView(view, R.id.img_s, "field 'imgS'", ImageView.class);
    viewImgS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play_set, "field 'imgPlaySet' and method 'onViewClicked'");
    target.imgPlaySet = Utils.castView(view, R.id.img_play_set, "field 'imgPlaySet'", ImageView.class);
    viewImgPlaySet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    viewImgRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_x, "field 'imgX' and method 'onViewClicked'");
    target.imgX = Utils.castView(view, R.id.img_x, "field 'imgX'", ImageView.class);
    viewImgX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining containers and labels get typed lookups only. For these, unbind only nulls the
    // activity field and keeps nothing else.
    target.rlVideoSet = Utils.findRequiredViewAsType(source, R.id.rl_video_set, "field 'rlVideoSet'", RelativeLayout.class);
    target.rvGrabPat = Utils.findRequiredViewAsType(source, R.id.rv_grab_pat, "field 'rvGrabPat'", RecyclerView.class);
    target.imgBrand = Utils.findRequiredViewAsType(source, R.id.img_brand, "field 'imgBrand'", ImageView.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // A TextView registered for clicks like the image buttons; it is cast to TextView, not
    // ImageView.
    view = Utils.findRequiredView(source, R.id.tv_plot_name, "field 'tvPlotName' and method 'onViewClicked'");
    target.tvPlotName = Utils.castView(view, R.id.tv_plot_name, "field 'tvPlotName'", TextView.class);
    viewTvPlotName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_switch_btn, "field 'reportSwitchBtn' and method 'onViewClicked'");
    // The switch is bound with a plain click listener. The handler receives the switch view as v,
    // not a checked state.
    target.reportSwitchBtn = Utils.castView(view, R.id.report_switch_btn, "field 'reportSwitchBtn'", EaseSwitchButton.class);
    viewReportSwitchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_switch_btn, "field 'liveSwitchBtn' and method 'onViewClicked'");
    target.liveSwitchBtn = Utils.castView(view, R.id.live_switch_btn, "field 'liveSwitchBtn'", EaseSwitchButton.class);
    viewLiveSwitchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log_lat, "field 'tvLogLat' and method 'onViewClicked'");
    target.tvLogLat = Utils.castView(view, R.id.tv_log_lat, "field 'tvLogLat'", TextView.class);
    viewTvLogLat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSetInfo = Utils.findRequiredViewAsType(source, R.id.ll_set_info, "field 'llSetInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is read into a local so the null check and the field clearing below work on the same
    // reference after this.target is nulled.
    MonitorPlayActivity target = this.target;
    // A second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity code must not use these fields, since they no longer point at
    // views.
    target.imgPlayBg = null;
    target.statusBar = null;
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.imgBaseRightAdd = null;
    target.webView = null;
    target.imgPlay = null;
    target.imgVoice = null;
    target.imgFd = null;
    target.imgCamera = null;
    target.tvVideo = null;
    target.lineVideo = null;
    target.llVideo = null;
    target.tvGrabPat = null;
    target.lineGrabPat = null;
    target.llGrabPat = null;
    target.tvSet = null;
    target.lineSet = null;
    target.llSet = null;
    target.imgS = null;
    target.imgLeft = null;
    target.imgPlaySet = null;
    target.imgRight = null;
    target.imgX = null;
    target.rlVideoSet = null;
    target.rvGrabPat = null;
    target.imgBrand = null;
    target.tvSerialNumber = null;
    target.tvName = null;
    target.tvPlotName = null;
    target.reportSwitchBtn = null;
    target.liveSwitchBtn = null;
    target.tvLogLat = null;
    target.llSetInfo = null;

    // Listeners are removed through the kept views, because the activity fields are already null
    // here. Removing a listener also drops that anonymous class's reference to target.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewImgBaseRightAdd.setOnClickListener(null);
    viewImgBaseRightAdd = null;
    viewImgPlay.setOnClickListener(null);
    viewImgPlay = null;
    viewImgVoice.setOnClickListener(null);
    viewImgVoice = null;
    viewImgFd.setOnClickListener(null);
    viewImgFd = null;
    viewImgCamera.setOnClickListener(null);
    viewImgCamera = null;
    viewLlVideo.setOnClickListener(null);
    viewLlVideo = null;
    viewLlGrabPat.setOnClickListener(null);
    viewLlGrabPat = null;
    viewLlSet.setOnClickListener(null);
    viewLlSet = null;
    viewImgS.setOnClickListener(null);
    viewImgS = null;
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewImgPlaySet.setOnClickListener(null);
    viewImgPlaySet = null;
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
    viewImgX.setOnClickListener(null);
    viewImgX = null;
    viewTvPlotName.setOnClickListener(null);
    viewTvPlotName = null;
    viewReportSwitchBtn.setOnClickListener(null);
    viewReportSwitchBtn = null;
    viewLiveSwitchBtn.setOnClickListener(null);
    viewLiveSwitchBtn = null;
    viewTvLogLat.setOnClickListener(null);
    viewTvLogLat = null;
  }
}
