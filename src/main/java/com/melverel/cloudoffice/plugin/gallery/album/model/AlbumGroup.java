package com.melverel.cloudoffice.plugin.gallery.album.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Description: 分组
 */
public class AlbumGroup implements Parcelable, Serializable {

    private final String albumTag;
    private String sign;
    private List<AlbumItem> albums;
    private ChoiceParams localAlbumChoiceParams;

    /**
     * The tag is fixed for the group's life; toMessageItems only converts groups tagged
     * "album_local_device".
     */
    public AlbumGroup(String albumTag) {
        this.albumTag = albumTag;
    }

    public List<AlbumItem> getAlbums() {
        MethodBeat.i(90851);
        // Created lazily, so callers of getAlbums always get a live, mutable list they can append
        // to.
        if (this.albums == null) {
            this.albums = new ArrayList<>();
        }
        List<AlbumItem> albums = this.albums;
        MethodBeat.o(90851);
        return albums;
    }

    public AlbumGroup addAlbum(AlbumItem item) {
        MethodBeat.i(90852);
        getAlbums().add(item);
        MethodBeat.o(90852);
        return this;
    }

    public AlbumGroup removeAlbum(AlbumItem item) {
        MethodBeat.i(90853);
        getAlbums().remove(item);
        MethodBeat.o(90853);
        return this;
    }

    public AlbumGroup addAlbums(Collection<? extends AlbumItem> items) {
        MethodBeat.i(90854);
        if (items != null) {
            getAlbums().addAll(items);
        }
        MethodBeat.o(90854);
        return this;
    }


    /**
     * Replaces the contents in place rather than swapping the list, so references from getAlbums
     * stay valid; null items just empties it.
     */
    public AlbumGroup setAlbums(Collection<? extends AlbumItem> items) {
        MethodBeat.i(90855);
        if (this.albums != null) {
            this.albums.clear();
        }
        AlbumGroup addAlbums = addAlbums(items);
        MethodBeat.o(90855);
        return addAlbums;
    }

    public int getAlbumCount() {
        MethodBeat.i(90856);
        int size = albums != null ? albums.size() : 0;
        MethodBeat.o(90856);
        return size;
    }

    public int countLocalAlbums() {
        MethodBeat.i(90857);
        int size = 0;
        if (albums != null) {
            for (AlbumItem item : albums) {
                // Items are told apart only by source tag; every LocalPhoto reports
                // "album_local_device".
                if (TextUtils.equals(item.getSourceTag(), "album_local_device")) {
                    size += 1;
                }
            }
        }
        MethodBeat.o(90857);
        return size;
    }


    public boolean isAlbumsEmpty() {
        MethodBeat.i(90858);
        boolean isEmpty = albums == null || albums.isEmpty();
        MethodBeat.o(90858);
        return isEmpty;
    }

    public boolean hasAlbums() {
        MethodBeat.i(90859);
        boolean hasAlbums = albums != null && !albums.isEmpty();
        MethodBeat.o(90859);
        return hasAlbums;
    }

    public String getAlbumTag() {
        return albumTag;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setChoiceParams(ChoiceParams localAlbumChoiceParams) {
        this.localAlbumChoiceParams = localAlbumChoiceParams;
    }

    public int getChoiceMode() {
        MethodBeat.i(90860);
        // -1 means no choice params were set, so both isSingleChoice and isMultiChoice are false.
        int choiceMode = localAlbumChoiceParams != null ? localAlbumChoiceParams.getChoiceMode() : -1;
        MethodBeat.o(90860);
        return choiceMode;
    }

    public boolean isSingleChoice() {
        MethodBeat.i(90861);
        // Mode 1 is single choice and mode 0 is multi choice; any other value is neither.
        boolean isSingleChoice = getChoiceMode() == 1;
        MethodBeat.o(90861);
        return isSingleChoice;
    }

    public boolean isMultiChoice() {
        MethodBeat.i(90862);
        boolean isMultiChoice = getChoiceMode() == 0;
        MethodBeat.o(90862);
        return isMultiChoice;
    }

    public AlbumItem getFirstAlbum() {
        MethodBeat.i(90863);
        AlbumItem albumItem = albums == null || albums.isEmpty() ? null : albums.get(0);
        MethodBeat.o(90863);
        return albumItem;
    }

    public LocalPhoto getFirstLocalAlbum() {
        MethodBeat.i(90864);
        AlbumItem albumItem = getFirstAlbum();
        if (albumItem != null && TextUtils.equals(albumItem.getSourceTag(), "album_local_device")) {
            // The cast relies on only LocalPhoto using the local device tag; another item with
            // that tag would throw ClassCastException.
            LocalPhoto localPhoto = (LocalPhoto) albumItem;
            MethodBeat.o(90864);
            return localPhoto;
        }
        MethodBeat.o(90864);
        return null;
    }

    public boolean hasLocalAlbum() {
        MethodBeat.i(90865);
        if (albums != null) {
            for (AlbumItem item : albums) {
                if (TextUtils.equals(item.getSourceTag(), "album_local_device")) {
                    MethodBeat.o(90865);
                    return true;
                }
            }
        }
        MethodBeat.o(90865);
        return false;
    }

    public ArrayList<LocalPhoto> getLocalAlbums() {
        MethodBeat.i(90866);
        ArrayList<LocalPhoto> localAlbums = new ArrayList<>();
        if (albums != null) {
            for (AlbumItem item : albums) {
                if (TextUtils.equals(item.getSourceTag(), "album_local_device")) {
                    localAlbums.add((LocalPhoto) item);
                }
            }
        }
        MethodBeat.o(90866);
        return localAlbums;
    }

    public ArrayList<FileModel2> getCloudAlbums() {
        MethodBeat.i(90867);
        ArrayList<FileModel2> cloudAlbums = new ArrayList<>();
        if (albums != null) {
            for (AlbumItem item : albums) {
                if (TextUtils.equals(item.getSourceTag(), "album_115_office")
                        || TextUtils.equals(item.getSourceTag(), "album_115_disk")) {
                    // Both cloud tags are assumed to belong to FileModel2 items, or the cast
                    // fails.
                    cloudAlbums.add((FileModel2) item);
                }
            }
        }
        MethodBeat.o(90867);
        return cloudAlbums;
    }

    /**
     * Every match is cast to FileModel2, so passing the local tag here throws on the first
     * LocalPhoto.
     */
    public ArrayList<FileModel2> getAlbumsByTag(String tag) {
        MethodBeat.i(90868);
        ArrayList<FileModel2> albums = new ArrayList<>();
        if (this.albums != null) {
            for (AlbumItem item : this.albums) {
                if (TextUtils.equals(item.getSourceTag(), tag)) {
                    albums.add((FileModel2) item);
                }
            }
        }
        MethodBeat.o(90868);
        return albums;
    }

    public List<MessageItem> toMessageItems(String uid) {
        MethodBeat.i(90869);
        if (!TextUtils.equals(albumTag, "album_local_device")) {
            MethodBeat.o(90869);
            return null;
        }
        List<LocalPhoto> localAlbums = getLocalAlbums();
        // Returns null, not an empty list, when there is nothing to send; callers must check for
        // null.
        if (localAlbums == null || localAlbums.isEmpty()) {
            MethodBeat.o(90869);
            return null;
        } else {
            List<MessageItem> messageItems = new ArrayList<>();
            for (int i = 0; i < localAlbums.size(); i++) {
                LocalPhoto album = localAlbums.get(i);
                // Each photo becomes a message carrying its path and file name, keeping the
                // photo's original-size flag.
                MessageItem messageItem = new MessageItem(uid, "-2", album.path, album.getFileName());
                messageItem.setOriginal(album.original);
                messageItems.add(messageItem);
            }
            MethodBeat.o(90869);
            return messageItems;
        }
    }

    // ---- the names the screens that pick media call ----

    public int getCount() {
        return getAlbumCount();
    }

    public int getSelectedCount() {
        return getAlbumCount();
    }

    public boolean hasSelection() {
        return hasAlbums();
    }

    public String getFolderId() {
        return getAlbumTag();
    }

    public ArrayList<LocalPhoto> getPhotos() {
        return getLocalAlbums();
    }

    public LocalPhoto getFirstItem() {
        return getFirstLocalAlbum();
    }

    public List<AlbumItem> getItems() {
        return getAlbums();
    }

    public List<AlbumItem> getSelectedPhotos() {
        return getAlbums();
    }

    public AlbumGroup setItems(Collection<? extends AlbumItem> items) {
        return setAlbums(items);
    }

    public AlbumGroup setSelectedItems(Collection<? extends AlbumItem> items) {
        return setAlbums(items);
    }

    public AlbumGroup setSelectedPhotos(Collection<? extends AlbumItem> items) {
        return setAlbums(items);
    }

    public AlbumGroup setPhotos(Collection<? extends AlbumItem> items) {
        return setAlbums(items);
    }

    public boolean isMulti() {
        return isMultiChoice();
    }

    public boolean hasLocalItems() {
        return hasLocalAlbum();
    }

    /** Local photos are uploaded before they can be used. */
    public boolean needsUpload() {
        return hasLocalAlbum();
    }

    public List<MessageItem> buildUploadItems(String uid) {
        return toMessageItems(uid);
    }

    public List<MessageItem> toUploadItems(String uid) {
        return toMessageItems(uid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(90870);
        // Field order here must match the Parcel constructor exactly; adding a field means
        // changing both.
        dest.writeString(this.albumTag);
        dest.writeString(this.sign);
        dest.writeSerializable(this.localAlbumChoiceParams);
        // writeList stores each element's class, so items must themselves be Parcelable or
        // Serializable.
        dest.writeList(this.albums);
        MethodBeat.o(90870);
    }

    protected AlbumGroup(Parcel in) {
        MethodBeat.i(90871);
        this.albumTag = in.readString();
        this.sign = in.readString();
        this.localAlbumChoiceParams = (ChoiceParams) in.readSerializable();
        this.albums = new ArrayList<>();
        // An empty list is created first because readList appends into an existing list.
        in.readList(this.albums, AlbumItem.class.getClassLoader());
        MethodBeat.o(90871);
    }

    public static final Parcelable.Creator<AlbumGroup> CREATOR;

    static {
        MethodBeat.i(90872);
        CREATOR = new Parcelable.Creator<AlbumGroup>() {
            @Override
            public AlbumGroup createFromParcel(Parcel source) {
                MethodBeat.i(90879);
                AlbumGroup createAlbumGroup = createAlbumGroup(source);
                MethodBeat.o(90879);
                return createAlbumGroup;
            }

            @Override
            public AlbumGroup[] newArray(int size) {
                MethodBeat.i(90878);
                AlbumGroup[] newAlbumGroupArray = newAlbumGroupArray(size);
                MethodBeat.o(90878);
                return newAlbumGroupArray;
            }

            public AlbumGroup createAlbumGroup(Parcel source) {
                MethodBeat.i(90877);
                AlbumGroup groupAlbum = new AlbumGroup(source);
                MethodBeat.o(90877);
                return groupAlbum;
            }

            public AlbumGroup[] newAlbumGroupArray(int size) {
                return new AlbumGroup[size];
            }
        };
        MethodBeat.o(90872);
    }
}
