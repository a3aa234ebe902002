/*
 * Holds a location lookup: eleven text fields giving an ip string, names and codes from country
 * down to county, and an operator with its code, plus latitude and longitude as doubles. Values
 * arrive only through the public fields or setters, are shown by toString, and are carried between
 * Android components by flattening them into a Parcel. writeToParcel and the Parcel constructor
 * walk all thirteen fields in one fixed order that both sides must keep, and CREATOR is the hook
 * the platform calls to rebuild an object from that stream.
 */
package com.dalrevia.speedtest_api_malf.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationInfoBean implements Parcelable {

    public String ip;
    public String country;
    public String country_code;
    public String province;
    public String province_code;
    public String city;
    public String city_code;
    public String county;
    public String county_code;
    public String operator;
    public String operator_code;
    /**
     * The coordinates are primitives, so an unset value reads as 0.0 rather than null and cannot
     * be told apart from a real zero.
     */
    public double lat;
    public double lon;

    public String getCity() {
        return city;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCountry() {
        return country;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getCounty() {
        return county;
    }

    public String getCounty_code() {
        return county_code;
    }

    public String getIp() {
        return ip;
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

    public String getOperator_code() {
        return operator_code;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCounty_code(String county_code) {
        this.county_code = county_code;
    }

    public void setIp(String ip) {
        this.ip = ip;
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

    public void setOperator_code(String operator_code) {
        this.operator_code = operator_code;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and a null field prints as the word null inside
        // them, e.g. ip='null'; lat and lon print unquoted, e.g. lat=0.0 when never set.
        return "LocationInfoBean{" +
                "ip='" + ip + '\'' +
                ", country='" + country + '\'' +
                ", country_code='" + country_code + '\'' +
                ", province='" + province + '\'' +
                ", province_code='" + province_code + '\'' +
                ", city='" + city + '\'' +
                ", city_code='" + city_code + '\'' +
                ", county='" + county + '\'' +
                ", county_code='" + county_code + '\'' +
                ", operator='" + operator + '\'' +
                ", operator_code='" + operator_code + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                '}';
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings go first in declaration order and the two doubles last; a field added to the
        // class must be written here and read in the same slot in the Parcel constructor, or every
        // later value shifts into the wrong field.
        dest.writeString(this.ip);
        dest.writeString(this.country);
        dest.writeString(this.country_code);
        dest.writeString(this.province);
        dest.writeString(this.province_code);
        dest.writeString(this.city);
        dest.writeString(this.city_code);
        dest.writeString(this.county);
        dest.writeString(this.county_code);
        dest.writeString(this.operator);
        dest.writeString(this.operator_code);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
    }

    public LocationInfoBean() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; readString gives back null where
     * a null was written, so null fields survive the round trip.
     */
    public LocationInfoBean(Parcel in) {
        this.ip = in.readString();
        this.country = in.readString();
        this.country_code = in.readString();
        this.province = in.readString();
        this.province_code = in.readString();
        this.city = in.readString();
        this.city_code = in.readString();
        this.county = in.readString();
        this.county_code = in.readString();
        this.operator = in.readString();
        this.operator_code = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
    }

    public static final Parcelable.Creator<LocationInfoBean> CREATOR = new Parcelable.Creator<LocationInfoBean>() {
        @Override
        public LocationInfoBean createFromParcel(Parcel source) {
            return new LocationInfoBean(source);
        }

        @Override
        public LocationInfoBean[] newArray(int size) {
            // Allocates an array of the requested size whose slots all start as null.
            return new LocationInfoBean[size];
        }
    };
}
