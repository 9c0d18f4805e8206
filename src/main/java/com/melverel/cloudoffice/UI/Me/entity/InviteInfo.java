package com.melverel.cloudoffice.UI.Me.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Parcelable value object for an invite. The parcel layout is positional: writeToParcel and the
 * Parcel constructor must list the fields in the same order and with the same types, or every
 * later field is read shifted.
 */
public class InviteInfo implements Parcelable {
    private String inviteId;
    private String gid;
    private String name;
    private String avatar;
    private String inviteName;
    private String inviteMobile;
    private int inviteCount;
    private String invitesUserFace;
    private String toUserName;

    public InviteInfo() {
    }

    public String getInviteName() {
        return inviteName;
    }

    public void setInviteName(String inviteName) {
        this.inviteName = inviteName;
    }

    public String getInviteMobile() {
        return inviteMobile;
    }

    public void setInviteMobile(String inviteMobile) {
        this.inviteMobile = inviteMobile;
    }

    public String getInviteId() {
        return inviteId;
    }

    public String getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public String getInvitesUserFace() {
        return invitesUserFace;
    }

    public void setInvitesUserFace(String invitesUserFace) {
        this.invitesUserFace = invitesUserFace;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nine values in a fixed order: six strings, the int count, then two more strings. A
     * field added here must be read back at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(76618);
        dest.writeString(this.inviteId);
        dest.writeString(this.gid);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.inviteName);
        dest.writeString(this.inviteMobile);
        dest.writeInt(this.inviteCount);
        dest.writeString(this.invitesUserFace);
        dest.writeString(this.toUserName);
        MethodBeat.o(76618);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Null strings survive
     * the round trip because readString returns what writeString wrote.
     */
    protected InviteInfo(Parcel in) {
        MethodBeat.i(76619);
        this.inviteId = in.readString();
        this.gid = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
        this.inviteName = in.readString();
        this.inviteMobile = in.readString();
        this.inviteCount = in.readInt();
        this.invitesUserFace = in.readString();
        this.toUserName = in.readString();
        MethodBeat.o(76619);
    }

    /**
     * Android looks up this static field by name when it unparcels the class, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<InviteInfo> CREATOR;

    static {
        MethodBeat.i(76620);
        CREATOR = new Creator<InviteInfo>() {
            @Override
            public InviteInfo createFromParcel(Parcel source) {
                MethodBeat.i(76787);
                InviteInfo read = readFromParcel(source);
                MethodBeat.o(76787);
                return read;
            }

            public InviteInfo readFromParcel(Parcel source) {
                MethodBeat.i(76785);
                InviteInfo data = new InviteInfo(source);
                MethodBeat.o(76785);
                return data;
            }

            @Override
            public InviteInfo[] newArray(int size) {
                MethodBeat.i(76786);
                InviteInfo[] newarray = newInviteArray(size);
                MethodBeat.o(76786);
                return newarray;
            }

            public InviteInfo[] newInviteArray(int size) {
                return new InviteInfo[size];
            }
        };
        MethodBeat.o(76620);
    }

    /**
     * Fluent builder. Fields that are never set stay null, and inviteCount stays 0.
     */
    public static class InviteInfoBuilder {
        private String inviteId;
        private String gid;
        private String name;
        private String avatar;
        private String inviteName;
        private String inviteMobile;
        private int inviteCount;
        private String invitesUserFace;
        private String toUserName;

        public InviteInfo.InviteInfoBuilder withInvitesUserFace(String invitesUserFace) {
            this.invitesUserFace = invitesUserFace;
            return this;
        }

        public InviteInfo.InviteInfoBuilder withToUserName(String toUserName) {
            this.toUserName = toUserName;
            return this;
        }

        public InviteInfo.InviteInfoBuilder withInviteId(String inviteId) {
            this.inviteId = inviteId;
            return this;
        }

        public InviteInfo.InviteInfoBuilder withGid(String gid) {
            this.gid = gid;
            return this;
        }

        public InviteInfo.InviteInfoBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public InviteInfo.InviteInfoBuilder withAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public InviteInfo.InviteInfoBuilder withInviteName(String inviteName) {
            this.inviteName = inviteName;
            return this;
        }

        public InviteInfo.InviteInfoBuilder withInviteMobile(String inviteMobile) {
            this.inviteMobile = inviteMobile;
            return this;
        }

        public InviteInfo.InviteInfoBuilder withInviteCount(int inviteCount) {
            this.inviteCount = inviteCount;
            return this;
        }

        /**
         * Copies every builder field into a new InviteInfo. Each call returns a fresh object, so
         * one builder can produce several independent instances.
         */
        public InviteInfo build() {
            MethodBeat.i(76634);
            InviteInfo inviteInfo = new InviteInfo();
            inviteInfo.setInviteId(this.inviteId);
            inviteInfo.setGid(this.gid);
            inviteInfo.setAvatar(this.avatar);
            inviteInfo.setInviteCount(this.inviteCount);
            inviteInfo.setName(this.name);
            inviteInfo.setInviteName(this.inviteName);
            inviteInfo.setInviteMobile(this.inviteMobile);
            inviteInfo.setInvitesUserFace(this.invitesUserFace);
            inviteInfo.setToUserName(this.toUserName);
            MethodBeat.o(76634);
            return inviteInfo;
        }
    }

}
