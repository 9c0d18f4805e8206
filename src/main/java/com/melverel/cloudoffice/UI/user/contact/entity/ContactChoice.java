package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.melverel.cloudoffice.UI.user.contact.util.IChoice;

/**
 * Holds selection state for one option. toString returns text, so list adapters display the text
 * directly.
 */
public class ContactChoice implements Parcelable {
    public boolean expanded;
    public String text;
    public boolean selected;
    public int position;
    public IChoice choice;
    /** Kind of the choice (IChoice.getChoiceType) and its key (IChoice.getName) in the selection cache. */
    public int type;
    public String key;
    /** Whether the choice came in through a merged (already saved) cache. */
    public boolean cached;
    /** A choice that is not removable stays selected. */
    public boolean removable = true;

    public ContactChoice() {
    }

    public ContactChoice(IChoice choice) {
        this.choice = choice;
        if (choice != null) {
            this.type = choice.getChoiceType();
            this.key = choice.getName();
            this.text = choice.getDisplayValue();
        }
    }

    @Override
    public String toString() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (expanded ? 1 : 0));
        dest.writeString(text);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(position);
        dest.writeParcelable(choice, flags);
        dest.writeInt(type);
        dest.writeString(key);
        dest.writeByte((byte) (cached ? 1 : 0));
        dest.writeByte((byte) (removable ? 1 : 0));
    }

    protected ContactChoice(Parcel in) {
        expanded = in.readByte() != 0;
        text = in.readString();
        selected = in.readByte() != 0;
        position = in.readInt();
        choice = in.readParcelable(IChoice.class.getClassLoader());
        type = in.readInt();
        key = in.readString();
        cached = in.readByte() != 0;
        removable = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ContactChoice> CREATOR = new Parcelable.Creator<ContactChoice>() {
        @Override
        public ContactChoice createFromParcel(Parcel source) {
            return new ContactChoice(source);
        }

        @Override
        public ContactChoice[] newArray(int size) {
            return new ContactChoice[size];
        }
    };
}
