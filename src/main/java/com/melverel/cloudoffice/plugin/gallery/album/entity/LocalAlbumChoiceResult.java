package com.melverel.cloudoffice.plugin.gallery.album.entity;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LocalAlbumChoiceResult {
    public String tag;
    public int code;
    public List<LocalAlbum> items;

    /**
     * Returns null when items is null or empty.
     */
    public LocalAlbum getFirstAlbum() {
        return (items != null && items.size() > 0) ? items.get(0) : null;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }
}
