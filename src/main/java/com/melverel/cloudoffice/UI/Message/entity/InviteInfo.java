package com.melverel.cloudoffice.UI.Message.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Invitation record; the Parcel layout follows the order in writeToParcel and the natural order
 * sorts by code_time, newest first.
 */
public class InviteInfo implements Parcelable, Comparable {

    private int invite_uid;
    private int invite_gid;
    private int user_id;
    private String invite_number;
    private String number;
    private String company_name;
    private String user_name;
    private String face_l;
    private int code;
    private long code_time;
    private String message;
    private boolean isInvited;
    private String id;

    @Override
    public int compareTo(Object another) {
        MethodBeat.i(56741);
        int compareCodeTime = compareByCodeTime((InviteInfo) another);
        MethodBeat.o(56741);
        return compareCodeTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public InviteInfo() {

    }

    public String getInviteNumber() {
        return invite_number;
    }

    public void setInviteNumber(String invite_number) {
        this.invite_number = invite_number;
    }

    public int getInviteUid() {
        return invite_uid;
    }

    public void setInviteUid(int invite_uid) {
        this.invite_uid = invite_uid;
    }

    public int getInviteGid() {
        return invite_gid;
    }

    public void setInviteGid(int invite_gid) {
        this.invite_gid = invite_gid;
    }

    public int getUserId() {
        return user_id;
    }

    public void setUserId(int user_id) {
        this.user_id = user_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCompanyName() {
        return company_name;
    }

    public void setCompanyName(String company_name) {
        this.company_name = company_name;
    }

    public String getUserName() {
        return user_name;
    }

    public void setUserName(String user_name) {
        this.user_name = user_name;
    }

    public String getFaceL() {
        return face_l;
    }

    public void setFaceL(String face_l) {
        this.face_l = face_l;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getCodeTime() {
        return code_time;
    }

    public void setCodeTime(long code_time) {
        this.code_time = code_time;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isInvited() {
        return isInvited;
    }

    public void setInvited(boolean invited) {
        isInvited = invited;
    }

    /**
     * Returns -1 when this code_time is larger, so larger times sort first. Equal times give 0,
     * so the result keeps the Comparable contract.
     */
    public int compareByCodeTime(InviteInfo another) {
        MethodBeat.i(56738);
        int comResult;
        if (code_time > another.getCodeTime()) {
            comResult = -1;
        } else if (code_time < another.getCodeTime()) {
            comResult = 1;
        } else {
            comResult = 0;
        }
        MethodBeat.o(56738);
        return comResult;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(56739);
        dest.writeInt(this.invite_uid);
        dest.writeInt(this.invite_gid);
        dest.writeInt(this.user_id);
        dest.writeString(this.invite_number);
        dest.writeString(this.number);
        dest.writeString(this.company_name);
        dest.writeString(this.user_name);
        dest.writeString(this.face_l);
        dest.writeInt(this.code);
        dest.writeLong(this.code_time);
        dest.writeString(this.message);
        // true is written as 1 and false as 0, read back as any non-zero byte meaning true.
        dest.writeByte(this.isInvited ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        MethodBeat.o(56739);
    }

    /**
     * Mirrors writeToParcel step by step; id comes last, so a field added before it must be added
     * at the same spot in both methods.
     */
    protected InviteInfo(Parcel in) {
        MethodBeat.i(56740);
        this.invite_uid = in.readInt();
        this.invite_gid = in.readInt();
        this.user_id = in.readInt();
        this.invite_number = in.readString();
        this.number = in.readString();
        this.company_name = in.readString();
        this.user_name = in.readString();
        this.face_l = in.readString();
        this.code = in.readInt();
        this.code_time = in.readLong();
        this.message = in.readString();
        this.isInvited = in.readByte() != 0;
        this.id = in.readString();
        MethodBeat.o(56740);
    }

    public static final Creator<InviteInfo> CREATOR;

    static {
        MethodBeat.i(56742);
        CREATOR = new Creator<InviteInfo>() {
            @Override
            public InviteInfo createFromParcel(Parcel source) {
                MethodBeat.i(56584);
                InviteInfo inviteInfo = new InviteInfo(source);
                MethodBeat.o(56584);
                return inviteInfo;
            }

            @Override
            public InviteInfo[] newArray(int size) {
                return new InviteInfo[size];
            }
        };
        MethodBeat.o(56742);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private int acceptState;
    private String auth;
    private String caller;
    private String cardId;
    private String extInfo;
    private String groupId;
    private String identity;
    private int inviteState;
    private String key;
    private String relation;
    private String state;
    private String status;
    private String uid;
    private String url;
    private String vipFlag;

    public String getUrl() {
        return url;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
