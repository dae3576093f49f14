/*
 * Shows the work records of one plot in a swipe-to-refresh list and lets the user open a screen to
 * add a record. initViews reads plotId and checkStatus from the fragment arguments, sets up the
 * adapter and its empty view, shows or hides the dragging button, then calls loadList. loadList
 * sends a GET request tagged with id 1, and onResponse is the single callback that stops the
 * progress indicators and refills the adapter. Swipe refresh, the empty-view retry and a
 * "FarmRecordFragment_refresh" event all call loadList again. The view fields are filled in from
 * outside by FarmRecordFragment_ViewBinding, and initViews uses them at once, so they must be
 * bound before it runs.
 */
package com.brivotix.hnyl.ui.fragment.plot;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.CommonEvent;
import com.brivotix.hnyl.model.work.WorkDataInfo;
import com.brivotix.hnyl.model.work.WorkListModel;
import com.brivotix.hnyl.ui.farm.FarmTypeActivity;
import com.brivotix.hnyl.utils.views.DraggingButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import app.navigation.ActivityLauncher;
import app.adapter2.FarmRecordAdapter;
import app.base.BaseFragment;
import app.upgrade.StatusView;
import app.http.HttpRequest;
import app.http.RequestBuilder;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;
import app.lunar.NetworkUtils;
import app.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class FarmRecordFragment extends BaseFragment implements ResponseListener {
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public RecyclerView mRecyclerView;
    public DraggingButton tv_dragging;

    public String plotId;          //地块id
    public String checkStatus;     //审核状态

    public FarmRecordAdapter adapter;
    /**
     * Reset to 1 before each full reload; onResponse reads it only to decide whether an empty
     * result should also clear the adapter.
     */
    public int page = 1;

    public FarmRecordFragment() {
        new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadList();
            }
        };
    }

    /**
     * Returning true makes this fragment receive the CommonEvent messages handled in
     * onEventMainThread.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_farm_record_list;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The fragment must be created with arguments; a null bundle would throw on the next line.
        Bundle bundle = getArguments();
        plotId = bundle.getString("plotId");
        checkStatus = bundle.getString("checkStatus");

        //设置刷新listener
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        //设置颜色主题
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with no data, so its empty view shows until the first response
        // arrives.
        adapter = new FarmRecordAdapter(activity, null);
        mRecyclerView.setAdapter(adapter);

        // Picks empty-view variant 0 when a network is connected and 1 when offline; onResponse
        // switches to variant 2 when a request fails.
        if (NetworkUtils.isNetworkConnected()) {
            View view = loadingView.createEmptyView(activity, 0);
            adapter.setEmptyView(view);
        } else {
            View view = loadingView.createEmptyView(activity, 1);
            adapter.setEmptyView(view);
        }

        // A retry starts again from page 1 with the same plotId.
        loadingView.setRetryListener(new StatusView.OnRetryListener() {
            @Override
            public void onRetry(View view) {
                page = 1;
                loadList();
            }
        });

        // For example, "1" or "3" hides the button and "2" shows it; a null or empty status leaves
        // the visibility set by the layout.
        if (!StringUtils.isEmpty(checkStatus)) {
            //1、3：隐藏按钮，其余状态显示
            switch (checkStatus) {
                case "1":
                case "3":
                    tv_dragging.setVisibility(View.GONE);
                    break;
                default:
                    tv_dragging.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // The first load is made here, after the adapter exists, because onResponse writes into
        // it.
        page = 1;
        loadList();
        initListener();
    }

    /**
     * The spinner is stopped before the request starts. Progress is then shown only by
     * showDefaultLoading, and onResponse stops the spinner again anyway.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mSwipeRefreshLayout.setRefreshing(false);
            page = 1;
            loadList();
        }
    };

    /**
     * Each call sends plotId as the only parameter; "" + plotId turns a null id into the text
     * "null". Request id 1 routes the reply to case 1 in onResponse.
     */
    public final void loadList() {
        showDefaultLoading();
        Map map = new HashMap();
        map.put("plotId", "" + plotId);
        //1获取作业列表
        RequestBuilder task = HttpRequest.create(1, HttpMethod.Get, "https://farm.example/prod-api/mobile/work/listAll", WorkListModel.class).isBindToLifecycle(false)
                .putParams(map);
        // Passing this makes onResponse the receiver of the result.
        task.execute(this);
    }

    /**
     * 绑定adapter点击事件
     */
    public final void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View itemView, int position) {
            }
        });
    }

    /**
     * Called through the ViewBinding's debounced click listener on tv_dragging; passes plotId and
     * farmType 2 to FarmTypeActivity under the bundle key "mBundle".
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dragging:
                Bundle bundle = new Bundle();
                bundle.putString("plotId", plotId);
                bundle.putInt("farmType", 2);
                ActivityLauncher.startActivityWithBundle(activity, FarmTypeActivity.class, "mBundle", bundle);
                break;
        }
    }

    /**
     * Lets another screen ask for a reload by posting a CommonEvent whose message matches exactly;
     * any other message is ignored.
     */
    @Subscribe
    public void onEventMainThread(CommonEvent event) {
        if (event != null && "FarmRecordFragment_refresh".equals(event.getMsg())) {
            loadList();
        }
    }

    @Override
    public void onResponse(ResponseResult task) {
        // The loading dialog and the spinner are stopped first, so both end whether the request
        // succeeded or failed.
        hideLoading();
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // On failure only the empty view changes; rows already in the adapter stay visible.
        if (!task.success) {
            View view = loadingView.createEmptyView(activity, 2);
            adapter.setEmptyView(view);
            return;
        }

        // The unboxing cast assumes task.requestId is a non-null Integer, as set by HttpRequest.create.
        switch ((Integer) task.requestId) {
            case 1:
                // The old rows are cleared before the result is checked. A null model therefore
                // leaves the list empty.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                WorkListModel workListModel = (WorkListModel) task.data;
                if (!StringUtils.isEmpty(workListModel)) {
                    List<WorkDataInfo> array = workListModel.getData();
                    // Because the list was just cleared, adding the rows replaces the previous
                    // result instead of appending to it.
                    if (!StringUtils.isEmpty(array) && array.size() > 0) {
                        adapter.addData(array);
                    } else {
                        // When no rows come back on page 1, the adapter data is reset so the empty
                        // view shows, and load-more is marked finished.
                        if (page == 1) {
                            adapter.setNewInstance(null);
                        }
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }

                break;

        }
    }


}
