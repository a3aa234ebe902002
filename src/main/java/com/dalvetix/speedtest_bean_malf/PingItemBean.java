/*
 * Models a response holding a code, message, errors text and a list of DataBean entries. Each
 * entry has a profile URL, name, SDK version, type and a list of speed URLs. Both levels are
 * Parcelable. The outer writeToParcel hands the list to Parcel.writeList, which writes each
 * DataBean through its own writeToParcel. The outer Parcel constructor reads the list back using
 * DataBean's class loader, so the nested CREATOR can be found. The outer class's one constructor
 * takes a Parcel, so a PingItemBean cannot be built with new and setters alone.
 */
package com.dalvetix.speedtest_bean_malf;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PingItemBean implements Parcelable {

    public int code;
    public String msg;
    public String errors;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getErrors() {
        return errors;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * TestItemBean's constructor copies each entry field by field; sdk_version is not part of that
     * copy.
     */
    public static class DataBean implements Parcelable {

        public String profile_url;
        public String name;
        public String sdk_version;
        public String type;
        public List<String> speed_url;

        public String getProfile_url() {
            return profile_url;
        }

        public String getName() {
            return name;
        }

        public String getSdk_version() {
            return sdk_version;
        }

        public String getType() {
            return type;
        }

        public List<String> getSpeed_url() {
            return speed_url;
        }

        public void setProfile_url(String profile_url) {
            this.profile_url = profile_url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSdk_version(String sdk_version) {
            this.sdk_version = sdk_version;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setSpeed_url(List<String> speed_url) {
            this.speed_url = speed_url;
        }

        // Same field order as DataBean(Parcel)
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(profile_url);
            dest.writeString(name);
            // speed_url goes third here, not in declaration order. A null list written by
            // writeStringList is read back by createStringArrayList as null, not as an empty list.
            dest.writeStringList(speed_url);
            dest.writeString(type);
            dest.writeString(sdk_version);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public DataBean(Parcel in) {
            profile_url = in.readString();
            name = in.readString();
            speed_url = in.createStringArrayList();
            type = in.readString();
            sdk_version = in.readString();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list comes first, then code, msg and errors. writeList records a length and then
        // each element together with its class name, which is why readArrayList needs a class
        // loader that can see DataBean.
        dest.writeList(data);
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeString(errors);
    }

    public PingItemBean(Parcel parcel) {
        data = parcel.readArrayList(DataBean.class.getClassLoader());
        code = parcel.readInt();
        msg = parcel.readString();
        errors = parcel.readString();
    }

    public static final Creator<PingItemBean> CREATOR = new Creator<PingItemBean>() {
        @Override
        public PingItemBean createFromParcel(Parcel source) {
            return new PingItemBean(source);
        }

        @Override
        public PingItemBean[] newArray(int size) {
            return new PingItemBean[size];
        }
    };
}
