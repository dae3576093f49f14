/*
 * Shows the product varieties planted on one plot as a pull-to-refresh list, and opens the harvest
 * confirmation screen for eligible items. initViews reads the plot id from the arguments, wires
 * the adapter and listeners, then starts the first load. Swipe refresh, the retry button and a
 * matching EventBus message each reset pageNum and call loadList again. Every load is request id
 * 1, and onResponse replaces the whole adapter content with the returned list, so pages are never
 * appended. The adapter's data list is shared state: onResponse writes it and the child-click
 * handler reads it by position.
 */
package com.brivotix.hnyl.ui.fragment.plot;

import android.graphics.Color;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.CommonEvent;
import com.brivotix.hnyl.model.home.HomePlotProductModel;
import com.brivotix.hnyl.model.product.ProductDataModel;
import com.brivotix.hnyl.ui.farm.RecoveryInfoAffirmActivity;

import app.base.BaseFragment;
import app.data.request.HttpMethod;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.lunar.NetworkUtils;
import app.lunar.PrefsUtils;
import app.navigation.ActivityLauncher;
import app.ui.adapter.farm.VarietyAdapter;
import app.upgrade.StatusView;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;


import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class VarietyListFragment extends BaseFragment implements ResponseListener {

    public SwipeRefreshLayout mSwipeRefreshLayout;
    public RecyclerView mRecyclerView;
    public VarietyAdapter adapter;
    /**
     * Reset to 1 before each load. It is not sent with the request and is only read in onResponse,
     * to decide whether an empty result clears the adapter.
     */
    public int pageNum = 1;

    /**
     * Read from the fragment arguments in initViews and sent as the plotId query parameter of
     * every load.
     */
    public String plotId;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    /**
     * Stops the spinner straight away, then reloads from page 1. onResponse clears the refreshing
     * state again when the reply arrives.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mSwipeRefreshLayout.setRefreshing(false);
            pageNum = 1;
            loadList();
        }
    };

    public VarietyListFragment() {
        // The load-more listener is created but never attached to the adapter.
        new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadList();
            }
        };
    }

    @Override
    public void initViews() {
        super.initViews();
        // getArguments() must be non-null and hold a plotId entry; a fragment created without
        // arguments fails here with a NullPointerException.
        Bundle arguments = getArguments();
        plotId = arguments.getString("plotId");
        arguments.getString("checkStatus");
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        LinearLayoutManager layout = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layout);
        // The adapter must exist before any load, because onResponse and the click handlers read
        // and write its data list.
        adapter = new VarietyAdapter(activity, null);
        mRecyclerView.setAdapter(adapter);

        // Empty-view variant 0 is used when a network connection exists at setup time and variant
        // 1 otherwise; onResponse swaps in variant 2 after a failed request.
        if (NetworkUtils.isNetworkConnected()) {
            View mRecyclerView = loadingView.createEmptyView(activity, 0);
            adapter.setEmptyView(mRecyclerView);
        } else {
            View mRecyclerView = loadingView.createEmptyView(activity, 1);
            adapter.setEmptyView(mRecyclerView);
        }
        // Retrying restarts from page 1, the same way a swipe refresh does.
        loadingView.setRetryListener(new StatusView.OnRetryListener() {
            @Override
            public void onRetry(View v) {
                pageNum = 1;
                loadList();
            }
        });
        pageNum = 1;
        loadList();
        setItemClickListeners();
    }

    /**
     * Shows the loading indicator, which onResponse hides, and sends a GET as request id 1 with
     * the stored farmId and this plot's id. Prefixing with "" turns a null value into the text
     * "null" rather than dropping the parameter.
     */
    public final void loadList() {
        showDefaultLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("farmId", "" + PrefsUtils.getString3(activity, "farmId"));
        params.put("plotId", "" + plotId);
        HttpRequest.create(1, HttpMethod.Get, "https://api.farm.example/prod-api/mobile/plotProduct/listAll", HomePlotProductModel.class)
                .isBindToLifecycle(false)
                .putParams(params).execute(this);
    }

    /**
     * Must run after the adapter is created; initViews calls it last.
     */
    public final void setItemClickListeners() {
        // Taps on a whole row do nothing; only taps on child views are handled below.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes the adapter's current data, which onResponse replaces on each
                // load.
                ProductDataModel itemData = adapter.getData().get(position);
                if (StringUtils.isEmpty(itemData)) {
                    return;
                }
                String plantState = itemData.getPlantState();
                if (StringUtils.isEmpty(plantState)) {
                    return;
                }
                int index = -1;
                Bundle mBundle = new Bundle();
                String productId = itemData.getId();
                String plotIdList = itemData.getPlotId();
                String breedType = itemData.getBreedType();
                String plotName = itemData.getPlotName();
                String productName = itemData.getName();
                String harvestUnit = itemData.getHarvestUnit();
                String lotNum = itemData.getLotNum();
                String remaining = itemData.getRemaining();
                String restrictFlag = itemData.getRestrictFlag();
                mBundle.putString("productId", "" + productId);
                mBundle.putString("productName", "" + productName);
                mBundle.putString("harvestUnit", "" + harvestUnit);
                mBundle.putString("lotNum", "" + lotNum);
                // plantState "0" maps to index 0 and "1" to index 1. Only index 0 has a branch, so
                // items in state "1" or any other state ignore the click.
                switch (plantState) {
                    case "0":
                        index = 0;
                        break;
                    case "1":
                        index = 1;
                        break;
                }
                switch (index) {
                    case 0:
                        switch (view.getId()) {
                            // Only the recovery button of a state-0 item acts. If the item reports
                            // harvest enabled, the harvest keys and harvestType 1 are added to the
                            // common product keys, and the bundle is passed under the key
                            // "mBundle"; otherwise a toast says harvest time has not come.
                            case R.id.tv_go_recovery:
                                //到收获时间
                                if (itemData.isEnableHarvest()) {
                                    mBundle.putString("restrictFlag", "" + restrictFlag);
                                    mBundle.putString("remaining", "" + remaining);
                                    // Unlike the keys above, these three values are stored without
                                    // a "" prefix, so a null getter result stays null in the
                                    // bundle.
                                    mBundle.putString("plotIdList", plotIdList);
                                    mBundle.putString("plotName", plotName);
                                    mBundle.putString("breedType", breedType);
                                    mBundle.putInt("harvestType", 1);
                                    ActivityLauncher.startActivityWithBundle(activity, RecoveryInfoAffirmActivity.class, "mBundle", mBundle);
                                } else {
                                    ToastUtils.show("未到收获时间");
                                }
                                break;
                        }
                        break;
                }

            }
        });
    }

    //event bus订阅.
    @Subscribe
    public void onEventMainThread(CommonEvent event) {
        if (event == null) {
            return;
        }
        // Any other message is ignored; a matching one reloads from page 1, just like a swipe
        // refresh.
        if ("VarietyListFragment_refresh".equals(event.getMsg())) {
            pageNum = 1;
            loadList();
        }
    }

    @Override
    public void onResponse(ResponseResult response) {
        // The loading and refreshing indicators are cleared before the success check, so they also
        // stop on failure.
        hideLoading();
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (!response.success) {
            // On failure the current rows stay in place and only the empty view changes, to
            // variant 2.
            View mRecyclerView = loadingView.createEmptyView(activity, 2);
            adapter.setEmptyView(mRecyclerView);
            return;
        }
        int requestType = (int) response.requestId;
        switch (requestType) {
            case 1:
                // Clearing before adding makes every load replace the list; if the model is null,
                // the list is left empty.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                HomePlotProductModel varietyListModel = (HomePlotProductModel) response.data;
                if (!StringUtils.isEmpty(varietyListModel)) {
                    List<ProductDataModel> varietyList = varietyListModel.getData();
                    if (!StringUtils.isEmpty(varietyList) && varietyList.size() > 0) {
                        adapter.addData(varietyList);
                    } else {
                        // A null or empty list also resets the adapter's data while pageNum is 1,
                        // and then marks load-more as ended. Example: a plot with no products
                        // leaves the adapter with no rows.
                        if (pageNum == 1) {
                            adapter.setNewInstance(null);
                        }
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
                break;
        }

    }
}
