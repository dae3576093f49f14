/*
 * Shows and edits one monitoring device's details on a settings screen. initViews reads
 * equipmentId and deviceType from the arguments, adapts the layout to the type, and starts request
 * 1 for the details; for type "2" it also starts request 3 for the channel list. onResponse routes
 * each reply by its request id. Name, coordinate and capture-time edits all go through
 * putEquipmentInfo as request 2, and editType records which kind of edit was made just before the
 * request. Each successful edit reloads the details, and an EventBus message from elsewhere can
 * also trigger a reload.
 */
package com.brivotix.hnyl.ui.fragment.internet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.ActivityLauncher;
import app.equipment.adapter.AisleEquipmentAdapter;
import app.base.BaseFragment;
import app.upgrade.dialog.InputDialog;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;
import app.base.dialog.TimePickerDialog;
import app.base.dialog.TimePickerDialog.TimePickerBuilder;
import app.lunar.PermissionHelper;
import app.lunar.PrefsUtils;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.BaseDataModel;
import com.brivotix.hnyl.model.CommonEvent;
import com.brivotix.hnyl.model.internet.DeviceAndChannelListModel;
import com.brivotix.hnyl.model.internet.EquipmentInfo;
import com.brivotix.hnyl.model.internet.SensorInfoModel;
import com.brivotix.hnyl.ui.internet.AddEquipmentActivity;
import com.brivotix.hnyl.ui.internet.EqPoliceSmartSetActivity;
import com.brivotix.hnyl.ui.internet.MonitorPlayWebViewActivity;
import com.brivotix.hnyl.ui.plot.MapSearchActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ResponseListener so that every HttpRequest it starts reports back to onResponse,
 * tagged with its numeric request id.
 */
public class EqSmartSetFragment extends BaseFragment implements ResponseListener {
    public ImageView imgEq;
    public TextView tv_name_hint;
    public TextView tvSbName;
    public TextView tvCode;
    public TextView tvEqName;
    public LinearLayout ll_plot_name;
    public TextView tv_plot_name;
    public TextView tv_log_lat;
    public LinearLayout llPoliceSet;
    public LinearLayout ll_police;

    public LinearLayout ll_select_time;
    public TextView tv_take_time;

    public LinearLayout ll_aisle_list;
    public TextView tv_aisle_num;
    public RecyclerView mRecyclerView;

    /**
     * Created only when deviceType is "2"; request 3 and the channel click handler both use it, so
     * they run only in that case.
     */
    public AisleEquipmentAdapter aisleAdapter;
    /**
     * Both come from the fragment arguments in initViews; equipmentId is the device id sent with
     * every request.
     */
    public String equipmentId, deviceType;
    /**
     * Built on the first call to showEditNameDialog and reused after that.
     */
    public InputDialog inputDialog;
    /**
     * Runs on the main thread when another screen posts a CommonEvent; only the message
     * "EqSmartSetFragment_refresh" reloads the device details, and every other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HandleRefresh(CommonEvent commonEvent) {
        if (commonEvent != null && "EqSmartSetFragment_refresh".equals(commonEvent.getMsg())) {
            loadDeviceInfo();
        }
    }

    /**
     * Returning true marks this fragment as an EventBus subscriber, which HandleRefresh needs in
     * order to receive events.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_eq_smart_set;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The arguments bundle must be set, because equipmentId and deviceType are read from it
        // without a null check.
        Bundle bundle = getArguments();
        equipmentId = bundle.getString("equipmentId");
        deviceType = bundle.getString("deviceType");
        // The ll_police block is hidden for every device type.
        ll_police.setVisibility(View.GONE);
        // An empty or unrecognised deviceType skips the switch and keeps the layout's default
        // visibility; the details are still loaded below.
        if(!StringUtils.isEmpty(deviceType)){
            switch (deviceType) {
                case "1": //摄像头
                    tv_name_hint.setText("摄像头名称");
                    ll_plot_name.setVisibility(View.VISIBLE);
                    ll_aisle_list.setVisibility(View.GONE);
                    ll_select_time.setVisibility(View.VISIBLE);
                    break;
                case "2": //录像机
                    tv_name_hint.setText("录像机名称");
                    ll_plot_name.setVisibility(View.GONE);
                    ll_aisle_list.setVisibility(View.VISIBLE);
                    ll_select_time.setVisibility(View.VISIBLE);
                    // Two columns, with vertical scrolling turned off so the grid does not scroll
                    // on its own inside the page.
                    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(activity, 2) {
                        @Override
                        public boolean canScrollVertically() {
                            //禁止滑动
                            return false;
                        }
                    };
                    mRecyclerView.setLayoutManager(layoutManager);
                    // Starts with no data; the channel list reply (request 3) fills it.
                    aisleAdapter = new AisleEquipmentAdapter(activity, null);
                    mRecyclerView.setAdapter(aisleAdapter);
                    loadChannelList(); //依据录像机 获取通道
                    setAisleItemClickListener();
                    break;
                case "3": //智控器
                    tv_name_hint.setText("智控仪名称");
                    ll_plot_name.setVisibility(View.GONE);
                    ll_aisle_list.setVisibility(View.GONE);
                    ll_select_time.setVisibility(View.GONE);
                    break;
            }
        }
        // Runs for every device type, after the layout has been adjusted.
        loadDeviceInfo();
    }

    /**
     * Shows the loading indicator and requests the device details as request 1, with the id
     * appended to the path; onResponse hides the indicator and fills the views in case 1.
     */
    public final void loadDeviceInfo() {
        showDefaultLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("id",""+equipmentId);
        String url = "https://api.service.example/prod-api/mobile/device/" +equipmentId;
        HttpRequest.create(1, HttpMethod.Get, url,SensorInfoModel.class)
                .isBindToLifecycle(false)
                .execute(this);
    }
    /**
     * 通道列表
     **/
    public final void loadChannelList() {
        // Fetches the recorder's channels as request 3, filtered by the farmId stored in
        // preferences and by this device id; onResponse case 3 fills the grid.
        Map<String, Object> params = new HashMap<>();
        params.put("farmId", PrefsUtils.getString(activity, "farmId") + "");
        params.put("deviceId", equipmentId + "");
        HttpRequest.create(3, HttpMethod.Get, "https://api.service.example/prod-api/mobile/channel/listChannelAll", DeviceAndChannelListModel.class)
                .putParams(params)
                .execute(this);
    }
    /**
     * Created on the first call to showTimePicker and reused; its callback is replaced on every
     * call.
     */
    public TimePickerBuilder timePickerDialog;
    /**
     * Opens a time picker; a chosen time is shown at once and saved as the capture time through
     * request 2.
     */
    public final void showTimePicker() {
        if (timePickerDialog == null) {
            timePickerDialog = new TimePickerBuilder(activity);
        }
        timePickerDialog.setCallback(new TimePickerDialog.TimePickerCallback() {
            @Override
            public void onTimeSelected(final int[] time) {
                // The first two values are joined with a colon and no padding, so {9, 5} gives
                // "9:5".
                String timeStr = time[0] + ":" + time[1];
                tv_take_time.setText(timeStr);
                // Set before the request so that onResponse case 2 treats this as a time edit and
                // does not post the list refresh.
                editType = 2;
                putEquipmentInfo("","","",timeStr+"");
            }

            @Override
            public void onCancel() {

            }
        });
        timePickerDialog.build().show();
    }
    //通道列表点击 跳转H5看视频
    public final void setAisleItemClickListener() {
        // Must run after aisleAdapter is created; the tapped channel is passed whole to
        // MonitorPlayWebViewActivity under the extra "equipmentInfo".
        aisleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EquipmentInfo item = aisleAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.setClass(activity, MonitorPlayWebViewActivity.class);
                intent.putExtra("equipmentInfo", item);
                startActivity(intent);
            }
        });
    }
    /**
     * Shown when location permission is granted but location is off. The positive button opens the
     * system location settings and the negative button shows a toast. Back presses and taps
     * outside do not dismiss it.
     */
    public final void showLocationDialog() {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("请打开位置定位服务")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ToastUtils.show("位置未开");
                    }
                })
                .setCancelable(false)
                .show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3002 is the request code onViewClicked uses to open MapSearchActivity; a null intent,
        // another result code or an empty coordinate leaves the device unchanged.
        if(requestCode == 3002 && data != null){
            if(resultCode == MapSearchActivity.resultCode){
                String latitude = data.getStringExtra("latitude");
                String longitude = data.getStringExtra("longitude");
                if(!StringUtils.isEmpty(latitude) && !StringUtils.isEmpty(longitude)){
                    // Marks a coordinate edit; putEquipmentInfo takes longitude before latitude.
                    editType = 1;
                    putEquipmentInfo("",longitude,latitude,"");
                }
            }
        }
    }

    /**
     * Receives the clicks forwarded by the view binding and dispatches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_eq_name:
                showEditNameDialog();
                break;
            case R.id.tv_log_lat:
                // Picking a place on the map needs both location permission and location turned
                // on; each failed check stops with its own message.
                if (PermissionHelper.getInstance(activity).checkPermissions(PermissionHelper.locationPermissions)) {
                    if (PermissionHelper.isGpsEnabled(activity)) {
                        ActivityLauncher.startActivityForResult(activity, MapSearchActivity.class, 3002);

                    } else {
                        showLocationDialog();
                    }
                } else {
                    ToastUtils.show("请设置位置权限");
                }
                break;
            // Both the plot name and the device code open AddEquipmentActivity for this device.
            // deviceType "3" is sent as "0" and any other value is sent unchanged, so "2" stays
            // "2".
            case R.id.tv_plot_name:
            case R.id.tv_code:
                Intent intent = new Intent();
                intent.setClass(getContext(), AddEquipmentActivity.class);
                // AddEquipmentActivity numbers the controller "0", the server "3".
                intent.putExtra("equipmentType", "3".equals(deviceType) ? "0" : deviceType);
                intent.putExtra("deviceId", equipmentId);
                startActivity(intent);
                break;
            case R.id.ll_time_set:
                showTimePicker();
                break;
            case R.id.ll_police_set:
                ActivityLauncher.startActivity(getActivity(), EqPoliceSmartSetActivity.class);
                break;
        }
    }

    /**
     * Set just before each putEquipmentInfo call and read when its reply arrives; only 0 posts the
     * list refresh.
     */
    public int editType = 0; // 0:name 1:位置坐标  2：抓拍时间
    /**
     * Reuses one InputDialog and replaces its listeners each time it is shown. An empty name keeps
     * the dialog open and shows a toast; a non-empty name is sent through request 2 and the dialog
     * closes.
     */
    public final void showEditNameDialog() {
        if (inputDialog == null) {
            inputDialog = new InputDialog(activity);
        }
        inputDialog.setTitle("设备名称修改");
        inputDialog.setHint("请输入设备名称");
        inputDialog.setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDialog.dismiss();
            }
        });
        inputDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String typeName = inputDialog.getInputText();
                if (!StringUtils.isEmpty(typeName)) {
                    editType = 0;
                    putEquipmentInfo(typeName,"","","");
                    inputDialog.dismiss();
                } else {
                    ToastUtils.show("请输入设备名称");
                }
            }
        });
        inputDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDialog.dismiss();
            }
        });
        inputDialog.show();
    }

    /**
     * Sends a PUT of a JSON map as request 2. The id is always included and each other field only
     * when it is non-empty, so callers pass "" for values they leave unchanged; a time edit, for
     * example, sends only id and captureTime.
     */
    public final void putEquipmentInfo(String editName, String editLon,String editLat,String editCaptureTime){
        showDefaultLoading();
        Map<String, String> params = new HashMap<>();
        params.put("id", equipmentId);
        if (!StringUtils.isEmpty(editName)) {
            params.put("deviceName", editName);
        }
        if (!StringUtils.isEmpty(editLon)) {
            params.put("lon", editLon);
        }
        if (!StringUtils.isEmpty(editLat)) {
            params.put("lat", editLat);
        }

        if (!StringUtils.isEmpty(editCaptureTime)) {
            params.put("captureTime", editCaptureTime);
        }
        HttpRequest.create(2, HttpMethod.Put, "https://api.service.example/prod-api/mobile/device", BaseDataModel.class)
                .isBindToLifecycle(false)
                .putJsonParams(gson.toJson(params))
                .execute(this);
    }
    @Override
    public void onResponse(ResponseResult responseResult) {
        // The loading indicator is hidden before the success check so a failed request does not
        // leave it showing; failures are otherwise ignored.
        hideLoading();
        if (!responseResult.success) {
            return;
        }
        // Request ids are 1 for device details, 2 for a device edit and 3 for the channel list.
        switch ((Integer) responseResult.requestId) {
            case 1: //查询设备详情
                SensorInfoModel sensorInfoModel = (SensorInfoModel) responseResult.data;
                if (!StringUtils.isEmpty(sensorInfoModel)) {
                    if (!StringUtils.isEmpty(sensorInfoModel)) {
                        EquipmentInfo dataBean = sensorInfoModel.getData();
                        if (!StringUtils.isEmpty(dataBean)) {
                            // This local deviceType comes from the server and only picks the icon;
                            // it changes neither the field nor the layout chosen in initViews.
                            String deviceType = dataBean.getDeviceType(); //1:摄像头 2：录像机 3：智控器
                            if (!StringUtils.isEmpty(deviceType)) {
                                switch (deviceType) {
                                    case "1": //摄像头
                                        imgEq.setImageResource(R.mipmap.eq_sx);
                                        break;
                                    case "2": //录像机
                                        imgEq.setImageResource(R.mipmap.eq_lxj);
                                        break;
                                    case "3": //智控器
                                        imgEq.setImageResource(R.mipmap.eq_security);
                                        break;
                                }
                            }
                            // Unknown brand codes leave the brand label as it was.
                            String deviceBrand = dataBean.getDeviceBrand();//1：萤石云 2：宇视云 3：国标
                            if (!StringUtils.isEmpty(deviceBrand)) {
                                switch (deviceBrand) {
                                    case "1":
                                        tvSbName.setText("萤石云");
                                        break;
                                    case "2":
                                        tvSbName.setText("宇视云");
                                        break;
                                    case "3":
                                        tvSbName.setText("国标");
                                        break;
                                }

                            }
                            String deviceSerial = dataBean.getDeviceSerial(); //设备序列号
                            // Each text is set only when its value is non-empty, so a missing
                            // value keeps whatever the view already showed.
                            if (!StringUtils.isEmpty(deviceSerial)) {
                                tvCode.setText(deviceSerial);
                            }
                            String deviceName = dataBean.getDeviceName(); //设备名称
                            if (!StringUtils.isEmpty(deviceName)) {
                                tvEqName.setText(deviceName);
                            }
                            String plotName = dataBean.getPlotName(); //地块名称
                            if (!StringUtils.isEmpty(plotName)) {
                                tv_plot_name.setText(plotName);
                            }
                            String captureTime = dataBean.getCaptureTime(); //抓拍时间
                            if(!StringUtils.isEmpty(captureTime)){
                                tv_take_time.setText(captureTime);
                            }
                            String lon = dataBean.getLon(); //经度
                            String lat = dataBean.getLat(); //纬度
                            // Shown as "lon,lat", so lon 113.2 and lat 23.1 give "113.2,23.1"; if
                            // either is empty the text stays unchanged.
                            if (!StringUtils.isEmpty(lon) && !StringUtils.isEmpty(lat)) {
                                tv_log_lat.setText(lon + "," + lat);
                            }
                        }
                    }
                }
                break;
            case 2:  //编辑设备信息
                BaseDataModel baseDataModel = (BaseDataModel) responseResult.data;
                if (!StringUtils.isEmpty(baseDataModel)) {
                    ToastUtils.show(baseDataModel.getMsg()+"");
                    // Only a name change posts the refresh event for the equipment list; every
                    // successful edit reloads this screen's details.
                    if(editType == 0){ //修改名字
                        EventBus.getDefault().post(new CommonEvent("EquipmentListFragment_refresh"));
                    }
                    loadDeviceInfo();
                }
                break;
            case 3: //通道列表
                DeviceAndChannelListModel deviceAndChannelListModel = (DeviceAndChannelListModel) responseResult.data;
                if (!StringUtils.isEmpty(deviceAndChannelListModel)) {
                    List<EquipmentInfo> dataBeanList = deviceAndChannelListModel.getData();
                    // An empty list leaves the count and the grid as they were; otherwise the
                    // adapter's data is replaced with the new list and the count is updated.
                    if (!StringUtils.isEmpty(dataBeanList) && dataBeanList.size() > 0) {
                        tv_aisle_num.setText(dataBeanList.size() + "");
                        aisleAdapter.setNewInstance(dataBeanList);
                    }
                }
                break;
        }
    }
}
