/*
 * Shows monitoring equipment in a RecyclerView in one of two modes, chosen by the "eqType" intent
 * extra. When it is 1, the list holds the channels of the recorder named by the "deviceId" extra;
 * otherwise it holds every device of the farm whose id is read from preferences. initView sets up
 * the views and the empty view, then sends a GET request whose requestId (1 for devices, 3 for
 * channels) routes the reply in onResponse, which fills the adapter and the count label.
 * Pull-to-refresh and the empty view's retry repeat the request for the current mode. Tapping an
 * item opens MonitorPlayWebViewActivity with that item.
 */
package com.brivotix.hnyl.ui.internet;

import android.content.Intent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.ModelBaseStringData;
import com.brivotix.hnyl.model.internet.DeviceAndChannelListModel;
import com.brivotix.hnyl.model.internet.EquipmentInfo;
import com.brivotix.hnyl.ui.CommonWebViewActivity;

import app.equipment.adapter.MonitorListAdapter;
import app.upgrade.StatusView;
import app.utils.StringUtils;
import app.http.HttpRequest;
import app.http.RequestBuilder;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;
import app.lunar.NetworkUtils;
import app.lunar.PrefsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorListActivity extends BaseActivity implements ResponseListener {

    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public ImageView imgBaseRightAdd;
    public View baseDivider;
    public TextView tv_num_hint;
    public TextView tvEqNum;
    public ImageView imgPlay;
    public ImageView imgPlot;
    public RecyclerView mRecyclerView;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public int page;
    public String farmId;
    public MonitorListAdapter adapter;
    /**
     * A value of 1 selects channel mode; any other value, including the default 0 when the extra
     * is absent, selects device mode.
     */
    public int eqType;
    /**
     * Only set and sent in channel mode; it comes from the intent in initView.
     */
    public String deviceId;
    public String webTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_monitor_list;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        eqType = getIntent().getIntExtra("eqType", 0);
        imgPlay.setVisibility(View.GONE);
        imgPlot.setVisibility(View.GONE);
        imgBaseRightAdd.setVisibility(View.GONE);
        imgBaseRightAdd.setImageResource(R.mipmap.search_black);
        // Read once here, so a farm change in preferences is not seen until the activity is
        // recreated.
        farmId = PrefsUtils.getString(activity, "farmId");
        //设置下拉刷新监听对象
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        //绑定adapter
        adapter = new MonitorListAdapter(activity, null);
        mRecyclerView.setAdapter(adapter);

        // Connectivity is checked only at setup to pick the empty-view variant; it is not
        // re-checked on refresh or retry.
        if (NetworkUtils.isNetworkConnected()) {
            View emptyView = loadingDialog.createEmptyView(activity, 0);
            adapter.setEmptyView(emptyView);
        } else {
            View emptyView = loadingDialog.createEmptyView(activity, 1);
            adapter.setEmptyView(emptyView);
        }
        //点击重试
        loadingDialog.setRetryListener(new StatusView.OnRetryListener() {
            @Override
            public void onRetry(View itemView) {
                if (eqType != 1) {
                    page = 1;
                    loadDeviceList();
                } else {
                    loadChannelList();
                }
            }
        });
        if (eqType != 1) {
            baseTitleTv.setText("全部监控");
            tv_num_hint.setText("全部监控");
            loadDeviceList();
        } else {
            // The deviceName + "" on the next lines turns a missing extra into the text "null"
            // rather than throwing.
            deviceId = getIntent().getStringExtra("deviceId");
            String deviceName = getIntent().getStringExtra("deviceName");
            baseTitleTv.setText(deviceName + "");
            tv_num_hint.setText("录像机通道数");
            loadChannelList();
        }
        // Must run after the adapter is created above, because bindItemClick dereferences adapter.
        bindItemClick();
    }

    public final void loadDeviceList() {
        Map<String, String> map = new HashMap<>();
        // Concatenating with "" sends the text "null" when farmId was not stored, so the request
        // is still made.
        map.put("farmId", farmId + "");
        ((RequestBuilder) HttpRequest.create(1, HttpMethod.Get, "https://service.example/prod-api/mobile/device/listDeviceAndChannel", DeviceAndChannelListModel.class)
                .putParams(map))
                .execute(this);
    }

    public final void loadChannelList() {
        Map<String, String> map = new HashMap<>();
        map.put("farmId", farmId + "");
        map.put("deviceId", deviceId + "");
        ((RequestBuilder) HttpRequest.create(3, HttpMethod.Get, "https://service.example/prod-api/mobile/channel/listChannelAll", DeviceAndChannelListModel.class)
                .putParams(map))
                .execute(this);
    }


    @Override
    public void onResponse(ResponseResult result) {
        // The loading indicator and refresh spinner are stopped before any branch, so they end on
        // success, failure and unknown ids alike.
        hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        if (!result.success) {
            // On failure only the empty view is swapped; items already in the adapter stay, so the
            // empty view appears only when the list is empty.
            View emptyView = loadingDialog.createEmptyView(activity, 4);
            adapter.setEmptyView(emptyView);
            return;
        }
        // Ids 1 and 3 break out to the shared list handling below; 2 opens a web page and returns;
        // any other id is ignored.
        switch ((int) result.requestId) {
            case 1:
                break;
            case 2:
                ModelBaseStringData modelWeather = (ModelBaseStringData) result.data;
                if (!StringUtils.isEmpty(modelWeather)) {
                    String url = modelWeather.getData();
                    if (!StringUtils.isEmpty(url)) {
                        Intent intent = new Intent();
                        intent.setClass(activity, CommonWebViewActivity.class);
                        intent.putExtra("webViewUrl", url);
                        intent.putExtra("webTitle", webTitle + "");
                        startActivity(intent);
                    }
                }
                return;
            case 3:
                break;
            default:
                return;
        }

        // The cast holds for ids 1 and 3 because both requests were created with
        // DeviceAndChannelListModel.class.
        DeviceAndChannelListModel model = (DeviceAndChannelListModel) result.data;
        if (!StringUtils.isEmpty(model)) {
            List<EquipmentInfo> list = model.getData();
            if (!StringUtils.isEmpty(list)) {
                // An empty list leaves the previous items and count untouched; for example, a
                // reply with 5 items sets tvEqNum to "5" and replaces the adapter data.
                if (list.size() > 0) {
                    tvEqNum.setText(list.size() + "");
                    adapter.setNewInstance(list);
                }
            }
        }
    }

    /**
     * Same branching as the retry listener, so a pull gives the same result as the initial load
     * for the current mode.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (eqType != 1) {
                page = 1;
                loadDeviceList();
            } else {
                loadChannelList();
            }
        }
    };


    OnLoadMoreListener requestLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (eqType != 1) {
                loadDeviceList();
            } else {
                loadChannelList();
            }
        }
    };

    /**
     * 条目点击事件
     */
    public final void bindItemClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The position indexes the adapter's current data, which is the list last passed
                // to setNewInstance.
                EquipmentInfo bean = (EquipmentInfo) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.setClass(activity, MonitorPlayWebViewActivity.class);
                intent.putExtra("equipmentInfo", bean);
                startActivity(intent);
            }
        });
    }
}
