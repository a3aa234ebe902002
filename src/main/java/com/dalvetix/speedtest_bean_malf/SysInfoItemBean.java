/*
 * A titled value with an int rate, used as list rows (CpuTemperatureResult keeps a list of them)
 * and passed through Android Parcels. The three fields are written and read in the order title,
 * value, rate.
 */
package com.dalvetix.speedtest_bean_malf;

import android.os.Parcel;
import android.os.Parcelable;

public class SysInfoItemBean implements Parcelable{

    public String title;
    public String value;
    public int rate;

    /**
     * The no-arg form leaves the strings null and rate 0, and the Parcel form restores what
     * writeToParcel wrote.
     */
    public SysInfoItemBean(String title,String value,int rate){
        this.title = title;
        this.value = value;
        this.rate = rate;
    }

    public int getRate() {
        return rate;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
        dest.writeInt(rate);
    }

    public SysInfoItemBean() {
    }

    public SysInfoItemBean(Parcel parcel) {
        title = parcel.readString();
        value = parcel.readString();
        rate = parcel.readInt();
    }

    /**
     * The platform finds this CREATOR by name to rebuild rows from a Parcel.
     */
    public static final Creator<SysInfoItemBean> CREATOR = new Creator<SysInfoItemBean>() {
        @Override
        public SysInfoItemBean createFromParcel(Parcel source) {
            return new SysInfoItemBean(source);
        }

        @Override
        public SysInfoItemBean[] newArray(int size) {
            return new SysInfoItemBean[size];
        }
    };
}
