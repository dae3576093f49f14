/*
 * Connects MapSearchActivity to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the activity's public fields. It also routes clicks on the back
 * button, the clear icon and the hint text through debouncing listeners to onViewClicked. unbind
 * reverses this by clearing the fields and the click listeners, and it may be called only once.
 */
package com.brivotix.hnyl.ui.plot;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.brivotix.hnyl.R;

public class MapSearchActivity_ViewBinding implements Unbinder {
  public MapSearchActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners.
   */
  public View baseBackImgView;

  public View imgDeleteView;

  public View tvHintMapView;

  public MapSearchActivity_ViewBinding(MapSearchActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and the method in the error that is raised when the view is
    // missing from the layout.
    baseBackImgView = view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.baseDivider = Utils.findRequiredView(source, R.id.base_divider, "field 'baseDivider'");
    target.etTeamSearch = Utils.findRequiredViewAsType(source, R.id.et_team_search, "field 'etTeamSearch'", EditText.class);
    imgDeleteView = view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.rv_address = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rv_address'", RecyclerView.class);
    target.ll_select_map = Utils.findRequiredViewAsType(source, R.id.ll_select_map, "field 'll_select_map'", LinearLayout.class);
    // The hint text has no field on the activity; only its click is bound.
    tvHintMapView = view = Utils.findRequiredView(source, R.id.tv_hint_map, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MapSearchActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.baseDivider = null;
    target.etTeamSearch = null;
    target.imgDelete = null;
    target.mMapView = null;
    target.rv_address = null;
    target.ll_select_map = null;

    // Detaching the listeners releases the anonymous listeners, which hold a reference to the
    // activity.
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    tvHintMapView.setOnClickListener(null);
    tvHintMapView = null;
  }
}
