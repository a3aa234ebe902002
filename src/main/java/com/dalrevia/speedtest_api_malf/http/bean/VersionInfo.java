/*
 * Holds one version record as public fields with plain accessors: a force flag, a name and an
 * integer code, an info text, a download URL, a creation time and a size.
 */
package com.dalrevia.speedtest_api_malf.http.bean;

public class VersionInfo {
    public boolean force;
    public String versionName;
    /**
     * versionName is free text and versionCode is an int, so only versionCode can be compared
     * numerically.
     */
    public int versionCode;
    public String info;
    public String download_url;
    public String created_at;
    /**
     * size is a String, so no unit or numeric format is enforced here.
     */
    public String size;

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public VersionInfo() {
    }

    /**
     * Parameters follow field declaration order, and because info, download_url, created_at and
     * size are four adjacent Strings, swapping any of them still compiles.
     */
    public VersionInfo(boolean force, String versionName, int versionCode, String info, String download_url, String created_at, String size) {
        this.force = force;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.info = info;
        this.download_url = download_url;
        this.created_at = created_at;
        this.size = size;
    }
}
