/*
 * Connects SelectProductSpeciesActivity's view fields to the inflated layout and routes its
 * clicks. The constructor finds each required view in source by id, casts it and stores it on
 * target. For the five clickable views, it also keeps the view and attaches a debouncing listener
 * that forwards to target.onViewClicked. unbind reverses this by nulling the target fields and
 * removing those listeners, and it can succeed only once.
 */
package com.brivotix.hnyl.ui.species;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivotix.hnyl.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The five clicked views are kept here only so that unbind can detach their listeners after the
 * target's fields are cleared.
 */
public class SelectProductSpeciesActivity_ViewBinding implements Unbinder {
  public SelectProductSpeciesActivity target;

  public View baseBackView;

  public View imgDeleteView;

  public View tvSearchView;

  public View imgDeleteHistoryView;

  public View tv_add_productsView;

  /**
   * The findRequired calls throw when an id is missing from source or has the wrong type, and the
   * quoted description names the field in that error.
   */
  public SelectProductSpeciesActivity_ViewBinding(final SelectProductSpeciesActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks before they reach onViewClicked,
    // which then applies its own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that need no click handling are found and cast in a single call.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.etInputSearch = Utils.findRequiredViewAsType(source, R.id.et_input_search, "field 'etInputSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_history, "field 'imgDeleteHistory' and method 'onViewClicked'");
    target.imgDeleteHistory = Utils.castView(view, R.id.img_delete_history, "field 'imgDeleteHistory'", ImageView.class);
    imgDeleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.llHistorySearch = Utils.findRequiredViewAsType(source, R.id.ll_history_search, "field 'llHistorySearch'", LinearLayout.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.llHotSearch = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'llHotSearch'", LinearLayout.class);
    target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    target.ll_no_product = Utils.findRequiredViewAsType(source, R.id.ll_no_product, "field 'll_no_product'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_products, "field 'tv_add_products' and method 'onViewClicked'");
    target.tv_add_products = Utils.castView(view, R.id.tv_add_products, "field 'tv_add_products'", TextView.class);
    tv_add_productsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectProductSpeciesActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any activity code that reads them, including onResponse, must
    // not run.
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.etInputSearch = null;
    target.imgDelete = null;
    target.tvSearch = null;
    target.imgDeleteHistory = null;
    target.rvHistory = null;
    target.llHistorySearch = null;
    target.rvHot = null;
    target.llHotSearch = null;
    target.ll_other = null;
    target.ll_no_product = null;
    target.tv_add_products = null;
    target.rvProduct = null;

    // Listeners are removed through the saved views, because the matching target fields were
    // nulled just above.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    imgDeleteHistoryView.setOnClickListener(null);
    imgDeleteHistoryView = null;
    tv_add_productsView.setOnClickListener(null);
    tv_add_productsView = null;
  }
}
