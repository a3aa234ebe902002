/*
 * Carries a response made of a data payload, a message, an errors string and an integer code, and
 * lets it be passed through Android's Parcel mechanism. The outer writeToParcel writes the nested
 * DataBean with writeParcelable before the three plain fields, and the Parcel constructor reads
 * them back in that exact order; DataBean does the same for its own nineteen fields. Each class
 * exposes a static CREATOR that the Parcel machinery calls to rebuild instances one at a time or
 * as a typed array. Because both sides work by position, the write order and the read order form
 * one contract that must change together.
 */
package com.dalrevia.speedtest_api_malf.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SpeedRecordRespBean  implements Parcelable {

    /**
     * May be null; writeParcelable records null in that case and the reader restores null, not an
     * empty DataBean.
     */
    public DataBean data;
    public String msg;
    public String errors;
    /**
     * An int that defaults to 0 when not set; no code here interprets its values.
     */
    public int code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Mixes doubles for download, upload and loss with Strings for ping and jitter, so those two
     * are carried as text and are not parsed here.
     */
    public static class DataBean  implements Parcelable  {

        public String id;
        public double download;
        public double upload;
        public String ping;
        public String jitter;
        public double loss;
        public String network;
        public String os;
        public String ip;
        public String url;
        public String share_url;
        public String server_node_name;
        public int rank;
        public int server_node_id;
        public String remarks;
        public int integral;

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        /**
         * game_delay and red_delay are boxed Float so they can be null, unlike the primitive
         * doubles and ints around them; their declarations come after these accessors, which Java
         * allows.
         */
        public Float getGame_delay() {
            return game_delay;
        }

        public void setGame_delay(Float game_delay) {
            this.game_delay = game_delay;
        }

        public Float getRed_delay() {
            return red_delay;
        }

        public void setRed_delay(Float red_delay) {
            this.red_delay = red_delay;
        }

        public Float game_delay;
        public Float red_delay;

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        /**
         * Declared apart from the other fields but still written and read between server_node_id
         * and remarks.
         */
        public String created_at;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getDownload() {
            return download;
        }

        public void setDownload(double download) {
            this.download = download;
        }

        public double getUpload() {
            return upload;
        }

        public void setUpload(double upload) {
            this.upload = upload;
        }

        public String getPing() {
            return ping;
        }

        public void setPing(String ping) {
            this.ping = ping;
        }

        public String getJitter() {
            return jitter;
        }

        public void setJitter(String jitter) {
            this.jitter = jitter;
        }

        public double getLoss() {
            return loss;
        }

        public void setLoss(double loss) {
            this.loss = loss;
        }

        public String getNetwork() {
            return network;
        }

        public void setNetwork(String network) {
            this.network = network;
        }

        public String getOs() {
            return os;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getServer_node_name() {
            return server_node_name;
        }

        public void setServer_node_name(String server_node_name) {
            this.server_node_name = server_node_name;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getServer_node_id() {
            return server_node_id;
        }

        public void setServer_node_id(int server_node_id) {
            this.server_node_id = server_node_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }


        /**
         * Prints fields in the same sequence writeToParcel uses; a null Float prints as null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", download=" + download +
                    ", upload=" + upload +
                    ", ping='" + ping + '\'' +
                    ", jitter='" + jitter + '\'' +
                    ", loss=" + loss +
                    ", network='" + network + '\'' +
                    ", os='" + os + '\'' +
                    ", ip='" + ip + '\'' +
                    ", url='" + url + '\'' +
                    ", share_url='" + share_url + '\'' +
                    ", server_node_name='" + server_node_name + '\'' +
                    ", rank=" + rank +
                    ", server_node_id=" + server_node_id +
                    ", created_at='" + created_at + '\'' +
                    ", remarks='" + remarks + '\'' +
                    ", integral=" + integral +
                    ", game_delay=" + game_delay +
                    ", red_delay=" + red_delay +
                    '}';
        }

        /**
         * Needed because declaring the Parcel constructor removes the implicit no-argument one.
         */
        public DataBean() {
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Strings go through writeString, which accepts null; doubles and ints are written as
         * fixed-size primitives.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeDouble(this.download);
            dest.writeDouble(this.upload);
            dest.writeString(this.ping);
            dest.writeString(this.jitter);
            dest.writeDouble(this.loss);
            dest.writeString(this.network);
            dest.writeString(this.os);
            dest.writeString(this.ip);
            dest.writeString(this.url);
            dest.writeString(this.share_url);
            dest.writeString(this.server_node_name);
            dest.writeInt(this.rank);
            dest.writeInt(this.server_node_id);
            dest.writeString(this.created_at);
            dest.writeString(this.remarks);
            dest.writeInt(this.integral);
            // writeValue puts a type tag before the value, so a null Float is recorded as null and
            // a value such as 12.5f comes back as a Float of 12.5.
            dest.writeValue(this.game_delay);
            dest.writeValue(this.red_delay);
        }

        /**
         * Reads must follow the write order exactly; swapping rank and server_node_id here would
         * silently exchange their values, and swapping a String read with a double read would
         * misread the bytes that follow.
         */
        public DataBean(Parcel in) {
            this.id = in.readString();
            this.download = in.readDouble();
            this.upload = in.readDouble();
            this.ping = in.readString();
            this.jitter = in.readString();
            this.loss = in.readDouble();
            this.network = in.readString();
            this.os = in.readString();
            this.ip = in.readString();
            this.url = in.readString();
            this.share_url = in.readString();
            this.server_node_name = in.readString();
            this.rank = in.readInt();
            this.server_node_id = in.readInt();
            this.created_at = in.readString();
            this.remarks = in.readString();
            this.integral = in.readInt();
            // readValue returns Object and gives back null when null was written, so the cast to
            // Float yields null in that case.
            this.game_delay = (Float) in.readValue(Float.class.getClassLoader());
            this.red_delay = (Float) in.readValue(Float.class.getClassLoader());
        }

        /**
         * The Parcel machinery looks up this static field by the name CREATOR; newArray only
         * allocates an array of the given size filled with nulls.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

    /**
     * Kept for the same reason as DataBean's no-argument constructor, since the Parcel constructor
     * would otherwise hide the default one.
     */
    public SpeedRecordRespBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passes flags on to the nested DataBean; data is written first, so the constructor must also
     * read it first.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.msg);
        dest.writeString(this.errors);
        dest.writeInt(this.code);
    }

    public SpeedRecordRespBean(Parcel in) {
        // Uses DataBean's class loader so the class name stored by writeParcelable resolves to
        // DataBean when the object is rebuilt.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
        this.msg = in.readString();
        this.errors = in.readString();
        this.code = in.readInt();
    }

    /**
     * createFromParcel delegates to the Parcel constructor above, so any change to the read order
     * belongs there.
     */
    public static final Parcelable.Creator<SpeedRecordRespBean> CREATOR = new Parcelable.Creator<SpeedRecordRespBean>() {
        @Override
        public SpeedRecordRespBean createFromParcel(Parcel source) {
            return new SpeedRecordRespBean(source);
        }

        @Override
        public SpeedRecordRespBean[] newArray(int size) {
            return new SpeedRecordRespBean[size];
        }
    };


}
