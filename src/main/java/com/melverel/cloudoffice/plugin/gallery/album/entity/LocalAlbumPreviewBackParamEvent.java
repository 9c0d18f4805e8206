package com.melverel.cloudoffice.plugin.gallery.album.entity;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LocalAlbumPreviewBackParamEvent {
    public List<LocalAlbum> items;

    public static void post(List<LocalAlbum> items) {
        LocalAlbumPreviewBackParamEvent event = new LocalAlbumPreviewBackParamEvent();
        event.items = items;
        EventBus.getDefault().post(event);
    }
}
