package com.melverel.cloudoffice.UI.Message.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.io.Serializable;

/**
 * Group member entry that can travel between components by Parcel or by Java serialization; the
 * Parcel layout is the field order gid, uid, name, face, group, contact, showDpt.
 */
public class GroupMemberCard implements Parcelable, Serializable {

    private String gid;
    private String uid;
    private String name;
    private String face;
    private String group;
    private CloudContact contact;
    private boolean showDpt = false;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field
     * means changing both places together, or every later field is read from the wrong slot.
     */
    protected GroupMemberCard(Parcel in) {
        MethodBeat.i(56605);
        this.gid = in.readString();
        this.uid = in.readString();
        this.name = in.readString();
        this.face = in.readString();
        this.group = in.readString();
        // The contact is a nested Parcelable and is loaded with CloudContact's class loader so it
        // can be rebuilt outside this app's default loader; a null contact written by
        // writeParcelable comes back as null.
        this.contact = in.readParcelable(CloudContact.class.getClassLoader());
        // The boolean is stored as one byte, 1 for true and 0 for false, since Parcel here uses
        // writeByte for it.
        this.showDpt = in.readByte() != 0;
        MethodBeat.o(56605);
    }

    public GroupMemberCard() {
    }

    public static final Creator<GroupMemberCard> CREATOR;

    static {
        MethodBeat.i(56606);
        CREATOR = new Creator<GroupMemberCard>() {
            @Override
            public GroupMemberCard createFromParcel(Parcel in) {
                MethodBeat.i(56607);
                GroupMemberCard groupMemberCard = new GroupMemberCard(in);
                MethodBeat.o(56607);
                return groupMemberCard;
            }

            @Override
            public GroupMemberCard[] newArray(int size) {
                return new GroupMemberCard[size];
            }
        };
        MethodBeat.o(56606);
    }

    public String getGid() {
        return gid;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getFace() {
        return face;
    }

    public String getGroup() {
        return group;
    }

    public CloudContact getContact() {
        return contact;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setContact(CloudContact contact) {
        this.contact = contact;
    }

    public boolean isShowDpt() {
        return showDpt;
    }

    public void setShowDpt(boolean showDpt) {
        this.showDpt = showDpt;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(56604);
        dest.writeString(this.gid);
        dest.writeString(this.uid);
        dest.writeString(this.name);
        dest.writeString(this.face);
        dest.writeString(this.group);
        // Must stay in the same position as the readParcelable call in the Parcel constructor.
        dest.writeParcelable(this.contact, flags);
        dest.writeByte(this.showDpt ? (byte) 1 : (byte) 0);
        MethodBeat.o(56604);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private String department;
    private boolean showDepartment;

    public String getDepartment() {
        return department;
    }

    public boolean isShowDepartment() {
        return showDepartment;
    }
}
