package com.melverel.cloudoffice.UI.Message.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Table;
import com.tencent.matrix.trace.core.MethodBeat;

@Table(name = "msg_contact")
public class MsgContact extends Model implements Parcelable, Comparable {
    /**
     * Persistence requires a no-arg constructor.
     */
    public MsgContact() {        //无参构造函数必须有
    }

    /**
     * Always returns 0, so every MsgContact sorts as equal.
     */
    public int compareContacts(MsgContact one) {
        return 0;
    }

    @Override
    public int compareTo(Object another) {
        MethodBeat.i(56690);
        // Casts without checking, so comparing to anything other than a MsgContact throws
        // ClassCastException.
        int result = compareContacts((MsgContact) another);
        MethodBeat.o(56690);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, so an instance rebuilt from a Parcel carries no state.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected MsgContact(Parcel in) {

    }

    public static final Creator<MsgContact> CREATOR;

    static {
        MethodBeat.i(56691);
        CREATOR = new Creator<MsgContact>() {
            @Override
            public MsgContact createFromParcel(Parcel in) {
                MethodBeat.i(56671);
                MsgContact contact = new MsgContact(in);
                MethodBeat.o(56671);
                return contact;
            }

            @Override
            public MsgContact[] newArray(int size) {
                MethodBeat.i(56672);
                MsgContact[] contacts = new MsgContact[size];
                MethodBeat.o(56672);
                return contacts;
            }
        };
        MethodBeat.o(56691);
    }
}
