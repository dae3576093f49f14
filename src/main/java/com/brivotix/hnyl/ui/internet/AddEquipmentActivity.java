/*
 * Lets the user add or edit one device of three kinds, chosen by the equipmentType extra. The form
 * takes a binding brand, a serial number, a verification code, an install-point name and, for
 * cameras, a plot. With a deviceId extra the screen is in edit mode: initView requests the device
 * as request 3, and its reply fills the form and only then requests the plot list as request 2, so
 * the shown plot name can be matched to its id. Without a deviceId, plots load directly. Picker
 * choices write brandCode and plotId, which saveDevice sends as request 1 along with the re-read
 * text fields. A successful save posts refresh events over EventBus and closes the screen.
 */
package com.brivotix.hnyl.ui.internet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.BaseDataModel;
import com.brivotix.hnyl.model.CommonEvent;
import com.brivotix.hnyl.model.home.HomePlotListModel;
import com.brivotix.hnyl.model.internet.EquipmentInfo;
import com.brivotix.hnyl.model.internet.SelectHintModel;
import com.brivotix.hnyl.model.internet.SensorInfoModel;
import com.brivotix.hnyl.model.plot.PlotDataInfo;
import com.brivotix.hnyl.ui.ScanActivity;

import app.base.dialog.PickerDialog;
import app.data.request.HttpMethod;
import app.http.HttpRequest;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.lunar.PrefsUtils;
import app.util.LogUtil;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddEquipmentActivity extends BaseActivity implements ResponseListener {

    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public View baseDivider;
    public LinearLayout llPlot;
    public TextView tvSelectPlot;
    public TextView tvBrandName;
    public EditText etSerialNumber;
    public EditText etCode;
    public EditText etInstallName;
    public TextView tvInstallNameHint;
    public LinearLayout llScan;
    public TextView tvSave;
    public TextView tvCancel;

    /**
     * Must be non-null, since each switch on it here throws NullPointerException on null. Any
     * value other than "0", "1" or "2" matches no case, leaving the title, plot row and deviceType
     * unset.
     */
    public String equipmentType;
    /**
     * A non-empty value means edit mode: the title says edit, the device is loaded first, and
     * saving uses PUT with this id.
     */
    public String deviceId;

    /**
     * The brand id sent as deviceBrand. It is set by the brand picker or from the loaded device,
     * never parsed from the brand text.
     */
    public String brandCode;
    /**
     * Set by the plot picker, or by matching the loaded device's plot name against plotList. It is
     * sent only for equipmentType "1".
     */
    public String plotId;

    public Dialog dialog;

    /**
     * Filled once by fillBrandOptions; picker positions index it directly.
     */
    public List<SelectHintModel> brandOptions = new ArrayList<>();
    /**
     * Filled from the request-2 reply; the plot picker and the edit-mode name match both read it.
     */
    public List<PlotDataInfo> plotList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_equipment;
    }

    @Override
    public void initView() {
        // equipmentType picks the title, the hint and the plot row: "0" is a smart controller, "1"
        // a camera, "2" a video recorder. Only "1" makes the plot picker visible.
        equipmentType = getIntent().getStringExtra("equipmentType");
        deviceId = getIntent().getStringExtra("deviceId");
        PrefsUtils.getString3(activity, "farmId");
        int sign = -1;
        switch (equipmentType) {
            case "0":
                sign = 0;
                break;
            case "1":
                sign = 1;
                break;
            case "2":
                sign = 2;
                break;
        }
        switch (sign) {
            case 0:
                if (!StringUtils.isEmpty(deviceId)) {
                    baseTitleTv.setText("编辑智控仪");
                } else {
                    baseTitleTv.setText("新增智控仪");
                }
                llPlot.setVisibility(View.GONE);
                tvInstallNameHint.setText("智控仪/安装点名称");
                break;
            case 1:
                if (!StringUtils.isEmpty(deviceId)) {
                    baseTitleTv.setText("编辑摄像机");
                } else {
                    baseTitleTv.setText("新增摄像机");
                }
                llPlot.setVisibility(View.VISIBLE);
                tvInstallNameHint.setText("摄像机/安装点名称");
                break;
            case 2:
                if (!StringUtils.isEmpty(deviceId)) {
                    baseTitleTv.setText("编辑录像机");
                } else {
                    baseTitleTv.setText("新增录像机");
                }
                llPlot.setVisibility(View.GONE);
                tvInstallNameHint.setText("录像机/安装点名称");
                break;
        }

        // Edit mode defers loadPlots until the device reply arrives, so the plot name is on screen
        // before plots are matched against it.
        if (!StringUtils.isEmpty(deviceId)) {
            loadDeviceInfo();
        } else {
            loadPlots();
        }
        // The brand options are built locally, so they exist before any picker can open.
        fillBrandOptions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x00000409 is the same request code the scan button passes to startActivityForResult. A
        // non-empty scanResult replaces the serial number; any other result leaves it unchanged.
        if (requestCode == 0x00000409 && resultCode == Activity.RESULT_OK && data != null) {
            String result = data.getStringExtra("scanResult");
            if (!StringUtils.isEmpty(result)) {
                etSerialNumber.setText(result);
            }
        }
    }

    /**
     * Dispatches every button by view id; nothing happens unless isFastClick() returns true.
     */
    public void onViewClicked(View view) {
        if (!isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.tv_select_plot:
                showPickerDialog(tvSelectPlot, "选择地块", 2);
                break;
            case R.id.tv_brand_name:
                showPickerDialog(tvBrandName, "选择绑定方式/品牌", 1);
                break;
            case R.id.ll_scan:
                Intent intent = new Intent();
                intent.setClass(activity, ScanActivity.class);
                intent.putExtra("scanType", 1);
                startActivityForResult(intent, 0x00000409);
                break;
            case R.id.tv_save:
                // Each field is trimmed and has every space removed, not just the ends: "AB 12 C"
                // becomes "AB12C". The checks run in order, and the first empty field shows its
                // toast and stops the save.
                String brandName = tvBrandName.getText().toString().trim().replace(" ", "");
                String serialNumber = etSerialNumber.getText().toString().trim().replace(" ", "");
                String code = etCode.getText().toString().trim().replace(" ", "");
                String installName = etInstallName.getText().toString().trim().replace(" ", "");
                if (StringUtils.isEmpty(brandName)) {
                    ToastUtils.show("请选择绑定方式/品牌");
                    return;
                }
                if (StringUtils.isEmpty(serialNumber)) {
                    ToastUtils.show("请输入序列号");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                if (StringUtils.isEmpty(installName)) {
                    ToastUtils.show("请输入安装点名称");
                    return;
                }
                int categaryCode = -1;
                switch (equipmentType) {
                    case "0":
                        categaryCode = 0;
                        break;
                    case "1":
                        categaryCode = 1;
                        break;
                    case "2":
                        categaryCode = 2;
                        break;
                }
                // Only type "1" (camera) also requires the plot text; types "0" and "2" save
                // without one.
                switch (categaryCode) {
                    case 0:
                        break;
                    case 1:
                        String selectPlotName = tvSelectPlot.getText().toString().trim().replace(" ", "");
                        if (StringUtils.isEmpty(selectPlotName)) {
                            ToastUtils.show("请选择地块");
                            return;
                        }
                        break;
                    case 2:
                        break;
                }
                saveDevice();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * The id travels in the URL path, and the reply arrives as request 3.
     */
    public final void loadDeviceInfo() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + deviceId);
        String url = "https://api.farm.example/prod-api/mobile/device/" + deviceId;
        HttpRequest.create(3, HttpMethod.Get, url, SensorInfoModel.class).isBindToLifecycle(false).execute(this);
    }

    /**
     * Requests the farm's plots with filter "1" as request 2. It runs once per screen, either from
     * initView or after the device reply.
     */
    public final void loadPlots() {
        HashMap<String, String> params = new HashMap<>();
        params.put("farmId", PrefsUtils.getString3(activity, "farmId"));
        params.put("filter", "1");
        HttpRequest.create(2, HttpMethod.Get, "https://api.farm.example/prod-api/mobile/plot/listAll", HomePlotListModel.class).putParams(params).execute(this);
    }

    /**
     * Order matters: picker positions 0 to 3 map back to ids "1" to "4" through this list.
     */
    public final void fillBrandOptions() {
        SelectHintModel item1 = new SelectHintModel();
        item1.setId("1");
        item1.setNameStr("萤石云");
        SelectHintModel item2 = new SelectHintModel();
        item2.setId("2");
        item2.setNameStr("宇视云");
        SelectHintModel item3 = new SelectHintModel();
        item3.setId("3");
        item3.setNameStr("国标");
        SelectHintModel item4 = new SelectHintModel();
        item4.setId("4");
        item4.setNameStr("悦天");
        brandOptions.add(item1);
        brandOptions.add(item2);
        brandOptions.add(item3);
        brandOptions.add(item4);
    }

    /**
     * Re-reads the form fields with the same space stripping used by the validation in
     * onViewClicked. The brand text is read, but brandCode is what gets sent.
     */
    public final void saveDevice() {
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        tvBrandName.getText().toString().trim().replace(" ", "");
        String serialNumber = etSerialNumber.getText().toString().trim().replace(" ", "");
        String code = etCode.getText().toString().trim().replace(" ", "");
        String installName = etInstallName.getText().toString().trim().replace(" ", "");
        params.put("farmId", "" + PrefsUtils.getString3(activity, "farmId"));
        params.put("deviceBrand", "" + brandCode);
        params.put("deviceSerial", "" + serialNumber);
        params.put("validateCode", "" + code);
        params.put("deviceName", "" + installName);
        String url = "https://api.farm.example/prod-api/mobile/device";
        int s = -1;
        // equipmentType maps to deviceType as follows: "0" gives "3", "1" gives "1" plus plotId,
        // and "2" gives "2". The intermediate s values only select a case.
        switch (equipmentType) {
            case "0":
                s = 0;
                break;
            case "1":
                s = 2;
                break;
            case "2":
                s = 1;
                break;
        }
        switch (s) {
            case 0:
                params.put("deviceType", "3");
                break;
            case 1:
                params.put("deviceType", "2");
                break;
            case 2:
                params.put("deviceType", "1");
                params.put("plotId", "" + plotId);
                break;
        }
        // Edit mode adds the id and uses PUT; a new device uses the Json method. Both replies come
        // back as request 1.
        if (!StringUtils.isEmpty(deviceId)) {
            params.put("id", "" + deviceId);
            HttpRequest.create(1, HttpMethod.Put, url, BaseDataModel.class)
                    .putJsonParams(gson.toJson(params)).execute(this);
        } else {
            HttpRequest.create(1, HttpMethod.Json, url, BaseDataModel.class)
                    .putJsonParams(gson.toJson(params)).execute(this);
        }
    }

    @Override
    public void onResponse(ResponseResult response) {
        // The loading indicator is hidden for every reply; a failed reply of any request id is
        // then dropped without a message.
        hideLoading();
        int requestType = (int) response.requestId;
        if (!response.success) {
            return;
        }
        switch (requestType) {
            case 1:
                BaseDataModel baseDataModel = (BaseDataModel) response.data;
                if (!StringUtils.isEmpty(baseDataModel)) {
                    // EqSmartSetFragment_refresh is posted only when editing. The count and list
                    // refresh events are posted on every successful save, and then the screen
                    // closes.
                    if (!StringUtils.isEmpty(deviceId)) {
                        EventBus.getDefault().post(new CommonEvent("EqSmartSetFragment_refresh"));
                    }
                    EventBus.getDefault().post(new CommonEvent("InternetFragment_refresh_num"));
                    EventBus.getDefault().post(new CommonEvent("EquipmentListFragment_refresh"));
                    finish();
                }
                break;
            case 2:
                HomePlotListModel model = (HomePlotListModel) response.data;
                if (!StringUtils.isEmpty(model)) {
                    List<PlotDataInfo> list = model.getData();
                    if (!StringUtils.isEmpty(list) && list.size() > 0) {
                        plotList.addAll(list);
                        // In edit mode the plot name shown from the device reply is turned into
                        // plotId by name. The loop does not stop at a hit, so with duplicate names
                        // the last match wins. Example: plots [A id 5, B id 7, A id 9] with "A"
                        // shown give plotId 9.
                        if (!StringUtils.isEmpty(deviceId)) {
                            String plotName = tvSelectPlot.getText().toString();
                            for (PlotDataInfo item : plotList) {
                                String itemName = item.getName();
                                if (StringUtils.isEmpty(itemName)) {
                                    continue;
                                }
                                if (itemName.equals(plotName)) {
                                    plotId = item.getId();
                                    LogUtil.log("" + plotId);
                                }
                            }
                        }
                    }
                }
                break;
            case 3://获取设备详细信息
                SensorInfoModel sensorInfoModel = (SensorInfoModel) response.data;
                if (!StringUtils.isEmpty(sensorInfoModel)) {
                    if (!StringUtils.isEmpty(sensorInfoModel)) {
                        EquipmentInfo data = sensorInfoModel.getData();
                        if (!StringUtils.isEmpty(data)) {
                            String type = data.getDeviceType();
                            if (!StringUtils.isEmpty(type)) {
                                int sign = -1;
                                // Device type "1", which saveDevice sends for cameras, fills the
                                // plot text; type "2" and any other type leave it unchanged.
                                switch (type) {
                                    case "1":
                                        sign = 0;
                                        break;
                                    case "2":
                                        sign = 1;
                                        break;
                                }
                                switch (sign) {
                                    case 0:
                                        String plotName = data.getPlotName();
                                        if (!StringUtils.isEmpty(plotName)) {
                                            tvSelectPlot.setText(plotName);
                                        }
                                        break;
                                    case 1:
                                        break;
                                }
                            }
                            String brand = data.getDeviceBrand();
                            if (!StringUtils.isEmpty(brand)) {
                                brandCode = brand;
                                int sign = -1;
                                // Only codes "1" to "3" set a brand label. brandCode is stored for
                                // any non-empty code, so a code such as "4" is kept for saving
                                // while the brand text stays as it was.
                                switch (brand) {
                                    case "1":
                                        sign = 0;
                                        break;
                                    case "2":
                                        sign = 1;
                                        break;
                                    case "3":
                                        sign = 2;
                                        break;
                                }
                                switch (sign) {
                                    case 0:
                                        tvBrandName.setText("萤石云");
                                        break;
                                    case 1:
                                        tvBrandName.setText("宇视云");
                                        break;
                                    case 2:
                                        tvBrandName.setText("国标");
                                        break;
                                }
                            }
                            String sn = data.getDeviceSerial();
                            if (!StringUtils.isEmpty(sn)) {
                                etSerialNumber.setText(sn);
                            }
                            String vc = data.getValidateCode();
                            if (!StringUtils.isEmpty(vc)) {
                                etCode.setText(vc);
                            }
                            String sName = data.getDeviceName();
                            if (!StringUtils.isEmpty(sName)) {
                                etInstallName.setText(sName);
                            }
                            // Plots load only after the form is filled, so the plot-name match in
                            // the request-2 reply can find the shown name.
                            loadPlots();
                        }
                    }
                }
                break;
        }
    }

    /**
     * selectType 1 lists brands and 2 lists plots. The picked text goes into textView, and the
     * picked position sets brandCode or plotId.
     */
    public final void showPickerDialog(final TextView textView,
                                       String title, final int selectType) {
        List<String> strList = new ArrayList<>();
        final List<PlotDataInfo> shownPlots = new ArrayList<>();
        switch (selectType) {
            case 1:
                for (SelectHintModel hint : brandOptions) {
                    strList.add("" + hint.getNameStr());
                }
                break;
            case 2:
                // Plots without a name are skipped, so shownPlots stays parallel to strList and
                // the picked position is looked up there, not in plotList. Example: plotList [A,
                // unnamed, B] lists [A, B], and position 1 yields B.
                for (PlotDataInfo item : plotList) {
                    String itemName = item.getName();
                    if (!StringUtils.isEmpty(itemName)) {
                        strList.add(itemName);
                        shownPlots.add(item);
                    }
                }
                break;
        }
        PickerDialog.PickerBuilder builder = new PickerDialog.PickerBuilder(AddEquipmentActivity.this);
        builder.setItems(strList);
        builder.setCurrentItem(1);
        builder.setTitle("取消");
        builder.setOnPickListener(new PickerDialog.OnPickListener() {
            @Override
            public void onPicked(String text, int position) {
                textView.setText(text);
                switch (selectType) {
                    case 1:
                        brandCode = brandOptions.get(position).getId();
                        break;
                    case 2:
                        plotId = shownPlots.get(position).getId();
                        break;
                }
            }

            // Cancelling changes neither the text nor the stored ids.
            @Override
            public void onCancel() {

            }
        });
        builder.setTitle(title);
        dialog = builder.create();
        dialog.show();
    }
}
