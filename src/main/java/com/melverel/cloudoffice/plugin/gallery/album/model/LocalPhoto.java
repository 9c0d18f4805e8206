package com.melverel.cloudoffice.plugin.gallery.album.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.plugin.gallery.ImageFileUtils;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Arrays;

/**
 * Description: 本地相册文件
 */
public class LocalPhoto implements Parcelable, AlbumItem, Serializable {

    private static final DecimalFormat FORMAT;

    public boolean original;
    public int mimeType;
    public String id;
    public String path;
    /**
     * -1 marks the size as not yet known; getSize reads it from the file once and caches it.
     */
    public long size = -1;
    public long duration;
    private boolean isVirtual = false;

    private String virtualTag;

    private int[] dimension;
    /**
     * Null until isGif first runs; the result is then cached and reused.
     */
    private Boolean bGif;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        // The cached dimensions belong to the old file, so they are dropped to be read again.
        this.dimension = null;
    }

    public boolean isUnderPath(String folder) {
        MethodBeat.i(90883);
        // A plain prefix test: "/a/b" also counts as under "/a/bc"-style siblings' prefix "/a/b",
        // and a null path throws.
        boolean flag = folder != null && this.path.startsWith(folder);
        MethodBeat.o(90883);
        return flag;
    }

    public String getDisplayName() {
        return getFileName();
    }

    /** The MIME type that the file's extension stands for, or null. */
    public String getMimeType() {
        if (TextUtils.isEmpty(path) || path.lastIndexOf('.') < 0) {
            return null;
        }
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(java.util.Locale.ROOT);
        return android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
    }

    public String getFileName() {
        MethodBeat.i(90884);
        if (TextUtils.isEmpty(path)) {
            MethodBeat.o(90884);
            return null;
        }
        int idx = path.lastIndexOf('/');
        // With no slash or a trailing slash, the whole path is returned as the name; e.g.
        // "/x/y.jpg" gives "y.jpg".
        if (idx == -1 || idx == path.length() - 1) {
            MethodBeat.o(90884);
            return path;
        } else {
            String substring = path.substring(idx + 1);
            MethodBeat.o(90884);
            return substring;
        }
    }

    public String getSizeText() {
        MethodBeat.i(90885);
        if (size < 0) {
            size = getSize();
        }
        String formatFileSize = FileUtils.formatFileSize(size);
        MethodBeat.o(90885);
        return formatFileSize;
    }

    public long getSize() {
        MethodBeat.i(90886);
        if (size >= 0) {
            long j = size;
            MethodBeat.o(90886);
            return j;
        }
        // Without a path the result stays -1 and is not cached, so a later call tries again.
        if (TextUtils.isEmpty(path)) {
            MethodBeat.o(90886);
            return -1;
        }
        File file = new File(path);
        // File.length gives 0 for a missing file, and that 0 is cached as the size.
        size = file.length();
        long j = size;
        MethodBeat.o(90886);
        return j;
    }

    public boolean isGif() {
        MethodBeat.i(90887);
        if (bGif == null) {
            bGif = DisplayUtil.isGif(path);
            MethodBeat.o(90887);
            return bGif;
        }
        boolean booleanValue = bGif;
        MethodBeat.o(90887);
        return booleanValue;
    }

    public boolean isVirtual() {
        return isVirtual;
    }

    public String getVirtualTag() {
        return virtualTag;
    }

    public int getWidth() {
        MethodBeat.i(90888);
        // Only a two-element result counts as loaded; otherwise the image is read again on every
        // call and -1 returned.
        if (dimension == null || dimension.length != 2) {
            dimension = ImageFileUtils.getImageSize(path);
        }

        int i = dimension != null && dimension.length == 2 ? dimension[0] : -1;
        MethodBeat.o(90888);
        return i;
    }

    public int getHeight() {
        MethodBeat.i(90889);
        if (dimension == null || dimension.length != 2) {
            dimension = ImageFileUtils.getImageSize(path);
        }
        int i = dimension != null && dimension.length == 2 ? dimension[1] : -1;
        MethodBeat.o(90889);
        return i;
    }

    public static LocalPhoto createVirtual(String tag) {
        MethodBeat.i(90890);
        LocalPhoto photo = new LocalPhoto();
        // Virtual entries hold only a tag, with no path or id.
        photo.isVirtual = true;
        photo.virtualTag = tag;
        MethodBeat.o(90890);
        return photo;
    }

    public LocalPhoto() {
    }

    @Override
    public String getSourceTag() {
        return "album_local_device";
    }

    @Override
    public String getSourcePath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(90891);
        dest.writeString(this.id);
        dest.writeString(this.path);
        dest.writeLong(this.size);
        dest.writeInt(this.mimeType);
        dest.writeByte(this.original ? (byte) 1 : (byte) 0);
        // A null dimension array survives the round trip as null, so the size is read again later.
        dest.writeIntArray(this.dimension);
        dest.writeByte(this.isVirtual ? (byte) 1 : (byte) 0);
        dest.writeString(this.virtualTag);
        MethodBeat.o(90891);
    }

    protected LocalPhoto(Parcel in) {
        MethodBeat.i(90892);
        this.id = in.readString();
        this.path = in.readString();
        this.size = in.readLong();
        this.mimeType = in.readInt();
        this.original = in.readByte() != 0;
        this.dimension = in.createIntArray();
        this.isVirtual = in.readByte() != 0;
        this.virtualTag = in.readString();
        MethodBeat.o(90892);
    }

    @Override
    public String toString() {
        MethodBeat.i(90893);
        final StringBuilder sb = new StringBuilder("LocalAlbum{");
        sb.append("id='").append(id).append('\'');
        sb.append(", path='").append(path).append('\'');
        sb.append(", bGif=").append(bGif);
        sb.append(", size=").append(size);
        sb.append(", mimeType=").append(mimeType);
        sb.append(", original=").append(original);
        sb.append(", dimension=").append(Arrays.toString(dimension));
        sb.append(", isVirtual=").append(isVirtual);
        sb.append(", virtualTag='").append(virtualTag).append('\'');
        sb.append('}');
        String sb1 = sb.toString();
        MethodBeat.o(90893);
        return sb1;
    }

    public static final Creator<LocalPhoto> CREATOR;

    static {
        MethodBeat.i(90894);
        FORMAT = new DecimalFormat("0.00");
        CREATOR = new Creator<LocalPhoto>() {
            @Override
            public LocalPhoto createFromParcel(Parcel source) {
                MethodBeat.i(90850);
                LocalPhoto createPhoto = createPhoto(source);
                MethodBeat.o(90850);
                return createPhoto;
            }

            @Override
            public LocalPhoto[] newArray(int size) {
                MethodBeat.i(90849);
                LocalPhoto[] newPhotoArray = newPhotoArray(size);
                MethodBeat.o(90849);
                return newPhotoArray;
            }

            public LocalPhoto createPhoto(Parcel source) {
                MethodBeat.i(90848);
                LocalPhoto localPhoto = new LocalPhoto(source);
                MethodBeat.o(90848);
                return localPhoto;
            }

            public LocalPhoto[] newPhotoArray(int size) {
                return new LocalPhoto[size];
            }
        };
        MethodBeat.o(90894);
    }
}
