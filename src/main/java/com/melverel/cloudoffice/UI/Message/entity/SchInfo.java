package com.melverel.cloudoffice.UI.Message.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;

@Table(name = "sch_info")
public class SchInfo extends Model implements Parcelable, Serializable {
    /**
     * title, location and remark are neither columns nor parcelled, so they survive only in memory
     * or Java serialization.
     */
    public String title;
    public String location;
    public String remark;
    @Column(name = "sch_from")
    public int from = 3;
    @Column(name = "sch_type")
    public int schType;
    @Column(name = "sch_id")
    public String schId;
    @Column(name = "chat_group_id")
    public String chatGroupId;
    /**
     * Linked to a MsgFileModel row; deleting that row cascades here.
     */
    @Column(name = "sch_info", onDelete = Column.ForeignKeyAction.CASCADE)
    public transient MsgFileModel fileModel;

    public SchInfo() {
    }

    public void setSchType(int schType) {
        this.schType = schType;
    }

    public int getSchType() {
        return schType;
    }


    public void setFrom(int from) {
        this.from = from;
    }

    public int getFrom() {
        return from;
    }

    public void setSchId(String schId) {
        this.schId = schId;
    }

    public String getSchId() {
        return schId;
    }

    public void setChatGroupId(String chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public String getChatGroupId() {
        return chatGroupId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(50496);
        // Only from, schId, schType and chatGroupId are parcelled, in this order, which the Parcel
        // constructor must read identically.
        dest.writeInt(this.from);
        dest.writeString(this.schId);
        dest.writeInt(this.schType);
        dest.writeString(this.chatGroupId);
        MethodBeat.o(50496);
    }

    /**
     * Fields not read here keep Java defaults, so title, location and remark are null after
     * unparcelling.
     */
    protected SchInfo(Parcel in) {
        MethodBeat.i(50497);
        this.from = in.readInt();
        this.schId = in.readString();
        this.schType = in.readInt();
        this.chatGroupId = in.readString();
        MethodBeat.o(50497);
    }

    public static final Parcelable.Creator<SchInfo> CREATOR;

    static {
        MethodBeat.i(50498);
        CREATOR = new Parcelable.Creator<SchInfo>() {
            @Override
            public SchInfo createFromParcel(Parcel source) {
                MethodBeat.i(50442);
                SchInfo schInfo = new SchInfo(source);
                MethodBeat.o(50442);
                return schInfo;
            }

            @Override
            public SchInfo[] newArray(int size) {
                MethodBeat.i(50443);
                SchInfo[] schInfos = new SchInfo[size];
                MethodBeat.o(50443);
                return schInfos;
            }
        };
        MethodBeat.o(50498);
    }
}
