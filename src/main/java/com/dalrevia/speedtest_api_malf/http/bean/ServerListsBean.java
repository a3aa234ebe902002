/*
 * Describes one server entry: an id, place and operator names, a host and four URLs, an https
 * flag, coordinates, a version number, sponsor details and the two doubles distance and instance.
 * It also owns a PingRecordBean that travels with the entry but is left out of the Parcel data.
 * Objects move between Android components through writeToParcel, the Parcel constructor and
 * CREATOR, and clone gives each copy its own ping record, so changing the record on one copy does
 * not change another.
 */
package com.dalrevia.speedtest_api_malf.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ServerListsBean implements Parcelable ,Cloneable{

    public int id;
    public String country;
    public String country_code;
    public String city;
    public String operator;
    public String host;
    public String url;
    public String pingUrl;
    public String downloadUrl;
    public String uploadUrl;
    /**
     * Kept as a boolean here but written to the Parcel as one byte.
     */
    public boolean https_functional;
    public double lat;
    public double lon;
    public int ver;
    public String sponsor;
    public String sponsor_url;
    /**
     * distance and instance are both plain doubles that nothing in this class derives; each stays
     * 0.0 until set.
     */
    public double distance;
    public double instance;

    // Not serialized or parcelled; deep-copied in clone()
    public transient PingRecordBean mPingRecordBean = new PingRecordBean();

    public PingRecordBean getPingRecordBean() {
        return mPingRecordBean;
    }

    /**
     * Stores the given reference, so the caller and this object then share one record; passing
     * null makes a later clone fail with a NullPointerException.
     */
    public void setPingRecordBean(PingRecordBean mPingRecordBean) {
        this.mPingRecordBean = mPingRecordBean;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCountry_code() {
        return country_code;
    }

    public double getDistance() {
        return distance;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getHost() {
        return host;
    }

    public int getId() {
        return id;
    }

    public double getInstance() {
        return instance;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getOperator() {
        return operator;
    }

    public String getPingUrl() {
        return pingUrl;
    }

    public String getSponsor() {
        return sponsor;
    }

    public String getSponsor_url() {
        return sponsor_url;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getVer() {
        return ver;
    }

    public boolean isHttps_functional() {
        return https_functional;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setHttps_functional(boolean https_functional) {
        this.https_functional = https_functional;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstance(double instance) {
        this.instance = instance;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPingUrl(String pingUrl) {
        this.pingUrl = pingUrl;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public void setSponsor_url(String sponsor_url) {
        this.sponsor_url = sponsor_url;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    @Override
    public String toString() {
        // Unlike the Parcel data, this text includes the ping record, printed through
        // PingRecordBean.toString.
        return "ServerListsBean{" +
                "id=" + id +
                ", country='" + country + '\'' +
                ", country_code='" + country_code + '\'' +
                ", city='" + city + '\'' +
                ", operator='" + operator + '\'' +
                ", host='" + host + '\'' +
                ", url='" + url + '\'' +
                ", pingUrl='" + pingUrl + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", uploadUrl='" + uploadUrl + '\'' +
                ", https_functional=" + https_functional +
                ", lat=" + lat +
                ", lon=" + lon +
                ", ver=" + ver +
                ", sponsor='" + sponsor + '\'' +
                ", sponsor_url='" + sponsor_url + '\'' +
                ", distance=" + distance +
                ", instance=" + instance +
                ", mPingRecordBean=" + mPingRecordBean +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero tells the platform that the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, the nine strings from country to uploadUrl, the https byte, lat, lon,
        // ver, the two sponsor strings, then distance and instance; the Parcel constructor reads
        // the same sequence, so both must change together.
        dest.writeInt(this.id);
        dest.writeString(this.country);
        dest.writeString(this.country_code);
        dest.writeString(this.city);
        dest.writeString(this.operator);
        dest.writeString(this.host);
        dest.writeString(this.url);
        dest.writeString(this.pingUrl);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.uploadUrl);
        // Encodes true as 1 and false as 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.https_functional ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeInt(this.ver);
        dest.writeString(this.sponsor);
        dest.writeString(this.sponsor_url);
        dest.writeDouble(this.distance);
        dest.writeDouble(this.instance);
    }

    @Override
    public ServerListsBean clone() throws CloneNotSupportedException {
        // super.clone copies every field; the strings can stay shared because they cannot change,
        // but the ping record would be shared too, so the next step replaces it with its own copy.
        ServerListsBean serverListsBean = (ServerListsBean) super.clone();
        // Requires mPingRecordBean to be non-null; the copy is independent, so setting times on
        // the clone's record leaves this object's record unchanged.
        serverListsBean.mPingRecordBean = this.mPingRecordBean.clone();
        return serverListsBean;
    }

    public ServerListsBean() {
    }

    public ServerListsBean(Parcel in) {
        // Reads fields in the order writeToParcel wrote them; mPingRecordBean is not read and
        // keeps the empty record from its initializer.
        this.id = in.readInt();
        this.country = in.readString();
        this.country_code = in.readString();
        this.city = in.readString();
        this.operator = in.readString();
        this.host = in.readString();
        this.url = in.readString();
        this.pingUrl = in.readString();
        this.downloadUrl = in.readString();
        this.uploadUrl = in.readString();
        // Any nonzero byte becomes true, matching the 1 or 0 that writeToParcel wrote.
        this.https_functional = in.readByte() != 0;
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.ver = in.readInt();
        this.sponsor = in.readString();
        this.sponsor_url = in.readString();
        this.distance = in.readDouble();
        this.instance = in.readDouble();
    }

    public static final Parcelable.Creator<ServerListsBean> CREATOR = new Parcelable.Creator<ServerListsBean>() {
        @Override
        public ServerListsBean createFromParcel(Parcel source) {
            return new ServerListsBean(source);
        }

        @Override
        public ServerListsBean[] newArray(int size) {
            // Allocates an array of the requested size with every slot null.
            return new ServerListsBean[size];
        }
    };
}
