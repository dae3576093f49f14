/*
 * Looks up each view of the city layout by id in the source view, casts it and stores it in the
 * matching public field of CityFragment. Five clickable views also get a DebouncingOnClickListener
 * that forwards to target.onViewClicked, and they are kept in fields here so unbind can detach
 * those listeners. unbind works once only: it nulls every bound field on the target and removes
 * the listeners, and a second call throws.
 */
package com.brivotix.hnyl.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.utils.views.banner.GalleryViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CityFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  public CityFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other view fields below
   * serve the same purpose.
   */
  public View baseLeftTvView;

  public View imgScanView;

  public View imgFinancialView;

  public View tvPriceTradeView;

  public View tvMessageMoreView;

  public CityFragment_ViewBinding(final CityFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not in the layout, and the quoted text names the field
    // in that error.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    View view;
    // Each clickable view is found once, cast into its field, stored here and given a listener;
    // the local variable view is reused for every clickable view.
    view = Utils.findRequiredView(source, R.id.base_left_tv, "field 'baseLeftTv' and method 'onViewClicked'");
    target.baseLeftTv = Utils.castView(view, R.id.base_left_tv, "field 'baseLeftTv'", TextView.class);
    baseLeftTvView = view;
    // The debouncing listener lets through one click in a short window and then calls the
    // fragment's shared click handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_scan, "field 'imgScan' and method 'onViewClicked'");
    target.imgScan = Utils.castView(view, R.id.img_scan, "field 'imgScan'", ImageView.class);
    imgScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", LinearLayout.class);
    target.progressBarWeb = Utils.findRequiredViewAsType(source, R.id.progressBar_web, "field 'progressBarWeb'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.viewPageBanner = Utils.findRequiredViewAsType(source, R.id.viewPage_banner, "field 'viewPageBanner'", GalleryViewPager.class);
    target.rvEntrance = Utils.findRequiredViewAsType(source, R.id.rv_entrance, "field 'rvEntrance'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_financial, "field 'imgFinancial' and method 'onViewClicked'");
    target.imgFinancial = Utils.castView(view, R.id.img_financial, "field 'imgFinancial'", ImageView.class);
    imgFinancialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvNowTime'", TextView.class);
    // This view's clicks also reach onViewClicked, which has no case for its id.
    view = Utils.findRequiredView(source, R.id.tv_price_trade, "field 'tvPriceTrade' and method 'onViewClicked'");
    target.tvPriceTrade = Utils.castView(view, R.id.tv_price_trade, "field 'tvPriceTrade'", TextView.class);
    tvPriceTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_message_more, "field 'tvMessageMore' and method 'onViewClicked'");
    target.tvMessageMore = Utils.castView(view, R.id.tv_message_more, "field 'tvMessageMore'", TextView.class);
    tvMessageMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CityFragment target = this.target;
    // Guards against a second unbind, when target would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer holds the fragment.
    this.target = null;

    // Nulling the view fields lets the fragment drop its references to the views it was bound to.
    target.statusBar = null;
    target.baseLeftTv = null;
    target.baseTitleTv = null;
    target.imgScan = null;
    target.rl1 = null;
    target.baseTitleBar = null;
    target.progressBarWeb = null;
    target.webView = null;
    target.viewPageBanner = null;
    target.rvEntrance = null;
    target.imgFinancial = null;
    target.tvNowTime = null;
    target.tvPriceTrade = null;
    target.rvPrice = null;
    target.tvMessageMore = null;
    target.rvMessage = null;

    // Listeners are removed so the stored views stop calling into the fragment, and each stored
    // view is then dropped.
    baseLeftTvView.setOnClickListener(null);
    baseLeftTvView = null;
    imgScanView.setOnClickListener(null);
    imgScanView = null;
    imgFinancialView.setOnClickListener(null);
    imgFinancialView = null;
    tvPriceTradeView.setOnClickListener(null);
    tvPriceTradeView = null;
    tvMessageMoreView.setOnClickListener(null);
    tvMessageMoreView = null;
  }
}
