/*
 * Parcelable holder of the local file manager's start settings, carried in intents between
 * screens. The Parcel constructor reads the fields in the same order writeToParcel writes them:
 * rootPath, currentPath, type, title, storageRoot.
 */
package com.melverel.cloudoffice.UI.File.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the local file manager opens: the folder it starts from (rootPath), the folder shown
 * (currentPath), the filter type (1 local storage, 2 images, any other value all files), its title
 * and the storage volume the folders lie on.
 */
public class FileParams implements Parcelable {
    private String rootPath;
    private String currentPath;
    private int type;
    private String title;
    private String storageRoot;

    public FileParams() {
    }

    /**
     * The read order must match writeToParcel exactly. A new field has to be appended in both
     * places, or the values after it land in the wrong fields.
     */
    protected FileParams(Parcel in) {
        rootPath = in.readString();
        currentPath = in.readString();
        type = in.readInt();
        title = in.readString();
        storageRoot = in.readString();
    }

    public String getRootPath() {
        return rootPath;
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    public void setCurrentPath(String currentPath) {
        this.currentPath = currentPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStorageRoot() {
        return storageRoot;
    }

    public void setStorageRoot(String storageRoot) {
        this.storageRoot = storageRoot;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rootPath);
        dest.writeString(currentPath);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(storageRoot);
    }

    /**
     * Android looks up a static field named CREATOR to rebuild the object from a parcel, so the
     * name must stay as it is.
     */
    public static final Creator<FileParams> CREATOR = new Creator<FileParams>() {
        @Override
        public FileParams createFromParcel(Parcel in) {
            return new FileParams(in);
        }

        @Override
        public FileParams[] newArray(int size) {
            return new FileParams[size];
        }
    };
}
