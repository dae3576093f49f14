/*
 * Wraps an MPAndroidChart LineChart. The constructor styles it once through configureChart,
 * setChartData builds the first line and its axes, and appendChartData adds more lines to that
 * data. maxValue, minValue and labels are shared across these calls, so the Y range passed to
 * setYAxisRange grows to cover every line. X positions are list indexes from 0, and the X axis
 * maps each index back to the getX_num text of the list given to setChartData.
 */
package app.chart;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.brivotix.hnyl.model.chart.ChartIndexModel;
import com.brivotix.hnyl.utils.manager.MPLineChartMarkerView;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LineChartHelper {
    public LineChart chart; //显示折线图的图表部件对象
    public YAxis leftAxis; //左侧Y轴
    public YAxis rightAxis; //右侧Y轴
    public XAxis xAxis; //底部的X轴
    public Legend legend; //图例
    /**
     * Largest and smallest Y value seen so far. setChartData reseeds both from its first element,
     * while appendChartData only widens them.
     */
    public float maxValue = 0;
    public float minValue = 0;
    /**
     * Text of every Y value added, in order. Both data methods append to it and nothing in this
     * class clears it.
     */
    public List<String> labels = new ArrayList<>();

    /**
     * Axes are fetched here and again inside configureChart, which also fetches the legend, so all
     * axis and legend fields refer to this chart once construction ends.
     */
    public LineChartHelper(LineChart lineChart) {
        chart = lineChart;

        leftAxis = chart.getAxisLeft();
        rightAxis = chart.getAxisRight();
        xAxis = chart.getXAxis();

        configureChart(lineChart);
    }

    /**
     * 简单地配置下图标部件样式
     */
    public final void configureChart(LineChart chart) {
        chart.setDrawGridBackground(false);
        chart.setBackgroundColor(Color.WHITE); //设置背景颜色
        chart.setNoDataText("暂无数据"); //无数据时候的文件描述(如 暂无数据)
        chart.setDrawBorders(false); //是否绘制边框
        chart.setDoubleTapToZoomEnabled(false); //是否进行双击缩放
        chart.setTouchEnabled(true); //是否可以触摸(放大|缩小|移动)

        Description description = new Description();
        // A disabled Description means no description text is drawn.
        description.setEnabled(false);
        chart.setDescription(description);

        //配置X、Y坐标轴
        xAxis = chart.getXAxis();
        leftAxis = chart.getAxisLeft();
        rightAxis = chart.getAxisRight();

        xAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // Only the left axis is shown. The right one still gets the same minimum and maximum.
        rightAxis.setEnabled(false);

        xAxis.setGranularityEnabled(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);    //设置X轴的显示位置
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);

        // Y starts at 0 on both axes, so values below zero sit outside the drawn range.
        leftAxis.setAxisMinimum(0f);
        rightAxis.setAxisMinimum(0f);

        //图例
        legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(12f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        // The legend is styled but then disabled, so these settings show only if it is enabled
        // again.
        legend.setEnabled(false);
    }


    /**
     * 设置图表数据
     *
     * @param chartIndexModelList 数据集合
     * @param lineName            线名称
     * @param lineColor           线颜色
     */
    public void setChartData(final List<ChartIndexModel> chartIndexModelList, String lineName, int lineColor) {
        // Each element becomes an Entry with x set to its index and y set to its getY_num
        // converted through BigDecimal to float.
        List<Entry> entries = new ArrayList<>();
        float tempValue;
        for (int i = 0; i < chartIndexModelList.size(); i++) {
            ChartIndexModel chartIndexModel = chartIndexModelList.get(i);
            tempValue = new BigDecimal(chartIndexModel.getY_num()).floatValue();
            // The first element seeds the range so values from an earlier call do not carry over.
            // An empty list skips the loop and leaves the old range in place.
            if (i == 0) {
                maxValue = tempValue;
                minValue = tempValue;
            }

            if (tempValue > maxValue) {
                maxValue = tempValue;
            }

            if (tempValue < minValue) {
                minValue = tempValue;
            }

            //x轴起始点是0
            entries.add(new Entry(i, new BigDecimal(chartIndexModel.getY_num()).floatValue()));
            labels.add(chartIndexModel.getY_num() + "");
        }

        // Asks for about 8 X labels without forcing that exact count.
        xAxis.setLabelCount(8, false);
        xAxis.setDrawAxisLine(true);
        //设置x轴值的格式化器，显示当前值对应的x轴值
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The modulo keeps the index inside the list when the axis asks for a value past
                // the last entry; an empty list yields an empty label.
                if (chartIndexModelList.isEmpty()) {
                    return "";
                }
                return chartIndexModelList.get((int) value % chartIndexModelList.size()).getX_num();
            }
        });

        //左侧Y轴样式
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setGridColor(Color.parseColor("#dddddd"));
        leftAxis.setGridLineWidth(1.0F);
        leftAxis.setAxisLineWidth(1.0F);
        leftAxis.setAxisLineColor(Color.parseColor("#e6e6e6"));

        // Gives the left Y axis up to 5 labels, each printing the raw axis value.
        setXAxisLabels(labels, 5);

        // The top of the Y axis becomes the largest value in the list, and the bottom stays at the
        // 0 minimum from configureChart.
        setYAxisRange(maxValue, minValue, 5);

        //设置数据
        LineDataSet dataSet = new LineDataSet(entries, lineName);
        setLineStyle(dataSet, lineColor, LineDataSet.Mode.LINEAR);
        // Example: 0.1234 becomes 12.34 and prints as "12.34%". setLineStyle has just turned value
        // drawing off, so this text appears only if values are drawn again.
        dataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                //按百分比格式化数据点显示的值，保留2位小数
                return new DecimalFormat(".00").format(value * 100f) + "%";
            }
        });

        // Replaces any earlier data, so lines added before this call by appendChartData are
        // dropped.
        LineData lineData = new LineData(dataSet);
        //设置数据
        chart.setData(lineData);
    }

    /**
     * 设置线条样式
     *
     * @param dataSet   需要修改的数据集
     * @param color     线条颜色
     * @param mode      线条模式，为空时使用 CUBIC_BEZIER
     */
    public final void setLineStyle(LineDataSet dataSet, int color, LineDataSet.Mode mode) {
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(1.5F);
        dataSet.setCircleRadius(3f);

        dataSet.setDrawCircles(true);
        dataSet.setDrawCircleHole(false);
        // This later call wins, so points are drawn with radius 2, not the 3 set above.
        dataSet.setCircleRadius(2.0f);
        dataSet.setDrawFilled(false);

        dataSet.setValueTextSize(10f);
        dataSet.setDrawValues(false);
        dataSet.setFormLineWidth(1.0f);
        dataSet.setFormSize(15f);
        if (mode == null) {
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            dataSet.setMode(mode);
        }
    }

    /**
     * 设置y轴值
     */
    public void setYAxisRange(float maxValue, float minValue, int valueAmount) {
        // Sets the same maximum and up to valueAmount labels on both Y axes, then redraws.
        leftAxis.setAxisMaximum(maxValue);
        leftAxis.setLabelCount(valueAmount, false);
        rightAxis.setAxisMaximum(maxValue);
        rightAxis.setLabelCount(valueAmount, false);

        chart.invalidate();
    }

    /**
     * 设置左侧Y轴的标签数量和格式
     */
    public void setXAxisLabels(List<String> labels, int valueAmount) {
        leftAxis.setLabelCount(valueAmount, false);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Float-to-string concatenation, so 20 shows as "20.0" and 0.25 as "0.25".
                return value + "";
            }
        });
        chart.invalidate();
    }

    /**
     * 追加曲线
     *
     * @param chartIndexModelList 数据集合
     * @param lineName            线名称
     * @param lineColor           线颜色
     */
    public void appendChartData(final List<ChartIndexModel> chartIndexModelList, String lineName, int lineColor) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < chartIndexModelList.size(); i++) {
            ChartIndexModel chartIndexModel = chartIndexModelList.get(i);
            float tempValue = new BigDecimal(chartIndexModel.getY_num()).floatValue();

            // The range is only widened here, so the Y axis covers every line on the chart.
            if (tempValue > maxValue) {
                maxValue = tempValue;
            }

            if (tempValue < minValue) {
                minValue = tempValue;
            }

            //x轴起始点是0
            entries.add(new Entry(i, tempValue));
            labels.add(chartIndexModel.getY_num() + "");
        }

        setYAxisRange(maxValue, minValue, 5);
        //设置数据
        LineDataSet dataSet = new LineDataSet(entries, lineName);
        setLineStyle(dataSet, lineColor, LineDataSet.Mode.LINEAR);
        // setChartData must have run first so that the chart already holds LineData. The new set
        // reuses the X formatter from that call and lines up with the first list by index.
        chart.getLineData().addDataSet(dataSet);
        chart.notifyDataSetChanged();
        chart.invalidate();
    }


    public void setMarkerView(Context context, int layoutId) {
        MarkerView marker = new MPLineChartMarkerView(context, layoutId);
        marker.setChartView(chart);
        chart.setMarker(marker);
        chart.invalidate();
    }

}
