/*
 * Pairs a numeric rate, 0.0 when never set, with a trade date kept as text.
 */
package com.brivotix.hnyl.model.chart;

public class CompositeIndexBean {

    public double rate;
    public String tradeDate;

    public double getRate() {
        return rate;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }
}
