package com.tencent.bugly.beta;

/**
 * Stand-in for the Bugly upgrade SDK's description of a newer version.
 */
public class UpgradeInfo {
    public int versionCode;
    public String versionName;
}
