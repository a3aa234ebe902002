/*
 * Groups a delay type label, a list of per-site delay entries and a device description into one
 * object. DelayDetail and DeviceInfo are plain nested holders, each with an empty constructor and
 * one that sets every field.
 */
package com.dalrevia.speedtest_api_malf.http.bean;

import java.util.List;

public class ToolDataBean {

    public String delay_type;
    /**
     * The setter stores the list reference it is given, so later changes the caller makes to that
     * list show here; it is null until set.
     */
    public List<DelayDetail> delay_detail;
    public DeviceInfo device_info;

    public String getDelay_type() {
        return delay_type;
    }

    public void setDelay_type(String delay_type) {
        this.delay_type = delay_type;
    }

    public List<DelayDetail> getDelay_detail() {
        return delay_detail;
    }

    public void setDelay_detail(List<DelayDetail> delay_detail) {
        this.delay_detail = delay_detail;
    }

    public DeviceInfo getDevice_info() {
        return device_info;
    }

    public void setDevice_info(DeviceInfo device_info) {
        this.device_info = device_info;
    }

    public static class DelayDetail {

        public String url;
        public String website;
        /**
         * A long that defaults to 0 when the empty constructor is used.
         */
        public long delay;

        public long getDelay() {
            return delay;
        }

        public void setDelay(long delay) {
            this.delay = delay;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public DelayDetail() {
        }

        /**
         * Takes website before url, the reverse of the field order, so a caller who swaps the two
         * String arguments gets no compile error but ends up with the fields mixed up.
         */
        public DelayDetail(String website, String url, long delay) {
            this.url = url;
            this.website = website;
            this.delay = delay;
        }
    }

    public static class DeviceInfo {

        public String brand;
        public String model;
        public String os_version;

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getOs_version() {
            return os_version;
        }

        public void setOs_version(String os_version) {
            this.os_version = os_version;
        }

        public DeviceInfo() {
        }

        /**
         * Arguments are assigned in declaration order: brand, model, then os_version.
         */
        public DeviceInfo(String brand, String model, String os_version) {
            this.brand = brand;
            this.model = model;
            this.os_version = os_version;
        }
    }
}
