package com.melverel.cloudoffice.UI.Calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Group info attached to a calendar entry; it is built from the "gp_info" JSON object or read back
 * from a Parcel.
 */
public class CalendarGroupInfo implements Parcelable {
    private String gid;

    @Override
    public String toString() {
        MethodBeat.i(45459);
        String str = "CalendarGroupInfoModel{" +
                "gid=" + gid +
                ", name='" + name + '\'' +
                ", avatarTime=" + avatarTime +
                ", avatarUrl='" + avatarUrl + '\'' +
                '}';
        MethodBeat.o(45459);
        return str;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatarTime(long avatarTime) {
        this.avatarTime = avatarTime;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    private String name;
    private long avatarTime;
    private String avatarUrl;

    public String getGid() {
        return gid;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(45460);
        // The write order here (gid, name, avatarTime, avatarUrl) must match the read order in the
        // Parcel constructor exactly, or the fields are read back shifted.
        dest.writeString(this.gid);
        dest.writeString(this.name);
        dest.writeLong(this.avatarTime);
        dest.writeString(this.avatarUrl);
        MethodBeat.o(45460);
    }

    /**
     * A null object leaves every field at its default: null strings and an avatarTime of 0. Absent
     * keys give "" for strings and 0 for avatar_time through optString and optLong.
     */
    public CalendarGroupInfo(JSONObject gpInfo) {
        MethodBeat.i(45461);
        if (gpInfo != null) {
            setGid(gpInfo.optString("gid"));
            setName(gpInfo.optString("name"));
            setAvatarTime(gpInfo.optLong("avatar_time"));
            setAvatarUrl(gpInfo.optString("avatar_url"));
        }
        MethodBeat.o(45461);
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them.
     */
    protected CalendarGroupInfo(Parcel in) {
        MethodBeat.i(45462);
        this.gid = in.readString();
        this.name = in.readString();
        this.avatarTime = in.readLong();
        this.avatarUrl = in.readString();
        MethodBeat.o(45462);
    }

    public static final Creator<CalendarGroupInfo> CREATOR = new Creator<CalendarGroupInfo>() {
        @Override
        public CalendarGroupInfo createFromParcel(Parcel source) {
            MethodBeat.i(45520);
            CalendarGroupInfo calendarGroupInfo = new CalendarGroupInfo(source);
            MethodBeat.o(45520);
            return calendarGroupInfo;
        }

        @Override
        public CalendarGroupInfo[] newArray(int size) {
            MethodBeat.i(45519);
            CalendarGroupInfo[] calendarGroupInfos = new CalendarGroupInfo[size];
            MethodBeat.o(45519);
            return calendarGroupInfos;
        }
    };
}
