package com.melverel.cloudoffice.UI.News.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * A topic tag parsed from JSON or built locally, passed between screens as a Parcelable. Equality
 * needs id, name and color to match.
 */
public class TopicTag implements Parcelable {

    /**
     * 普通类型
     */
    public static final int TYPE_NORMAL = 0;

    /**
     * 新增加的
     */
    public static final int TYPE_NEW = 1;

    public static final int TYPE_MANAGER = 2;

    private String id;
    private String name;
    /**
     * Tags made with the name-only or name-and-color constructors start as TYPE_NEW; the other
     * constructors set the type themselves.
     */
    private int type = TYPE_NEW;
    private String color;

    public TopicTag() {
    }

    public TopicTag(String tagName) {
        this.name = tagName;
    }

    public TopicTag(String tagName, String color) {
        this.name = tagName;
        this.color = color;
    }

    public TopicTag(String string, int type) {
        this.type = type;
        this.name = string;
        // The "-1" id sets these tags apart from server tags, and isIdEmpty() returns false for
        // them.
        this.id = "-1";
    }

    public TopicTag(int tid, String tname) {
        this.id = String.valueOf(tid);
        this.name = tname;
        this.type = TYPE_NORMAL;
    }

    /**
     * optString gives an empty string for a missing key, so id, name and color are never null
     * here.
     */
    public TopicTag(JSONObject tj) {
        this.id = tj.optString("toc_id");
        this.name = tj.optString("name");
        this.color = tj.optString("color");
        this.type = 0;


    }

    /**
     * The fields must be read in the same order that writeToParcel writes them: id, name, type,
     * color.
     */
    protected TopicTag(Parcel in) {
        id = in.readString();
        name = in.readString();
        type = in.readInt();
        color = in.readString();
    }

    public static final Creator<TopicTag> CREATOR = new Creator<TopicTag>() {
        @Override
        public TopicTag createFromParcel(Parcel in) {
            return new TopicTag(in);
        }

        @Override
        public TopicTag[] newArray(int size) {
            return new TopicTag[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        // Line breaks are removed from the stored name itself, so later reads and equals see the
        // cleaned value.
        this.name = this.name.replaceAll("\n", "");
        return this.name.isEmpty() ? "" : this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getTrimmedColor() {
        return color != null ? color.trim() : "";
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isIdEmpty() {
        return TextUtils.isEmpty(id);
    }

    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object == null || getClass() != object.getClass())
            return false;
        TopicTag tagEntity = (TopicTag) object;
        try {
            // When one of these fields is null the exception is caught and the tags count as
            // different.
            return this.id.equals(tagEntity.id) && this.name.equals(tagEntity.name) && this.color.equals(tagEntity.color);
        } catch (Exception e) {
            return false;
        }
    }

    public int hashCode() {
        // Color is left out of the hash. Tags that are equal still get equal hashes, because
        // equals also compares id and name.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }


    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(color);
    }
}
