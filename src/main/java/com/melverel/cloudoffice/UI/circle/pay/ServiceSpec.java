package com.melverel.cloudoffice.UI.circle.pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 空间服务描述类
 */

public class ServiceSpec implements Parcelable {
    /**
     * 服务产品名
     */
    private String name;
    private String cid;
    private String areaId;
    private String sid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ServiceSpec() {

    }

    public ServiceSpec(String cid, String areaId, String sid) {
        this.cid = cid;
        this.areaId = areaId;
        this.sid = sid;
    }

    public ServiceSpec(String cid, String areaId, String sid, String name) {
        this.cid = cid;
        this.areaId = areaId;
        this.sid = sid;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The fields are written in the order name, cid, areaId, sid; the Parcel constructor must read
     * them in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.cid);
        dest.writeString(this.areaId);
        dest.writeString(this.sid);
    }

    protected ServiceSpec(Parcel in) {
        this.name = in.readString();
        this.cid = in.readString();
        this.areaId = in.readString();
        this.sid = in.readString();
    }

    public static final Parcelable.Creator<ServiceSpec> CREATOR = new Parcelable.Creator<ServiceSpec>() {
        @Override
        public ServiceSpec createFromParcel(Parcel source) {
            return new ServiceSpec(source);
        }

        @Override
        public ServiceSpec[] newArray(int size) {
            return new ServiceSpec[size];
        }
    };
}
