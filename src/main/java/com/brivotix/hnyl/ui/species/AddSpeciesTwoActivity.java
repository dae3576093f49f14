/*
 * Second step of adding a planting or breeding item: it reads the item chosen earlier from the
 * launch bundle, shows only the form section for its breed type (plant, culture or livestock), and
 * posts the filled form to the server. initView reads the bundle, then initOptions fills the
 * picker lists and default values, and fetches the farm's plots unless a plot was passed in.
 * Option and date pickers write their choice straight into the section's TextViews;
 * selectedPlotIds and pickerTarget are shared state that the pickers set and that submission and
 * the date callback read. Both network calls report back to onResponse, which tells them apart by
 * request id: 1 for the plot list, 2 for the submit.
 */
package com.brivotix.hnyl.ui.species;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.BaseDataModel;
import com.brivotix.hnyl.model.CommonEvent;
import com.brivotix.hnyl.model.home.HomePlotListModel;
import com.brivotix.hnyl.model.plot.PlotDataInfo;

import app.http.HttpRequest;
import app.http.RequestBuilder;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;
import app.data.request.HttpMethod;
import app.base.dialog.DatePickerDialog;
import app.base.dialog.PickerDialog;
import app.lunar.PrefsUtils;
import app.base.dialog.DateUtils;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;
import butterknife.BindView;
import butterknife.OnClick;
import org.greenrobot.eventbus.EventBus;
import app.navigation.ActivityLauncher;
import app.upgrade.CalendarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ResponseListener so that the plot list request and the submit request both return to
 * onResponse, keyed by the ids given to HttpRequest.create.
 */
public class AddSpeciesTwoActivity extends BaseActivity implements ResponseListener {
    @BindView(R.id.base_back_img)
    public ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    public TextView baseTitleTv;

    //种植兼生产
    @BindView(R.id.ll_plant)
    public LinearLayout llPlant;

    @BindView(R.id.ll_plant_standard)
    public LinearLayout llPlantStandard;
    @BindView(R.id.tv_plant_standard)
    public TextView tvPlantStandard;
    @BindView(R.id.ll_plant_way)
    public LinearLayout llPlantWay;
    @BindView(R.id.tv_plant_way)
    public TextView tvPlantWay;
    @BindView(R.id.tv_plant_time_hint)
    public TextView tv_plant_time_hint;
    @BindView(R.id.ll_plant_job_way)
    public LinearLayout llPlantJobWay;
    @BindView(R.id.tv_plant_job_way)
    public TextView tvPlantJobWay;
    @BindView(R.id.ll_plant_plot)
    public LinearLayout llPlantPlot;
    @BindView(R.id.tv_plant_plot)
    public TextView tvPlantPlot;
    @BindView(R.id.ll_plant_live_time)
    public LinearLayout llPlantLiveTime;
    @BindView(R.id.tv_plant_live_time)
    public TextView tvPlantLiveTime;

    //水产
    @BindView(R.id.ll_aquatic)
    public LinearLayout llAquatic;
    @BindView(R.id.ll_aquatic_standard)
    public LinearLayout llAquaticStandard;
    @BindView(R.id.tv_aquatic_standard)
    public TextView tvAquaticStandard;
    @BindView(R.id.ll_aquatic_plot)
    public LinearLayout llAquaticPlot;
    @BindView(R.id.tv_aquatic_plot)
    public TextView tvAquaticPlot;
    @BindView(R.id.ll_aquatic_time)
    public LinearLayout llAquaticTime;
    @BindView(R.id.tv_aquatic_time)
    public TextView tvAquaticTime;
    @BindView(R.id.ll_aquatic_num)
    public LinearLayout llAquaticNum;
    @BindView(R.id.et_aquatic_num)
    public EditText etAquaticNum;
    @BindView(R.id.tv_aquatic_unit)
    public TextView tvAquaticUnit;

    //畜牧
    @BindView(R.id.ll_livestock)
    public LinearLayout llLivestock;
    @BindView(R.id.ll_livestock_plot)
    public LinearLayout llLivestockPlot;
    @BindView(R.id.tv_livestock_plot)
    public TextView tvLivestockPlot;
    @BindView(R.id.ll_livestock_time)
    public LinearLayout llLivestockTime;
    @BindView(R.id.tv_livestock_time)
    public TextView tvLivestockTime;
    @BindView(R.id.ll_livestock_batch)
    public LinearLayout llLivestockBatch;
    @BindView(R.id.et_livestock_batch)
    public EditText etLivestockBatch;
    @BindView(R.id.ll_livestock_aga)
    public LinearLayout llLivestockAga;
    @BindView(R.id.et_livestock_aga)
    public EditText etLivestockAga;
    @BindView(R.id.ll_livestock_entry_num)
    public LinearLayout llLivestockEntryNum;
    @BindView(R.id.et_livestock_entry_num)
    public EditText etLivestockEntryNum;
    @BindView(R.id.tv_livestock_entry_unit)
    public TextView tvLivestockEntryUnit;
    @BindView(R.id.ll_livestock_ear)
    public LinearLayout llLivestockEar;
    @BindView(R.id.tv_livestock_ear_num)
    public TextView tvLivestockEarNum;

    @BindView(R.id.ll_to_government)
    public LinearLayout llToGovernment;
    @BindView(R.id.img_to_government)
    public ImageView imgToGovernment;
    @BindView(R.id.rl_submit)
    public RelativeLayout rlSubmit;
    @BindView(R.id.btn_complete)
    public TextView btnComplete;

    /**
     * Read from preferences in initView and sent with both the plot list query and the submit
     * body.
     */
    public String farmId;
    /**
     * Expected to be "plant", "culture" or "livestock". It picks the visible section, which
     * validation rules apply, and which extra keys submitSpecies sends. Any other value, or an
     * empty one, skips all three.
     */
    public String breedType;
    public String productName;
    /**
     * Shown as the count unit beside the aquatic and livestock number fields, but only when it is
     * non-empty.
     */
    public String breedUnit;
    public String productItemId;
    /**
     * Starts false and is flipped by the ll_to_government click. imgToGovernment's selected state
     * mirrors it so the checkbox image matches.
     */
    public boolean toGovernment = false;
    /**
     * Id sent as "plotId". It is set from the fixed plotId in initOptions, by the plot picker
     * (type 5), or by onActivityResult. Validation checks this id rather than the label text,
     * because the id is what the request carries.
     */
    public String selectedPlotIds;
    /**
     * When the bundle gives a non-empty plotName, the plot is fixed. Its name fills all three plot
     * labels, and the plot pickers return early without opening.
     */
    public String plotId, plotName;

    public Dialog optionPickerDialog;
    public Dialog timePickerDialog;
    /**
     * One date callback serves all three date fields, so each click sets this value before
     * showDatePicker runs. The callback reads it when the user confirms, to decide which TextView
     * gets the date.
     */
    public int pickerTarget = 0; // 0: 种植生产日期, 1: 水产投苗时间, 2: 畜牧入栏时间
    /**
     * These three lists are refilled on each initOptions call; clear() comes first so the entries
     * do not build up.
     */
    public List<String> standardOptions = new ArrayList<>();
    public List<String> wayOptions = new ArrayList<>();
    public List<String> jobWayOptions = new ArrayList<>();
    /**
     * Filled only by the reply to request 1, which appends to it. Until that reply arrives, the
     * list is empty and the plot pickers show a toast instead of opening.
     */
    public List<PlotDataInfo> plotList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_species_two;
    }

    @Override
    public void initView() {
        baseTitleTv.setText("添加种养品种");

        farmId = PrefsUtils.getString(activity, "farmId");

        // The launching intent must carry a bundle under "mBundle". Without it, bundle is null and
        // the getString calls that follow throw.
        Bundle bundle = getIntent().getBundleExtra("mBundle");
        breedType = bundle.getString("breedType");
        productItemId = bundle.getString("productItemId");
        productName = bundle.getString("productName");
        breedUnit = bundle.getString("breedUnit");
        plotId = bundle.getString("plotId");
        plotName = bundle.getString("plotName");

        // Only the section that matches breedType is made visible. An unknown type leaves the
        // layout's own visibility untouched.
        if (!StringUtils.isEmpty(breedType)) {
            switch (breedType) {
                case "plant":
                    llPlant.setVisibility(View.VISIBLE);
                    llAquatic.setVisibility(View.GONE);
                    llLivestock.setVisibility(View.GONE);
                    break;
                case "culture":
                    llPlant.setVisibility(View.GONE);
                    llAquatic.setVisibility(View.VISIBLE);
                    llLivestock.setVisibility(View.GONE);
                    break;
                case "livestock":
                    llPlant.setVisibility(View.GONE);
                    llAquatic.setVisibility(View.GONE);
                    llLivestock.setVisibility(View.VISIBLE);
                    break;
            }
        }
        llLivestockEar.setVisibility(View.GONE);//耳标影藏

        if (!StringUtils.isEmpty(breedUnit)) {
            tvAquaticUnit.setText(breedUnit);
            tvLivestockEntryUnit.setText(breedUnit);
        }

        if (toGovernment) {
            imgToGovernment.setSelected(true);
        } else {
            imgToGovernment.setSelected(false);
        }

        // Must run after the bundle fields are read, because initOptions decides from plotName and
        // plotId whether to fetch plots.
        initOptions();
    }

    @OnClick({R.id.base_back_img, R.id.tv_plant_standard, R.id.tv_plant_way, R.id.tv_plant_job_way, R.id.tv_plant_plot, R.id.tv_plant_live_time, R.id.tv_aquatic_standard, R.id.tv_aquatic_plot, R.id.tv_aquatic_time, R.id.tv_livestock_plot, R.id.tv_livestock_time, R.id.tv_livestock_ear_num, R.id.ll_to_government, R.id.btn_complete})
    public void onViewClicked(View view) {
        // Proceeds only when isFastClick returns true, so clicks it rejects are ignored for every
        // view in the list.
        if (!isFastClick()) return;
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.ll_to_government:
                if (toGovernment) {
                    imgToGovernment.setSelected(false);
                    toGovernment = false;
                } else {
                    imgToGovernment.setSelected(true);
                    toGovernment = true;
                }
                break;

            case R.id.tv_plant_standard:
                showOptionPicker("选择种植标准", tvPlantStandard, 1);
                break;
            case R.id.tv_plant_way:
                showOptionPicker("选择种植方式", tvPlantWay, 2);
                break;
            case R.id.tv_plant_job_way:
                showOptionPicker("选择作业方式", tvPlantJobWay, 3);
                break;
            case R.id.tv_plant_plot:
                // A plot passed in by the caller is fixed, so the picker stays closed. The same
                // guard repeats for the aquatic and livestock plot fields.
                if (!StringUtils.isEmpty(plotName)) {//地块固定不能选择
                    return;
                }
                // The list can still be empty while request 1 is in flight, or when the farm has
                // no plots. Either way a toast replaces the picker.
                if (plotList.size() <= 0) {
                    ToastUtils.showToast("暂无地块,请新增地块！");
                    return;
                }
                showOptionPicker("选择种植地块", tvPlantPlot, 5);
                break;
            case R.id.tv_aquatic_plot:
                if (!StringUtils.isEmpty(plotName)) {//地块固定不能选择
                    return;
                }
                if (plotList.size() <= 0) {
                    ToastUtils.showToast("暂无地块,请新增地块！");
                    return;
                }
                showOptionPicker("选择养殖地块", tvAquaticPlot, 5);
                break;
            case R.id.tv_livestock_plot:
                if (!StringUtils.isEmpty(plotName)) {//地块固定不能选择
                    return;
                }
                if (plotList.size() <= 0) {
                    ToastUtils.showToast("暂无地块,请新增地块！");
                    return;
                }
                showOptionPicker("选择养殖地块", tvLivestockPlot, 5);
                break;
            // Each date field sets its own pickerTarget (0 plant, 1 aquatic, 2 livestock) before
            // opening the shared date picker.
            case R.id.tv_plant_live_time:
                pickerTarget = 0;
                showDatePicker(CalendarUtils.getCurrentDate());
                break;
            case R.id.tv_aquatic_standard:
                showOptionPicker("选择养殖方式", tvAquaticStandard, 4);
                break;
            case R.id.tv_aquatic_time:
                pickerTarget = 1;
                showDatePicker(CalendarUtils.getCurrentDate());
                break;
            case R.id.tv_livestock_time:
                pickerTarget = 2;
                showDatePicker(CalendarUtils.getCurrentDate());
                break;
            case R.id.tv_livestock_ear_num:
                // Opens the ear tag screen without waiting for a result. The ear tag row itself is
                // hidden in initView.
                ActivityLauncher.startActivity(activity, AddEarTagActivity.class);
                break;
            case R.id.btn_complete:
                // Checks each field of the active section in order. The first empty one shows its
                // toast and returns, so nothing is sent. With an empty or unknown breedType no
                // check runs and submitSpecies is called directly.
                if (!StringUtils.isEmpty(breedType)) {
                    switch (breedType) {
                        case "plant":
                            String plantStandard = tvPlantStandard.getText().toString();
                            String plantWay = tvPlantWay.getText().toString();
                            String jobWay = tvPlantJobWay.getText().toString();
                            String time = tvPlantLiveTime.getText().toString();
                            if (StringUtils.isEmpty(plantStandard)) {
                                ToastUtils.showToast("请选择种植标准");
                                return;
                            }
                            if (StringUtils.isEmpty(plantWay)) {
                                ToastUtils.showToast("请选择种植方式");
                                return;
                            }
                            if (StringUtils.isEmpty(jobWay)) {
                                ToastUtils.showToast("请选择作业方式");
                                return;
                            }
                            // Checks the id rather than tvPlantPlot's text. A fixed plotName with
                            // an empty plotId shows a label but leaves this null, so this check
                            // stops the submit.
                            if (StringUtils.isEmpty(selectedPlotIds)) {
                                ToastUtils.showToast("请选择种植地块");
                                return;
                            }
                            if (StringUtils.isEmpty(time)) {
                                ToastUtils.showToast("请选择直播时间");
                                return;
                            }
                            break;
                        case "culture":
                            //水产
                            if (StringUtils.isEmpty(tvAquaticStandard.getText().toString())) {
                                ToastUtils.showToast("请选择种植方式");
                                return;
                            }
                            if (StringUtils.isEmpty(selectedPlotIds)) {
                                ToastUtils.showToast("请选择养殖地块");
                                return;
                            }
                            if (StringUtils.isEmpty(tvAquaticTime.getText().toString())) {
                                ToastUtils.showToast("请选择投苗时间");
                                return;
                            }
                            if (StringUtils.isEmpty(etAquaticNum.getText().toString())) {
                                ToastUtils.showToast("请输入养殖数量");
                                return;
                            }
                            break;
                        case "livestock":
                            if (StringUtils.isEmpty(selectedPlotIds)) {
                                ToastUtils.showToast("请选择养殖地块");
                                return;
                            }
                            if (StringUtils.isEmpty(tvLivestockTime.getText().toString())) {
                                ToastUtils.showToast("请选择入栏时间");
                                return;
                            }
                            if (StringUtils.isEmpty(etLivestockBatch.getText().toString())) {
                                ToastUtils.showToast("请输入批次号");
                                return;
                            }
                            if (StringUtils.isEmpty(etLivestockAga.getText().toString())) {
                                ToastUtils.showToast("请输入日龄");
                                return;
                            }
                            if (StringUtils.isEmpty(etLivestockEntryNum.getText().toString())) {
                                ToastUtils.showToast("请输入入栏数量");
                                return;
                            }
                            break;
                    }
                }
                submitSpecies();
                break;
        }
    }

    /**
     * This builds the JSON body for request id 2; the reply is handled under case 2 of
     * onResponse.
     */
    public final void submitSpecies() {
        // The loading indicator shown here is hidden at the start of onResponse, whatever the
        // outcome.
        showLoading();
        Map<String, String> params = new HashMap<>();
        // The "" + value concatenation turns a null field into the text "null". For example, a
        // bundle without productName sends name as "null" rather than leaving the key out.
        params.put("name", "" + productName);
        params.put("farmId", "" + farmId);
        params.put("plotId", "" + selectedPlotIds);
        params.put("productItemId", "" + productItemId);

        // Adds the keys for the breed type on top of the shared four. For plant these are
        // plantStandard, plantWay, workWay and breedTime. For culture, the aquatic mode goes under
        // plantWay, plus breedTime and breedCount. For livestock they are breedTime, lotNum,
        // dayAge and breedCount.
        if (!StringUtils.isEmpty(breedType)) {
            switch (breedType) {
                case "plant":
                    params.put("plantStandard", "" + tvPlantStandard.getText().toString());
                    params.put("plantWay", "" + tvPlantWay.getText().toString());
                    params.put("workWay", "" + tvPlantJobWay.getText().toString());
                    params.put("breedTime", "" + tvPlantLiveTime.getText().toString());
                    break;
                case "culture":
                    //水产
                    params.put("plantWay", "" + tvAquaticStandard.getText().toString());
                    params.put("breedTime", "" + tvAquaticTime.getText().toString());
                    params.put("breedCount", "" + etAquaticNum.getText().toString());
                    break;
                case "livestock":
                    params.put("breedTime", "" + tvLivestockTime.getText().toString());
                    params.put("lotNum", "" + etLivestockBatch.getText().toString());
                    params.put("dayAge", "" + etLivestockAga.getText().toString());
                    params.put("breedCount", "" + etLivestockEntryNum.getText().toString());
                    break;
            }
        }
        // The map is serialized with gson and sent as the JSON body.
        HttpRequest.create(2, HttpMethod.Json, "https://api.service.example/prod-api/mobile/plotProduct", BaseDataModel.class)
                .putJsonParams(gson.toJson(params))
                .execute(this);
    }

    /**
     * Request id 1 fetches every plot of the farm with filter set to "1". Its reply is appended to
     * plotList in onResponse.
     */
    public final void loadPlots() {
        Map<String, String> params = new HashMap<>();
        params.put("farmId", farmId + "");
        params.put("filter", "1");
        HttpRequest.create(1, HttpMethod.Get, "https://api.service.example/prod-api/mobile/plot/listAll", HomePlotListModel.class)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void onResponse(ResponseResult response) {
        // Called for both request ids, so the loading shown by submitSpecies is cleared here even
        // when the reply belongs to the plot list.
        hideLoading();
        // The id comes back as the value passed to HttpRequest.create: 1 from loadPlots, 2 from
        // submitSpecies. Any other id falls through and does nothing.
        int requestId = (Integer) response.requestId;
        switch (requestId) {
            case 1:
                if (response.success) {
                    HomePlotListModel mInfo = (HomePlotListModel) response.data;
                    if (!StringUtils.isEmpty(mInfo)) {
                        List<PlotDataInfo> data = mInfo.getData();
                        if (!StringUtils.isEmpty(data) && data.size() > 0) {
                            // addAll appends, so a second plot load would list each plot twice. An
                            // empty or null data list leaves plotList unchanged.
                            plotList.addAll(data);
                        }
                    }
                }
                break;
            case 2:
                if (response.success) {
                    BaseDataModel mInfo = (BaseDataModel) response.data;
                    if (!StringUtils.isEmpty(mInfo)) {
                        ToastUtils.showToast("添加成功");
                        // On success, the AddSpeciesActivity held in its static instance field is
                        // finished first. Then a "SourceFragment_refresh" CommonEvent is posted so
                        // subscribers can reload, and this screen closes. A failed reply only
                        // hides the loading and leaves the form open.
                        AddSpeciesActivity.instance.finish();
                        EventBus.getDefault().post(new CommonEvent("SourceFragment_refresh"));
                        finish();
                    }
                }
                break;
        }
    }

    public final void initOptions() {
        // 种植标准选项
        standardOptions.clear();
        standardOptions.add("有机");
        standardOptions.add("绿色");
        standardOptions.add("普通");

        //种植方式选项
        wayOptions.clear();
        wayOptions.add("移栽");
        wayOptions.add("直播");

        // 作业方式选项
        jobWayOptions.clear();
        jobWayOptions.add("人工");
        jobWayOptions.add("机械");

        // One current date string is the default for all three date fields, so a user who never
        // opens the date picker still passes the date check.
        String currentData = DateUtils.getDate();

        tvPlantJobWay.setText("人工");
        tvPlantLiveTime.setText("" + currentData);

        tvAquaticTime.setText("" + currentData);
        tvLivestockTime.setText("" + currentData);

        // The default planting way "移栽" is set together with its matching time hint. Picker type 2
        // keeps the hint in step when the way changes.
        tvPlantWay.setText("移栽");
        tv_plant_time_hint.setText("移栽时间");

        // A passed-in plotName fills all three plot labels. selectedPlotIds is copied from plotId
        // only when plotId is also non-empty. With no plotName, the plots are fetched so the
        // picker has entries.
        if (!StringUtils.isEmpty(plotName)) {
            tvPlantPlot.setText(plotName);
            tvAquaticPlot.setText(plotName);
            tvLivestockPlot.setText(plotName);
            if (!StringUtils.isEmpty(plotId)) {
                selectedPlotIds = plotId;
            }
        } else {
            loadPlots();
        }
    }

    /**
     * list is expected to hold year, month and day at indexes 0, 1 and 2, as
     * CalendarUtils.getCurrentDate returns it. Each is passed on minus one as the picker's upper
     * limit.
     */
    public final void showDatePicker(List<Integer> list) {
        DatePickerDialog.DatePickerBuilder pickerBuilder = new DatePickerDialog.DatePickerBuilder(this);
        pickerBuilder.setListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // 日期格式 yyyy-MM-dd
                List<Integer> current = CalendarUtils.getCurrentDate();
                // Month and day below 10 get a leading zero. For example month 3 and day 7 become
                // "-03-07", while 11 and 12 stay "-11-12". This gives the yyyy-MM-dd text written
                // into the field.
                String today = current.get(0) + "-"
                        + (current.get(1) > 9 ? current.get(1) : "0" + current.get(1)) + "-"
                        + (current.get(2) > 9 ? current.get(2) : "0" + current.get(2));
                String selected = date[0] + "-"
                        + (date[1] > 9 ? date[1] : "0" + date[1]) + "-"
                        + (date[2] > 9 ? date[2] : "0" + date[2]);
                DateUtils.parseDate(today);
                DateUtils.parseDate(selected);
                // Routes the chosen date by pickerTarget. A value other than 0, 1 or 2 drops the
                // choice.
                switch (pickerTarget) {
                    case 0:
                        tvPlantLiveTime.setText(selected);
                        break;
                    case 1:
                        tvAquaticTime.setText(selected);
                        break;
                    case 2:
                        tvLivestockTime.setText(selected);
                        break;
                }
            }

            @Override
            public void onCancel() {
            }
        });
        pickerBuilder.setTitle("选择时间");
        // Year, month and day limits each come from the matching element of list, each reduced by
        // one before it is passed to the builder.
        pickerBuilder.setMaxYear(list.get(0) - 1);
        pickerBuilder.setMaxMonth(list.get(1) - 1);
        pickerBuilder.setMaxDay(list.get(2) - 1);
        timePickerDialog = pickerBuilder.create();
        timePickerDialog.show();
    }

    /**
     * type picks the entry source: 1 standards, 2 planting ways, 3 and 4 the jobWayOptions list, 5
     * plot names. The label shows the picked text for every type, and only types 5 and 2 have
     * extra effects.
     */
    public final void showOptionPicker(String title, TextView targetView, int type) {
        List<String> dataList = new ArrayList<>();
        List<PlotDataInfo> shownPlots = new ArrayList<>();

        switch (type) {
            case 1:
                dataList.addAll(standardOptions);
                break;
            case 2:
                dataList.addAll(wayOptions);
                break;
            case 3:
            case 4:
                dataList.addAll(jobWayOptions);
                break;
            case 5:
                // Plots with an empty name are skipped here. The picked position therefore indexes
                // shownPlots, which holds only the plots that are listed.
                for (PlotDataInfo info : plotList) {
                    String name = info.getName();
                    if (!StringUtils.isEmpty(name)) {
                        dataList.add(name);
                        shownPlots.add(info);
                    }
                }
                break;
        }

        PickerDialog.PickerBuilder pickerBuilder = new PickerDialog.PickerBuilder(activity);
        pickerBuilder.setItems(dataList);
        // The picker always opens on the first entry, whatever the label currently shows.
        pickerBuilder.setCurrentItem(0);
        pickerBuilder.setTitle("取消");
        pickerBuilder.setOnPickListener(new PickerDialog.OnPickListener() {
            @Override
            public void onPicked(String string, int position) {
                // The label is written before the type-specific handling, so even for plots the
                // visible text is the picked name.
                targetView.setText(string);
                // 处理选择事件
                switch (type) {
                    case 5:
                        // position indexes shownPlots, which holds only the named plots in the
                        // same order as dataList. For example, with plots [A, "", B], picking
                        // position 1 yields B's id.
                        selectedPlotIds = shownPlots.get(position).getId();
                        break;
                    // Keeps the time hint label in step with the planting way. Any text other than
                    // the two known ways leaves the hint as it was.
                    case 2:
                        switch (string) {
                            case "移栽":
                                tv_plant_time_hint.setText("移栽时间");
                                break;
                            case "直播":
                                tv_plant_time_hint.setText("直播时间");
                                break;
                        }
                        break;
                }
            }

            @Override
            public void onCancel() {
            }
        });
        // Sets the real picker title after the listener, replacing the "取消" passed earlier.
        pickerBuilder.setTitle(title);
        optionPickerDialog = pickerBuilder.create();
        optionPickerDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1505 is handled, and only with non-null data. Its plotIdList extra
        // replaces selectedPlotIds for any request code.
        if (resultCode == 1505) {
            if (data != null) {
                selectedPlotIds = data.getStringExtra("plotIdList");
                String plotNameList = data.getStringExtra("plotNameList");

                // Request codes 1002, 1003 and 1004 choose the plant, aquatic or livestock plot
                // label for plotNameList. Other codes update the id but no label.
                switch (requestCode) {
                    case 1002:
                        tvPlantPlot.setText(plotNameList);
                        break;
                    case 1003:
                        tvAquaticPlot.setText(plotNameList);
                        break;
                    case 1004:
                        tvLivestockPlot.setText(plotNameList);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
