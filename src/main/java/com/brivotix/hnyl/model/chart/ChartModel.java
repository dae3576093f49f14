/*
 * A named chart series of ChartIndexModel points. Java serialization of the whole series also
 * needs the list instance itself to be serializable.
 */
package com.brivotix.hnyl.model.chart;

import java.io.Serializable;
import java.util.List;

public class ChartModel implements Serializable {

    public String chartName;

    /**
     * Null until set; the getter returns this same list, so changes made through it affect the
     * model.
     */
    public List<ChartIndexModel> chartLineDate;

    public List<ChartIndexModel> getChartLineDate() {
        return chartLineDate;
    }

    public String getChartName() {
        return chartName;
    }

    public void setChartLineDate(List<ChartIndexModel> chartLineDate) {
        this.chartLineDate = chartLineDate;
    }

    public void setChartName(String chartName) {
        this.chartName = chartName;
    }
}
