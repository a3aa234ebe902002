/*
 * Describes memory and external storage, with sizes kept as preformatted strings and two int
 * rates, and round-trips them through an Android Parcel. No rate is derived from the strings here;
 * each value is whatever the caller set.
 */
package com.dalvetix.speedtest_bean_malf;

import android.os.Parcel;
import android.os.Parcelable;

public class MemoryBean implements Parcelable {
    public String availMemory;
    public String totalMemory;
    public String availExternalMemory;
    public String totalExternalMemory;
    public int availRate;
    public int externalRate;

    public String getAvailExternalMemory() {
        return availExternalMemory;
    }

    public String getAvailMemory() {
        return availMemory;
    }

    public int getAvailRate() {
        return availRate;
    }

    public int getExternalRate() {
        return externalRate;
    }

    public String getTotalExternalMemory() {
        return totalExternalMemory;
    }

    public String getTotalMemory() {
        return totalMemory;
    }

    public void setAvailExternalMemory(String availExternalMemory) {
        this.availExternalMemory = availExternalMemory;
    }

    public void setAvailMemory(String availMemory) {
        this.availMemory = availMemory;
    }

    public void setAvailRate(int availRate) {
        this.availRate = availRate;
    }

    public void setExternalRate(int externalRate) {
        this.externalRate = externalRate;
    }

    public void setTotalExternalMemory(String totalExternalMemory) {
        this.totalExternalMemory = totalExternalMemory;
    }

    public void setTotalMemory(String totalMemory) {
        this.totalMemory = totalMemory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(availMemory);
        dest.writeString(totalMemory);
        dest.writeString(availExternalMemory);
        dest.writeString(totalExternalMemory);
        dest.writeInt(availRate);
        dest.writeInt(externalRate);
    }

    /**
     * Empty instance with null strings and zero rates, for callers that fill fields through
     * setters.
     */
    public MemoryBean() {
    }

    public MemoryBean(Parcel parcel) {
        availMemory = parcel.readString();
        totalMemory = parcel.readString();
        availExternalMemory = parcel.readString();
        totalExternalMemory = parcel.readString();
        availRate = parcel.readInt();
        externalRate = parcel.readInt();
    }

    /**
     * The platform finds this static CREATOR by name to rebuild a MemoryBean from a Parcel;
     * newArray only allocates.
     */
    public static final Creator<MemoryBean> CREATOR = new Creator<MemoryBean>() {
        @Override
        public MemoryBean createFromParcel(Parcel source) {
            return new MemoryBean(source);
        }

        @Override
        public MemoryBean[] newArray(int size) {
            return new MemoryBean[size];
        }
    };
}
