package com.melverel.cloudoffice.plugin.gallery.crop;

import android.net.Uri;

import de.greenrobot.event.EventBus;

public class ImageCropEvent {
    public Uri uri;
    public String path;
    public boolean success;
    public String tag;

    /**
     * success is true exactly when uri is non-null. For a content URI, path holds only the URI's
     * path part, not a file location.
     */
    public static void post(Uri uri, String tag) {
        ImageCropEvent event = new ImageCropEvent();
        event.uri = uri;
        event.success = uri != null;
        if (uri != null) {
            event.path = uri.getPath();
        }
        event.tag = tag;
        EventBus.getDefault().post(event);
    }
}
