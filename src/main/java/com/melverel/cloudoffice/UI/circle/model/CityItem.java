package com.melverel.cloudoffice.UI.circle.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melverel.cloudoffice.UI.Task.Model.CheckModel;

/**
 * A selectable city, ordered by firstChar and matched by numeric code.
 */
public class CityItem extends CheckModel implements Parcelable, Comparable {
    public String code;
    public String firstChar;

    @Override
    public int compareTo(Object another) {
        return compareFirstChar((CityItem) another);
    }

    @Override
    public boolean equals(Object o) {
        // Casts without a type check, so a non-CityItem throws; codes must parse as integers, so
        // "010" equals "10". hashCode is not overridden to match.
        CityItem cityItem = (CityItem) o;
        return Integer.parseInt(cityItem.code) == Integer.parseInt(code);
    }

    @Override
    public String toString() {
        return super.toString() + "SearchCity{" +
                "code='" + code + '\'' +
                ", firstChar='" + firstChar + '\'' +
                '}';
    }

    /*implement partcelable*/
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in CityItem(Parcel) must follow this write order field by field.
        dest.writeString(this.code);
        dest.writeString(this.firstChar);
        dest.writeByte(this.checkable ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
    }

    public CityItem() {
    }

    protected CityItem(Parcel in) {
        this.code = in.readString();
        this.firstChar = in.readString();
        this.checkable = in.readByte() != 0;
        this.name = in.readString();
    }

    public int compareFirstChar(CityItem another) {
        // Throws when either firstChar is null.
        return firstChar.compareTo(another.firstChar);
    }

    public static final Creator<CityItem> CREATOR = new Creator<CityItem>() {
        @Override
        public CityItem createFromParcel(Parcel source) {
            return new CityItem(source);
        }

        @Override
        public CityItem[] newArray(int size) {
            return new CityItem[size];
        }
    };
}
