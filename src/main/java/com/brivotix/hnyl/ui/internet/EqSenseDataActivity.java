/*
 * Screen that lists the readings of one sensor. initView reads the SensorInfo passed in the
 * starting Intent. If it is present, initView attaches a SensorDataAdapter to the list and calls
 * loadSensorData, which sends a GET request with the sensor's device code and flag under request
 * id 1. onResponse, the listener for that request, hides the loading indicator. If the call
 * succeeded and returned a non-empty list, it hands that list to the adapter.
 */
package com.brivotix.hnyl.ui.internet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.internet.SensorData;
import com.brivotix.hnyl.model.internet.SensorDataList;
import com.brivotix.hnyl.model.internet.SensorInfo;

import app.equipment.adapter.SensorDataAdapter;
import app.utils.StringUtils;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.http.HttpRequest;
import app.data.request.HttpMethod;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @function: 传感器数据
 */

public class EqSenseDataActivity extends BaseActivity implements ResponseListener {
    public SensorInfo sensorInfo;
    public SensorDataAdapter adapter;

    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public LinearLayout baseTitleBar;
    public LinearLayout baseView;
    public RecyclerView rvSensePresent;

    @Override public int getLayoutId() {
        return R.layout.activity_eq_sense_data;
    }

    @Override
    public void initView() {
        baseTitleTv.setText("传感器数据");
        // If the Intent has no sensorInfo extra this is null, and the branch below skips both the
        // adapter and the request.
        sensorInfo = (SensorInfo) getIntent().getSerializableExtra("sensorInfo");
        rvSensePresent.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is created only on this path, and the request that leads to onResponse is
        // sent only here too, so onResponse never meets a missing adapter.
        if (!StringUtils.isEmpty(sensorInfo)) {
            adapter = new SensorDataAdapter(activity, sensorInfo, null);
            rvSensePresent.setAdapter(adapter);
            loadSensorData();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
        }
    }

    public final void loadSensorData() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        // Each value becomes text by appending an empty string; a null object returned by a getter
        // becomes the text null.
        params.put("deviceCode", sensorInfo.getDeviceCode() + "");
        params.put("flag", sensorInfo.getSensorFlag() + "");
        // onResponse switches on request id 1 to choose how to read the result; the body is parsed
        // as SensorDataList.
        HttpRequest.create(1, HttpMethod.Get, "https://api.farm.example/prod-api/mobile/sensorData/listAll", SensorDataList.class)
                .isBindToLifecycle(false).putParams(params).execute(this);
    }

    @Override
    public void onResponse(ResponseResult result) {
        // The indicator shown by loadSensorData is hidden before the success check, so a failed
        // call clears it too.
        hideLoading();
        if (!result.success) return;
        switch ((int) result.requestId) {
            case 1:
                SensorDataList sensorDataList = (SensorDataList) result.data;
                if (StringUtils.isEmpty(sensorDataList)) return;
                List<SensorData> sensorList = sensorDataList.getData();
                // A missing or empty list returns early and leaves whatever the adapter already
                // shows.
                if (StringUtils.isEmpty(sensorList) || sensorList.size() <= 0) return;
                adapter.setNewInstance(sensorList);
                break;
        }
    }
}
