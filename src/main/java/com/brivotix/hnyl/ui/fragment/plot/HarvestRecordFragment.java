/*
 * Lists the harvest records of one plot, optionally filtered by a date range, and lets each row
 * either generate trace data or open it for viewing. loadList (request id 1) and generateTrace
 * (request id 2) both report to onResponse, which dispatches on the request id. A successful
 * generate calls loadList again, so the row shows its new status. The date picker stores the
 * chosen range both as milliseconds, used to preselect the next picker, and as formatted strings
 * that loadList sends as "start" and "end". Views are injected by
 * HarvestRecordFragment_ViewBinding before initViews uses them.
 */
package com.brivotix.hnyl.ui.fragment.plot;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.CommonEvent;
import com.brivotix.hnyl.model.ModelBaseData;
import com.brivotix.hnyl.model.species.HarvestRecordModel;
import com.brivotix.hnyl.ui.species.LookSourceActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import app.navigation.ActivityLauncher;
import app.adapter2.HarvestRecordAdapter;
import app.base.BaseFragment;
import app.upgrade.StatusView;
import app.base.dialog.TimePickerFragment;
import app.base.dialog.wheel.mode.TimeMode;
import app.base.dialog.wheel.listener.OnTimeSetListener;
import app.http.HttpRequest;
import app.http.RequestBuilder;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;
import app.lunar.NetworkUtils;
import app.base.dialog.DateUtils;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 采收记录
 */

public class HarvestRecordFragment extends BaseFragment implements ResponseListener {
    public TextView tv_select_time;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public RecyclerView mRecyclerView;

    public String plotId;      //地块id

    public HarvestRecordAdapter adapter;
    public int page = 1;

    /**
     * Stay null until a range is picked; while null or empty, loadList sends no date filter.
     */
    public String startDate;
    public String endDate;

    /**
     * Both start at the moment the fragment is created, so the first picker opens on today–today.
     */
    public long startTime = System.currentTimeMillis();
    public long endTime = System.currentTimeMillis();

    public HarvestRecordFragment() {
        new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadList();
            }
        };
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_harvest_record_list;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Arguments are required; plotId comes only from here.
        Bundle bundle = getArguments();
        plotId = bundle.getString("plotId");
        bundle.getString("checkStatus");

        //设置刷新listener
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        //设置颜色主题
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new HarvestRecordAdapter(activity, null);
        mRecyclerView.setAdapter(adapter);

        // Empty-view variant 0 is used when connected and 1 when offline; a failed response
        // switches to variant 2.
        if (NetworkUtils.isNetworkConnected()) {
            View view = loadingView.createEmptyView(activity, 0);
            adapter.setEmptyView(view);
        } else {
            View view = loadingView.createEmptyView(activity, 1);
            adapter.setEmptyView(view);
        }

        loadingView.setRetryListener(new StatusView.OnRetryListener() {
            @Override
            public void onRetry(View view) {
                page = 1;
                loadList();
            }
        });

        page = 1;
        loadList();
        initListener();
    }

    /**
     * Stops the spinner right away, so during the reload only the default loading indicator shows.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mSwipeRefreshLayout.setRefreshing(false);
            page = 1;
            loadList();
        }
    };

    public final void loadList() {
        showDefaultLoading();
        Map map = new HashMap();
        map.put("plotId", "" + plotId);
        // For example, after a range is picked the request carries plotId, start and end; before
        // that it carries plotId alone.
        if (!StringUtils.isEmpty(startDate)) {
            map.put("start", "" + startDate);
        }
        if (!StringUtils.isEmpty(endDate)) {
            map.put("end", "" + endDate);
        }
        //1获取采收列表
        RequestBuilder task = HttpRequest.create(1, HttpMethod.Get, "https://farm.example/prod-api/mobile/harvest/listAll", HarvestRecordModel.class).isBindToLifecycle(false)
                .putParams(map);
        task.execute(this);
    }

    public final void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View itemView, int position) {
            }
        });

        //子控件点击：生成追溯或查看追溯
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes the adapter's current data, which onResponse replaces on each
                // reload.
                HarvestRecordModel.DataBean bean = adapter.getData().get(position);
                if (!StringUtils.isEmpty(bean)) {
                    String checkStatus = bean.getCheckStatus();
                    // Rows without a checkStatus ignore child clicks entirely.
                    if (!StringUtils.isEmpty(checkStatus)) {
                        String harvestId = bean.getId();


                        // The bundle is only used when opening LookSourceActivity; the generate
                        // paths need just harvestId.
                        Bundle bundle = new Bundle();
                        bundle.putString("checkStatus", "" + checkStatus);
                        bundle.putString("plotId", plotId);
                        bundle.putString("harvestId", harvestId);

                        switch (view.getId()) {
                            // This child view always generates trace data, whatever the row's
                            // status.
                            case R.id.ll_again_create:
                                generateTrace(harvestId);
                                break;
                            case R.id.tv_look_source:
                                //状态为0时生成追溯，否则查看追溯
                                if (checkStatus.equals("0")) {
                                    generateTrace(harvestId);
                                } else {
                                    // The status is passed twice, under "checkStatus" and
                                    // "checkStatusTrace", and LookSourceActivity gets it under the
                                    // key "mBundle".
                                    bundle.putString("checkStatusTrace", "" + checkStatus);
                                    ActivityLauncher.startActivityWithBundle(activity, LookSourceActivity.class, "mBundle", bundle);
                                }
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Called through the ViewBinding's debounced listener on ll_select_time.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_time:
                showTimeDialog();
                break;
        }
    }

    //时间选择
    public final void showTimeDialog() {
        TimePickerFragment.Builder builder = new TimePickerFragment.Builder();
        builder.setMode(TimeMode.YEAR_MONTH_DAY);
        builder.setTitle("请选择日期");
        // 100 years either side of now: 100 × 365 × 24 × 60 × 60 × 1000 = 3,153,600,000,000 ms.
        // The L suffixes keep the product in long arithmetic, because it would overflow an int.
        builder.setMinTime(System.currentTimeMillis() - 100L * 365L * 24L * 60L * 60L * 1000L);
        builder.setMaxTime(System.currentTimeMillis() + 100L * 365L * 24L * 60L * 60L * 1000L);
        // Preselects the last chosen range, or today–today on first use.
        builder.setTimeRange(startTime, endTime);
        builder.setListener(new OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerFragment dialog, long begin, long end) {
                // Both forms of the range are updated together: the millis for the next picker and
                // the formatted strings for the request and the label.
                startTime = begin;
                endTime = end;

                String startDateTem = DateUtils.formatDate(startTime);
                String endDateTem = DateUtils.formatDate(endTime);

                startDate = startDateTem;
                endDate = endDateTem;
                // The label shows the range as start + "-" + end, for example "<start>-<end>", and
                // the list reloads with the new filter.
                tv_select_time.setText("" + startDate + "-" + endDate);
                loadList();

            }
        });

        TimePickerFragment dialog = builder.build();
        // The dialog is shown only if it is not already attached.
        if (null != dialog && !dialog.isAdded())
            dialog.show(getFragmentManager(), "选择时间");
    }

    @Subscribe
    public void onEventMainThread(CommonEvent event) {
        if (event != null && "HarvestRecordFragment_refresh".equals(event.getMsg())) {
            loadList();
        }
    }

    /**
     * Sends {"harvestId": "<id>"} as a JSON body, serialized with gson; request id 2 routes the
     * reply to case 2 in onResponse.
     */
    public final void generateTrace(String harvestId) {
        showDefaultLoading();
        Map maps = new HashMap<>();
        maps.put("harvestId", "" + harvestId);
        //2生成追溯信息
        RequestBuilder task = HttpRequest.create(2, HttpMethod.Json, "https://farm.example/prod-api/mobile/plotHarvestTrace/generateTrace", ModelBaseData.class).isBindToLifecycle(false)
                .putJsonParams(gson.toJson(maps));
        task.execute(this);
    }

    @Override
    public void onResponse(ResponseResult task) {
        // The loading dialog and the spinner are stopped for both request ids, on success and on
        // failure.
        hideLoading();
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A failed generateTrace also swaps the empty view to variant 2; the rows already shown
        // stay.
        if (!task.success) {
            View view = loadingView.createEmptyView(activity, 2);
            adapter.setEmptyView(view);
            return;
        }

        // The cast unboxes requestId, which is always 1 or 2 here because of how loadList and
        // generateTrace create their requests.
        switch ((Integer) task.requestId) {
            case 1:
                // The data is cleared before the null check, so a null model leaves an empty
                // list.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                HarvestRecordModel HarvestRecordModel = (HarvestRecordModel) task.data;
                if (!StringUtils.isEmpty(HarvestRecordModel)) {
                    List<HarvestRecordModel.DataBean> array = HarvestRecordModel.getData();
                    if (!StringUtils.isEmpty(array) && array.size() > 0) {
                        adapter.addData(array);
                    } else {
                        // With no rows on page 1, the adapter data is reset so the empty view
                        // shows, and load-more is marked finished.
                        if (page == 1) {
                            adapter.setNewInstance(null);
                        }
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }

                break;
            // A non-null reply counts as success: it shows a toast and reloads the list so the
            // row's checkStatus refreshes.
            case 2:
                ModelBaseData model = (ModelBaseData) task.data;
                if (!StringUtils.isEmpty(model)) {
                    ToastUtils.show("成功");
                    loadList();
                }
                break;

        }
    }


}
