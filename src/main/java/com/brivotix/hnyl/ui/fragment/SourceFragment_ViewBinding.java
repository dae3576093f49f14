/*
 * Binds the views of the SourceFragment layout into the fragment's fields and routes clicks on
 * thirteen of them to the fragment's single onViewClicked method. The constructor looks up each
 * view by id under source and casts it to the field's type. For each clickable view it also keeps
 * the raw View in a field of its own and attaches a debouncing listener. unbind undoes all of
 * this: it drops the target, nulls every fragment field it set and detaches every listener. Create
 * one instance per inflated layout and call unbind once when that layout is torn down; a second
 * call throws.
 */
package com.brivotix.hnyl.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivotix.hnyl.R;

/**
 * Keeps the target and the clickable views so that unbind can reach them after the fragment's own
 * fields have been nulled.
 */
public class SourceFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null here as its marker that the
     * bindings were already cleared.
     */
    public SourceFragment target;

    /**
     * Each view* field holds the same View object that is assigned to the matching clickable field
     * of the target. Only views with a click listener get one of these fields, because only they
     * have anything for unbind to detach.
     */
    public View viewBaseTitleTv;
    public View viewImgScan;
    public View viewImgMessage;
    public View viewLlFarmMap;
    public View viewLlNoArea;
    public View viewLlNotice;
    public View viewTvToApprove;
    public View viewRlPlot;
    public View viewRlCurrentBreeding;
    public View viewLlAddPlot;
    public View viewTvAddPlot;
    public View viewTvAddFarmProducts;
    public View viewTvPromptlyApprove;

    /**
     * Utils.findRequiredView throws when the id is absent under source. The quoted description is
     * used only to word that error. Every field is assigned before the constructor returns, so
     * fragment code that runs after binding sees non-null views.
     */
    public SourceFragment_ViewBinding(final SourceFragment target, View source) {
        this.target = target;

        View view;
        // Clickable views take three steps: fetch the untyped View, cast-check it to the field's
        // type, then keep the raw View so the listener can be removed later.
        view = Utils.findRequiredView(source, R.id.base_title_tv, "field 'baseTitleTv' and method 'onViewClicked'");
        target.baseTitleTv = Utils.castView(view, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        viewBaseTitleTv = view;
        // All thirteen listeners call the same target.onViewClicked, so that method has to tell
        // the views apart by v's id. DebouncingOnClickListener drops a repeated click that arrives
        // before the library re-enables clicks, so a quick double tap produces one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_scan, "field 'imgScan' and method 'onViewClicked'");
        target.imgScan = Utils.castView(view, R.id.img_scan, "field 'imgScan'", ImageView.class);
        viewImgScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'onViewClicked'");
        target.imgMessage = Utils.castView(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
        viewImgMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that have no handler use findRequiredViewAsType, which finds and casts in one
        // step. No reference is kept here because nothing needs detaching.
        target.tvCalendar = Utils.findRequiredViewAsType(source, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
        target.tvCalendarDay = Utils.findRequiredViewAsType(source, R.id.tv_calendar_day, "field 'tvCalendarDay'", TextView.class);
        target.ll_weather = Utils.findRequiredViewAsType(source, R.id.ll_weather, "field 'll_weather'", LinearLayout.class);
        target.imgWeather = Utils.findRequiredViewAsType(source, R.id.img_weather, "field 'imgWeather'", ImageView.class);
        target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_farm_map, "field 'llFarmMap' and method 'onViewClicked'");
        target.llFarmMap = Utils.castView(view, R.id.ll_farm_map, "field 'llFarmMap'", LinearLayout.class);
        viewLlFarmMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlCalendarWeather = Utils.findRequiredViewAsType(source, R.id.rl_calendar_weather, "field 'rlCalendarWeather'", RelativeLayout.class);
        target.tvAllArea = Utils.findRequiredViewAsType(source, R.id.tv_all_area, "field 'tvAllArea'", TextView.class);
        target.ll_present_area = Utils.findRequiredViewAsType(source, R.id.ll_present_area, "field 'll_present_area'", LinearLayout.class);
        target.tvPresentArea = Utils.findRequiredViewAsType(source, R.id.tv_present_area, "field 'tvPresentArea'", TextView.class);
        target.llAreaHint = Utils.findRequiredViewAsType(source, R.id.ll_area_hint, "field 'llAreaHint'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_no_area, "field 'llNoArea' and method 'onViewClicked'");
        target.llNoArea = Utils.castView(view, R.id.ll_no_area, "field 'llNoArea'", LinearLayout.class);
        viewLlNoArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_no_approve = Utils.findRequiredViewAsType(source, R.id.ll_no_approve, "field 'll_no_approve'", LinearLayout.class);
        target.tv_to_approve_hint = Utils.findRequiredViewAsType(source, R.id.tv_to_approve_hint, "field 'tv_to_approve_hint'", TextView.class);
        target.llAuditCentre = Utils.findRequiredViewAsType(source, R.id.ll_audit_centre, "field 'llAuditCentre'", LinearLayout.class);
        target.ll_no_audit_centre = Utils.findRequiredViewAsType(source, R.id.ll_no_audit_centre, "field 'll_no_audit_centre'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onViewClicked'");
        target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
        viewLlNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llAreaNotice = Utils.findRequiredViewAsType(source, R.id.ll_area_notice, "field 'llAreaNotice'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_to_approve, "field 'tv_to_approve' and method 'onViewClicked'");
        target.tv_to_approve = Utils.castView(view, R.id.tv_to_approve, "field 'tv_to_approve'", TextView.class);
        viewTvToApprove = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // Bound with findRequiredView and no cast, so linPlot receives a plain View with no type
        // check.
        target.linPlot = Utils.findRequiredView(source, R.id.lin_plot, "field 'linPlot'");
        target.tvPlot = Utils.findRequiredViewAsType(source, R.id.tv_plot, "field 'tvPlot'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_plot, "field 'rlPlot' and method 'onViewClicked'");
        target.rlPlot = Utils.castView(view, R.id.rl_plot, "field 'rlPlot'", RelativeLayout.class);
        viewRlPlot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like linPlot, linCurrentBreeding gets an uncast View.
        target.linCurrentBreeding = Utils.findRequiredView(source, R.id.lin_current_breeding, "field 'linCurrentBreeding'");
        target.tvCurrentBreeding = Utils.findRequiredViewAsType(source, R.id.tv_current_breeding, "field 'tvCurrentBreeding'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_current_breeding, "field 'rlCurrentBreeding' and method 'onViewClicked'");
        target.rlCurrentBreeding = Utils.castView(view, R.id.rl_current_breeding, "field 'rlCurrentBreeding'", RelativeLayout.class);
        viewRlCurrentBreeding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_plot, "field 'llAddPlot' and method 'onViewClicked'");
        target.llAddPlot = Utils.castView(view, R.id.ll_add_plot, "field 'llAddPlot'", LinearLayout.class);
        viewLlAddPlot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAddPlotHint = Utils.findRequiredViewAsType(source, R.id.tv_add_plot_hint, "field 'tvAddPlotHint'", TextView.class);
        target.rvPlotList = Utils.findRequiredViewAsType(source, R.id.rv_plot_list, "field 'rvPlotList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_plot, "field 'tvAddPlot' and method 'onViewClicked'");
        target.tvAddPlot = Utils.castView(view, R.id.tv_add_plot, "field 'tvAddPlot'", TextView.class);
        viewTvAddPlot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llNoPlot = Utils.findRequiredViewAsType(source, R.id.ll_no_plot, "field 'llNoPlot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_farm_products, "field 'tvAddFarmProducts' and method 'onViewClicked'");
        target.tvAddFarmProducts = Utils.castView(view, R.id.tv_add_farm_products, "field 'tvAddFarmProducts'", TextView.class);
        viewTvAddFarmProducts = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llNoFarmProducts = Utils.findRequiredViewAsType(source, R.id.ll_no_farm_products, "field 'llNoFarmProducts'", LinearLayout.class);
        target.ll_no_real_name_approve = Utils.findRequiredViewAsType(source, R.id.ll_no_real_name_approve, "field 'll_no_real_name_approve'", LinearLayout.class);
        target.tv_no_real_name_hint = Utils.findRequiredViewAsType(source, R.id.tv_no_real_name_hint, "field 'tv_no_real_name_hint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_promptly_approve, "field 'tv_promptly_approve' and method 'onViewClicked'");
        target.tv_promptly_approve = Utils.castView(view, R.id.tv_promptly_approve, "field 'tv_promptly_approve'", TextView.class);
        viewTvPromptlyApprove = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_have_data is the last lookup. A missing id anywhere above throws before this line, so
        // a partly bound fragment never leaves the constructor.
        target.ll_have_data = Utils.findRequiredViewAsType(source, R.id.ll_have_data, "field 'll_have_data'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SourceFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every fragment field assigned in the constructor, so the fragment holds no views
        // once its layout is gone. Any binding added to the constructor needs a matching line
        // here.
        target.baseTitleTv = null;
        target.imgScan = null;
        target.imgMessage = null;
        target.tvCalendar = null;
        target.tvCalendarDay = null;
        target.ll_weather = null;
        target.imgWeather = null;
        target.tvWeather = null;
        target.llFarmMap = null;
        target.rlCalendarWeather = null;
        target.tvAllArea = null;
        target.ll_present_area = null;
        target.tvPresentArea = null;
        target.llAreaHint = null;
        target.llNoArea = null;
        target.ll_no_approve = null;
        target.tv_to_approve_hint = null;
        target.llAuditCentre = null;
        target.ll_no_audit_centre = null;
        target.llNotice = null;
        target.llAreaNotice = null;
        target.tv_to_approve = null;
        target.tvNotice = null;
        target.mSwipeRefreshLayout = null;
        target.linPlot = null;
        target.tvPlot = null;
        target.rlPlot = null;
        target.linCurrentBreeding = null;
        target.tvCurrentBreeding = null;
        target.rlCurrentBreeding = null;
        target.llAddPlot = null;
        target.tvAddPlotHint = null;
        target.rvPlotList = null;
        target.tvAddPlot = null;
        target.llNoPlot = null;
        target.tvAddFarmProducts = null;
        target.llNoFarmProducts = null;
        target.ll_no_real_name_approve = null;
        target.tv_no_real_name_hint = null;
        target.tv_promptly_approve = null;
        target.ll_have_data = null;

        // The anonymous listeners capture target. Removing them stops the views from keeping the
        // fragment reachable and stops clicks from reaching a fragment whose fields are now null.
        // Each of these fields is non-null here because the constructor assigns all of them.
        viewBaseTitleTv.setOnClickListener(null);
        viewBaseTitleTv = null;
        viewImgScan.setOnClickListener(null);
        viewImgScan = null;
        viewImgMessage.setOnClickListener(null);
        viewImgMessage = null;
        viewLlFarmMap.setOnClickListener(null);
        viewLlFarmMap = null;
        viewLlNoArea.setOnClickListener(null);
        viewLlNoArea = null;
        viewLlNotice.setOnClickListener(null);
        viewLlNotice = null;
        viewTvToApprove.setOnClickListener(null);
        viewTvToApprove = null;
        viewRlPlot.setOnClickListener(null);
        viewRlPlot = null;
        viewRlCurrentBreeding.setOnClickListener(null);
        viewRlCurrentBreeding = null;
        viewLlAddPlot.setOnClickListener(null);
        viewLlAddPlot = null;
        viewTvAddPlot.setOnClickListener(null);
        viewTvAddPlot = null;
        viewTvAddFarmProducts.setOnClickListener(null);
        viewTvAddFarmProducts = null;
        viewTvPromptlyApprove.setOnClickListener(null);
        viewTvPromptlyApprove = null;
    }
}
