/*
 * Pairs a download and an upload count with an int rate and currentTemp. The two-argument
 * constructor sets only the counts, and the no-arg one leaves all four at 0.
 */
package com.dalvetix.speedtest_bean_malf;

public class TrafficValueBean {
    public TrafficValueBean(long downValue, long upValue) {
        this.downValue = downValue;
        this.upValue = upValue;
    }

    /**
     * 下载
     */
    public long downValue;

    /**
     * 上传
     */
    public long upValue;

    /**
     * rate and currentTemp are never derived from the counts here; they hold only what their
     * setters store.
     */
    public int rate;

    public int currentTemp;

    public int getCurrentTemp() {
        return currentTemp;
    }

    public void setCurrentTemp(int currentTemp) {
        this.currentTemp = currentTemp;
    }

    public TrafficValueBean() {
    }

    public long getDownValue() {
        return downValue;
    }

    public void setDownValue(long downValue) {
        this.downValue = downValue;
    }

    public long getUpValue() {
        return upValue;
    }

    public void setUpValue(long upValue) {
        this.upValue = upValue;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
