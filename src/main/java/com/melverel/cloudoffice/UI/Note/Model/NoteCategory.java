package com.melverel.cloudoffice.UI.Note.Model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * A note category, filled from JSON by parseData and passed between components as a Parcelable.
 */
public class NoteCategory extends NoteResponse implements Parcelable {
    public static final String KEY_MANAGE = "-1";
    public static final String KEY_MANAGE_ADD = "-2";
    public static final String CONTACT_CATEGORY_ID = "-15";//联系人
    public static final String KEY_MANAGE_COLLECT = "-10";//收藏
    public static final String KEY_MANAGE_CALSS = "-20";//班级空间

    public static final String KEY_MANAGE_O = "0";
    private String categoryName;
    private String categoryId;
    private int noteCount;
    private boolean addAction;


    public NoteCategory() {

    }

    @Override
    protected void parseData(JSONObject json) {
        // Only the category id is read from JSON; the name, count and add flag stay at their
        // defaults unless set from a Parcel.
        categoryId = json.optString("cid");
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String toString() {
        return categoryName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor; adding a field means
        // adding it at the same position in both.
        dest.writeString(this.categoryName);
        dest.writeString(this.categoryId);
        dest.writeInt(this.noteCount);
        dest.writeByte(this.addAction ? (byte) 1 : (byte) 0);
    }

    protected NoteCategory(Parcel in) {
        this.categoryName = in.readString();
        this.categoryId = in.readString();
        this.noteCount = in.readInt();
        this.addAction = in.readByte() == 1;
    }

    public static final Creator<NoteCategory> CREATOR = new Creator<NoteCategory>() {
        @Override
        public NoteCategory createFromParcel(Parcel source) {
            return new NoteCategory(source);
        }

        @Override
        public NoteCategory[] newArray(int size) {
            return new NoteCategory[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (o instanceof NoteCategory) {
            NoteCategory c = (NoteCategory) o;
            // Two categories are equal only when both id and name match; TextUtils.equals treats
            // two nulls as equal.
            return TextUtils.equals(categoryId, c.getCategoryId()) &&  TextUtils.equals(c.getCategoryName(), categoryName);
        } else return false;
    }
}
