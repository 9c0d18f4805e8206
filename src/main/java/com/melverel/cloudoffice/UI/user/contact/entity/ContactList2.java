package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;

public class ContactList2 implements Parcelable {

    private List<InvitableContact> list;

    public List<InvitableContact> getList() {
        return list;
    }

    public void setList(List<InvitableContact> list) {
        this.list = list;
    }

    /**
     * Updates every entry whose mobile equals the given one, so duplicate numbers all change
     * together. A null list is left alone.
     */
    public void setInvitedByMobile(boolean invited, String mobile) {
        if (this.list != null) {
            Iterator<InvitableContact> i = this.list.iterator();
            while (i.hasNext()) {
                InvitableContact item = i.next();
                if (item.matchesMobile(mobile)) {
                    item.setInviteState(invited);
                }

            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker, and the Parcel constructor then reads it back
        // as null, not as an empty list.
        dest.writeTypedList(this.list);
    }

    public ContactList2() {
    }

    protected ContactList2(Parcel in) {
        this.list = in.createTypedArrayList(InvitableContact.CREATOR);
    }

    public static final Parcelable.Creator<ContactList2> CREATOR = new Parcelable.Creator<ContactList2>() {
        @Override
        public ContactList2 createFromParcel(Parcel source) {
            return new ContactList2(source);
        }

        @Override
        public ContactList2[] newArray(int size) {
            return new ContactList2[size];
        }
    };
}
