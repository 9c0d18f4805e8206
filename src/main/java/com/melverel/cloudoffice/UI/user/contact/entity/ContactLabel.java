package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * type holds the codes set in ContactLabels.fromJson: 1 mobile, 2 email, 3 company, 4 position, 5
 * address, 6 homepage.
 */
public class ContactLabel implements Parcelable {
    public int type;
    public String label;
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(label);
        dest.writeString(name);
    }

    public static final Creator<ContactLabel> CREATOR = new Creator<ContactLabel>() {
        @Override
        public ContactLabel createFromParcel(Parcel source) {
            return new ContactLabel(source);
        }

        @Override
        public ContactLabel[] newArray(int size) {
            return new ContactLabel[size];
        }
    };

    private ContactLabel(Parcel in) {
        type = in.readInt();
        label = in.readString();
        name = in.readString();
    }

    public ContactLabel() {
    }
}
