/*
 * Looks up the views of a map-drawing screen in an already inflated layout and assigns them to the
 * fields of an AddFarmMapActivity. Clicks on seven of those views go to the activity's single
 * onViewClicked handler. The constructor does all the binding in one pass, and unbind reverses it:
 * it clears the activity's view fields, detaches each click listener and drops the stored view
 * references. The target reference is the shared state that marks whether the binding is live, so
 * unbind may run only once after construction.
 */
package com.brivotix.hnyl.ui.plot;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.amap.api.maps.MapView;
import com.brivotix.hnyl.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddFarmMapActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that to reject a
   * second call.
   */
  public AddFarmMapActivity target;

  /**
   * Each View field below keeps a clickable view only so unbind can remove its listener; views
   * with no click handler are not kept here.
   */
  public View baseBackImgView;

  public View imgDeleteView;

  public View llCancelView;

  public View llLocationView;

  public View tvStartDrawingView;

  public View tvAnewDrawingView;

  public View tvSaveView;

  /**
   * source must be the root of the inflated layout holding every id looked up below. Any one
   * missing id fails the whole binding with an exception that carries the quoted field
   * description, and fields assigned before that point stay set on the activity.
   */
  public AddFarmMapActivity_ViewBinding(final AddFarmMapActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup and the cast are split, so the untyped view can be kept in
    // baseBackImgView and given a listener while the typed result goes into the activity field.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackImgView = view;
    // Every listener forwards the clicked view itself, so onViewClicked must tell the seven
    // sources apart by the view it receives. The debouncing base class drops a repeat click that
    // arrives before clicks are enabled again on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Non-clickable views are found and cast in one call; a view of the wrong type fails the cast
    // with an exception naming the field.
    target.etTeamSearch = Utils.findRequiredViewAsType(source, R.id.et_team_search, "field 'etTeamSearch'", EditText.class);
    target.ll_select_map = Utils.findRequiredViewAsType(source, R.id.ll_select_map, "field 'll_select_map'", LinearLayout.class);
    target.rv_address = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rv_address'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", LinearLayout.class);
    // baseDivider is bound as a plain View with no cast, so any view type under that id is
    // accepted.
    target.baseDivider = Utils.findRequiredView(source, R.id.base_divider, "field 'baseDivider'");
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", LinearLayout.class);
    target.ll_draw = Utils.findRequiredViewAsType(source, R.id.ll_draw, "field 'll_draw'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onViewClicked'");
    target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    llCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_drawing, "field 'tvStartDrawing' and method 'onViewClicked'");
    target.tvStartDrawing = Utils.castView(view, R.id.tv_start_drawing, "field 'tvStartDrawing'", TextView.class);
    tvStartDrawingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anew_drawing, "field 'tvAnewDrawing' and method 'onViewClicked'");
    target.tvAnewDrawing = Utils.castView(view, R.id.tv_anew_drawing, "field 'tvAnewDrawing'", TextView.class);
    tvAnewDrawingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llDrawMap is bound last and gets no listener, so unbind only nulls its field.
    target.llDrawMap = Utils.findRequiredViewAsType(source, R.id.ll_draw_map, "field 'llDrawMap'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddFarmMapActivity target = this.target;
    // Calling unbind a second time reaches here with a null target and throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, which marks this binding as spent before any field is touched.
    this.target = null;

    // Nulling the activity's fields lets the views be released even while the activity object
    // lives on.
    target.baseBackImg = null;
    target.etTeamSearch = null;
    target.ll_select_map = null;
    target.rv_address = null;
    target.imgDelete = null;
    target.rl1 = null;
    target.baseDivider = null;
    target.baseTitleBar = null;
    target.ll_draw = null;
    target.mMapView = null;
    target.llCancel = null;
    target.llLocation = null;
    target.tvStartDrawing = null;
    target.tvAnewDrawing = null;
    target.tvSave = null;
    target.llDrawMap = null;

    // Each anonymous listener captures target, so removing it from the view breaks the link from
    // the view back to the activity; the stored view is then dropped too.
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    llCancelView.setOnClickListener(null);
    llCancelView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    tvStartDrawingView.setOnClickListener(null);
    tvStartDrawingView = null;
    tvAnewDrawingView.setOnClickListener(null);
    tvAnewDrawingView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
