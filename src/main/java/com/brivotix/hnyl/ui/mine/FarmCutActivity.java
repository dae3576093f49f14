/*
 * Shows the user's farms in a single-selection list, pre-selecting the farm id stored in
 * preferences, and on confirm sends a change request for the selected id. Both requests report to
 * the same onResponse, which tells them apart by request id: 1 for the list, 2 for the change. The
 * adapter's selectedId is the shared state: it is set from preferences at start, replaced by taps,
 * and read on confirm and again when the change succeeds.
 */
package com.brivotix.hnyl.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.BaseDataModel;
import com.brivotix.hnyl.model.CommonEvent;
import com.brivotix.hnyl.model.farm.FarmDataInfo;
import com.brivotix.hnyl.model.home.FarmListModel;
import com.brivotix.hnyl.ui.login.FarmSetActivity;

import app.data.request.HttpMethod;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.lunar.PrefsUtils;
import app.navigation.ActivityLauncher;
import app.ui.adapter.misc.FarmSelectAdapter;
import app.upgrade.ToastUtils;
import app.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 切换农场: lists the user's farms (the current one marked), confirm makes the chosen farm the current
 * one, the right button adds a farm.
 */
public class FarmCutActivity extends BaseActivity implements ResponseListener {
    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public TextView base_right_btn;
    public RecyclerView rvFarm;

    public FarmSelectAdapter adapter;
    /**
     * The adapter is built with this list, but each load replaces the reference and passes the new
     * list through setList. The change branch of onResponse therefore searches the most recently
     * loaded list.
     */
    public List<FarmDataInfo> farmList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_farm_cut;
    }

    @Override
    public void initView() {
        baseTitleTv.setText("切换农场");
        adapter = new FarmSelectAdapter(activity, farmList, 0);
        // With no stored id the empty default selects nothing, so confirm prompts until a row is
        // tapped.
        adapter.setSelectedId(PrefsUtils.getString(activity, "farmId", ""));
        // A tap only moves the selection; nothing is sent until confirm.
        adapter.setOnItemClickListener((a, view, position) -> adapter.setSelectedId(farmList.get(position).getId()));
        rvFarm.setLayoutManager(new LinearLayoutManager(activity));
        rvFarm.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also after FarmSetActivity, so a farm just added shows up.
        loadFarms();
    }

    public void onViewClicked(View view) {
        // Clicks, including back, are handled only when isFastClick returns true.
        if (!isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.base_right_btn:
                ActivityLauncher.startActivity(activity, FarmSetActivity.class);
                break;
            case R.id.tv_confirm:
                if (StringUtils.isEmpty(adapter.selectedId)) {
                    ToastUtils.show("请选择农场");
                    return;
                }
                changeFarm(adapter.selectedId);
                break;
        }
    }

    public final void loadFarms() {
        // Request id 1 routes the reply to the list branch of onResponse.
        HttpRequest.create(1, HttpMethod.Get, "https://api.example/prod-api/mobile/farm/listAll", FarmListModel.class)
                .putParams(new HashMap<String, String>()).execute(this);
    }

    public final void changeFarm(String farmId) {
        // Only the change request shows the loader, but onResponse hides it for every reply,
        // failed ones included.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("farmId", farmId);
        HttpRequest.create(2, HttpMethod.Put, "https://api.example/prod-api/mobile/farm/changeFarm", BaseDataModel.class)
                .putParams(params).execute(this);
    }

    @Override
    public void onResponse(ResponseResult result) {
        hideLoading();
        if (!result.success) {
            return;
        }
        switch ((Integer) result.requestId) {
            case 1:
                FarmListModel model = (FarmListModel) result.data;
                // A null model or null data becomes an empty list, so the adapter is cleared
                // rather than left stale.
                farmList = model == null || model.getData() == null ? new ArrayList<FarmDataInfo>() : model.getData();
                adapter.setList(farmList);
                break;
            case 2:
                // If the selected id is missing from the list, preferences stay unchanged, but the
                // event is still posted and the screen still closes. A null name is stored as
                // "null" because of the string concatenation.
                for (FarmDataInfo farm : farmList) {
                    if (farm.getId() != null && farm.getId().equals(adapter.selectedId)) {
                        PrefsUtils.putString(activity, "farmId", farm.getId());
                        PrefsUtils.putString(activity, "farmName", "" + farm.getName());
                    }
                }
                EventBus.getDefault().post(new CommonEvent("SourceFragment_refresh"));
                ToastUtils.show("切换成功");
                finish();
                break;
        }
    }
}
