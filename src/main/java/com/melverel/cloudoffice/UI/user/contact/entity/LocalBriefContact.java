package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.user.contact.util.IChoice;
import com.melverel.cloudoffice.UI.user.contact.util.IPinYin;
import com.melverel.cloudoffice.Util.PinYinUtil;

import java.io.Serializable;

/**
 * A contact of the phone's address book as the invite screens list it: its id in the address
 * book, name, phone number, the organisation line shown under the name and the section letter
 * (first letter of the name's pinyin, "#" when it is no letter).
 */
public class LocalBriefContact implements IPinYin, Serializable, IChoice {
    public String id;
    public String name;
    public String phone;
    public String orgName;
    public String firstLetter;

    public LocalBriefContact() {
    }

    public LocalBriefContact(String id, String name, String phone) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.orgName = phone;
        this.firstLetter = letterOf(name);
    }

    private static String letterOf(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        String pinyin = PinYinUtil.toPinyin(name.substring(0, 1));
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        char c = Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    @Override
    public String getPinYinText() {
        return name == null ? "" : name;
    }

    /**
     * Selection cache type of a local address book contact (3).
     */
    @Override
    public int getChoiceType() {
        return 3;
    }

    /**
     * The address book id is returned as the name, because the selection cache uses getName() as the key.
     */
    @Override
    public String getName() {
        return id;
    }

    @Override
    public String getDisplayValue() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(orgName);
        dest.writeString(firstLetter);
    }

    protected LocalBriefContact(Parcel in) {
        id = in.readString();
        name = in.readString();
        phone = in.readString();
        orgName = in.readString();
        firstLetter = in.readString();
    }

    public static final Parcelable.Creator<LocalBriefContact> CREATOR = new Parcelable.Creator<LocalBriefContact>() {
        @Override
        public LocalBriefContact createFromParcel(Parcel source) {
            return new LocalBriefContact(source);
        }

        @Override
        public LocalBriefContact[] newArray(int size) {
            return new LocalBriefContact[size];
        }
    };
}
