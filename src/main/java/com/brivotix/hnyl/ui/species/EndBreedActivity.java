/*
 * Lets the user pick plots of one planted product and end its breeding on them. initView reads
 * productId and lotNum from the "mBundle" intent extra, sets up a swipe-refreshable list backed by
 * a multi-select PlotAdapter, and loads the plot list as request 1. Row taps and the all-select
 * row keep four things in step: each PlotDataInfo's is_select flag, selectedIds, the counter text
 * and the all-select icon. When onViewClicked gets tv_affirm with at least one id, the ids are
 * sent as request 2; on success refresh events are posted and the screen closes. Pull-to-refresh,
 * retry and an "EndBreedActivity_refresh" event all reload the list from page 1.
 */
package com.brivotix.hnyl.ui.species;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.plot.PlotAdapter;
import app.upgrade.StatusView;
import app.lunar.NetworkUtils;
import app.lunar.NumberUtils;
import app.lunar.PrefsUtils;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.BaseDataModel;
import com.brivotix.hnyl.model.CommonEvent;
import com.brivotix.hnyl.model.plot.PlotDataInfo;
import com.brivotix.hnyl.model.source.EndBreedListModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 结束种养
 */
public class EndBreedActivity extends BaseActivity implements ResponseListener{

    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public TextView baseRightBtn;
    public View baseDivider;
    public LinearLayout llSelectNum;
    public TextView tvSelectNum;
    public TextView tvAllHint;
    public LinearLayout llAllSelect;
    public ImageView imgAllSelect;
    public RecyclerView mRecyclerView;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public LinearLayout llClockBottom;
    public LinearLayout llClockIn;
    public TextView tvAffirm;
    public PlotAdapter adapter;
    /**
     * Reset to 1 before every load. Its only read is in onResponse, where it decides whether an
     * empty result also empties the list; it is not sent with the request.
     */
    public int pageNum = 1;
    public String selectedPlotId;
    /**
     * An inverted flag. True means the next all-select tap selects every row; false means it
     * clears them. It always holds the opposite of imgAllSelect's selected state.
     */
    public boolean allSelected = true;
    /**
     * Ids of rows whose is_select is 1, each kept once. Its size is shown in tvSelectNum, and the
     * list is joined into plotIds on submission.
     */
    public List<String> selectedIds = new ArrayList<>();
    /**
     * 0 means single-select and 1 multi-select. The value is also passed to PlotAdapter, and the
     * all-select row acts only when it is 1.
     */
    public int selectMode = 1;//多选
    /**
     * A decimal string changed only by row taps. Multi-select adds or subtracts the tapped row's
     * area; single-select replaces it. Example: from "0", selecting areas 1.5 and 2 brings it to
     * 3.5, and deselecting the 1.5 row brings it back to 2.
     */
    public String totalArea = "0";//地块面积
    public String productId;//品种Id
    public String lotNum;//品种批次号

    public EndBreedActivity() {
        // 加载更多组件
        new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadPlotList();
            }
        };
    }

    @Subscribe
    public void onEventMainThread(CommonEvent event) {
        if (event == null) {
            return;
        }
        //刷新添加
        if ("EndBreedActivity_refresh".equals(event.getMsg())) {
            pageNum = 1;
            loadPlotList();
        }
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_end_breed;
    }

    @Override
    public void onResponse(ResponseResult result) {
        hideLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        if (result.success) {
            // The tag is the request code passed to HttpRequest.create: 1 is the plot list and 2
            // is the finish submission.
            switch ((Integer) result.requestId) {
                // A fresh list resets all selection state, including the counter and the
                // all-select icon, because ids picked earlier may not match the new rows.
                case 1:
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    selectedIds.clear();
                    allSelected = true;
                    imgAllSelect.setSelected(false);
                    tvSelectNum.setText("" + selectedIds.size());
                    EndBreedListModel model = (EndBreedListModel) result.data;
                    if (!StringUtils.isEmpty(model)) {
                        List<PlotDataInfo> infoList = model.getData();
                        if (!StringUtils.isEmpty(infoList) && infoList.size() > 0) {
                            // setNewInstance replaces the rows with the server's objects and their
                            // own is_select values, while selectedIds has just been emptied.
                            adapter.setNewInstance(infoList);
                        } else {
                            // On an empty result the list is emptied when on page 1, and load-more
                            // is marked ended in every case.
                            if (pageNum == 1) {
                                adapter.setNewInstance(null);
                            }
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                    break;
                case 2:
                    // On success, two refresh events are posted so other screens reload, and then
                    // this screen closes. A null model shows nothing and keeps the screen open.
                    BaseDataModel dataModel = (BaseDataModel) result.data;
                    if (!StringUtils.isEmpty(dataModel)) {
                        ToastUtils.show("操作成功");
                        EventBus.getDefault().post(new CommonEvent("SourceFragment_refresh"));
                        EventBus.getDefault().post(new CommonEvent("VarietyListFragment_refresh"));//刷新种养品种
                        finish();
                    }
                    break;
            }
        } else {
            // Any failed request, list or submission, adds an empty view of type 2 as an adapter
            // header.
            View emptyView = loadingDialog.createEmptyView(activity, 2);
            adapter.addHeaderView(emptyView);
        }
    }

    @Override
    public void initView() {
        baseTitleTv.setText("结束种养");
        Bundle bundle = getIntent().getBundleExtra("mBundle");
        productId = bundle.getString("productId");
        bundle.getString("productName");
        lotNum = bundle.getString("lotNum");
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        // 设置颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with null data, and rows arrive only through setNewInstance once request
        // 1 succeeds.
        adapter = new PlotAdapter(activity, null, selectMode);
        mRecyclerView.setAdapter(adapter);
        adapter.setShowSelect(true);
        //启动请求逻辑
        if (NetworkUtils.isNetworkConnected()) {
            View emptyView = loadingDialog.createEmptyView(activity, 0);
            adapter.addHeaderView(emptyView);
        } else {
            View emptyView = loadingDialog.createEmptyView(activity, 1);
            adapter.addHeaderView(emptyView);
        }
        // Retry from the status view reloads from page 1, just like pull-to-refresh.
        loadingDialog.setRetryListener(new StatusView.OnRetryListener() {
            @Override
            public void onRetry(View v) {
                pageNum = 1;
                loadPlotList();
            }
        });
        pageNum = 1;
        loadPlotList();
        // Item clicks are bound only after the adapter exists, because the listener is set on it.
        bindItemClick();
    }

    /**
     * 加载地块列表
     */
    private void loadPlotList() {
        // Only farmPlotProductId is sent. With no page parameter, each load returns the full list,
        // handled in onResponse under request code 1.
        HashMap<String, String> map = new HashMap<>();
        map.put("farmPlotProductId", "" + productId);
        HttpRequest.create(1, HttpMethod.Get, "https://api.service.example/prod-api/mobile/plot/getChoosePlotList", EndBreedListModel.class)
                .putParams(map)
                .execute(this);
    }

    /**
     * One click handler for the back button, the all-select row and the confirm text, dispatched
     * by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.ll_all_select:
                if (selectMode == 1) {
                    List<PlotDataInfo> infoList = adapter.getData();
                    if (StringUtils.isEmpty(infoList)) {
                        ToastUtils.show("暂无成员");
                        return;
                    }
                    // Marks every unselected row and adds its id once. A row with an empty id is
                    // still marked but not counted, so the counter can be lower than the number of
                    // checked rows.
                    if (allSelected) {
                        for (int i = 0; i < infoList.size(); i++) {
                            if (infoList.get(i).getIs_select() == 0) {
                                infoList.get(i).setIs_select(1);
                                String id = infoList.get(i).getId();
                                if (!StringUtils.isEmpty(id)) {
                                    if (!selectedIds.contains(id)) {//集合不存在添加,避免重复
                                        selectedIds.add(id);
                                    }
                                }
                            }
                        }
                        allSelected = false;
                        imgAllSelect.setSelected(true);
                    } else {
                        // Clears every selected row and removes its id. The icon and the flag flip
                        // back so the next tap selects all again.
                        for (int i = 0; i < infoList.size(); i++) {
                            if (infoList.get(i).getIs_select() == 1) {
                                infoList.get(i).setIs_select(0);
                                String id = infoList.get(i).getId();
                                if (selectedIds.contains(id)) {//集合存在移除
                                    selectedIds.remove(id);
                                }
                            }
                        }
                        allSelected = true;
                        imgAllSelect.setSelected(false);
                    }
                    // One full refresh after the loop redraws every changed row at once.
                    adapter.notifyDataSetChanged();
                    tvSelectNum.setText("" + selectedIds.size());
                }
                break;
            case R.id.tv_affirm:
                // Submission needs at least one selected id; otherwise only a prompt is shown.
                if (StringUtils.isEmpty(selectedIds) || selectedIds.size() <= 0) {
                    ToastUtils.show("请选择地块");
                } else {
                    submitBreed();
                }
                break;
        }
    }

    /**
     * 提交
     */
    private void submitBreed() {
        // farmId is read from preferences, and plotIds is selectedIds joined by StringUtils.join.
        // The map is sent as a JSON body in a PUT under request code 2.
        HashMap<String, Object> map = new HashMap<>();
        map.put("farmId", "" + PrefsUtils.getString(activity, "farmId"));
        map.put("productItemId", "" + productId);
        map.put("plotIds", "" + StringUtils.join(selectedIds));
        map.put("lotNum", "" + lotNum);
        HttpRequest.create(2, HttpMethod.Put, "https://api.service.example/prod-api/mobile/plotProduct/finishBreed", BaseDataModel.class)
                .putJsonParams(gson.toJson(map))
                .execute(this);
    }

    /**
     * 子项点击，多种模式
     */
    private void bindItemClick() {
        //适配器子项点击
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the activity's adapter field explicitly, because the callback parameter of
                // the same name hides it.
                List<PlotDataInfo> infoList = EndBreedActivity.this.adapter.getData();
                PlotDataInfo info = infoList.get(position);
                //判空
                if (StringUtils.isEmpty(info)) {
                    return;
                }
                String id = info.getId();
                String area = info.getArea();
                // Mode 0 records one id and lets the adapter mark it. Mode 1 toggles the tapped
                // row and updates selectedIds, the area, the icon and the counter.
                switch (selectMode) {
                    case 0:
                        //单选
                        selectedPlotId = id;
                        EndBreedActivity.this.adapter.setSelectedId(id);
                        //计算总面积
                        totalArea = area;
                        break;
                    case 1:
                        //多选
                        if (info.getIs_select() == 1) {
                            info.setIs_select(0);
                            if (selectedIds.contains(id)) {//存在移除
                                selectedIds.remove(id);
                            }
                            //计算总面积
                            if (!StringUtils.isEmpty(area)) {
                                totalArea = NumberUtils.subtractDecimal(totalArea, area).toPlainString();
                            }
                        } else {
                            info.setIs_select(1);
                            if (!selectedIds.contains(id)) {//集合不存在添加,避免重复
                                selectedIds.add(id);
                            }
                            //计算总面积
                            if (!StringUtils.isEmpty(area)) {
                                totalArea = NumberUtils.addDecimal(totalArea, area).toPlainString();
                            }
                        }
                        //判断是否全选
                        int count = 0;
                        for (int i = 0; i < infoList.size(); i++) {
                            if (infoList.get(i).getIs_select() == 1) {
                                count++;
                            }
                        }
                        if (count == infoList.size()) {
                            //全部选中
                            allSelected = false;
                            imgAllSelect.setSelected(true);
                        } else {
                            //未全选
                            allSelected = true;
                            imgAllSelect.setSelected(false);
                        }
                        tvSelectNum.setText("" + selectedIds.size());
                        // Puts the same object back at its position, so the adapter redraws that
                        // row with its new is_select.
                        EndBreedActivity.this.adapter.setData(position, infoList.get(position));
                        break;
                }
            }
        });
    }

    /**
     * 刷新组件
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageNum = 1;
            loadPlotList();
        }
    };
}
