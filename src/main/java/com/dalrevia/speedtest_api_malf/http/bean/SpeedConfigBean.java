/*
 * Holds one set of speed-test settings as plain fields: test order, upload and download durations
 * and grace times, ping count, an IP lookup URL, multi-stream counts and delay, upload and chunk
 * sizes, several boolean switches, an overhead factor and three telemetry strings. Every field is
 * public and also has a getter and a setter that read or assign it directly with no checks, so
 * callers can use either route and get the same result. Apart from toString, which renders the
 * whole set as one string, nothing here reads or changes the values.
 */
package com.dalrevia.speedtest_api_malf.http.bean;

/**
 * No constructor is declared, so the implicit no-argument one leaves every int at 0, every double
 * at 0.0, every boolean at false and every String at null until a setter or a direct assignment
 * runs.
 */
public  class SpeedConfigBean {
    /**
     * Kept as a single String; no code here splits it or checks its content.
     */
    public String testOrder;
    /**
     * Durations are ints while the matching grace times below are doubles, so only the grace times
     * can hold a fractional value such as 1.5.
     */
    public int timeUpload;
    public int timeDownload;
    public double timeUploadGraceTime;
    public double timeDownloadGraceTime;
    /**
     * Stored as given; a zero or negative count is not rejected here.
     */
    public int countPing;
    public String getIpUrl;
    public int xhrDownloadMultiStream;
    public int xhrUploadMultiStream;
    public boolean xhrUploadSendPostRequestBeforeStartingTest;
    public int xhrMultiStreamDelay;
    /**
     * An int rather than a boolean, so any integer passes through unchanged and no range is
     * enforced here.
     */
    public int xhrIgnoreErrors;
    public boolean xhrDownloadUseBlob;
    public int xhrUploadBlobMegabytes;
    public int garbageChunkSize;
    public boolean enableQuirks;
    public boolean pingAllowPerformanceApi;
    /**
     * A double with no bounds; when never set it reads as 0.0.
     */
    public double overheadCompensationFactor;
    public boolean useMebibits;
    /**
     * The three telemetry strings are independent of each other, and telemetry_extra keeps its
     * underscore in both the field and its accessor names.
     */
    public String telemetryLevel;
    public String telemetryUrl;
    public String telemetry_extra;

    public String getTestOrder() {
        return testOrder;
    }

    public void setTestOrder(String testOrder) {
        this.testOrder = testOrder;
    }

    public int getTimeUpload() {
        return timeUpload;
    }

    public void setTimeUpload(int timeUpload) {
        this.timeUpload = timeUpload;
    }

    public int getTimeDownload() {
        return timeDownload;
    }

    public void setTimeDownload(int timeDownload) {
        this.timeDownload = timeDownload;
    }

    public double getTimeUploadGraceTime() {
        return timeUploadGraceTime;
    }

    public void setTimeUploadGraceTime(double timeUploadGraceTime) {
        this.timeUploadGraceTime = timeUploadGraceTime;
    }

    public double getTimeDownloadGraceTime() {
        return timeDownloadGraceTime;
    }

    public void setTimeDownloadGraceTime(double timeDownloadGraceTime) {
        this.timeDownloadGraceTime = timeDownloadGraceTime;
    }

    public int getCountPing() {
        return countPing;
    }

    public void setCountPing(int countPing) {
        this.countPing = countPing;
    }

    /**
     * Named getGetIpUrl because the bean getter prefix is added in front of a field name that
     * already begins with get.
     */
    public String getGetIpUrl() {
        return getIpUrl;
    }

    public void setGetIpUrl(String getIpUrl) {
        this.getIpUrl = getIpUrl;
    }

    public int getXhrDownloadMultiStream() {
        return xhrDownloadMultiStream;
    }

    public void setXhrDownloadMultiStream(int xhrDownloadMultiStream) {
        this.xhrDownloadMultiStream = xhrDownloadMultiStream;
    }

    public int getXhrUploadMultiStream() {
        return xhrUploadMultiStream;
    }

    public void setXhrUploadMultiStream(int xhrUploadMultiStream) {
        this.xhrUploadMultiStream = xhrUploadMultiStream;
    }

    /**
     * Boolean fields use the is prefix for their getters, while their setters keep the set prefix.
     */
    public boolean isXhrUploadSendPostRequestBeforeStartingTest() {
        return xhrUploadSendPostRequestBeforeStartingTest;
    }

    public void setXhrUploadSendPostRequestBeforeStartingTest(boolean xhrUploadSendPostRequestBeforeStartingTest) {
        this.xhrUploadSendPostRequestBeforeStartingTest = xhrUploadSendPostRequestBeforeStartingTest;
    }

    public int getXhrMultiStreamDelay() {
        return xhrMultiStreamDelay;
    }

    public void setXhrMultiStreamDelay(int xhrMultiStreamDelay) {
        this.xhrMultiStreamDelay = xhrMultiStreamDelay;
    }

    public int getXhrIgnoreErrors() {
        return xhrIgnoreErrors;
    }

    public void setXhrIgnoreErrors(int xhrIgnoreErrors) {
        this.xhrIgnoreErrors = xhrIgnoreErrors;
    }

    public boolean isXhrDownloadUseBlob() {
        return xhrDownloadUseBlob;
    }

    public void setXhrDownloadUseBlob(boolean xhrDownloadUseBlob) {
        this.xhrDownloadUseBlob = xhrDownloadUseBlob;
    }

    public int getXhrUploadBlobMegabytes() {
        return xhrUploadBlobMegabytes;
    }

    public void setXhrUploadBlobMegabytes(int xhrUploadBlobMegabytes) {
        this.xhrUploadBlobMegabytes = xhrUploadBlobMegabytes;
    }

    public int getGarbageChunkSize() {
        return garbageChunkSize;
    }

    public void setGarbageChunkSize(int garbageChunkSize) {
        this.garbageChunkSize = garbageChunkSize;
    }

    public boolean isEnableQuirks() {
        return enableQuirks;
    }

    public void setEnableQuirks(boolean enableQuirks) {
        this.enableQuirks = enableQuirks;
    }

    public boolean isPingAllowPerformanceApi() {
        return pingAllowPerformanceApi;
    }

    public void setPingAllowPerformanceApi(boolean pingAllowPerformanceApi) {
        this.pingAllowPerformanceApi = pingAllowPerformanceApi;
    }

    public double getOverheadCompensationFactor() {
        return overheadCompensationFactor;
    }

    public void setOverheadCompensationFactor(double overheadCompensationFactor) {
        this.overheadCompensationFactor = overheadCompensationFactor;
    }

    public boolean isUseMebibits() {
        return useMebibits;
    }

    public void setUseMebibits(boolean useMebibits) {
        this.useMebibits = useMebibits;
    }

    public String getTelemetryLevel() {
        return telemetryLevel;
    }

    public void setTelemetryLevel(String telemetryLevel) {
        this.telemetryLevel = telemetryLevel;
    }

    public String getTelemetryUrl() {
        return telemetryUrl;
    }

    public void setTelemetryUrl(String telemetryUrl) {
        this.telemetryUrl = telemetryUrl;
    }

    public String getTelemetry_extra() {
        return telemetry_extra;
    }

    public void setTelemetry_extra(String telemetry_extra) {
        this.telemetry_extra = telemetry_extra;
    }

    /**
     * Fields appear in declaration order, so a new field must be added here as well if it should
     * show up in the output.
     */
    @Override
    public String toString() {
        // Each String field is wrapped in single quotes and numbers and booleans print bare; a
        // null String prints as 'null' inside quotes, which looks the same as the literal text
        // null.
        return "SpeedConfigBean{" +
                "testOrder='" + testOrder + '\'' +
                ", timeUpload=" + timeUpload +
                ", timeDownload=" + timeDownload +
                ", timeUploadGraceTime=" + timeUploadGraceTime +
                ", timeDownloadGraceTime=" + timeDownloadGraceTime +
                ", countPing=" + countPing +
                ", getIpUrl='" + getIpUrl + '\'' +
                ", xhrDownloadMultiStream=" + xhrDownloadMultiStream +
                ", xhrUploadMultiStream=" + xhrUploadMultiStream +
                ", xhrUploadSendPostRequestBeforeStartingTest=" + xhrUploadSendPostRequestBeforeStartingTest +
                ", xhrMultiStreamDelay=" + xhrMultiStreamDelay +
                ", xhrIgnoreErrors=" + xhrIgnoreErrors +
                ", xhrDownloadUseBlob=" + xhrDownloadUseBlob +
                ", xhrUploadBlobMegabytes=" + xhrUploadBlobMegabytes +
                ", garbageChunkSize=" + garbageChunkSize +
                ", enableQuirks=" + enableQuirks +
                ", pingAllowPerformanceApi=" + pingAllowPerformanceApi +
                ", overheadCompensationFactor=" + overheadCompensationFactor +
                ", useMebibits=" + useMebibits +
                ", telemetryLevel='" + telemetryLevel + '\'' +
                ", telemetryUrl='" + telemetryUrl + '\'' +
                ", telemetry_extra='" + telemetry_extra + '\'' +
                '}';
    }
}
