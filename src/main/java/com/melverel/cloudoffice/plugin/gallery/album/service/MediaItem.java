package com.melverel.cloudoffice.plugin.gallery.album.service;

/**
 * One image or video row copied from the system media store into the gallery's own table.
 */
public class MediaItem {

    public final int id;
    public final int bucketId;
    public final String bucketDisplayName;
    public final String data;
    public final long dateAdded;
    public final String mimeType;
    public final int size;

    public MediaItem(int id, int bucketId, String bucketDisplayName, String data, long dateAdded, String mimeType, int size) {
        this.id = id;
        this.bucketId = bucketId;
        this.bucketDisplayName = bucketDisplayName;
        this.data = data;
        this.dateAdded = dateAdded;
        this.mimeType = mimeType;
        this.size = size;
    }
}
