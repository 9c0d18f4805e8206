package com.melverel.cloudoffice.plugin.gallery.album.model;

/**
 * One picture or video row of the media store, with the bucket (folder) it belongs to. key is the
 * row id, by which AlbumBucket indexes its items; subtitle is the file path shown under a cover.
 */
public class BucketItem {

    public final int bucketId;
    public final String bucketName;
    public final int id;
    public final int key;
    public final long timeStamp;
    public final String path;
    public final String subtitle;

    public BucketItem(int bucketId, String bucketName, int id, long timeStamp, String path) {
        this.bucketId = bucketId;
        this.bucketName = bucketName;
        this.id = id;
        this.key = id;
        this.timeStamp = timeStamp;
        this.path = path;
        this.subtitle = path;
    }
}
