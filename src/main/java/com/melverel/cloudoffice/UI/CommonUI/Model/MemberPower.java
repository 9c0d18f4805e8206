/*
 * Carries one member's contact, permission strings and an open flag, and can be passed through a
 * Parcel. writeToParcel writes the contact, the powers list and the flag as a byte, and the Parcel
 * constructor reads them back in that same order, so the two must change together.
 */
package com.melverel.cloudoffice.UI.CommonUI.Model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.util.ArrayList;
import java.util.List;

public class MemberPower implements Parcelable {
    private CloudContact cloudContact;
    private List<String> powers;
    private boolean isOpen;
    protected MemberPower(Parcel in) {
        MethodBeat.i(74537);
        cloudContact = in.readParcelable(CloudContact.class.getClassLoader());
        powers = in.createStringArrayList();
        isOpen = in.readByte() == 1;
        MethodBeat.o(74537);
    }

    public MemberPower() {

    }

    /**
     * Assigned in the static block below; Android looks it up by this exact name when it reads a
     * MemberPower from a Parcel.
     */
    public static final Creator<MemberPower> CREATOR;

    static {
        MethodBeat.i(74541);
        CREATOR = new Creator<MemberPower>() {
            @Override
            public MemberPower createFromParcel(Parcel in) {
                MethodBeat.i(74518);
                MemberPower memberPower = new MemberPower(in);
                MethodBeat.o(74518);
                return memberPower;
            }

            @Override
            public MemberPower[] newArray(int size) {
                MethodBeat.i(74519);
                MemberPower[] memberPowers = new MemberPower[size];
                MethodBeat.o(74519);
                return memberPowers;
            }
        };
        MethodBeat.o(74541);
    }

    public CloudContact getCloudContact() {
        return cloudContact;
    }

    public void setCloudContact(CloudContact cloudContact) {
        this.cloudContact = cloudContact;
    }

    /**
     * Creates the list on first use, so callers can add to it even on an instance built with the
     * no-argument constructor, and it never returns null.
     */
    public List<String> getPowers() {
        MethodBeat.i(74538);
        if (powers == null) {
            powers = new ArrayList<>();
        }
        MethodBeat.o(74538);
        return powers;
    }

    /**
     * Joins the powers with commas and cuts off the trailing comma, so [a, b] becomes "a,b". A
     * null or empty list returns "" without creating the list, unlike getPowers, and a null
     * element appears as the text null.
     */
    public String joinPowers() {
        MethodBeat.i(74539);
        if (powers != null && powers.size() > 0) {
            StringBuilder str = new StringBuilder();
            for (String item : getPowers()) {
                str.append(item + ",");
            }
            if (!TextUtils.isEmpty(str.toString())) {
                String rst = str.toString();
                rst = rst.substring(0, rst.length() - 1);
                MethodBeat.o(74539);
                return rst;
            }
        }
        MethodBeat.o(74539);
        return "";
    }
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(74540);
        dest.writeParcelable(cloudContact, flags);
        // A null list is written as a null marker, which createStringArrayList reads back as null;
        // getPowers later replaces it with an empty list.
        dest.writeStringList(powers);
        dest.writeByte((byte) (isOpen ? 1 : 0));
        MethodBeat.o(74540);
    }
}
