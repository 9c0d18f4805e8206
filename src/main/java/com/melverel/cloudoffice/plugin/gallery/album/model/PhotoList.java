package com.melverel.cloudoffice.plugin.gallery.album.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description
 * 本地媒体文件列表
 */
public class PhotoList implements Parcelable, Serializable {


    /**
     * Always non-null: both constructors create the list.
     */
    private List<LocalPhoto> albums;


    public PhotoList() {
        MethodBeat.i(90844);
        albums = new ArrayList<>();
        MethodBeat.o(90844);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(90843);
        // Each photo is written with its class so readList can rebuild it with LocalPhoto's
        // loader.
        dest.writeList(this.albums);
        MethodBeat.o(90843);
    }

    protected PhotoList(Parcel in) {
        MethodBeat.i(90845);
        albums = new ArrayList<>();
        // Reads into the list made on the line before, which readList fills rather than replacing.
        in.readList(this.albums, LocalPhoto.class.getClassLoader());
        MethodBeat.o(90845);
    }

    public static final Creator<PhotoList> CREATOR;

    static {
        MethodBeat.i(90846);
        CREATOR = new Creator<PhotoList>() {
            @Override
            public PhotoList createFromParcel(Parcel source) {
                MethodBeat.i(90901);
                PhotoList createPhotoList = createPhotoList(source);
                MethodBeat.o(90901);
                return createPhotoList;
            }

            @Override
            public PhotoList[] newArray(int size) {
                MethodBeat.i(90900);
                PhotoList[] newPhotoListArray = newPhotoListArray(size);
                MethodBeat.o(90900);
                return newPhotoListArray;
            }

            public PhotoList createPhotoList(Parcel source) {
                MethodBeat.i(90899);
                PhotoList photoList = new PhotoList(source);
                MethodBeat.o(90899);
                return photoList;
            }

            public PhotoList[] newPhotoListArray(int size) {
                return new PhotoList[size];
            }
        };
        MethodBeat.o(90846);
    }
}
