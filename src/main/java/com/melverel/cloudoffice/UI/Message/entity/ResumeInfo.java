/*
 * Holds the resume fields of a conversation, built from JSON by parse or rebuilt from a Parcel.
 * parse never returns null. A null object gives an instance with null Strings and state 0. Missing
 * keys give optString's empty string and optInt's 0.
 */
package com.melverel.cloudoffice.UI.Message.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * The resume a recruiting conversation is about (stored in RecentContact under KEY_RESUME_INFO).
 */
public class ResumeInfo implements Parcelable {

    private String jianliId;
    private String jianliTitle;
    private String workTitle;
    private String userName;
    private String avatar;
    private int state;

    public ResumeInfo() {
    }

    public static ResumeInfo parse(JSONObject object) {
        ResumeInfo info = new ResumeInfo();
        if (object != null) {
            info.jianliId = object.optString("jianli_id");
            info.jianliTitle = object.optString("jianli_title");
            info.workTitle = object.optString("work_title_str");
            info.userName = object.optString("user_name");
            info.avatar = object.optString("avatar");
            info.state = object.optInt("state");
        }
        return info;
    }

    /**
     * Reads in exactly the order writeToParcel writes: five Strings, then one int. Any new field
     * must go at the same position in both methods, or later values shift.
     */
    protected ResumeInfo(Parcel in) {
        this.jianliId = in.readString();
        this.jianliTitle = in.readString();
        this.workTitle = in.readString();
        this.userName = in.readString();
        this.avatar = in.readString();
        this.state = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jianliId);
        dest.writeString(this.jianliTitle);
        dest.writeString(this.workTitle);
        dest.writeString(this.userName);
        dest.writeString(this.avatar);
        dest.writeInt(this.state);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android's Parcel looks this field up by name to rebuild instances, so it must stay public
     * static final and be named CREATOR.
     */
    public static final Creator<ResumeInfo> CREATOR = new Creator<ResumeInfo>() {
        @Override
        public ResumeInfo createFromParcel(Parcel source) {
            return new ResumeInfo(source);
        }

        @Override
        public ResumeInfo[] newArray(int size) {
            return new ResumeInfo[size];
        }
    };
}
