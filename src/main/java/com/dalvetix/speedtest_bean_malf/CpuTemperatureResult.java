/*
 * Groups a path, a current reading, a rate and a list of SysInfoItemBean rows. It is not
 * Parcelable, so it travels only as an in-memory object.
 */
package com.dalvetix.speedtest_bean_malf;

import java.util.List;

public class CpuTemperatureResult {
    public String validPath;
    public int currentTemp;
    public int rate;
    public List<SysInfoItemBean> sysInfoItemBeans;

    /**
     * Sets just the path and the reading; rate stays 0 and the list stays null until their setters
     * run.
     */
    public CpuTemperatureResult(String validPath,int currentTemp){
        this.validPath = validPath;
        this.currentTemp = currentTemp;
    }

    public int getCurrentTemp() {
        return currentTemp;
    }

    public int getRate() {
        return rate;
    }

    public List<SysInfoItemBean> getSysInfoItemBeans() {
        return sysInfoItemBeans;
    }

    public String getValidPath() {
        return validPath;
    }

    public void setCurrentTemp(int currentTemp) {
        this.currentTemp = currentTemp;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setSysInfoItemBeans(List<SysInfoItemBean> sysInfoItemBeans) {
        this.sysInfoItemBeans = sysInfoItemBeans;
    }

    public void setValidPath(String validPath) {
        this.validPath = validPath;
    }
}
