/*
 * Carries one feedback entry, three strings and a numeric id, and flattens it into an Android
 * Parcel and back. A Parcel holds no field names, so writeToParcel and the Parcel constructor must
 * handle the fields in the same order; the CREATOR field is what the platform uses to rebuild
 * instances.
 */
package com.dalrevia.speedtest_api_malf.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedbackResult implements Parcelable {

    public String content;
    public String updated_at;
    public String created_at;
    /**
     * Stays 0 when built with the no-argument constructor and never set.
     */
    public int id;


    public FeedbackResult() {
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is content, updated_at, created_at, id; reordering here without changing the
        // constructor below would put values into the wrong fields.
        dest.writeString(this.content);
        dest.writeString(this.updated_at);
        dest.writeString(this.created_at);
        dest.writeInt(this.id);
    }

    public FeedbackResult(Parcel in) {
        this.content = in.readString();
        this.updated_at = in.readString();
        this.created_at = in.readString();
        this.id = in.readInt();
    }

    public static final Parcelable.Creator<FeedbackResult> CREATOR = new Parcelable.Creator<FeedbackResult>() {
        @Override
        public FeedbackResult createFromParcel(Parcel source) {
            return new FeedbackResult(source);
        }

        @Override
        public FeedbackResult[] newArray(int size) {
            return new FeedbackResult[size];
        }
    };
}
