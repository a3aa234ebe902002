/*
 * Holds seven text fields of one record as public strings, each with a plain getter and setter and
 * no checks, so any field may be null or empty; nothing here parses, validates or derives a value.
 */
package com.dalrevia.speedtest_api_malf.http.bean;

public class DataRecordBean {

    /**
     * Every field is public, so callers can skip the setters; each getter returns whatever was
     * last stored, or null if nothing was.
     */
    public String ip;
    public String created_at;
    public String source;
    public String operate;
    public String city;
    public String province;
    public String version;

    public String getCity() {
        return city;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getIp() {
        return ip;
    }

    public String getOperate() {
        return operate;
    }

    public String getProvince() {
        return province;
    }

    public String getSource() {
        return source;
    }

    public String getVersion() {
        return version;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
