/*
 * Lets the user choose which of a plot's farm-work records appear in a harvest trace. Loading
 * happens in a chain: loadTrace (id 1) fetches the trace and stores its work entries in
 * traceWorks. Only after that does it call loadWorks (id 2), whose answer marks each record as
 * displayed when inTrace finds a match, so the marks depend on traceWorks being set first. Taps
 * flip a record's flag locally, saveWorks (id 3) sends the displayed records, and a successful
 * save posts "LookSourceActivity_refresh" and closes the screen.
 */
package com.brivotix.hnyl.ui.farm;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.BaseDataModel;
import com.brivotix.hnyl.model.CommonEvent;
import com.brivotix.hnyl.model.species.LookSourceModel;
import com.brivotix.hnyl.model.work.WorkDataInfo;
import com.brivotix.hnyl.model.work.WorkListModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.plot.WorkEditRecordAdapter;
import app.data.request.HttpMethod;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.upgrade.ToastUtils;
import app.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 种植信息：溯源的种植记录部分。mBundle {plotId, harvestId, sourceId} from LookSourceActivity
 * (ll_plant_go_perfect). Shows the trace's product, plot and harvest time and every farm-work record of
 * the plot; a record's dot is selected while it is shown in the trace (tap to switch). 保存 writes the
 * shown records with PUT plotHarvestTrace {id, works}.
 */
public class FarmPerfectActivity extends BaseActivity implements ResponseListener {
    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public TextView tvProductName;
    public TextView tvPlotName;
    public TextView tvHarvestTime;
    public RecyclerView rvWork;
    public TextView tvSave;

    public String plotId;
    public String harvestId;
    /**
     * Taken from the extra, or from the trace answer when the extra is empty; used as "id" in the
     * save body.
     */
    public String sourceId;
    /**
     * Work entries of the loaded trace. This stays null until request 1 returns data, and while it
     * is null inTrace reports false for every record.
     */
    public List<LookSourceModel.DataBean.WorksBean> traceWorks;
    public WorkEditRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_farm_perfect;
    }

    @Override
    public void initView() {
        baseBackImg = (ImageView) findViewById(R.id.base_back_img);
        baseTitleTv = (TextView) findViewById(R.id.base_title_tv);
        tvProductName = (TextView) findViewById(R.id.tv_product_name);
        tvPlotName = (TextView) findViewById(R.id.tv_plot_name);
        tvHarvestTime = (TextView) findViewById(R.id.tv_harvest_time);
        rvWork = (RecyclerView) findViewById(R.id.rv_work);
        tvSave = (TextView) findViewById(R.id.tv_save);
        baseTitleTv.setText("种植信息");

        Bundle bundle = getIntent().getBundleExtra("mBundle");
        plotId = bundle.getString("plotId");
        harvestId = bundle.getString("harvestId");
        sourceId = bundle.getString("sourceId");

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        baseBackImg.setOnClickListener(listener);
        tvSave.setOnClickListener(listener);

        // The adapter starts with no rows; the answer to request 2 fills it through
        // setNewInstance.
        adapter = new WorkEditRecordAdapter(activity, null);
        rvWork.setLayoutManager(new LinearLayoutManager(activity));
        rvWork.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The display flag is stored on the WorkDataInfo object itself. It lasts until a
                // reload replaces the list, and nothing reaches the server before save.
                WorkDataInfo info = adapter.getData().get(position);
                info.setDisplay(!info.isDisplay());
                adapter.notifyItemChanged(position);
            }
        });
        // loadTrace shows the loading view. loadWorks does not show it again, and onResponse hides
        // it for each answer.
        loadTrace();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.tv_save:
                if (!isFastClick()) {
                    return;
                }
                saveWorks();
                break;
        }
    }

    /** 获取溯源数据 */
    public final void loadTrace() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        // The ids are concatenated as text, so a missing extra is sent as "null".
        map.put("plotId", "" + plotId);
        map.put("harvestId", "" + harvestId);
        HttpRequest.create(1, HttpMethod.Get, "https://api.example/prod-api/mobile/plotHarvestTrace/getTraceByHarvest", LookSourceModel.class)
                .isBindToLifecycle(false)
                .putParams(map)
                .execute(this);
    }

    /** 地块的全部农事记录 */
    public final void loadWorks() {
        HashMap<String, String> map = new HashMap<>();
        map.put("plotId", "" + plotId);
        HttpRequest.create(2, HttpMethod.Get, "https://api.example/prod-api/mobile/work/listAll", WorkListModel.class)
                .isBindToLifecycle(false)
                .putParams(map)
                .execute(this);
    }

    /** 保存展示在溯源中的种植记录 */
    public final void saveWorks() {
        showLoading();
        List<HashMap<String, String>> works = new ArrayList<>();
        // Walks the adapter's data in list order and keeps only the displayed records, each
        // reduced to name, time and operator. If no record is displayed, an empty works list is
        // sent.
        for (WorkDataInfo info : adapter.getData()) {
            if (info.isDisplay()) {
                HashMap<String, String> work = new HashMap<>();
                work.put("dictWorkName", info.getDictWorkName());
                work.put("operateTime", info.getOperateTime());
                work.put("operateBy", info.getOperateBy());
                works.add(work);
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        // Uses the extra's sourceId, or the trace's own id once request 1 has filled it in.
        map.put("id", "" + sourceId);
        map.put("works", works);
        HttpRequest.create(3, HttpMethod.Put, "https://api.example/prod-api/mobile/plotHarvestTrace", BaseDataModel.class)
                .isBindToLifecycle(false)
                .putJsonParams(gson.toJson(map))
                .execute(this);
    }

    /** 记录是否在溯源的种植记录里（按农事名称与时间） */
    public final boolean inTrace(WorkDataInfo info) {
        // With no trace loaded, no record is marked as shown.
        if (traceWorks == null) {
            return false;
        }
        for (LookSourceModel.DataBean.WorksBean w : traceWorks) {
            // Records are matched on work name and operate time, both compared as text through
            // String.valueOf, and the operator is ignored. So entry {施肥, T} matches record {施肥, T}
            // whoever did it, and two null names also match, since both read "null".
            if (String.valueOf(w.getDictWorkName()).equals(String.valueOf(info.getDictWorkName()))
                    && String.valueOf(w.getOperateTime()).equals(String.valueOf(info.getOperateTime()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResponse(ResponseResult result) {
        hideLoading();
        if (!result.success) {
            return;
        }
        // Request ids: 1 the trace, 2 the plot's work list, 3 the save.
        switch ((Integer) result.requestId) {
            case 1: {
                LookSourceModel.DataBean data = ((LookSourceModel) result.data).getData();
                // With no trace data the work list is never requested, so the list stays empty.
                if (data == null) {
                    break;
                }
                // A sourceId passed in the extra is kept; the trace's id is used only when the
                // extra was empty.
                if (StringUtils.isEmptyString(sourceId)) {
                    sourceId = data.getId();
                }
                // Null fields show an empty value after the label rather than "null".
                tvProductName.setText("产品名称：" + (data.getProductName() == null ? "" : data.getProductName()));
                tvPlotName.setText("种植地块：" + (data.getPlot() == null || data.getPlot().getName() == null ? "" : data.getPlot().getName()));
                tvHarvestTime.setText("收获时间：" + (data.getHarvestTime() == null ? "" : data.getHarvestTime()));
                traceWorks = data.getWorks();
                loadWorks();
                break;
            }
            case 2: {
                List<WorkDataInfo> list = ((WorkListModel) result.data).getData();
                // A null list becomes an empty one, so setNewInstance clears old rows instead of
                // keeping them.
                if (list == null) {
                    list = new ArrayList<>();
                }
                for (WorkDataInfo info : list) {
                    // Every flag is recomputed from the server's trace, so local toggles made
                    // before a reload are dropped.
                    info.setDisplay(inTrace(info));
                }
                adapter.setNewInstance(list);
                break;
            }
            case 3:
                ToastUtils.show("保存成功");
                // Tells the trace screen to reload now that its work entries have changed.
                EventBus.getDefault().post(new CommonEvent("LookSourceActivity_refresh"));
                finish();
                break;
        }
    }
}
