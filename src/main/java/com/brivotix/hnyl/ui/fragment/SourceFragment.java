/*
 * Farm home screen. initViews fills the date labels, the cached farm name and the certification
 * hints from preferences, wires pull-to-refresh and both adapters, and calls loadData. loadData
 * fires three independent requests: 1 for the home summary, 2 for plots, 3 for current breeding.
 * Their answers can arrive in any order, and each updates only its own part. plotList and
 * productList are the adapters' backing lists and are refilled in place. showList derives the tab
 * headers, counts, empty states and review notice from them and from showType. Row taps open the
 * plot, farm-work, edit, harvest and end screens, with "mBundle" extras built here.
 */
package com.brivotix.hnyl.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.CommonEvent;
import com.brivotix.hnyl.model.home.HomeDataModel;
import com.brivotix.hnyl.model.home.HomePlotListModel;
import com.brivotix.hnyl.model.home.HomePlotProductModel;
import com.brivotix.hnyl.model.plot.PlotDataInfo;
import com.brivotix.hnyl.model.product.ProductDataModel;
import com.brivotix.hnyl.ui.ScanActivity;
import com.brivotix.hnyl.ui.farm.FarmTypeActivity;
import com.brivotix.hnyl.ui.farm.RecoveryInfoAffirmActivity;
import com.brivotix.hnyl.ui.mine.FarmCutActivity;
import com.brivotix.hnyl.ui.mine.MessageRecordActivity;
import com.brivotix.hnyl.ui.mine.RealNameSelectActivity;
import com.brivotix.hnyl.ui.plot.AddPlotActivity;
import com.brivotix.hnyl.ui.plot.FarmMapActivity;
import com.brivotix.hnyl.ui.plot.PlotDetailsActivity;
import com.brivotix.hnyl.ui.species.AddSpeciesActivity;
import com.brivotix.hnyl.ui.species.EndBreedActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.base.BaseFragment;
import app.data.request.HttpMethod;
import app.home.adapter.CurrentBreedingAdapter;
import app.home.adapter.PlotAdapter;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.lunar.PrefsUtils;
import app.navigation.ActivityLauncher;
import app.upgrade.ToastUtils;
import app.utils.StringUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 溯源（农场首页）：当前农场名、面积、认证提示、地块列表与当前种养列表。Reloads on pull, on
 * "SourceFragment_refresh" and after a farm switch; the plot and breeding rows lead to the farm's
 * screens.
 */
public class SourceFragment extends BaseFragment implements ResponseListener {
    public TextView baseTitleTv;
    public ImageView imgScan;
    public ImageView imgMessage;
    public TextView tvCalendar;
    public TextView tvCalendarDay;
    public LinearLayout ll_weather;
    public ImageView imgWeather;
    public TextView tvWeather;
    public LinearLayout llFarmMap;
    public RelativeLayout rlCalendarWeather;
    public TextView tvAllArea;
    public LinearLayout ll_present_area;
    public TextView tvPresentArea;
    public LinearLayout llAreaHint;
    public LinearLayout llNoArea;
    public LinearLayout ll_no_approve;
    public TextView tv_to_approve_hint;
    public LinearLayout llAuditCentre;
    public LinearLayout ll_no_audit_centre;
    public LinearLayout llNotice;
    public LinearLayout llAreaNotice;
    public TextView tv_to_approve;
    public TextView tvNotice;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public View linPlot;
    public TextView tvPlot;
    public RelativeLayout rlPlot;
    public View linCurrentBreeding;
    public TextView tvCurrentBreeding;
    public RelativeLayout rlCurrentBreeding;
    public LinearLayout llAddPlot;
    public TextView tvAddPlotHint;
    public RecyclerView rvPlotList;
    public TextView tvAddPlot;
    public LinearLayout llNoPlot;
    public TextView tvAddFarmProducts;
    public LinearLayout llNoFarmProducts;
    public LinearLayout ll_no_real_name_approve;
    public TextView tv_no_real_name_hint;
    public TextView tv_promptly_approve;
    public LinearLayout ll_have_data;

    public PlotAdapter plotAdapter;
    public CurrentBreedingAdapter breedingAdapter;
    /** 0 地块, 1 当前种养 */
    public int showType = 0;
    /**
     * Handed to the adapters in initViews. This class only clears and refills these lists and
     * never replaces them, so the adapters always see current data.
     */
    public List<PlotDataInfo> plotList = new ArrayList<>();
    public List<ProductDataModel> productList = new ArrayList<>();

    /**
     * Request code that onActivityResult checks for the scanner's answer.
     */
    public static final int REQUEST_SCAN = 0x409;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_source;
    }

    /**
     * Returning true registers the fragment for CommonEvent posts, which reach onEventMainThread.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initViews() {
        super.initViews();
        Date now = new Date();
        tvCalendar.setText(new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(now));
        // "EEEE" with Locale.CHINA gives the full weekday name, such as 星期一.
        tvCalendarDay.setText(new SimpleDateFormat("EEEE", Locale.CHINA).format(now));
        // No weather source is served, so the weather block stays hidden.
        ll_weather.setVisibility(View.GONE);
        // Shows the last stored farm name at once; the home answer replaces it later.
        String farmName = PrefsUtils.getString(activity, "farmName");
        if (!StringUtils.isEmpty(farmName)) {
            baseTitleTv.setText(farmName);
        }

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        rvPlotList.setLayoutManager(new LinearLayoutManager(activity));
        plotAdapter = new PlotAdapter(activity, plotList);
        breedingAdapter = new CurrentBreedingAdapter(activity, productList);
        setAdapterListeners();
        // With a stored status of "", every real-name and review hint stays hidden until the
        // server answers.
        showCertification(PrefsUtils.getString(activity, "cropCheckStatus", ""));
        // Draws the plot tab with empty lists first, so the no-plot view shows until request 2
        // answers.
        showList();
        loadData();
    }

    /** 首页数据、地块、当前种养 */
    public final void loadData() {
        HashMap<String, String> params = new HashMap<>();
        // All three requests use the farmId stored in preferences, sent as "null" when missing.
        // Request 1's answer may overwrite that stored id, but requests 2 and 3 have already gone
        // out with the old value.
        params.put("farmId", "" + PrefsUtils.getString(activity, "farmId"));
        HttpRequest.create(1, HttpMethod.Get, "https://api.agri.example/prod-api/mobile/userCenter/getHomeData", HomeDataModel.class)
                .putParams(params).execute(this);
        HttpRequest.create(2, HttpMethod.Get, "https://api.agri.example/prod-api/mobile/plot/listAll", HomePlotListModel.class)
                .putParams(params).execute(this);
        HttpRequest.create(3, HttpMethod.Get, "https://api.agri.example/prod-api/mobile/plotProduct/listAll", HomePlotProductModel.class)
                .putParams(params).execute(this);
    }

    public final void setAdapterListeners() {
        plotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes plotList directly, which works because plotAdapter was
                // built on this same list.
                PlotDataInfo plot = plotList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("plotId", plot.getId());
                bundle.putString("checkStatus", plot.getCheckStatus());
                ActivityLauncher.startActivityWithBundle(activity, PlotDetailsActivity.class, "mBundle", bundle);
            }
        });
        plotAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that isNotRapidClick rejects are ignored.
                if (!isNotRapidClick()) {
                    return;
                }
                PlotDataInfo plot = plotList.get(position);
                // The Intent is built up front but used only by the edit and add cases.
                Intent intent = new Intent();
                switch (view.getId()) {
                    case R.id.tv_farming_operate://农事操作
                        Bundle bundle = new Bundle();
                        bundle.putString("plotId", plot.getId());
                        // farmType 1 marks an entry made from this home card.
                        bundle.putInt("farmType", 1);
                        ActivityLauncher.startActivityWithBundle(activity, FarmTypeActivity.class, "mBundle", bundle);
                        break;
                    case R.id.tv_edit_plot://编辑地块（审核不通过）
                        intent.setClass(activity, AddPlotActivity.class);
                        intent.putExtra("isEdit", 1);
                        intent.putExtra("plotId", plot.getId());
                        startActivity(intent);
                        break;
                    case R.id.tv_add_plant://添加种养
                        intent.setClass(activity, AddSpeciesActivity.class);
                        intent.putExtra("plotId", plot.getId());
                        intent.putExtra("plotName", plot.getName());
                        startActivity(intent);
                        break;
                }
            }
        });
        breedingAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isNotRapidClick()) {
                    return;
                }
                ProductDataModel item = productList.get(position);
                Bundle mBundle = new Bundle();
                // "" + turns a null into "null", which RecoveryInfoAffirmActivity's value() maps
                // back to "".
                mBundle.putString("productId", "" + item.getId());
                mBundle.putString("productName", "" + item.getName());
                mBundle.putString("lotNum", "" + item.getLotNum());
                switch (view.getId()) {
                    case R.id.tv_go_fishing://去采收
                        // Harvest is blocked while isEnableHarvest is false, before any
                        // harvest-only extras are added.
                        if (!item.isEnableHarvest()) {
                            ToastUtils.show("未到收获时间");
                            return;
                        }
                        mBundle.putString("harvestUnit", "" + item.getHarvestUnit());
                        mBundle.putString("restrictFlag", "" + item.getRestrictFlag());
                        mBundle.putString("remaining", "" + item.getRemaining());
                        // These three are put without "" +, so a null stays null instead of
                        // becoming "null".
                        mBundle.putString("plotIdList", item.getPlotId());
                        mBundle.putString("plotName", item.getPlotName());
                        mBundle.putString("breedType", item.getBreedType());
                        mBundle.putInt("harvestType", 1);
                        ActivityLauncher.startActivityWithBundle(activity, RecoveryInfoAffirmActivity.class, "mBundle", mBundle);
                        break;
                    case R.id.tv_finish_cultivation://结束种养
                        // The end-breeding screen receives only productId, productName and lotNum.
                        ActivityLauncher.startActivityWithBundle(activity, EndBreedActivity.class, "mBundle", mBundle);
                        break;
                }
            }
        });
    }

    public void onViewClicked(View view) {
        // Every header and empty-state tap goes through the rapid-click guard first.
        if (!isNotRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_title_tv://切换农场
                ActivityLauncher.startActivity(activity, FarmCutActivity.class);
                break;
            case R.id.img_scan:
                // The scanner's result returns through onActivityResult with REQUEST_SCAN.
                startActivityForResult(new Intent(activity, ScanActivity.class), REQUEST_SCAN);
                break;
            case R.id.img_message:
                ActivityLauncher.startActivity(activity, MessageRecordActivity.class);
                break;
            case R.id.ll_farm_map:
                ActivityLauncher.startActivity(activity, FarmMapActivity.class);
                break;
            case R.id.ll_no_area:
            case R.id.ll_add_plot:
            case R.id.tv_add_plot://圈地
                ActivityLauncher.startActivity(activity, AddPlotActivity.class);
                break;
            case R.id.ll_notice://地块审核提示
            // Both the review notice and the plot header switch to the plot tab.
            case R.id.rl_plot:
                showType = 0;
                showList();
                break;
            case R.id.rl_current_breeding:
                showType = 1;
                showList();
                break;
            case R.id.tv_add_farm_products:
                ActivityLauncher.startActivity(activity, AddSpeciesActivity.class);
                break;
            case R.id.tv_to_approve:
            case R.id.tv_promptly_approve://去认证
                ActivityLauncher.startActivity(activity, RealNameSelectActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            // Only an OK result that carries data is forwarded: the "scanResult" text is passed to
            // ScanActivity.open.
            ScanActivity.open(activity, data.getStringExtra("scanResult"));
        }
    }

    /** 地块 / 当前种养 切换及空状态 */
    public final void showList() {
        boolean plots = showType == 0;
        tvPlot.setText("地块(" + plotList.size() + ")");
        tvCurrentBreeding.setText("当前种养(" + productList.size() + ")");
        tvPlot.setTextColor(getResources().getColor(plots ? R.color.color_1ECD99 : R.color.color_3));
        tvCurrentBreeding.setTextColor(getResources().getColor(plots ? R.color.color_3 : R.color.color_1ECD99));
        linPlot.setVisibility(plots ? View.VISIBLE : View.INVISIBLE);
        linCurrentBreeding.setVisibility(plots ? View.INVISIBLE : View.VISIBLE);
        // The adapter is swapped only when the shown tab differs from the adapter already
        // attached.
        if (rvPlotList.getAdapter() != (plots ? plotAdapter : breedingAdapter)) {
            rvPlotList.setAdapter(plots ? plotAdapter : breedingAdapter);
        }
        // Example: on the plot tab with no plots, only llNoPlot shows and the list is hidden. On
        // the breeding tab both plot views are hidden, and llNoFarmProducts shows only when
        // productList is empty.
        llAddPlot.setVisibility(plots && !plotList.isEmpty() ? View.VISIBLE : View.GONE);
        llNoPlot.setVisibility(plots && plotList.isEmpty() ? View.VISIBLE : View.GONE);
        llNoFarmProducts.setVisibility(!plots && productList.isEmpty() ? View.VISIBLE : View.GONE);
        rvPlotList.setVisibility((plots ? plotList : productList).isEmpty() ? View.GONE : View.VISIBLE);

        // Plots under review or rejected are announced above the list.
        int auditing = 0, rejected = 0;
        // checkStatus "1" counts as under review and "3" as rejected; other statuses are not
        // counted. Example: statuses 1, 3, 1 give auditing 2 and rejected 1, and the notice names
        // the one rejected plot, because rejection is reported ahead of review.
        for (PlotDataInfo plot : plotList) {
            if ("1".equals(plot.getCheckStatus())) {
                auditing++;
            } else if ("3".equals(plot.getCheckStatus())) {
                rejected++;
            }
        }
        // The notice is computed from plotList whichever tab is shown.
        if (auditing + rejected > 0) {
            llNotice.setVisibility(View.VISIBLE);
            llAreaNotice.setVisibility(View.VISIBLE);
            tvNotice.setText(rejected > 0 ? "有" + rejected + "个地块审核未通过，请修改后重新提交" : "有" + auditing + "个地块正在审核中");
        } else {
            llNotice.setVisibility(View.GONE);
            llAreaNotice.setVisibility(View.GONE);
        }
    }

    /** 认证提示：0 未认证，1 审核中，2 已认证，3 未通过 */
    public final void showCertification(String status) {
        // Example: "0" shows only the real-name prompt. "1" shows ll_no_approve with llAuditCentre
        // and the waiting text. "3" shows ll_no_approve, ll_no_audit_centre, the resubmit text and
        // the tv_to_approve button. "2" hides them all.
        ll_no_real_name_approve.setVisibility("0".equals(status) ? View.VISIBLE : View.GONE);
        tv_no_real_name_hint.setText("您还未进行实名认证，认证后可使用物联网、城市服务等功能");
        boolean submitted = "1".equals(status) || "3".equals(status);
        ll_no_approve.setVisibility(submitted ? View.VISIBLE : View.GONE);
        llAuditCentre.setVisibility("1".equals(status) ? View.VISIBLE : View.GONE);
        ll_no_audit_centre.setVisibility("3".equals(status) ? View.VISIBLE : View.GONE);
        tv_to_approve_hint.setText("1".equals(status) ? "认证资料审核中，请耐心等待" : "认证未通过，请重新提交认证资料");
        tv_to_approve.setVisibility("3".equals(status) ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void onEventMainThread(CommonEvent event) {
        // Other messages on the bus are ignored here.
        if (event != null && "SourceFragment_refresh".equals(event.getMsg())) {
            loadData();
        }
    }

    @Override
    public void onResponse(ResponseResult response) {
        // This runs before the success check, so failures also stop the spinner. Whichever of the
        // three answers comes first stops it, even while the other two are still pending.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Drops the answer if it failed, if the views are not bound, or if the fragment is
        // detached, because the cases below use the activity, resources and views.
        if (!response.success || baseTitleTv == null || !isAdded()) {
            return;
        }
        switch ((Integer) response.requestId) {
            case 1:
                HomeDataModel.DataBean data = ((HomeDataModel) response.data).getData();
                if (data == null) {
                    break;
                }
                // The farm the server answered for becomes the current one of the other screens.
                if (!StringUtils.isEmpty(data.getFarmId())) {
                    // The farm the server answered for becomes the stored current farm, which
                    // later requests and other screens read.
                    PrefsUtils.putString(activity, "farmId", data.getFarmId());
                    PrefsUtils.putString(activity, "farmName", "" + data.getFarmName());
                    baseTitleTv.setText(data.getFarmName());
                }
                // An empty status leaves both the stored value and the shown hints unchanged.
                if (!StringUtils.isEmpty(data.getCropCheckStatus())) {
                    PrefsUtils.putString(activity, "cropCheckStatus", data.getCropCheckStatus());
                    showCertification(data.getCropCheckStatus());
                }
                String allArea = StringUtils.isEmpty(data.getAllArea()) ? "0" : data.getAllArea();
                // Example: a missing or "0" total area shows llNoArea and hides llAreaHint, while
                // "12.5" shows the hint and "12.5亩".
                boolean hasArea = Double.parseDouble(allArea) > 0;
                llAreaHint.setVisibility(hasArea ? View.VISIBLE : View.GONE);
                llNoArea.setVisibility(hasArea ? View.GONE : View.VISIBLE);
                tvAllArea.setText(allArea + "亩");
                tvPresentArea.setText((StringUtils.isEmpty(data.getPresentArea()) ? "0" : data.getPresentArea()) + "亩");
                break;
            case 2:
                List<PlotDataInfo> plots = ((HomePlotListModel) response.data).getData();
                // The list is refilled in place so plotAdapter, built on it, sees the change; a
                // null answer leaves it empty.
                plotList.clear();
                if (plots != null) {
                    plotList.addAll(plots);
                }
                plotAdapter.notifyDataSetChanged();
                // showList recounts the tab headers and the review notice after every list answer.
                showList();
                break;
            case 3:
                List<ProductDataModel> products = ((HomePlotProductModel) response.data).getData();
                // Refilled in place for the same reason as plotList; a null answer leaves it
                // empty.
                productList.clear();
                if (products != null) {
                    productList.addAll(products);
                }
                breedingAdapter.notifyDataSetChanged();
                showList();
                break;
        }
    }
}
