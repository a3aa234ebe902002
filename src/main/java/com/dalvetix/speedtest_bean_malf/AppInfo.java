/*
 * Holds per-app details as public fields with getters and setters that only read or assign, so
 * callers may use either form. Nothing is computed here: sizes, RAM figures, times, flags and the
 * icon are whatever the builder of the instance stores, and unset fields keep Java defaults (null,
 * 0 or false). toString reports just the package name and latsUseTime, so no other field appears
 * in its output.
 */
package com.dalvetix.speedtest_bean_malf;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

public class AppInfo {

    //名称
    public String apkName;
    //包名
    public String apkPackageName;
    //大小
    public long apkSize;
    public String versionName;
    //版本号
    public int versionCode = 0;
    //选择标识
    public boolean isCheck;
    //启动项标识
    public boolean isRom;
    //内存占比
    public int ramUsageRate;
    /**
     * The three RAM longs are independent; no setter keeps them consistent with each other or with
     * ramUsageRate, so callers must set them together.
     */
    public long allocRam;
    public long freeRam;
    public long allRam;
    public Drawable icon;
    public long lastUpTime;
    public long latsUseTime;

    public boolean isUserApp;

    /**
     * Keeps a reference to the platform ApplicationInfo as given; the setter stores that same
     * object, so later changes to it are visible through this field.
     */
    public ApplicationInfo applicationInfo;

    public long getAllRam() {
        return allRam;
    }

    public void setAllRam(long allRam) {
        this.allRam = allRam;
    }

    public long getAllocRam() {
        return allocRam;
    }

    public void setAllocRam(long allocRam) {
        this.allocRam = allocRam;
    }

    public long getFreeRam() {
        return freeRam;
    }

    public void setFreeRam(long freeRam) {
        this.freeRam = freeRam;
    }

    public long getLastUpTime() {
        return lastUpTime;
    }

    public void setLastUpTime(long lastUpTime) {
        this.lastUpTime = lastUpTime;
    }

    public long getLatsUseTime() {
        return latsUseTime;
    }

    public void setLatsUseTime(long latsUseTime) {
        this.latsUseTime = latsUseTime;
    }


    public int getRamUsageRate() {
        return ramUsageRate;
    }

    public void setRamUsageRate(int ramUsageRate) {
        this.ramUsageRate = ramUsageRate;
    }

    public boolean isRom() {
        return isRom;
    }

    public void setIsRom(boolean isRom) {
        this.isRom = isRom;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public String getApkPackageName() {
        return apkPackageName;
    }

    public void setApkPackageName(String apkPackageName) {
        this.apkPackageName = apkPackageName;
    }

    public long getApkSize() {
        return apkSize;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public boolean isUserApp() {
        return isUserApp;
    }

    public void setIsUserApp(boolean userApp) {
        isUserApp = userApp;
    }

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public void setApplicationInfo(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    /**
     * For a package "a.b" with latsUseTime 5 this yields "appinfo: apkPackageName: a.b
     * latsUseTime: 5", with two spaces before latsUseTime.
     */
    @Override
    public String toString() {
        return "appinfo: apkPackageName: " + apkPackageName + "  latsUseTime: " + latsUseTime;
    }
}
