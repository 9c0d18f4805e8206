package com.melverel.cloudoffice.UI.File.callback;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class FileInfo implements Parcelable {
    String name;

    String summary;

    String path;

    int flags;

    String thumb;

    int count;

    String url;

    String tag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * An empty string counts as no URL, the same as null.
     */
    public boolean hasUrl() {
        return !TextUtils.isEmpty(url);
    }

    /**
     * Zero or negative counts are treated as absent.
     */
    public boolean hasCount() {
        return count > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match readFromParcel. The int field is written through this.flags
     * because the parameter of the same name shadows it.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(summary);
        out.writeString(path);
        out.writeInt(this.flags);
        out.writeString(thumb);
        out.writeInt(count);
        out.writeString(url);
        out.writeString(tag);
    }

    /**
     * Reads back in the order writeToParcel writes; any change to one side must be mirrored on the
     * other.
     */
    public FileInfo readFromParcel(Parcel input) {
        name = input.readString();
        summary = input.readString();
        path = input.readString();
        flags = input.readInt();
        thumb = input.readString();
        count = input.readInt();
        url = input.readString();
        tag = input.readString();
        return this;
    }

    public static final Parcelable.Creator<FileInfo> CREATOR = new Parcelable.Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel in) {
            FileInfo info = new FileInfo();
            return info.readFromParcel(in);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };
}
