package com.melverel.cloudoffice.UI.Message.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One unread notice kind of a recent contact: its id and its name.
 */
public class UnreadItem implements Parcelable {

    private String name;
    private String nid;

    public UnreadItem() {
    }

    protected UnreadItem(Parcel in) {
        this.name = in.readString();
        this.nid = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getNid() {
        return nid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(nid);
    }

    public static final Creator<UnreadItem> CREATOR = new Creator<UnreadItem>() {
        @Override
        public UnreadItem createFromParcel(Parcel source) {
            return new UnreadItem(source);
        }

        @Override
        public UnreadItem[] newArray(int size) {
            return new UnreadItem[size];
        }
    };
}
