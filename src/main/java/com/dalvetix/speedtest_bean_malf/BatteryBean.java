/*
 * Carries a battery snapshot (capacity, level, voltage, status strings, temperature, usage rate)
 * that can be written to and rebuilt from an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the eight fields in exactly the same order and types, because a Parcel
 * stores values by position without names. CREATOR is the hook the platform uses to call that
 * constructor.
 */
package com.dalvetix.speedtest_bean_malf;

import android.os.Parcel;
import android.os.Parcelable;

public class BatteryBean implements Parcelable {
    public double totalPower;
    public int level;
    public int voltage;
    public String status;
    public String technology;
    public String health;
    public int temperature;

    public int usedRate;

    public String getHealth() {
        return health;
    }

    public int getLevel() {
        return level;
    }

    public String getStatus() {
        return status;
    }

    public String getTechnology() {
        return technology;
    }

    public int getTemperature() {
        return temperature;
    }

    public double getTotalPower() {
        return totalPower;
    }

    public int getUsedRate() {
        return usedRate;
    }

    public int getVoltage() {
        return voltage;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTechnology(String technology) {
        this.technology = technology;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setTotalPower(double totalPower) {
        this.totalPower = totalPower;
    }

    public void setUsedRate(int usedRate) {
        this.usedRate = usedRate;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(totalPower);
        dest.writeInt(level);
        dest.writeInt(voltage);
        dest.writeString(status);
        dest.writeString(technology);
        dest.writeString(health);
        dest.writeInt(temperature);
        dest.writeInt(usedRate);
    }

    /**
     * Leaves numbers at 0 and strings null until setters run.
     */
    public BatteryBean() {
    }

    public BatteryBean(Parcel parcel) {
        totalPower = parcel.readDouble();
        level = parcel.readInt();
        voltage = parcel.readInt();
        status = parcel.readString();
        technology = parcel.readString();
        health = parcel.readString();
        temperature = parcel.readInt();
        usedRate = parcel.readInt();
    }

    /**
     * The platform looks up this static field by name when unmarshalling; newArray returns an
     * array of nulls of the requested length.
     */
    public static final Creator<BatteryBean> CREATOR = new Creator<BatteryBean>() {
        @Override
        public BatteryBean createFromParcel(Parcel source) {
            return new BatteryBean(source);
        }

        @Override
        public BatteryBean[] newArray(int size) {
            return new BatteryBean[size];
        }
    };
}
