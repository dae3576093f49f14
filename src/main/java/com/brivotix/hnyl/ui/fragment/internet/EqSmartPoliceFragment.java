/*
 * Lists capture records for one device, identified by the "deviceSerial" fragment argument, using
 * the same set-up as the pump list: pull-to-refresh, a connectivity-based empty view, and a retry
 * handler, followed by one request with id 1. onResponse puts the records into the adapter only
 * when the reply holds at least one. Tapping a record's child view opens the image viewer with
 * that record's single picture.
 */
package com.brivotix.hnyl.ui.fragment.internet;

import android.content.Intent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.internet.EqSmartPoliceModel;
import com.brivotix.hnyl.ui.ImageLookActivity;

import app.base.BaseFragment;
import app.upgrade.StatusView;
import app.equipment.adapter.SmartPoliceAdapter;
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

public class EqSmartPoliceFragment extends BaseFragment implements ResponseListener {
    public RecyclerView mRecyclerView;
    public SwipeRefreshLayout mSwipeRefreshLayout;

    //适配器
    public SmartPoliceAdapter adapter;



    /**
     * Reset to 1 by refresh and retry, though the request never sends it, so each load covers
     * every record.
     */
    public int page;// 页码
    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }
    public EqSmartPoliceFragment(){
        //上拉加载更多监听
        new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                reloadData();
            }
        };
    }

    public String deviceSerial;
    @Override
    public void initViews() {
        super.initViews();
        Bundle arguments = getArguments();
        arguments.getString("equipmentId");//id
        // The only argument kept. It becomes the request's sole parameter.
        deviceSerial = arguments.getString("deviceSerial");//deviceSerial
        arguments.getString("deviceType");
        //下拉刷新设置
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        //添加适配器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts empty. onResponse fills it with setNewInstance.
        adapter = new SmartPoliceAdapter(activity,null);
        mRecyclerView.setAdapter(adapter);
        //管理空数据视图
        View v;
        // State 0 when connected and state 1 when offline. A failed reply switches to state 2.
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
                // Returns to the first page, then refetches.
                page = 1;
                reloadData();
            }
        });
        // Both calls depend on the adapter created above.
        loadRecords();
        bindItemClicks();
    }

    /**
     * 获取 抓拍记录
     */
    public final void loadRecords() {
        // Ended by hideLoading in onResponse, which runs on success and on failure.
        showDefaultLoading();
        HashMap<String, String> params = new HashMap<>();
        // A null deviceSerial is sent as the text "null" because of the string concatenation.
        params.put("deviceSerial", "" +deviceSerial);
        // Request id 1 marks this reply for onResponse.
        RequestBuilder builder = HttpRequest
                .create(1, HttpMethod.Get, "https://server.example/prod-api/mobile/captureRecord/listAll", EqSmartPoliceModel.class)
                .isBindToLifecycle(false)
                .putParams(params);
        builder.execute(this);

    }
    /**
     * 绑定 子项点击事件
     */
    public final void bindItemClicks() {
        //绑定item点击事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                // The position indexes the adapter's current rows.
                EqSmartPoliceModel.DataBean dataBean = adapter.getData().get(position);
                //数据集合
                ArrayList<String>  dataUrls = new ArrayList<>();

                // An empty record or a missing image URL returns before anything is launched, so
                // the tap does nothing.
                if (StringUtils.isEmpty(dataBean)) return;
                String url = dataBean.getImg();
                if (StringUtils.isEmpty(url)) return;
                dataUrls.clear();
                dataUrls.add(url);
                //看图的activity
                Intent intent = new Intent(activity, ImageLookActivity.class);
                // A one-element list holds only the tapped image, so the position is its index, 0.
                intent.putExtra("urls", dataUrls);
                intent.putExtra("position", 0);
                // The flag is sent as the int 0.
                intent.putExtra("isDelete", 0);
                // Request code 8888 tags this launch for any result callback.
                startActivityForResult(intent, 8888);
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


    //请求数据 刷新数据
    private void reloadData() {
        // Every reload repeats the full request.
        loadRecords();
    }

    @Override
    public void onResponse(ResponseResult result) {
        // Runs before the success check, so the spinner and refresh indicator stop either way.
        hideLoading();
        // 取消下拉刷新
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
        //加载成功
        if (result.success) {
            int code = (Integer) result.requestId;
            if (code == 1) {

                EqSmartPoliceModel data = (EqSmartPoliceModel) result.data;
                if (!StringUtils.isEmpty(data)) {

                    List<EqSmartPoliceModel.DataBean> dataBeans = data.getData();
                    if (!StringUtils.isEmpty(dataBeans)
                            && dataBeans.size() > 0) {

                        // Old rows are replaced only when the reply has at least one record. An
                        // empty or null reply leaves the previous rows showing, and nothing is
                        // cleared.
                        adapter.getData().clear();
                        adapter.setNewInstance(dataBeans);
                    }
                }
            }
        } else {// 加载失败
            // Failure changes only the empty view, to state 2. Rows already listed stay.
            View vLoading = loadingView.createEmptyView(activity, 2);
            adapter.setEmptyView(vLoading);
        }

    }
}
