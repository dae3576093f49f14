/*
 * Fetches one piece of equipment's sensor history over HTTP and plots it as two line series on one
 * chart. initView reads the equipment id from the launching intent, fills the colour palette and
 * sends request 2 with this activity as the listener. onResponse matches that id and turns each
 * returned row into one point in each of two lists. drawCharts then wraps both lists as chart
 * series and hands them to a fresh LineChartHelper. The point lists, the colour cursor and the
 * first-series flag are fields that onResponse resets before each draw and drawCharts consumes; a
 * failed request or an empty reply or row list clears the chart and shows a no-data message
 * instead.
 */
package com.brivotix.hnyl.ui.internet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.brivotix.hnyl.R;
import com.brivotix.hnyl.base.BaseActivity;
import com.brivotix.hnyl.model.chart.ChartIndexModel;
import com.brivotix.hnyl.model.chart.ChartModel;
import com.brivotix.hnyl.model.internet.SensorHistoryLineModel;

import app.chart.LineChartHelper;
import app.data.request.HttpMethod;
import app.http.HttpRequest;
import app.utils.StringUtils;
import app.http.base.ResponseListener;
import app.http.base.ResponseResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SensorHistoryActivity extends BaseActivity implements ResponseListener {
    public View statusBar;
    public ImageView baseBackImg;
    public TextView baseTitleTv;
    public View baseDivider;
    public LinearLayout baseViewBlack;
    public TextView tvOxygenNum;
    public TextView tvOxygenUnit;
    public TextView tvTemperatureNum;
    public TextView tvTemperatureUnit;
    public TextView tvPh;
    public TextView tvUnit;
    public LineChart lineChart;
    public LineChartHelper lineChartHelper;
    /**
     * Points for the first series: x is a row's month and y its real_pay value, refilled on every
     * successful reply.
     */
    public List<ChartIndexModel> realPayItems = new ArrayList<>();
    /**
     * Points for the second series, sharing the same month x values, with y taken from pay_num.
     */
    public List<ChartIndexModel> payNumItems = new ArrayList<>();
    public List<Integer> lineColors = new ArrayList<>();
    /**
     * Palette slot for the next appended series; drawCharts wraps it to 0 once it reaches the size
     * of lineColors.
     */
    public int colorIndex = 0;
    /**
     * While true, the next series goes through setChartData; every later series in the same draw
     * goes through appendChartData.
     */
    public boolean firstDataset;
    @Override
    public int getLayoutId() {
        return R.layout.activity_sensor_history;
    }

    @Override
    public void initView() {
        baseTitleTv.setText("历史数据");
        baseViewBlack.setBackgroundColor(activity.getResources().getColor(R.color.white));
        String equipmentId = getIntent().getStringExtra("equipmentId");
        // 初始化颜色list
        initLineColors();
        // The first argument is the request id that onResponse switches on, so both places must
        // keep the value 2.
        HttpRequest.create(2, HttpMethod.Get, "https://api.farm.example/prod-api/mobile/sensorData/history", SensorHistoryLineModel.class)
                .putParams(Collections.singletonMap("equipmentId", "" + equipmentId)).execute(this);

    }

    @Override
    public void onResponse(ResponseResult result) {
        // Cast back to int to compare against the id given to HttpRequest.create.
        int requestCode = (int) result.requestId;
        if (!result.success) {
            switch (requestCode) {
                case 2:
                    // unbind in the binding class nulls lineChart, so a reply that arrives after
                    // unbinding must not touch it.
                    if (null != lineChart) {
                        lineChart.clear();
                        lineChart.setNoDataText("暂无数据");
                    }
                    break;
            }
            return;
        }
        switch (requestCode) {
            case 2:
                SensorHistoryLineModel sensorHistoryLineModel = (SensorHistoryLineModel) result.data;
                if (null == lineChart) {
                    break;
                }
                if (StringUtils.isEmpty(sensorHistoryLineModel)) {
                    lineChart.clear();
                    lineChart.setNoDataText("暂无数据");
                    return;
                }
                // Reset per reply so the first series of each draw goes through setChartData again
                // and colours restart at slot 0.
                firstDataset = true;
                colorIndex = 0;
                lineChartHelper = new LineChartHelper(lineChart);
                List<SensorHistoryLineModel.DataBean> data = sensorHistoryLineModel.getData();
                if (!StringUtils.isEmpty(data)) {
                    // Cleared so points from an earlier reply don't carry over into this draw.
                    realPayItems.clear();
                    payNumItems.clear();
                    // Each row yields one point per series at the same x; for example, a row with
                    // month "3", real_pay "120" and pay_num "8" adds (3, 120) to realPayItems and
                    // (3, 8) to payNumItems.
                    for (SensorHistoryLineModel.DataBean datavalue : data) {
                        String month = datavalue.getMonth();
                        String real_pay = datavalue.getReal_pay();
                        ChartIndexModel chartIndex = new ChartIndexModel();
                        chartIndex.setX_num("" + month);
                        chartIndex.setY_num("" + real_pay);
                        realPayItems.add(chartIndex);
                        String pay_num = datavalue.getPay_num();
                        ChartIndexModel chartIndex2 = new ChartIndexModel();
                        chartIndex2.setX_num("" + month);
                        chartIndex2.setY_num("" + pay_num);
                        payNumItems.add(chartIndex2);
                    }
                    drawCharts();
                } else {
                    lineChart.clear();
                    lineChart.setNoDataText("暂无数据");
                }

                break;
        }
    }

    public void onViewClicked() {
        finish();
    }

    public final void initLineColors() {
        lineColors.add(activity.getResources().getColor(R.color.color_ff9000));
        lineColors.add(activity.getResources().getColor(R.color.color_588BF3));
        lineColors.add(activity.getResources().getColor(R.color.color_51c09f));
    }

    // 绘制折线图
    public final void drawCharts() {
        // Colour trace: the first series takes lineColors[0] and moves colorIndex to 1, and the
        // second takes lineColors[1]; a third would take slot 2 and a fourth would wrap back to
        // slot 0.
        List<ChartModel> chartModels = new ArrayList<>();
        //实际缴费金额
        ChartModel chartModel1 = new ChartModel();
        chartModel1.setChartLineDate(realPayItems);
        //缴费户数
        ChartModel chartModel2 = new ChartModel();
        chartModel2.setChartLineDate(payNumItems);
        chartModels.clear();
        chartModels.add(chartModel1);
        chartModels.add(chartModel2);
        if (chartModels.size() > 0) {
            for (ChartModel chartDatas : chartModels
            ) {
                if (!StringUtils.isEmpty(chartModels) && chartModels.size() > 0) {
                    if (firstDataset) {
                        lineChartHelper.setChartData(chartDatas.getChartLineDate(), chartDatas.getChartName(), lineColors.get(0));
                        firstDataset = false;
                        colorIndex++;
                    } else {
                        if (colorIndex >= lineColors.size()) {
                            colorIndex = 0;
                        }
                        lineChartHelper.appendChartData(chartDatas.getChartLineDate(), chartDatas.getChartName(), lineColors.get(colorIndex));
                        colorIndex++;
                    }

                }
            }
        }

        // Attached only once, after both series are on the chart.
        lineChartHelper.setMarkerView(activity, 3);

    }
}
