/*
 * Shows the sensor list for one device, identified by the "deviceCode" fragment argument.
 * initViews sets up pull-to-refresh, the list adapter and its empty view, and a retry handler,
 * then sends the first request and binds the tap handlers. Pull-to-refresh and retry both set page
 * to 1 and call loadPumpList again. Every reply comes back to onResponse under request id 1: a
 * success replaces the adapter's rows and shows their count, and a failure swaps in the error
 * empty view. Tapping a row opens the sensor data screen, and its two child buttons open settings
 * or history.
 */
package com.brivotix.hnyl.ui.fragment.internet;

import android.content.Intent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.internet.SensorInfo;
import com.brivotix.hnyl.model.internet.SensorListModel;
import com.brivotix.hnyl.ui.internet.EqSenseDataActivity;
import com.brivotix.hnyl.ui.internet.OxygenationSetActivity;
import com.brivotix.hnyl.ui.internet.SensorHistoryActivity;
import com.brivotix.hnyl.utils.views.EaseSwitchButton;

import app.base.BaseFragment;
import app.upgrade.StatusView;
import app.equipment.adapter.PumpSensorAdapter;
import app.data.request.HttpMethod;
import app.lunar.NetworkUtils;
import app.utils.StringUtils;
import app.http.HttpRequest;
import app.http.RequestBuilder;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as its own ResponseListener, so each request this fragment sends reports back through
 * onResponse.
 */
public class EqPumpFragment extends BaseFragment implements ResponseListener {

    public TextView tvPumpNum;
    public EaseSwitchButton switchBtn;
    public RecyclerView mRecyclerView;
    public SwipeRefreshLayout mSwipeRefreshLayout;

    //适配器
    public PumpSensorAdapter adapter;
    /**
     * Set to 1 here and by refresh and retry. onResponse reads it only to decide whether an empty
     * reply clears the list.
     */
    public int page;// 页码
    /**
     * Taken from the arguments in initViews and sent as the only request parameter.
     */
    public String deviceCode;//设备code

    public EqPumpFragment(){
        new ArrayList<>();
        // Starts on the first page before any view exists.
        page = 1;
        //上拉加载更多监听
        new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                reloadData();
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_eq_pump;
    }

    /**
     * Starts true, so initViews opens the switch. onViewClicked flips this flag and the switch
     * together so the two stay in step.
     */
    public boolean switchOn = true;//开关状态

    @Override
    public void initViews() {
        super.initViews();
        // getArguments() returns null when the fragment was created without a bundle, so the
        // caller must supply one before the view is built.
        deviceCode = getArguments().getString("deviceCode");
        //初始化 开关 状态
        if (switchOn) switchBtn.openSwitch();
        else switchBtn.closeSwitch();

        //开关设置
        switchBtn.setVisibility(View.GONE);

        //下拉刷新设置
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        //添加适配器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with no data. onResponse fills it later with setNewInstance.
        adapter = new PumpSensorAdapter(activity, null);
        mRecyclerView.setAdapter(adapter);
        //管理空数据视图
        View v;
        // The empty view is picked by connectivity at setup: state 0 when connected and state 1
        // when offline. onResponse uses state 2 when a request fails.
        if (NetworkUtils.isNetworkConnected()) {
            v = loadingView.createEmptyView(activity, 0);
            adapter.setEmptyView(v);
        } else {
            v = loadingView.createEmptyView(activity, 1);
            adapter.setEmptyView(v);
        }
        //操作回调
        loadingView.setRetryListener(new StatusView.OnRetryListener() {
            @Override
            public void onRetry(View v) {
                // Resets to the first page before asking again, the same way the refresh listener
                // does.
                page = 1;
                reloadData();
            }
        });
        // Both calls need the adapter created above. The click listeners are bound after the
        // request is sent, which is before any reply can fill the list.
        loadPumpList();
        bindItemClicks();
    }

    /**
     * 获取设备的传感器列表
     */
    public final void loadPumpList() {
        // Paired with hideLoading at the top of onResponse, which runs for success and failure
        // alike.
        showDefaultLoading();
        HashMap<String, String> params = new HashMap<>();
        // String concatenation turns a null deviceCode into the text "null" rather than leaving
        // the value out.
        params.put("deviceCode", "" + deviceCode);
        // Request id 1 is the tag onResponse checks to recognise this reply. The page number is
        // not sent, so every call fetches the whole list.
        RequestBuilder builder = HttpRequest
                .create(1, HttpMethod.Get, "https://server.example/prod-api/mobile/sensor/listAll", SensorListModel.class)
                .isBindToLifecycle(false)
                .putParams(params);
        builder.execute(this);

    }

    /**
     * 绑定 子项点击事件
     */
    public final void bindItemClicks() {
        //绑定item点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {

                // The position indexes the adapter's current rows. An empty item, as judged by
                // StringUtils, opens nothing.
                SensorInfo sensorInfo = adapter.getData().get(position);
                if (!StringUtils.isEmpty(sensorInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(activity, EqSenseDataActivity.class);
                    intent.putExtra("sensorInfo", sensorInfo);
                    startActivity(intent);
                }
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                Intent intent = new Intent();
                // Only the two child ids below are handled; neither screen gets the sensor, the
                // history screen gets the device id.
                switch (view.getId()) {
                    case R.id.tv_set:
                        intent.setClass(getContext(), OxygenationSetActivity.class);
                        startActivity(intent);
                        break;

                    case R.id.tv_history_data:
                        intent.setClass(getContext(), SensorHistoryActivity.class);
                        // Passes the caller's "equipmentId" argument through unchanged. initViews
                        // never reads it itself.
                        intent.putExtra("equipmentId", getArguments().getString("equipmentId"));
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    //下拉刷新监听
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page = 1;
            reloadData();
        }
    };

    /**
     * Reached through the view binding's debounced click on the switch. Each tap inverts switchOn
     * and redraws the switch to match.
     */
    public void onViewClicked() {
        if (switchOn) {
            switchOn = false;
            switchBtn.closeSwitch();
        } else {
            switchOn = true;
            switchBtn.openSwitch();
        }
    }

    //请求数据 刷新数据
    private void reloadData() {
        // Every reload refetches the full list for the same deviceCode.
        loadPumpList();
    }

    @Override
    public void onResponse(ResponseResult result) {
        // Runs before the success check, so the spinner and the refresh indicator stop even when
        // the request fails.
        hideLoading();
        // 取消下拉刷新
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
        //加载成功
        if (result.success) {
            // Only id 1 is ever issued here, so any other id falls through untouched.
            int code = (Integer) result.requestId;
            if (code == 1) {

                // The list is cleared before the reply is read. A success that carries null data
                // therefore leaves an empty list instead of stale rows.
                this.adapter.getData().clear();
                this.adapter.notifyDataSetChanged();

                SensorListModel data = (SensorListModel) result.data;
                if (!StringUtils.isEmpty(data)) {

                    List<SensorInfo> dataBeans = data.getData();
                    if (!StringUtils.isEmpty(dataBeans)
                            && dataBeans.size() > 0) {

                        // The count shows the number of rows received, so 3 sensors display as
                        // "3". On an empty reply the count keeps its old text.
                        adapter.setNewInstance(dataBeans);
                        tvPumpNum.setText("" + dataBeans.size());
                    } else {
                        // 若果为第一页，列表设置为空，显示默认空数据
                        if (page == 1) {
                            // With null data the adapter shows its empty view. On later pages, the
                            // rows already shown are kept.
                            adapter.setNewInstance(null);
                        }
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
            }
        } else {// 加载失败
            // Rows already shown are not cleared here. Only the empty view changes, to state 2.
            View vLoading = loadingView.createEmptyView(activity, 2);
            adapter.setEmptyView(vLoading);
        }

    }
}
