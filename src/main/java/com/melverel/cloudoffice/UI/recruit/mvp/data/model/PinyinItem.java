package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.Validatable;

import org.json.JSONObject;

/**
 * Sorted and grouped by the first pinyin character; equality uses code alone.
 */
public class PinyinItem implements Parcelable, Validatable, FileReference, Comparable {

    private String name;
    private String code;
    private String pinyin;
    private boolean check;

    @Override
    public int compareTo(@NonNull Object o) {
        // Throws ClassCastException when compared with anything but a PinyinItem.
        return comparePinyin((PinyinItem) o);
    }

    public PinyinItem(JSONObject jsonObject) {
        if (jsonObject != null) {
            name = jsonObject.optString("name");
            code = jsonObject.optString("code");
            pinyin = jsonObject.optString("pinyin");
        }
    }

    /**
     * Fields are read in the same order writeToParcel writes them; keep both in step.
     */
    protected PinyinItem(Parcel in) {
        name = in.readString();
        code = in.readString();
        pinyin = in.readString();
        check = in.readByte() == 1;
    }

    public static final Creator<PinyinItem> CREATOR = new Creator<PinyinItem>() {
        @Override
        public PinyinItem createFromParcel(Parcel in) {
            return new PinyinItem(in);
        }

        @Override
        public PinyinItem[] newArray(int size) {
            return new PinyinItem[size];
        }
    };

    @Override
    public boolean isValid() {
        // Always reports invalid.
        return false;
    }

    /**
     * The image url slot carries the name and the thumbnail slot carries the code.
     */
    @Override
    public String getImageUrl() {
        return name;
    }

    @Override
    public String getThumbnailUrl() {
        return code;
    }

    /**
     * Example: pinyin "zhang" gives "z"; empty or null pinyin gives "#".
     */
    @Override
    public String getFileName() {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        return pinyin.substring(0, 1);
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(pinyin);
        dest.writeByte((byte) (check ? 1 : 0));
    }

    /**
     * Compares only first characters, so items with the same initial compare equal.
     */
    public int comparePinyin(@NonNull PinyinItem obj) {
        return getFileName().compareTo(obj.getFileName());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PinyinItem) {
            return TextUtils.equals(((PinyinItem) obj).getThumbnailUrl(), getThumbnailUrl());
        }
        return false;
    }

    public String getCode() {
        return code;
    }

    private String key;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    private String searchText;

    public String getSearchText() {
        return searchText;
    }

    private String title;

    public String getTitle() {
        return title;
    }
}
