package com.melverel.cloudoffice.plugin.gallery.album.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Parcelable picture entry. A size of -1 means the size is not known yet, and getSizeText fills it
 * in on first use.
 */
public class LocalAlbum implements Parcelable {
    private static final DecimalFormat sizeFormat = new DecimalFormat("0.00");
    public static final Creator CREATOR = new Creator() {
        @Override
        public LocalAlbum createFromParcel(Parcel source) {
            return new LocalAlbum(source);
        }

        @Override
        public LocalAlbum[] newArray(int size) {
            return new LocalAlbum[size];
        }
    };
    /** Media store row id and media type of the scan that found the file; not parcelled. */
    public String id;
    public int mimeType;
    public String name;
    public String path;
    public long size = -1;
    public int count;
    public boolean selected;
    private boolean placeholder = false;
    private String key;

    public LocalAlbum() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Reordering either side
     * shifts every later field.
     */
    protected LocalAlbum(Parcel in) {
        name = in.readString();
        path = in.readString();
        size = in.readLong();
        count = in.readInt();
        selected = in.readByte() != 0;
        placeholder = in.readByte() != 0;
        key = in.readString();
    }

    /**
     * Returns the text after the last '/'. A path with no slash, or one ending in '/', is returned
     * whole; an empty or null path gives null.
     */
    public String getFileName() {
        if (TextUtils.isEmpty(path)) {
            return null;
        } else {
            int pos = path.lastIndexOf('/');
            if (pos == -1 || pos == path.length() - 1) {
                return path;
            } else {
                return path.substring(pos + 1);
            }
        }
    }

    /**
     * Reads the file length once and caches it in size. File.length() gives 0 for a missing file.
     * Example: 1,536,000 bytes is 1500 KB, and 1500 / 1024 gives "1.46MB"; 512,000 bytes gives
     * "500KB". Values from 1000 to 1023 KB come out below 1, as in "0.98MB".
     */
    public String getSizeText() {
        if (size < 0 && !TextUtils.isEmpty(path)) {
            size = new File(path).length();
        }
        long k = size / 1024;
        if (k < 1000) {
            return k + "KB";
        } else {
            return sizeFormat.format(k / 1024.0d) + "MB";
        }
    }

    public boolean isPlaceholder() {
        return placeholder;
    }

    public String getKey() {
        return key;
    }

    /**
     * Builds a placeholder that carries only the key; name and path stay null.
     */
    public static LocalAlbum fromKey(String key) {
        LocalAlbum album = new LocalAlbum();
        album.placeholder = true;
        album.key = key;
        return album;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeInt(count);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
        dest.writeByte(placeholder ? (byte) 1 : (byte) 0);
        dest.writeString(key);
    }
}
