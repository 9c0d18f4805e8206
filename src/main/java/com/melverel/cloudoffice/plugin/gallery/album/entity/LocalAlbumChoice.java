package com.melverel.cloudoffice.plugin.gallery.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable wrapper around a list of LocalAlbum.
 */
public class LocalAlbumChoice implements Parcelable {
    public static final Creator CREATOR = new Creator() {
        @Override
        public LocalAlbumChoice createFromParcel(Parcel source) {
            return new LocalAlbumChoice(source);
        }

        @Override
        public LocalAlbumChoice[] newArray(int size) {
            return new LocalAlbumChoice[size];
        }
    };
    private List<LocalAlbum> albums = new ArrayList<>();

    public LocalAlbumChoice() {
    }

    public List<LocalAlbum> getAlbums() {
        if (albums == null) {
            albums = new ArrayList<>();
        }
        return albums;
    }

    /**
     * A null list is ignored. Items are appended without checking for duplicates.
     */
    public LocalAlbumChoice addAlbums(List<LocalAlbum> albums) {
        if (albums != null) {
            this.albums.addAll(albums);
        }
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.albums);
    }

    /**
     * Reads into the list created by the field initializer. The class loader lets each LocalAlbum
     * element be rebuilt.
     */
    protected LocalAlbumChoice(Parcel in) {
        in.readList(this.albums, LocalAlbum.class.getClassLoader());
    }
}
