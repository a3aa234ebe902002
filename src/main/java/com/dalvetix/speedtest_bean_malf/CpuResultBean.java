/*
 * Carries CPU figures (name, core count, max, min and current frequency, and two floats) and moves
 * them through an Android Parcel. Fields are written and read in one fixed order, so writeToParcel
 * and the Parcel constructor must change together. Getters and setters only read or assign the
 * public fields.
 */
package com.dalvetix.speedtest_bean_malf;

import android.os.Parcel;
import android.os.Parcelable;

public class CpuResultBean implements Parcelable{
    public String cpuName;
    public int cpuCount;
    /**
     * CpuMaxFre and CpuMinFre are capitalised, and the setters assign these exact fields, so code
     * that reads the fields directly must use this spelling.
     */
    public long CpuMaxFre;
    public long CpuMinFre;
    public float cpuTerm;
    public float cpuUsed;
    public long currentFre;

    public int getCpuCount() {
        return cpuCount;
    }

    public long getCpuMaxFre() {
        return CpuMaxFre;
    }

    public long getCpuMinFre() {
        return CpuMinFre;
    }

    public String getCpuName() {
        return cpuName;
    }

    public float getCpuTerm() {
        return cpuTerm;
    }

    public float getCpuUsed() {
        return cpuUsed;
    }

    public long getCurrentFre() {
        return currentFre;
    }

    public void setCpuCount(int cpuCount) {
        this.cpuCount = cpuCount;
    }

    public void setCpuMaxFre(long cpuMaxFre) {
        CpuMaxFre = cpuMaxFre;
    }

    public void setCpuMinFre(long cpuMinFre) {
        CpuMinFre = cpuMinFre;
    }

    public void setCpuName(String cpuName) {
        this.cpuName = cpuName;
    }

    public void setCpuTerm(float cpuTerm) {
        this.cpuTerm = cpuTerm;
    }

    public void setCpuUsed(float cpuUsed) {
        this.cpuUsed = cpuUsed;
    }

    public void setCurrentFre(long currentFre) {
        this.currentFre = currentFre;
    }

    public static final Creator<CpuResultBean> CREATOR = new Creator<CpuResultBean>() {
        @Override
        public CpuResultBean createFromParcel(Parcel source) {
            return new CpuResultBean(source);
        }

        @Override
        public CpuResultBean[] newArray(int size) {
            return new CpuResultBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cpuName);
        dest.writeInt(cpuCount);
        dest.writeLong(CpuMaxFre);
        dest.writeLong(CpuMinFre);
        dest.writeFloat(cpuTerm);
        dest.writeFloat(cpuUsed);
        dest.writeLong(currentFre);
    }

    /**
     * The no-arg form leaves the name null and all numbers 0.
     */
    public CpuResultBean() {
    }

    public CpuResultBean(Parcel parcel) {
        cpuName = parcel.readString();
        cpuCount = parcel.readInt();
        CpuMaxFre = parcel.readLong();
        CpuMinFre = parcel.readLong();
        cpuTerm = parcel.readFloat();
        cpuUsed = parcel.readFloat();
        currentFre = parcel.readLong();
    }
}
