package com.melverel.cloudoffice.plugin.gallery.album.model;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Description:  索引连带文件
 */

public class IndexedPhoto {

    private int index;
    private LocalPhoto photo;

    public IndexedPhoto() {
    }

    public IndexedPhoto(int index, LocalPhoto photo) {
        this.index = index;
        this.photo = photo;
    }

    public String getPath() {
        return this.photo != null ? this.photo.path : null;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public LocalPhoto getPhoto() {
        return photo;
    }

    /**
     * Index is zero-based; display is one-based, so index 0 shows as 1.
     */
    public int getDisplayIndex() {
        return index + 1;
    }

    public static IndexedPhoto create(int index, LocalPhoto photo) {
        MethodBeat.i(90880);
        IndexedPhoto indexedPhoto = new IndexedPhoto(index, photo);
        MethodBeat.o(90880);
        return indexedPhoto;
    }
}
