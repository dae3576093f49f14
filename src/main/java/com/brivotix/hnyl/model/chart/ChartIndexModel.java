/*
 * One chart data point whose x and y values are kept as text; it is Serializable so it can travel
 * inside a serialized ChartModel.
 */
package com.brivotix.hnyl.model.chart;

import java.io.Serializable;

/**
 * 图表数据点
 */
public class ChartIndexModel implements Serializable {

    public String x_num;
    public String y_num;

    public String getX_num() {
        return x_num;
    }

    public String getY_num() {
        return y_num;
    }

    public void setX_num(String x_num) {
        this.x_num = x_num;
    }

    public void setY_num(String y_num) {
        this.y_num = y_num;
    }
}
