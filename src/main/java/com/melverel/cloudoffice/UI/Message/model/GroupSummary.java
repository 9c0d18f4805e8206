package com.melverel.cloudoffice.UI.Message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

import org.json.JSONObject;

/**
 * Description: 加入群聊获取到群组的简介
 */
public class GroupSummary extends com.melverel.cloudoffice.Base.New.JsonResponse implements Parcelable {

    /**
     * Fields from count to token are filled only when the user has not joined; for a joined group
     * they keep their defaults (0 and null).
     */
    private String tid;
    private boolean join;
    private int count;
    private String face;
    private String name;
    private String token;

    public GroupSummary() {
    }

    public GroupSummary(boolean state, int errcode, String error) {
        super(state, errcode, error);
    }

    /**
     * tid and join are always read, and optBoolean yields false when "join" is missing, so a
     * missing flag is treated as not joined.
     */
    @Override
    protected void parseData(JSONObject json) {
        tid = json.optString("tid");
        join = json.optBoolean("join");
        if (!join) {
            count = json.optInt("members");
            // The face URL gets the circle parameter before storage, so getFace already returns
            // the adjusted URL.
            face = MessageUtils.appendCircleParam(json.optString("face"));
            name = json.optString("name");
            token = json.optString("token");
        }
    }

    public String getTid() {
        return tid;
    }

    public boolean isJoin() {
        return join;
    }

    public int getCount() {
        return count;
    }

    public String getFace() {
        return face;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the read order in GroupSummary(Parcel); join travels as one byte, 1
     * for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tid);
        dest.writeByte(this.join ? (byte) 1 : (byte) 0);
        dest.writeInt(this.count);
        dest.writeString(this.face);
        dest.writeString(this.name);
        dest.writeString(this.token);
    }

    protected GroupSummary(Parcel in) {
        this.tid = in.readString();
        // Any nonzero byte reads back as true.
        this.join = in.readByte() != 0;
        this.count = in.readInt();
        this.face = in.readString();
        this.name = in.readString();
        this.token = in.readString();
    }

    public static final Parcelable.Creator<GroupSummary> CREATOR = new Parcelable.Creator<GroupSummary>() {
        @Override
        public GroupSummary createFromParcel(Parcel source) {
            return new GroupSummary(source);
        }

        @Override
        public GroupSummary[] newArray(int size) {
            return new GroupSummary[size];
        }
    };

    public String getGroupId() {
        return tid;
    }

    public boolean isJoined() {
        return join;
    }
}
