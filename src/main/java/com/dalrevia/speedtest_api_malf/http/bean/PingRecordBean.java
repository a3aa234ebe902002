/*
 * Records one ping: start and end readings, their difference and a success flag. Callers set the
 * two readings and then call calcPingTime to derive the difference; setPingTime can also overwrite
 * it directly.
 */
package com.dalrevia.speedtest_api_malf.http.bean;

public class PingRecordBean implements Cloneable{

    public long mStartPing;
    public long mEndPing;
    public long mPingTime;
    public boolean isSuccess;

    /**
     * 计算PingTime
     */
    public void calcPingTime(){
        // Plain subtraction, e.g. start 1000 and end 1045 give 45; if the end was never set it is
        // still 0, so the result is the negated start.
        this.mPingTime = mEndPing - mStartPing;
    }

    public long getEndPing() {
        return mEndPing;
    }

    public long getPingTime() {
        return mPingTime;
    }

    public long getStartPing() {
        return mStartPing;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setEndPing(long mEndPing) {
        this.mEndPing = mEndPing;
    }

    public void setPingTime(long mPingTime) {
        this.mPingTime = mPingTime;
    }

    public void setStartPing(long mStartPing) {
        this.mStartPing = mStartPing;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    @Override
    public String toString() {
        return "PingRecordBean{" +
                "mStartPing=" + mStartPing +
                ", mEndPing=" + mEndPing +
                ", mPingTime=" + mPingTime +
                ", isSuccess=" + isSuccess +
                '}';
    }

    @Override
    public PingRecordBean clone() throws CloneNotSupportedException {
        // The default field-by-field copy is a full copy here because every field is a primitive.
        return (PingRecordBean) super.clone();
    }
}
